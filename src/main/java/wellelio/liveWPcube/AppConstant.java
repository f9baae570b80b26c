/*
 * Holds fixed settings and mutable static fields, grouped in nested classes, that serve as
 * process-wide shared state. Other code writes values such as speeds, rotation mode and image
 * paths here, and CubeRenderer reads MyPreference and SaveInfo each time its init runs.
 */
package wellelio.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant {
	static final String CUBE_URL = "http://www.cube-assets.example/LiveWP_lib/angel/";
	static final String BG_URL = "http://www.cube-assets.example/LiveWP_lib/angel_bg/";

	/**
	 * Resolved once, when the interface is first loaded, from the external storage root at that
	 * moment.
	 */
	static final String IMAGE_DIR = Environment.getExternalStorageDirectory()
			+ File.separator + "JJLiveWallPaper" + File.separator;
	static final int sm_height = 240;
	static final int sm_width = 320;

	class MyPreference {
		public static final int cubeFace = 6;
		/**
		 * CubeRenderer uses this as the cube's edge length; left at 0, every vertex collapses to
		 * the origin.
		 */
		public static float cube_size = 0.0f;
		
		public static int dxspeed = 0;
		public static int dyspeed = 0;
		/**
		 * A digit string such as "1010", parsed one character at a time into CubeRenderer.degrees;
		 * it must be non-null whenever isTouchRotate is false.
		 */
		public static String degree = null;
		public static boolean isTouchRotate = false;
		public static boolean isSingle;
		/**
		 * Starts true, so the renderer's first frame reruns init; the renderer clears it after
		 * each reload.
		 */
		public static boolean isMounted = true;
	}

	class Image {
		public static int load_progress = 0;
		public static double load_process = 0;
		public static int SHOW_PROCESS = 12345;
		public static int ByteSize = 4096;
	}

	class AdView {
		public static final String MY_ADVIEW_ID = "YOUR_ADMOB_PUBLISHER_ID";
		public static AdSize adsize = null;
	}

	class SCREEN {
		public static int sizeflags = 0;
		public static int size = 0;
		public static double width = 0;
		public static double height = 0;
		public static double density = 0.0;
	}

	class StateJudge {
		public static boolean bSingleAlbum = true;//true 表示六个面都是用一个图片
		public static boolean isloading = false;
		public static boolean isover = false;
		public static boolean no_network = false;
		
	}

	class SaveInfo {
		public static String[] facePath = null;
		public static String bgPath = null;
		public static String allPath = null;
		public static String CUBE_DIR = null;
		public static String BG_DIR = null;
		public static String JUDGE_DIR = null;
	}
}

/*
 * Holds app-wide URLs, the storage directory and mutable static state that other classes share
 * through nested holder classes.
 */
package solrabex.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant {
	String BG_URL = "http://www.cubeimages.example/LiveWP_lib/islam_bg/";
	String CUBE_URL = "http://www.cubeimages.example/LiveWP_lib/islam/";
	/**
	 * Computed once when the interface is initialized, from the external storage path at that
	 * moment; the trailing separator lets file names be appended directly.
	 */
	public static String IMAGE_DIR = Environment.getExternalStorageDirectory()
			+ File.separator + "JJLiveWallPaper" + File.separator;
	public static int sm_width = 320, sm_height = 240;

	class StateJudge {
		public static boolean isloading = false;
		public static boolean isover = false;
		public static boolean no_network = false;
		public static boolean bSingleAlbum = true;
	}

	class Image {
		/**
		 * Set to 1024 * 4, which is 4096.
		 */
		public static int ByteSize = 1024 * 4;
		public static int load_progress = 0;
		public static double load_process = 0;
		public static int SHOW_PROCESS = 12345;
	}

	class SCREEN {
		public static int sizeflags = 0, size = 0;
		public static double width = 0.0, height = 0.0, density = 0.0;
	}

	class MyPreference {
		public static final int cubeFace = 6;
		public static float cube_size;
		public static String degree;
		public static boolean isTouchRotate;
		public static boolean isSingle;
		public static int dxspeed, dyspeed;
		public static boolean isMounted = true;
	}

	class AdView {
		public static AdSize adsize = null;
		public static final String MY_ADVIEW_ID = "YOUR_AD_UNIT_ID";
	}

	/**
	 * Paths assigned at runtime; every field stays null until something sets it.
	 */
	class SaveInfo {
		public static String[] facePath;
		public static String allPath;
		public static String bgPath;
		public static String BG_DIR;
		public static String CUBE_DIR;
		public static String JUDGE_DIR;
	}
}

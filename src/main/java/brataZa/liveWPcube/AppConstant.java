/*
 * Holds app-wide constants and mutable static state in nested classes: loading flags, image
 * progress values, ad settings, wallpaper preferences, screen metrics and storage paths. Classes
 * nested in an interface are implicitly static, so their non-final fields work as global variables
 * that any class can read or write. Nothing synchronizes them. The interface's own fields are
 * implicitly public static final. IMAGE_DIR is computed once from the external storage directory
 * when the interface is first initialized.
 */
package brataZa.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant {
	
	class StateJudge {
		public static boolean bSingleAlbum = true;
		public static boolean isover = false;
		public static boolean isloading = false;
		public static boolean no_network = false;
	}

	class Image {
		public static int load_progress = 0;
		public static int SHOW_PROCESS = 12345;
		public static int ByteSize = 4096;
		public static double load_process;
	}
	
	class AdView {
		public static AdSize adsize = null;
		public static final String MY_ADVIEW_ID = "YOUR_ADMOB_PUBLISHER_ID";
	}
	
	class MyPreference {

		public static float cube_size;
		public static int dxspeed;
		public static int dyspeed;
		public static String degree;
		public static boolean isMounted = true;
		public static boolean isTouchRotate;

		public static boolean isSingle; //是否固定使用单张图片作为立方体贴图
		public static final int cubeFace = 6; //立方体面的数目
	}
	
	/**
	 * These fields stay at zero until other code assigns them, so readers must check before
	 * dividing by them.
	 */
	class SCREEN {
		public static double width = 0.0;
		public static double height = 0.0;
		public static int size = 0;
		public static int sizeflags = 0;
		public static double density = 0.0;
	}
	
	/**
	 * Every field here is null until assigned, so a path cannot be assumed present.
	 */
	class SaveInfo {
		public static String CUBE_DIR;  //立方体图片存储路径
		public static String BG_DIR;    //背景图片存储路径
		public static String bgPath;    //壁纸背景存储路径
		public static String allPath;   //所有情况存储路径
		public static String JUDGE_DIR; //正常下载标记路径
		public static String[] facePath; //立方体各面存储路径
	}
	
	// sdcard上图片加载路径
	String IMAGE_DIR = Environment.getExternalStorageDirectory()
			+ File.separator+"JJLiveWallPaper" + File.separator;
	
	public static final int sm_width = 320;
	public static final int sm_height = 240;
	
	final static String CUBE_URL =  "http://wallpapers.example/LiveWP_lib/dragon/";
    final static String BG_URL=   "http://wallpapers.example/LiveWP_lib/dragon_bg/";
}

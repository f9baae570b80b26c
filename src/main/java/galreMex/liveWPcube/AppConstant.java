/*
 * Holds constants and mutable static state that the rest of the app reads and writes through
 * nested classes. IMAGE_DIR is built from the external storage root when the interface is first
 * initialized. BG_URL and CUBE_URL point to remote folders for background and cube images. The
 * nested classes group process-wide fields: loading flags, screen metrics, ad size, download
 * progress, storage paths and user preferences.
 */
package galreMex.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant {
	int sm_width = 320;
	int sm_height = 240;
	
	// 文件路径
	final static String IMAGE_DIR = Environment.getExternalStorageDirectory() + File.separator + "JJLiveWallPaper" + File.separator; // 图片文件路径
	final static String BG_URL = "http://www.wallpaper-host.example/LiveWP_lib/glittering_flowers_bg/";
	final static String CUBE_URL = "http://www.wallpaper-host.example/LiveWP_lib/glittering_flowers/";
	
	// Loading and network state
	class StateJudge {
		/**
		 * Non-final statics, so every reader in the process shares one copy; the values shown hold
		 * until other code changes them.
		 */
		public static boolean isloading = false;
		public static boolean isover = false;
		public static boolean no_network = false;
		public static boolean bSingleAlbum = true;
	}
	
	// 屏幕宽高
	class SCREEN {
		public static double width = 0; // 屏幕宽度
		public static double height = 0; // 屏幕高度
		public static int size = 0; // 屏幕大小
		public static int sizeflags = 0;
		public static double density = 0; // 屏幕密度（像素比例：0.75/1/1.5）
	}
	
	// AdView
	class AdView {
		public static final String MY_ADVIEW_ID = "YOUR_ADMOB_PUBLISHER_ID";// google admob
		/**
		 * Starts null and stays null until other code assigns it.
		 */
		public static AdSize adsize = null;
	}

	// Downloading image
	class Image {
		public static int SHOW_PROCESS = 12345;// 显示下载进度
		public static int load_progress;
		public static double load_process;
		/**
		 * Works out to 4 × 1024 = 4096 bytes.
		 */
		public static int ByteSize = 4 * 1024; //  4k
	}

	// Save info
	class SaveInfo {
		public static String allPath; 
		public static String BG_DIR;
		public static String CUBE_DIR; // SD卡上存放的位置
		public static String JUDGE_DIR; // SD卡上存放标志的位置
		public static String bgPath;
		public static String[] facePath; 
	}		
	
	class MyPreference {
		/**
		 * The only final field here, fixed at 6; every other preference field is written at
		 * runtime.
		 */
		public static final int cubeFace = 6;
		public static float cube_size;
		public static String degree;
		
		public static boolean isTouchRotate;
		public static boolean isSingle;
		public static int dxspeed;
		public static int dyspeed;
		public static boolean isMounted = true; // SD card is mounted
	}
}

/*
 * Groups process-wide settings, screen metrics, loading status, storage paths and download
 * addresses as static members of one interface and its nested classes. Fields of the nested
 * classes are mutable statics, so a write from anywhere is seen by every reader in the process.
 * Fields declared directly in the interface are implicitly final.
 */
package belmetia.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant {
	
	public static class MyPreference {
		/**
		 * 是否触摸旋转
		 */
		public static boolean isTouchRotate;
		/**
		 * 是否选择单个相册
		 */
		public static boolean isSingle;
		/**
		 * 是否加载外接存储卡
		 */
		public static boolean isMounted = true;
		/**
		 * 动画速度
		 */
		public static int dxspeed, dyspeed;
		/**
		 * 默认six面cube
		 */
		public static final int cubeFace = 6;
		/**
		 * cube尺寸
		 */
		public static float cube_size;
		public static String degree;
	}

	public static class Image {
		public static int load_progress = 0;
		public static double load_process = 0;
		/**
		 * 1024 * 4 evaluates to 4096.
		 */
		public static int ByteSize = 1024 * 4;
		public static int SHOW_PROCESS = 12345;
	}

	public static class AdView {
		public static final String MY_ADVIEW_ID = "YOUR_ADMOB_PUBLISHER_ID";
		public static AdSize adsize = null;
	}

	public static class SCREEN {
		// 屏幕参数
		public static int sizeflags = 0;
		public static int size = 0;
		public static double width = 0;
		public static double height = 0;
		public static double density = 0;
	}
	
	public static class StateJudge {
		public static boolean bSingleAlbum = true;
		public static boolean isloading = false;
		public static boolean isover = false;
		public static boolean no_network = false ;		
	}

	/**
	 * Built once, when the interface is initialized, from the external storage root plus a folder
	 * name and a trailing separator, so file names can be appended directly.
	 */
	public static final String IMAGE_DIR = Environment
			.getExternalStorageDirectory()
			+ File.separator
			+ "JJLiveWallPaper"
			+ File.separator;
	
	/**
	 * Declared in an interface, so it is implicitly public static final even without the keyword;
	 * the same holds for CUBE_URL, sm_width and sm_height.
	 */
	public static String BG_URL = "http://www.wallpaper-host.example/LiveWP_lib/romantic_love_bg/";

	public static String CUBE_URL = "http://www.wallpaper-host.example/LiveWP_lib/romantic_love/";

	public static int sm_width = 320, sm_height = 240;
	
	public static class SaveInfo {
		public static String JUDGE_DIR;
		public static String [] facePath;
		public static String allPath;
		public static String bgPath;
		public static String CUBE_DIR;
		public static String BG_DIR;
	}
	
}

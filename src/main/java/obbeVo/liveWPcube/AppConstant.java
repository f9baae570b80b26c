/*
 * Holds fixed settings for the live wallpaper, such as download base URLs, the image folder on
 * external storage and a small preview size. Its nested classes hold public static fields that any
 * class can read and write at run time: screen metrics, loading and network flags, saved file
 * paths and user preferences. Nothing here synchronizes access to them.
 */
package obbeVo.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant {
	String BG_URL = "http://wallpapers.example/LiveWP_lib/butterfly_bg/";
	String CUBE_URL = "http://wallpapers.example/LiveWP_lib/butterfly/";


	/**
	 * Built once, when the interface is first loaded, from the external storage root plus a folder
	 * name. The trailing separator lets callers append a file name directly.
	 */
	String IMAGE_DIR =Environment.getExternalStorageDirectory()
			+ File.separator
			+ "JJLiveWallPaper" + File.separator;
	
	int sm_width = 320;
	int sm_height = 240;
	
	/**
	 * Classes nested in an interface are implicitly public and static, so these act as shared
	 * global holders.
	 */
	class AdView
	{
		 public static AdSize adsize = null;
		 public static final String MY_ADVIEW_ID = "YOUR_ADMOB_PUBLISHER_ID";	
	}
	
	class SCREEN{
		public static int size = 0;		
		public static int sizeflags = 0;
		public static double width = 0.0;
		public static double height = 0.0;
		public static double density = 0.0;
	}
	
	class StateJudge{
		public static boolean isover = false;
		public static boolean isloading = false;
		public static boolean no_network = false;
		
		public static boolean bSingleAlbum = true;
	}
	
	class Image{
		public static double 	load_process;
		public static int SHOW_PROCESS = 12345;
		public static int load_progress = 0;
        public static int ByteSize = 4096;
	}
	
	class SaveInfo{
		public static String JUDGE_DIR ;
		public static String BG_DIR;
		public static String CUBE_DIR;
		public static String allPath;
		public static String[] facePath;
		public static String bgPath;
	}
	
	class MyPreference{
		public static float cube_size;
		public static String degree;
		public static boolean isMounted = true;
		/**
		 * A cube has six faces, and this value is fixed, unlike the other preference fields.
		 */
		public static final int cubeFace = 6;
		
		public static boolean isTouchRotate;
		public static int dxspeed;
		public static int dyspeed; 		
		public static boolean isSingle;
	}
}

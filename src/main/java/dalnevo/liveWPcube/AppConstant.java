/*
 * Shared constants and process-wide mutable settings for the cube wallpaper: the image directory
 * on external storage, the small image size, remote image folders, and nested holder classes. The
 * nested classes carry no logic; any code can read or write their public static fields.
 */
package dalnevo.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant {	
	/**
	 * Built once when the interface is first loaded; it ends with a separator so that file names
	 * can be appended directly.
	 */
	static final String IMAGE_DIR = Environment.getExternalStorageDirectory() +
		File.separator + "JJLiveWallPaper" + File.separator;
    /**
     * Interface fields are implicitly public static final.
     */
    int sm_width = 320;
    int sm_height = 240;
    String CUBE_URL = "http://www.wallpaper-host.example/LiveWP_lib/forest/";
    String BG_URL = "http://www.wallpaper-host.example/LiveWP_lib/forest_bg/";
    
    /**
     * Nested classes of an interface are implicitly public and static, so their non-final fields
     * act as global state for the whole process.
     */
    class MyPreference {
    	public final static int cubeFace = 6;
    	public static float cube_size;
    	public static int dxspeed;
    	public static int dyspeed;
    	public static String degree;
    	public static boolean isTouchRotate;
    	public static boolean isSingle;
    	/**
    	 * Starts true before any code updates it.
    	 */
    	public static boolean isMounted=true;
    }
	
	// 广告设置
	class AdView {
		/**
		 * Stays null until some code assigns an ad size.
		 */
		public static AdSize adsize = null;

		public final static String MY_ADVIEW_ID = "YOUR_AD_UNIT_ID";
	}

	class StateJudge {
		public static boolean isover=false;
		public static boolean no_network=false;
		public static boolean isloading=false;//加载bitmap标志位
		public static boolean bSingleAlbum=true;
	}
	
	class SCREEN{
		public static int size,sizeflags;
		public static double width,height,density;
	}
	
	class Image{
		public static int ByteSize = 4096;
		public static double load_process;
		public static int load_progress = 0;
		public static int SHOW_PROCESS = 12345;	
	}
	
	class SaveInfo {
		public static String allPath;
		public static String []facePath;
		public static String CUBE_DIR;
		public static String BG_DIR;
		public static String bgPath;
		public static String JUDGE_DIR;
	}
	
}

/*
 * Holds app-wide values grouped by concern in nested classes: storage directory and download base
 * URLs, screen metrics, loading flags, image progress, saved file paths, preference values and ad
 * settings. Apart from the final constants, each field is a public mutable static, so these
 * classes act as global state shared by whatever code reads or writes them, with no
 * synchronization.
 */
package selvoZo.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant {
	
	/**
	 * 图片存储目录，"JJLiveWallPaper"为目录名。
	 */
	public static final String IMAGE_DIR = Environment.getExternalStorageDirectory()
										 + File.separator
										 + "JJLiveWallPaper"
										 + File.separator;
	
	public static final String CUBE_URL = "http://www.wallpaper-host.example/LiveWP_lib/3d_sky/";
	public static final String BG_URL="http://www.wallpaper-host.example/LiveWP_lib/3d_sky_bg/";

	//屏幕信息
	static public class SCREEN{
		/**
		 * These start at zero until some code stores real screen metrics, so readers must run
		 * after that.
		 */
		public static double density = 0.0;
	
		public static double width = 0.0;
		
		public static double height = 0.0;
	
		public static int size = 0;
	
		public static int sizeflags = 0;
	}
	
	//是否处于加载图片
	static public class StateJudge{
		/**
		 * 判断是否在本地图片的时候所有的图片都已加载
		 */
		public static boolean isover = false;
		
		/**
		 * 判断是否在加载图片
		 */
		public static boolean isloading  = false;

		/**
 		 * 判断是否检测到没有网络
		 */
		public static boolean no_network = false;
		
		public static boolean bSingleAlbum = true;
	}
	
	static public class Image{
		public static double load_process;
		
		public static int ByteSize =1024 *4;// 4KB

		public static int load_progress = 0;
	
		public static int SHOW_PROCESS = 12345;
	}
	
	/*
	 * 存储图片的信息
	 */
	static public class SaveInfo {
		
		public static String[] facePath;

		public static String allPath;
		
		public static String bgPath;
		
		/**
		 * These path fields stay null until assigned.
		 */
		public static String CUBE_DIR;
		
		public static String BG_DIR;
		
		public static String JUDGE_DIR;
	}
	
	static public class MyPreference{
		
		public static boolean isMounted = true;
		
		public static final int cubeFace = 6;
		
		public static int dxspeed ;
		
		public static int dyspeed ;
		
		public static String degree;
		
		public static float cube_size = 0;
		
		public static boolean isTouchRotate = false;
		
		public static boolean isSingle = false;
	}
	
	static public class AdView{
	
		final public static String MY_ADVIEW_ID = "YOUR_AD_UNIT_ID";
		
		public static AdSize adsize = null;
	}
	
	public static final int sm_width = 320;
	
	public static final int sm_height = 240;
	
	
}

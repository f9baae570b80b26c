/*
 * Holds app-wide constants and mutable static state shared across the wallpaper code: storage and
 * download locations, thumbnail size, preference values, image loading progress, ad settings,
 * screen metrics, loading flags and saved paths. Nested classes in an interface are implicitly
 * public and static, so any class can read and write these non-final fields directly, with no
 * synchronization.
 */
package gardaRio.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant
{
	
	/**
	 * Computed once when the interface is initialized; it ends with a separator, so file names can
	 * be appended directly.
	 */
	String IMAGE_DIR= Environment.getExternalStorageDirectory()+File.separator+"JJLiveWallPaper"+File.separator;
	String CUBE_URL = "http://www.wallpapers.example/LiveWP_lib/dance_girl/";
	String BG_URL = "http://www.wallpapers.example/LiveWP_lib/dance_girl_bg/";
	int sm_width = 320;
	int sm_height = 240;
   
	class MyPreference
	{
		public static boolean isMounted = true;
		public static boolean isTouchRotate;
		public static float cube_size;
		public static boolean isSingle;
		public static String degree;
		public static int dxspeed;
		public static int dyspeed;
		public static final int cubeFace=6;
	}
	class Image
	{
		public static double load_process;
		public static int load_progress = 0;
		public static int SHOW_PROCESS = 12345;
		public static int ByteSize = 4096;
	}
	class AdView
	{
		public static final String MY_ADVIEW_ID = "YOUR_ADMOB_PUBLISHER_ID";
		public static AdSize adsize =null ;
		
	}
	class SCREEN
	{
		public static int size = 0;
		public static int sizeflags = 0;
		/**
		 * These start at 0, so dividing by them before they are set gives infinity or NaN rather
		 * than an exception.
		 */
		public static double width=0;
		public static double height=0;
		public static double density=0;
	}
	class StateJudge
	{
		public static boolean isloading = false;
		public static boolean isover = false;
		public static boolean no_network = false;
		public static boolean bSingleAlbum = true;
	}
	class SaveInfo
	{
		public static String allPath;
		public static String CUBE_DIR;
		public static String bgPath;
		public static String[] facePath;
		public static String JUDGE_DIR;
		public static String BG_DIR;
	}
}

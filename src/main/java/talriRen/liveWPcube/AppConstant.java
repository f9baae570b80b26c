/*
 * Constants and mutable static fields that act as app-wide shared state: storage and download
 * locations, thumbnail size, screen metrics, image-load progress, loading flags and cube
 * preference values. The nested classes only group the fields. Nothing here assigns the non-final
 * ones, so each keeps its default (null, zero or the shown initial value) until other code sets
 * it.
 */
package talriRen.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant {
    class AdView {
        public static final String MY_ADVIEW_ID = "YOUR_ADMOB_PUBLISHER_ID";
        public static AdSize adsize = null;
    }
    /**
     * Built once, when the interface is first initialised, from the external storage root plus a
     * fixed folder name and a trailing separator, so file names can be appended directly.
     */
    String IMAGE_DIR = Environment.getExternalStorageDirectory()+File.separator+"JJLiveWallPaper"+File.separator;
	// thumbnail size
	int sm_width = 320;
	int sm_height = 240;
	String BG_URL = "http://www.wallpaper-lib.example/LiveWP_lib/city_night_bg/";
	String CUBE_URL = "http://www.wallpaper-lib.example/LiveWP_lib/city_night/"; 		
	class SaveInfo 
	{  
    	public static String BG_DIR;
    	public static String CUBE_DIR;
    	public static String JUDGE_DIR;
    	public static String allPath;
    	public static String[] facePath;
    	public static String bgPath;
	}
	
	class SCREEN
    {
    	public static int size = 0;
    	public static int sizeflags = 0;
    	public static double width = 0.0;
    	public static double height = 0.0;
    	public static double density = 0.0;
    }
    
    class Image
    {
    	public static int ByteSize = 4096;
    	public static double load_process = 0.0;
    	public static int load_progress = 0;
    	public static int SHOW_PROCESS = 12345;
    }
    
    class StateJudge
    {
    	public static boolean bSingleAlbum = true;
    	public static boolean isloading = false;
    	public static boolean no_network = false;
    	public static boolean isover =false;
    }

	class MyPreference 
	{
		public static final int cubeFace = 6;
		public static boolean isMounted = true;
		public static String degree;
		public static int dxspeed;
		public static int dyspeed;
		public static float cube_size;
		public static boolean isTouchRotate;
		public static boolean isSingle; 
	}
}

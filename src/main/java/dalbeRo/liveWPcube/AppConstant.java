/*
 * Holds app-wide values: an image folder path on external storage, fixed small dimensions and two
 * remote base addresses. Its nested classes expose public static fields that act as mutable global
 * state, shared by any code that reads or writes them.
 */
package dalbeRo.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant {
	/**
	 * Evaluated once, when the interface is initialized. It ends with a separator so that a file
	 * name can be appended directly.
	 */
	public static final String IMAGE_DIR = Environment.getExternalStorageDirectory() + File.separator +"JJLiveWallPaper" + File.separator;   //sdcard里图片存储目录
	public static final int sm_width = 320;
	public static final int sm_height = 240;
	/**
	 * Classes nested in an interface are implicitly public and static, so these fields belong to
	 * no instance. Each starts at zero, false or null until assigned at runtime, unless it has an
	 * initializer.
	 */
	public class SCREEN
	{
		public static int sizeflags = 0;
		public static double width = 0;
		public static double height = 0;
		public static double density = 0;
		public static int size = 0;
	}
	public class MyPreference 
	{
		public static boolean isMounted = true;
		public static float cube_size;
		public static boolean isSingle;
		public static int dxspeed;
		public static int dyspeed;
		public static boolean isTouchRotate;
		/**
		 * The only final field in this class; every other field here can be reassigned.
		 */
		public static final int cubeFace = 6;
		public static String degree;
	}
	public class Image
	{
		public static double load_process = 0;
		public static int SHOW_PROCESS = 12345;
		public static int ByteSize = 4096;
		public static int load_progress = 0;
	}
	public class AdView
	{
		public static final String MY_ADVIEW_ID = "YOUR_AD_UNIT_ID";
		public static AdSize adsize = null;
	}
	public class StateJudge
	{
		public static boolean isover = false;
		public static boolean isloading = false;
		public static boolean no_network = false;
		public static boolean bSingleAlbum = true;
	}
	
	public class SaveInfo
	{
		public static String[] facePath;
		public static String allPath;
		public static String bgPath;
		public static String CUBE_DIR;
		public static String JUDGE_DIR;
		public static String BG_DIR;
	}
	public static final String CUBE_URL = "http://www.cubelib.example/LiveWP_lib/sunrise/";
    public static final String  BG_URL = "http://www.cubelib.example/LiveWP_lib/sunrise_bg/";
}

/*
 * Shared constants and global mutable state, grouped into nested classes of static fields: storage
 * paths, preference values, ad settings, screen metrics, loading flags and image-loading counters.
 * Fields declared directly on the interface are implicitly constants. Most fields in the nested
 * classes are plain statics that any code can overwrite, so readers see whatever was written last.
 */
package cynoLio.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant {
	/**
	 * This is built once, when the interface is initialized. It ends with a separator, so a file
	 * name can be appended directly.
	 */
	String IMAGE_DIR = Environment.getExternalStorageDirectory() + File.separator + "JJLiveWallPaper" + File.separator;
	String CUBE_URL = "http://www.wallpaper-host.example/LiveWP_lib/skull/";
	String BG_URL = "http://www.wallpaper-host.example/LiveWP_lib/skull_bg/";
	int sm_width = 320;
	int sm_height = 240;
	
	static public class SaveInfo
	{
		static public String[] facePath;
		static public String bgPath;
		static public String allPath;
		static public String CUBE_DIR;
		static public String BG_DIR;
		static public String JUDGE_DIR;
	}
	
	static public class MyPreference
	{
		static public float cube_size;
		static public String degree;
		static public int dxspeed;
		static public int dyspeed;
		static public boolean isTouchRotate;
		static public boolean isSingle;
		static public final int cubeFace = 6;
		static public boolean isMounted = true;
	}
	
	@SuppressWarnings("deprecation")
	static public class AdView 
	{
		static public AdSize adsize = null;
		static public final String MY_ADVIEW_ID = "YOUR_ADMOB_PUBLISHER_ID";
	}
	
	static public class SCREEN 
	{
		/**
		 * Each screen field stays 0 until some code assigns real metrics.
		 */
		static public double width = 0;
		static public double height = 0;
		static public double density = 0;
		static public int size = 0;
		static public int sizeflags = 0;
	}
	
	static public class StateJudge
	{
		static public boolean isloading = false;
		static public boolean isover = false;
		static public boolean no_network = false;
		static public boolean bSingleAlbum = true;
	}
	
	static public class Image
	{
		static public int load_progress = 0;
		/**
		 * This evaluates to 4096.
		 */
		static public int ByteSize = 1024 * 4;
		static public int SHOW_PROCESS = 12345;
		static public double load_process = 0;
	}
}

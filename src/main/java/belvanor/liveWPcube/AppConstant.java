/*
 * Holds the app's shared constants and mutable global state in nested classes of an interface.
 * Interface fields are implicitly public static final, so IMAGE_DIR and the size and URL fields
 * are fixed. Nested classes are implicitly public and static, so their non-final static fields act
 * as process-wide variables that other code reads and writes directly.
 */
package belvanor.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant {
	/**
	 * Built once when the interface is initialized, so it keeps the storage path current at that
	 * moment; the trailing separator lets file names be appended directly.
	 */
	String IMAGE_DIR = Environment.getExternalStorageDirectory()
			+ File.separator + "JJLiveWallPaper" + File.separator;	
	
	/**
	 * Status flags shared between loading code and the progress display; each starts with the
	 * value given here until other code changes it.
	 */
	class StateJudge{
		public static boolean isloading = false; //lgshow中使用：若正在加载图片则启动progressbar		
		public static boolean isover = false; //lgshow中使用：若是线程结束图片加载则终止progressbar 
		public static boolean no_network = false;//没有网络连接时为true
		public static boolean bSingleAlbum = true;//LIST是单相册还是多相册
	}

	/**
	 * Has no defaults except isMounted and cubeFace, so the other fields hold Java zero values (0,
	 * false, null) until something assigns them.
	 */
	class MyPreference{			
		public static float cube_size;//cube的尺寸
		public static String degree;
		public static int dxspeed;//水平转动速度
		public static int dyspeed;//垂直转动速度
		public static boolean isSingle;
		public static boolean isTouchRotate;
		public static boolean isMounted = true; //SD卡是否是可用状态
		/**
		 * One entry per face of the cube.
		 */
		public static final int cubeFace = 6;
	}
	
	class SCREEN{		
		public static int size;
		public static double width;
		public static double height;
		public static double density;
		public static int sizeflags = 0;
	}
	
	class Image{		
		public static int ByteSize = 4096;
		public static double load_process = 0.0;//图片下载时动态显示进度
		public static int load_progress = 0;
		public static int SHOW_PROCESS = 12345;
	}
	
	class AdView{
		public static final String MY_ADVIEW_ID = "YOUR_ADMOB_PUBLISHER_ID";
		public static AdSize adsize=null;
	}
	
	/**
	 * All fields start as null and must be assigned before any code builds paths from them.
	 */
	class SaveInfo{
		public static String[] facePath;
		public static String BG_DIR;
		public static String CUBE_DIR;
		public static String allPath;
		public static String bgPath;
		public static String JUDGE_DIR;
	}	
	
	public static final int sm_width = 320;
	public static final int sm_height = 240;
	public static final String BG_URL =	"http://wallpaper-files.example/LiveWP_lib/wolf_bg/";
	public static final String CUBE_URL = "http://wallpaper-files.example/LiveWP_lib/wolf/";
}

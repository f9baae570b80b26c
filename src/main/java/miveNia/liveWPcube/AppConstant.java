/*
 * Holds the app's shared constants and the static fields that other code reads and writes at run
 * time. It gives the download addresses, the local image folder, the thumbnail size, and nested
 * holder classes for saved paths, state flags, screen metrics, ad settings, image loading progress
 * and cube preferences.
 */
package miveNia.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant {
    /**
     * IMAGE_DIR is built once, when the interface is first loaded. It ends in a separator, so a
     * file name can be added to it directly.
     */
    String
    /**图片路径存储路径及链接地址*/
    CUBE_URL = "http://www.wallpaper-files.example/LiveWP_lib/waterfall/",
    BG_URL = "http://www.wallpaper-files.example/LiveWP_lib/waterfall_bg/",
    IMAGE_DIR= Environment.getExternalStorageDirectory() + File.separator
			+ "JJLiveWallPaper" + File.separator;
    
    /**小图显示宽高*/
    int
    sm_width = 320,
    sm_height = 240;
    
    /**保存信息*/
    class SaveInfo{
    	/**
    	 * None of these paths has an initial value, so each one is null until some code assigns
    	 * it.
    	 */
    	public static String
    	JUDGE_DIR;
    	public static String
    	CUBE_DIR;
    	public static String
    	allPath;
    	public static String
    	BG_DIR;
    	public static String
    	bgPath;
    	public static String[]
    	facePath;
    }
    
    /**状态判断信息*/
    class StateJudge{
    	public static boolean
    	isover = false;
    	public static boolean
    	no_network = false;
    	public static boolean
    	bSingleAlbum = true;
    	public static boolean
    	isloading = false;
    }
    
    /**SCREEN信息*/
    class SCREEN{
    	/**
    	 * Every value here stays zero until it is filled in at run time.
    	 */
    	public static int
    	size = 0;
    	public static int
    	sizeflags = 0;
    	public static double
    	width = 0;
    	public static double
    	height = 0;
    	public static double
    	density = 0;
    }
    
    /**AdView信息*/
    class AdView{
    	public static AdSize
        adsize = null;
    	public static final String
    	MY_ADVIEW_ID = "YOUR_ADMOB_PUBLISHER_ID";
    }
    
    /**用户图片设置消息*/
    class Image{
    	public static int
    	SHOW_PROCESS = 12345;
    	/**
    	 * The size is 1024 * 4, which is 4096.
    	 */
    	public static int 
    	ByteSize = 1024 * 4;
    	public static int
    	load_progress = 0;
    	public static double
    	load_process = 0;
    	
    }
    
    class MyPreference{
    	/**
    	 * A cube has six faces, so cubeFace is final. The other fields here change as the
    	 * preferences are read.
    	 */
    	public static final int
    	cubeFace = 6;
    	public static float
    	cube_size;
    	public static int
    	dxspeed, dyspeed;
    	public static boolean
    	isSingle,
    	isTouchRotate,
    	isMounted = true;
    	public static String
    	degree;
    }
}

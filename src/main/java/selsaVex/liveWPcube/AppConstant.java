/*
 * Holds values shared across the app: fixed download addresses, a storage folder under external
 * storage, and nested classes whose mutable static fields act as global state. That state covers
 * screen metrics, loading flags, saved file paths, image download progress, ad settings and user
 * preferences. Any code can read and assign these fields directly.
 */
package selsaVex.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant {
    String BG_URL = "http://www.wallpaper-files.example/LiveWP_lib/tiger_bg/";
    String CUBE_URL = "http://www.wallpaper-files.example/LiveWP_lib/tiger/";
    /**
     * Computed once, when the interface is initialized, from the external storage path. It ends
     * with a separator so file names can be appended directly.
     */
    String IMAGE_DIR = Environment.getExternalStorageDirectory()+File.separator+"JJLiveWallPaper"+File.separator;
    class SCREEN{
    	/**
    	 * Each screen value stays 0 until some code assigns it, so readers must run after that
    	 * assignment.
    	 */
    	public static double width = 0;//宽度px
    	public static double height = 0;//高度px
    	public static double density = 0;//比率
    	public static int size = 0;//屏幕分辨率
    	public static int sizeflags = 0;
    }
    int sm_width = 320;
    int sm_height = 240;
    class StateJudge{
    	public static boolean isloading = false;
    	public static boolean isover = false;
    	public static boolean no_network = false;
    	public static boolean bSingleAlbum = true;
    }
    class SaveInfo
    {
    	public static String JUDGE_DIR = null;
    	
    	public static String CUBE_DIR = null;
    	public static String BG_DIR = null;
    	
    	public static String bgPath = null;
    	public static String allPath = null;
    	public static String [] facePath = null;
    }
    class Image{
    	public static int ByteSize = 4096;
        
        public static int load_progress = 0;
        public static double load_process = 0.0;
        public static int SHOW_PROCESS = 12345;
    }
    class AdView{
    	public static final String MY_ADVIEW_ID ="YOUR_ADMOB_PUBLISHER_ID";//此处填入申请的id号，申请地址：http://www.admob.com注册一个账号即可
    	public static AdSize adsize = null;
    }
    class MyPreference{
    	public static String degree=null;
    	public static float cube_size=0.0f;
        public static int  dxspeed=0;
        public static int  dyspeed=0;
        public static final int cubeFace= 6;
        public static boolean isTouchRotate = false;
        public static boolean isSingle = false;
        
        public static boolean isMounted = true;
    }
}

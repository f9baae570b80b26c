/*
 * Holds app-wide constants and mutable global state. The constants are the remote base addresses
 * for cube face and background images and the local image directory. The nested classes keep
 * public static fields for screen metrics, loading flags, download progress, save paths, ad size
 * and preference values. Any class can read or write these fields directly, with no
 * synchronization.
 */
package quavaVex.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant {
    static final String CUBE_URL = "http://www.files.example/LiveWP_lib/fire/";
    static final String BG_URL = "http://www.files.example/LiveWP_lib/fire_bg/";
    /**
     * Built once when the interface loads, and it ends with a separator so that file names can be
     * appended directly.
     */
    static final String IMAGE_DIR = Environment.getExternalStorageDirectory()+File.separator+"JJLiveWallPaper"+File.separator;
    static final int sm_width = 320;
    static final int sm_height = 240;
    /**
     * Member classes of an interface are implicitly static, so each field here is one global
     * value.
     */
    static class SCREEN {
    public static int size = 0;
    public static int sizeflags = 0;
    public static double density = 0;
    public static double height = 0;
    public static double width = 0;
   }
    static class StateJudge{
    	public static boolean no_network = false;
    	public static boolean isloading = false;
    	public static boolean isover = false;
    	public static boolean bSingleAlbum = true;//设置的壁纸是否为单图
    }
    static class Image{
    	public static int load_progress = 0;
    	public static int ByteSize = 4096;
    	public static double load_process = 0;
    	public static int SHOW_PROCESS = 12345;
    }
    static class SaveInfo{
    	public static String[] facePath = null;
    	public static String allPath;
    	public static String CUBE_DIR;
    	public static String bgPath;
    	public static String BG_DIR;
    	public static String JUDGE_DIR;
    }
    public static class AdView {
    	public static AdSize adsize = null;
		public static final String MY_ADVIEW_ID = "YOUR_ADMOB_PUBLISHER_ID";
	}
    
    /**
     * Until code assigns them, these fields stay at false, 0 or null, except isMounted, which
     * starts true.
     */
    class MyPreference{
    	public static final int cubeFace = 6;
    	public static float cube_size;
    	public static int dxspeed = 0;
    	public static int dyspeed = 0;
    	public static boolean isTouchRotate;
    	public static boolean isSingle;
    	public static String degree;
    	public static boolean isMounted = true;
    }
}

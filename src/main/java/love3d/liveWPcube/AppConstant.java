/*
 * Holds app-wide constants and mutable static state shared across the wallpaper code. This covers
 * the remote image locations and the local image directory on external storage. Nested holders
 * cover ad settings, download progress, user preferences, screen metrics, saved file paths and
 * loading flags. The non-final static fields act as global variables that other code writes and
 * reads, so their values depend on what has already run.
 */
package love3d.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant {
    public static final String BG_URL = "http://www.wallpapers.example/LiveWP_lib/romantic_love_bg/";
    public static final String CUBE_URL = "http://www.wallpapers.example/LiveWP_lib/romantic_love/";
    /**
     * Computed once, when the interface is first initialised, so it captures the external storage
     * path at that moment.
     */
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().toString() + File.separator + "JJLiveWallPaper" + File.separator;
    public static final int sm_height = 240;
    public static final int sm_width = 320;

    public static class AdView {
        public static final String MY_ADVIEW_ID = "YOUR_ADMOB_PUBLISHER_ID";
        public static AdSize adsize = null;
    }

    public static class Image {
        public static int SHOW_PROCESS = 12345;
        public static int ByteSize = 4096;
        public static double load_process = 0.0d;
        public static int load_progress = 0;
    }

    public static class MyPreference {
        public static final int cubeFace = 6;
        public static boolean isMounted = true;
        public static float cube_size;
        public static int dxspeed;
        public static int dyspeed;
        public static String degree;
        public static boolean isTouchRotate;
        public static boolean isSingle;
    }

    public static class SCREEN {
        public static int size = 0;
        public static int sizeflags = 0;
        public static double width = 0.0d;
        public static double height = 0.0d;
        public static double density = 0.0d;
    }

    public static class SaveInfo {
        public static String CUBE_DIR;
        public static String BG_DIR;
        public static String bgPath;
        public static String allPath;
        public static String[] facePath;
        public static String JUDGE_DIR;
    }

    /**
     * Defaults to single-album mode, with the network assumed to be reachable and no load started
     * or finished.
     */
    public static class StateJudge {
        public static boolean bSingleAlbum = true;
        public static boolean no_network = false;
        public static boolean isloading = false;
        public static boolean isover = false;
    }
}

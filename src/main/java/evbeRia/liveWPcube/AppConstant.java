/*
 * Holds the app's fixed settings and the global state its screens share: the remote base URLs, the
 * local image folder and a 320 by 240 size pair, plus nested classes of mutable static fields for
 * ads, image loading, cube preferences, screen metrics, saved file paths and loading or network
 * flags. Fields without the final modifier can be changed from anywhere in the app and start at
 * the values given here.
 */
package evbeRia.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant {
    public static final String BG_URL = "http://wallpapers.example/LiveWP_lib/color_stone_bg/";
    public static final String CUBE_URL = "http://wallpapers.example/LiveWP_lib/color_stone/";
    /**
     * Built once, when the interface is first initialised, from the external storage root at that
     * moment. It ends with a separator so file names can be appended directly.
     */
    public static final String IMAGE_DIR = (Environment.getExternalStorageDirectory() + File.separator + "JJLiveWallPaper" + File.separator);
    public static final int sm_height = 240;
    public static final int sm_width = 320;

    public static class AdView {
        public static final String MY_ADVIEW_ID = "YOUR_AD_UNIT_ID";
        /**
         * Starts null, and nothing here assigns it, so a reader must check for null until some
         * other code sets it.
         */
        public static AdSize adsize = null;
    }

    public static class Image {
        public static int ByteSize = 4096;
        public static int SHOW_PROCESS = 12345;
        public static int load_progress = 0;
        public static double load_process = 0.0d;
    }

    public static class MyPreference {
        /**
         * This is the only final field in this class. The rest start at Java defaults, zero, false
         * or null, except isMounted, which starts true.
         */
        public static final int cubeFace = 6;
        public static float cube_size;
        public static String degree;
        public static int dxspeed;
        public static int dyspeed;
        public static boolean isMounted = true;
        public static boolean isSingle;
        public static boolean isTouchRotate;
    }

    public static class SCREEN {
        public static double density = 0.0d;
        public static double height = 0.0d;
        public static int size = 0;
        public static int sizeflags = 0;
        public static double width = 0.0d;
    }

    public static class SaveInfo {
        /**
         * All of these paths start null and stay null until other code assigns them.
         */
        public static String BG_DIR = null;
        public static String CUBE_DIR = null;
        public static String JUDGE_DIR = null;
        public static String allPath = null;
        public static String bgPath = null;
        public static String[] facePath = null;
    }

    public static class StateJudge {
        public static boolean bSingleAlbum = true;
        public static boolean isloading = false;
        public static boolean isover = false;
        public static boolean no_network = false;
    }
}

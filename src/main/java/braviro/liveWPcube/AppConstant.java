/*
 * Central constants and shared static state for the wallpaper app. Fields declared directly in an
 * interface are implicitly public static final. The nested classes hold non-final static fields,
 * so they act as process-wide mutable globals that any code can read or write, with no
 * synchronization here.
 */
package braviro.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant {
    public static final String BG_URL = "http://www.wallpapers.example/LiveWP_lib/firework_bg/";
    public static final String CUBE_URL = "http://www.wallpapers.example/LiveWP_lib/firework/";
    /**
     * Evaluated once, when the interface is first initialized, so it reflects the external storage
     * path at that moment. It ends with a separator so file names can be appended directly.
     */
    public static final String IMAGE_DIR = (Environment.getExternalStorageDirectory() + File.separator + "JJLiveWallPaper" + File.separator);
    public static final int sm_height = 240;
    public static final int sm_width = 320;

    public static class AdView {
        public static final String MY_ADVIEW_ID = "YOUR_AD_UNIT_ID";
        /**
         * Stays null until some other code assigns it.
         */
        public static AdSize adsize = null;
    }

    public static class Image {
        public static int ByteSize = 4096;
        public static double load_process = 0.0d;
        public static int load_progress = 0;
        public static int SHOW_PROCESS = 12345;
    }

    public static class MyPreference {
        /**
         * Fixed at six, one per face of a cube.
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
         * All of these are null until assigned, so callers must set them before reading.
         */
        public static String BG_DIR = null;
        public static String CUBE_DIR = null;
        public static String JUDGE_DIR = null;
        public static String allPath = null;
        public static String bgPath = null;
        public static String[] facePath = null;
    }

    public static class StateJudge {
        /**
         * Starts true, while the other flags in this group start false.
         */
        public static boolean bSingleAlbum = true;
        public static boolean isloading = false;
        public static boolean isover = false;
        public static boolean no_network = false;
    }
}

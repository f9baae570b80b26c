/*
 * Holds app-wide constants and mutable static state grouped in nested classes: download locations,
 * the local image folder, ad settings, loading progress, cached preference values, screen metrics,
 * file paths and loading flags. Most nested fields are static and non-final, so any class can read
 * and change them.
 */
package privaNex.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant {
    public static final String BG_URL = "http://www.wallpaper-host.example/LiveWP_lib/red_rose_bg/";
    public static final String CUBE_URL = "http://www.wallpaper-host.example/LiveWP_lib/red_rose/";
    /**
     * Computed once when the interface is initialized; it ends with a separator so file names can
     * be appended directly.
     */
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory() + File.separator + "JJLiveWallPaper" + File.separator;
    public static final int sm_height = 240;
    public static final int sm_width = 320;

    public static class AdView {
        public static final String MY_ADVIEW_ID = "YOUR_AD_UNIT_ID";
        public static AdSize adsize = null;
    }

    /**
     * Unlike the outer constants, these fields are mutable and shared by all readers.
     */
    public static class Image {
        public static int ByteSize = 4096;
        public static int load_progress = 0;
        public static double load_process = 0.0d;
        public static int SHOW_PROCESS = 12345;
    }

    public static class MyPreference {
        /**
         * cubeFace is the only final field here; the others start at Java defaults (0, false,
         * null) except isMounted, which starts true.
         */
        public static final int cubeFace = 6;
        public static float cube_size;
        public static String degree;
        public static int dxspeed;
        public static int dyspeed;
        public static boolean isSingle;
        public static boolean isTouchRotate;
        public static boolean isMounted = true;
    }

    public static class SCREEN {
        public static int sizeflags = 0;
        public static int size = 0;
        public static double density = 0.0d;
        public static double width = 0.0d;
        public static double height = 0.0d;
    }

    /**
     * Every path starts null until assigned.
     */
    public static class SaveInfo {
        public static String CUBE_DIR = null;
        public static String JUDGE_DIR = null;
        public static String BG_DIR = null;
        public static String[] facePath = null;
        public static String bgPath = null;
        public static String allPath = null;
    }

    public static class StateJudge {
        public static boolean isover = false;
        public static boolean isloading = false;
        public static boolean no_network = false;
        public static boolean bSingleAlbum = true;
    }
}

/*
 * Shared app-wide values: fixed download locations, a storage directory, and nested classes of
 * static fields that act as global mutable state for ad size, image loading progress, user
 * preferences, screen metrics, saved file paths and loading status.
 */
package priteRo.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant {
    public static final String BG_URL = "http://www.cube-assets.example/LiveWP_lib/mushrooms_bg/";
    public static final String CUBE_URL = "http://www.cube-assets.example/LiveWP_lib/mushrooms/";
    /**
     * Built once when the interface is initialized; the trailing separator lets file names be
     * appended directly.
     */
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().toString() + File.separator + "JJLiveWallPaper" + File.separator;
    public static final int sm_height = 240;
    public static final int sm_width = 320;

    public static class AdView {
        public static final String MY_ADVIEW_ID = "YOUR_ADMOB_PUBLISHER_ID";
        public static AdSize adsize = null;
    }

    /**
     * Fields here and in the following nested classes are mostly non-final statics, so every
     * reader sees whatever value was last assigned.
     */
    public static class Image {
        public static double load_process;
        public static int ByteSize = 4096;
        public static int SHOW_PROCESS = 12345;
        public static int load_progress = 0;
    }

    public static class MyPreference {
        public static String degree;
        public static int dyspeed;
        public static float cube_size;
        public static boolean isMounted = true;
        public static int dxspeed;
        /**
         * The only constant in this class; the other preference fields start at Java defaults,
         * except isMounted, which starts true.
         */
        public static final int cubeFace = 6;
        public static boolean isTouchRotate;
        public static boolean isSingle;
    }

    public static class SCREEN {
        public static int size = 0;
        public static double width = 0.0d;
        public static double height = 0.0d;
        public static int sizeflags = 0;
        public static double density = 0.0d;
    }

    public static class SaveInfo {
        public static String[] facePath;
        public static String bgPath;
        public static String allPath;
        public static String JUDGE_DIR;
        public static String CUBE_DIR;
        public static String BG_DIR;
    }

    public static class StateJudge {
        public static boolean isloading = false;
        public static boolean isover = false;
        public static boolean no_network = false;
        public static boolean bSingleAlbum = true;
    }
}

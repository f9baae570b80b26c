/*
 * Holds the app's shared settings: fixed image dimensions, the picture folder on external storage,
 * remote base URLs, and nested holders of mutable static fields that act as process-wide state.
 * Because interface fields are implicitly public static final and nested classes implicitly
 * static, any class can read these through the interface. Only the nested fields can change, so
 * whatever one component writes there, such as screen metrics, load progress or cube options,
 * every other component sees directly.
 */
package braleMex.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant
{
    static final int sm_width = 320;
    static final int sm_height = 240;
    /**
     * Built once when the interface is first used. The trailing separator lets callers append a
     * file name without adding their own.
     */
    static final String IMAGE_DIR = Environment.getExternalStorageDirectory() + File.separator+"JJLiveWallPaper"+File.separator;
    static final String CUBE_URL = "http://www.wallpaper-host.example/LiveWP_lib/lake/";
    static final String BG_URL = "http://www.wallpaper-host.example/LiveWP_lib/lake_bg/";

    /**
     * Holds path strings that start as null, so readers must handle null until a value is
     * assigned.
     */
    static class SaveInfo{
        public static String[] facePath = null;
        public static String CUBE_DIR = null;
        public static String JUDGE_DIR = null;
        public static String allPath = null;
        public static String BG_DIR = null;
        public static String bgPath = null;
    }
    /**
     * Starts at zero. Any division by these values before they are set would see zero.
     */
    static class SCREEN
    {
        public static double width = 0;
        public static double height = 0;
        public static int size = 0;
        public static int sizeflags = 0;
        public static double density = 0;
    }
    static class StateJudge
    {
        public static boolean no_network = false;
        public static boolean isloading = false;
        public static boolean isover = false;
        public static boolean bSingleAlbum = true;
    }
    static class MyPreference
    {
        public static boolean isMounted = true;
        /* 魔方的6面 */
        public static final int cubeFace = 6;
        public static float cube_size = 0;
        public static int dxspeed = 0;
        public static int dyspeed = 0;
        public static String degree = null;
        public static boolean isTouchRotate;
        public static boolean isSingle;
    }

    /**
     * Unlike the constants above, these fields lack final and can be reassigned at run time.
     */
    static class Image
    {
        public static double load_process = 0;
        public static int ByteSize = 4096;
        public static int load_progress = 0;
        public static int SHOW_PROCESS = 12345;
    }

    static class AdView
    {
        public static final String MY_ADVIEW_ID = "YOUR_ADMOB_PUBLISHER_ID";
        public static AdSize adsize = null;
    }
}

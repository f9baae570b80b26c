/*
 * Gathers the app's shared constants and mutable global state in one interface with nested static
 * classes. These hold the image directory and download URLs, image-load progress counters, current
 * cube and rotation preferences, ad settings, screen metrics, loading and network flags, and file
 * paths for saved images. Most fields are public, static and non-final, so any class can read or
 * overwrite them, and they carry no synchronization.
 */
package fensario.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant
{
    /**
     * For get images of Cube Face.
     */
    static final String IMAGE_DIR    = Environment.getExternalStorageDirectory()
                                              + File.separator + "JJLiveWallPaper"
                                              + File.separator;
    static final String CUBE_URL     = "http://wallpapers.example/LiveWP_lib/Hawaii/";
    static final String BG_URL       = "http://wallpapers.example/LiveWP_lib/Hawaii_bg/";
    static final int    sm_width     = 320;
    static final int    sm_height    = 240;

    static class Image
    {
        public static double load_process   = 0;
        public static int    load_progress  = 0;
        public static int    SHOW_PROCESS   = 12345;
        /**
         * 0x1000 is 4096.
         */
        public static int    ByteSize       = 0x1000;
    }

    static class MyPreference
    {
        public static boolean isTouchRotate = false;
        public static float   cube_size     = 0;
        public static int     dxspeed       = 0;
        public static int     dyspeed       = 0;
        public static String  degree;
        public static boolean isSingle;
        /**
         * Fixed at 6, one entry for each face of the cube.
         */
        public static final int cubeFace    = 6;
        public static boolean isMounted     = true;
    }

    public static class AdView
    {
        /**
         * Stays null until some code assigns an ad size.
         */
        public static AdSize       adsize         = null;
        public static final String MY_ADVIEW_ID   = "YOUR_ADMOB_PUBLISHER_ID";
    }

    public static class SCREEN
    {
        /**
         * All screen metrics are zero until set at runtime.
         */
        public static int    sizeflags = 0;
        public static int    size      = 0;
        public static double width     = 0.0;
        public static double height    = 0.0;
        public static double density   = 0.0;
    }

    /**
     * record some useful bool judge.
     */
    public static class StateJudge
    {
        public static boolean isloading    = false;
        public static boolean isover       = false;
        public static boolean no_network   = false;
        public static boolean bSingleAlbum = true;
    }

    /**
     * record save info.
     */
    public static class SaveInfo
    {
        /**
         * Every path here starts as null until assigned.
         */
        public static String    bgPath;
        public static String    allPath;
        public static String[]  facePath;
        public static String    JUDGE_DIR;
        public static String    CUBE_DIR;
        public static String    BG_DIR;
    }
}

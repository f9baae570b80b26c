/*
 * Shared, app-wide settings and state held as static fields of an interface, grouped by topic in
 * nested classes. Fields declared directly in the interface are implicitly final constants. Fields
 * in the nested classes are plain mutable statics that any code can read or overwrite. They have
 * no locking.
 */
package melneTor.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant {
    public static String BG_URL = "http://www.wallpaper-host.example/LiveWP_lib/light_bg/";
    public static String CUBE_URL = "http://www.wallpaper-host.example/LiveWP_lib/light/";

    /**
     * Built once when the interface is first loaded. It ends in a separator, so file names can be
     * appended directly.
     */
    public static String IMAGE_DIR = Environment.getExternalStorageDirectory()
            + File.separator + "JJLiveWallPaper" + File.separator;

    public static class Image {
        /**
         * 4 * 1024 gives 4096.
         */
        public static int ByteSize = 4 * 1024;
        public static int SHOW_PROCESS = 12345;
        public static int load_progress = 0;
        public static double load_process = 0.0;
    }

    public static class MyPreference {
        /**
         * Only isMounted starts true; the other fields keep Java defaults (false, 0, null, 0.0f)
         * until assigned.
         */
        public static boolean isMounted = true;
        public static boolean isTouchRotate;
        public static boolean isSingle;
        public static int dxspeed;
        public static int dyspeed;
        public static String degree;
        public static float cube_size;
        public static final int cubeFace = 6;
    }

    public static class AdView {
        public static AdSize adsize = null;
        public static final String MY_ADVIEW_ID = "YOUR_ADMOB_PUBLISHER_ID";
    }

    public static class StateJudge {
        public static boolean no_network = false;
        public static boolean bSingleAlbum = true;
        public static boolean isloading = false;
        public static boolean isover = false;
    }

    public static class SCREEN {
        /**
         * 设备的分辨率标记，如480*800，480*854，480*640，360*640，240*320
         */
        public static int sizeflags;
        /**
         * 屏幕尺寸1:small，2:normal，3:large，4:xlarge
         */
        public static int size;
        public static double density;
        public static double width;
        public static double height;
    }

    /**
     * Unlike the nested-class fields, these are implicit interface constants that cannot be
     * reassigned.
     */
    public static final int sm_width = 320, sm_height = 240;

    public static class SaveInfo {
        /**
         * All SaveInfo fields are null until some code assigns them.
         */
        public static String CUBE_DIR;
        public static String BG_DIR;
        public static String JUDGE_DIR;
        public static String[] facePath;
        public static String bgPath;
        public static String allPath;
    }
}

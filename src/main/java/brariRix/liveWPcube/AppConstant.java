/*
 * Global settings and state for a live wallpaper cube, all held as public static fields inside
 * nested classes of one interface. Nested classes in an interface are implicitly public and
 * static, so any code reads and writes these fields directly without an instance. The top-level
 * fields are implicitly final constants: a sample image size, a storage folder and two URLs. Every
 * mutable field starts at zero, false or null and keeps that value until some code assigns it.
 */
package brariRix.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant {
	/* 设备使用屏幕参数信息 */
	class SCREEN {
		/**
		 * These start at zero, so anything that divides by or scales with them before they are
		 * assigned gets 0.
		 */
		public static double width = 0;
		public static double height = 0;
		public static int size = 0;
		public static int sizeflags = 0;
		public static double density = 0;
	}

	/* 图片小样的宽高 */
	public static final int sm_width = 320;
	public static final int sm_height = 240;

	/* 图片加载状态判断类 */
	class StateJudge {
		public static boolean isloading = false;
		public static boolean isover = false;
		public static boolean no_network = false;
		public static boolean bSingleAlbum = true;
	}

	/* 图片显示的状态和进度 */
	class Image {
		/**
		 * 1024 * 4 gives 4096.
		 */
		public static int ByteSize = 1024 * 4;
		public static int SHOW_PROCESS = 12345;
		public static int load_progress = 0;
		public static double load_process = 0;
	}

	/* 设置界面的信息保存 */
	class MyPreference {
		public static final int cubeFace = 6;
		public static int dxspeed = 0;
		public static int dyspeed = 0;
		public static float cube_size = 0;
		public static boolean isTouchRotate = false;
		public static String degree;
		public static boolean isSingle = false;
		public static boolean isMounted = true;
	}

	/**
	 * Computed once, when the interface is first initialized; the trailing separator lets a file
	 * name be appended directly.
	 */
	public static final String IMAGE_DIR = Environment
			.getExternalStorageDirectory()
			+ File.separator
			+ "JJLiveWallPaper"
			+ File.separator;

	/* 网络url上的图片所在地址 */
	public static final String CUBE_URL = "http://www.wallpaper-host.example/LiveWP_lib/sexy_baby/";
	public static final String BG_URL = "http://www.wallpaper-host.example/LiveWP_lib/sexy_baby_bg/";

	/* 六面大图保存地址 */
	class SaveInfo {
		/**
		 * This is null until an array is assigned, so indexing it earlier throws
		 * NullPointerException.
		 */
		public static String[] facePath;
		public static String bgPath;
		public static String BG_DIR;
		public static String CUBE_DIR;
		public static String JUDGE_DIR;
		public static String allPath;
	}

	// <---------------- Please config your AdView below ---------------->

	// Setting ad size
	class AdView {
		/**
		 * This stays null until assigned.
		 */
		public static AdSize adsize = null;
		public static final String MY_ADVIEW_ID = "YOUR_ADMOB_PUBLISHER_ID";
	}

}

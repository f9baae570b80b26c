/*
 * Shared settings and mutable app-wide state, kept as static fields grouped into nested classes of
 * one interface. The group classes cover loading flags, screen metrics, ad size, image-load
 * progress, wallpaper preferences and saved-image paths. Fields declared directly in the interface
 * are implicitly final. Fields inside the nested classes are not final, so any code can read or
 * overwrite them. Until something assigns them, they hold their initial or default values (false,
 * 0 or null).
 */
package cybeNex.liveWPcube;

import android.os.Environment;

import com.google.ads.AdSize;

import java.io.File;

public interface AppConstant
{
    /**
     * Built once, when the interface is initialized, from the external storage root; the trailing
     * separator lets a file name be appended directly.
     */
    public static String IMAGE_DIR    = Environment.getExternalStorageDirectory()+File.separator+"JJLiveWallPaper"+File.separator;//本地存储议信息根目录
    public static final int sm_width			=	320;
    public static final int sm_height			=	240;
	public static String CUBE_URL				=	"http://www.wallpaper-lib.example/LiveWP_lib/lightning/";//立方体图片资源库url
	public static String BG_URL					=	"http://www.wallpaper-lib.example/LiveWP_lib/lightning_bg/";//背景图片资源库url
	
	/** 判断 所有状态 */
	static class StateJudge
	{
		public static boolean no_network		=	false;
		public static boolean isover			=	false;
		public static boolean isloading			=	false;
		/**
		 * Starts true, while MyPreference.isSingle below has no initializer and so starts false.
		 */
		public static boolean bSingleAlbum		=	true; //判断单个相册和多个相册
	}
	
	/**
	 * Every metric is 0 until assigned, so any division by width, height or density before then
	 * divides by zero.
	 */
	static class SCREEN
	{
		public static int size				= 0;
		public static int sizeflags			= 0;																													
		public static double width			= 0;										
		public static double height			= 0;
		public static double density		= 0;
	} 
	
	//Admob AdView property
	static class AdView
	{
		/** Ad Unit ID*/
		public final static String	MY_ADVIEW_ID	=	"YOUR_AD_UNIT_ID";
		/**
		 * Null until assigned.
		 */
		public static AdSize adsize	=	null;
	}
	
	//判断图片加载
	static class Image
	{
		public static int ByteSize		=	4096;
		public static int load_progress	=	0;
		public static double load_process	=	0;
		public static int SHOW_PROCESS	=	12345;
		
	}
	
	//Settings Values
	static class MyPreference
	{
		public static boolean isMounted		=	true; 
		/**
		 * No initializer, so false until set from the settings.
		 */
		public static boolean isSingle;// single or Multiple
		public static final int cubeFace      =   6;
        /**
         * The size and both speeds start at 0 and degree starts null until the preferences are
         * loaded into them.
         */
        public static float cube_size;
		public static int dxspeed;//横向转速
        public static int dyspeed;//竖向转速
		public static String degree;//转角尺度
        public static boolean isTouchRotate; // touch rotate
	}
	
	// save picture*.jpg path and temp image name.
    static class SaveInfo
    {
        /* 存放转下的6张立方体图片路径 */
        public static String[] facePath; 
        /* 存放转下的背景图片路径 */
        public static String bgPath;
        /*把索引img和img名字的信息全放里面的文件路径*/
        public static String allPath;
        
        /**
         * All three directory paths are null until assigned.
         */
        public static String JUDGE_DIR;
        public static String BG_DIR;
        public static String CUBE_DIR;
    }
}

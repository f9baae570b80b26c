package belmetia.liveWPcube;

public final class R {

    public static final class array {
        public static final int degree_values = 2131034113;
        public static final int list_choose = 2131034114;
        public static final int rotate_degree = 2131034112;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adUnitId = 2130771969;
    }

    public static final class color {
        public static final int black = 2131165185;
        public static final int contents_current = 2131165186;
        public static final int contents_dark_yellow = 2131165188;
        public static final int contents_light_yellow = 2131165187;
        public static final int white = 2131165184;
    }

    public static final class dimen {
        public static final int text_size = 2131230720;
    }

    public static final class drawable {
        public static final int black = 2130837521;
        public static final int blue = 2130837519;
        public static final int button_press = 2130837504;
        public static final int button_select = 2130837505;
        public static final int darkgray = 2130837517;
        public static final int green = 2130837520;
        public static final int ic_launcher = 2130837506;
        public static final int ltgray = 2130837522;
        public static final int next1 = 2130837507;
        public static final int next_press1 = 2130837508;
        public static final int prev1 = 2130837509;
        public static final int prev_press1 = 2130837510;
        public static final int sky = 2130837511;
        public static final int sky_bg = 2130837512;
        public static final int thumbnail = 2130837513;
        public static final int white = 2130837518;
        public static final int xml_btn_next1 = 2130837514;
        public static final int xml_btn_prev1 = 2130837515;
        public static final int xml_common_center = 2130837516;
        public static final int yeecai = 2130837523;
    }

    public static final class id {
        public static final int BANNER = 2131099648;
        public static final int IAB_BANNER = 2131099650;
        public static final int IAB_LEADERBOARD = 2131099651;
        public static final int IAB_MRECT = 2131099649;
        public static final int ad = 2131099652;
        public static final int adslayout = 2131099653;
        public static final int change_linear = 2131099665;
        public static final int gallery = 2131099666;
        public static final int img_progressbar = 2131099659;
        public static final int img_view = 2131099658;
        public static final int item_text = 2131099664;
        public static final int large_image = 2131099661;
        public static final int lg_img_progressbar = 2131099662;
        public static final int lg_txt_progress = 2131099663;
        public static final int main_layout = 2131099667;
        public static final int middle_linear = 2131099654;
        public static final int next_btn = 2131099656;
        public static final int pre_btn = 2131099655;
        public static final int pref_current_txt = 2131099668;
        public static final int top_linear = 2131099657;
        public static final int txt_progress = 2131099660;
    }

    public static final class layout {
        public static final int ads = 2130903040;
        public static final int choose = 2130903041;
        public static final int image_style = 2130903042;
        public static final int large_picture = 2130903043;
        public static final int list_item = 2130903044;
        public static final int local = 2130903045;
        public static final int main = 2130903046;
        public static final int net_style = 2130903047;
    }

    public static final class string {
        public static final int app_name = 2131296256;
        public static final int author = 2131296258;
        public static final int btn_more = 2131296303;
        public static final int btn_original = 2131296301;
        public static final int btn_set = 2131296302;
        public static final int category_multiple = 2131296284;
        public static final int category_single = 2131296283;
        public static final int cube_back_summary = 2131296280;
        public static final int cube_back_title = 2131296279;
        public static final int cube_bg_summary = 2131296264;
        public static final int cube_bg_title = 2131296263;
        public static final int cube_bottom_summary = 2131296272;
        public static final int cube_bottom_title = 2131296271;
        public static final int cube_front_summary = 2131296278;
        public static final int cube_front_title = 2131296277;
        public static final int cube_img_summary = 2131296262;
        public static final int cube_img_title = 2131296261;
        public static final int cube_left_summary = 2131296274;
        public static final int cube_left_title = 2131296273;
        public static final int cube_right_summary = 2131296276;
        public static final int cube_right_title = 2131296275;
        public static final int cube_rotate_summary = 2131296266;
        public static final int cube_rotate_title = 2131296265;
        public static final int cube_settings = 2131296259;
        public static final int cube_single_summary = 2131296282;
        public static final int cube_single_title = 2131296281;
        public static final int cube_size_summary = 2131296268;
        public static final int cube_size_title = 2131296267;
        public static final int cube_top_summary = 2131296270;
        public static final int cube_top_title = 2131296269;
        public static final int delete_old = 2131296306;
        public static final int description = 2131296257;
        public static final int dxspeed_summary = 2131296290;
        public static final int dxspeed_title = 2131296289;
        public static final int dyspeed_summary = 2131296292;
        public static final int dyspeed_title = 2131296291;
        public static final int no_images = 2131296297;
        public static final int no_network = 2131296295;
        public static final int no_resources = 2131296296;
        public static final int notice = 2131296300;
        public static final int rotate_settings = 2131296260;
        public static final int set_btn_txt = 2131296293;
        public static final int set_dialog_txt = 2131296294;
        public static final int set_success = 2131296285;
        public static final int touch_rotate_summary = 2131296287;
        public static final int touch_rotate_title = 2131296286;
        public static final int txt_firstimage_reached = 2131296305;
        public static final int txt_lastimage_reached = 2131296304;
        public static final int txt_no = 2131296299;
        public static final int txt_yes = 2131296298;
        public static final int unit = 2131296288;
    }

    public static final class styleable {
        public static final int com_google_ads_AdView_adSize = 0;
        public static final int com_google_ads_AdView_adUnitId = 1;
        public static final int[] com_google_ads_AdView = {R.attr.adSize, R.attr.adUnitId};
    }

    public static final class xml {
        public static final int settings = 2130968576;
        public static final int wallpaper = 2130968577;
    }
}

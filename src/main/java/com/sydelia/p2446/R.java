package com.sydelia.p2446;

public final class R {
	public static final class attr {
	}
	public static final class drawable {
		public static final int dingwei_icon2x = 0x7f020000;
		public static final int fr2_icon = 0x7f020001;
		public static final int ic_launcher = 0x7f020002;
		public static final int icon = 0x7f020003;
	}
	public static final class id {
		public static final int add = 0x7f080040;
		public static final int app_logo = 0x7f080010;
		public static final int app_logo_province = 0x7f080011;
		public static final int app_name = 0x7f080012;
		public static final int app_name_title = 0x7f08000f;
		public static final int app_need_size = 0x7f080015;
		public static final int app_progress = 0x7f080016;
		public static final int app_size = 0x7f080014;
		public static final int app_version = 0x7f080013;
		public static final int authorize = 0x7f08003f;
		public static final int click_down = 0x7f080022;
		public static final int click_down_img = 0x7f080023;
		public static final int click_upload = 0x7f080017;
		public static final int close = 0x7f08003e;
		public static final int commoninterface = 0x7f080042;
		public static final int down_click_linearLayout = 0x7f08001d;
		public static final int downlaod_progress_horizontal = 0x7f080057;
		public static final int download_app_name = 0x7f080055;
		public static final int download_app_version = 0x7f080056;
		public static final int download_layout = 0x7f080051;
		public static final int exit = 0x7f080043;
		public static final int getui_notification__style2_title = 0x7f080008;
		public static final int getui_notification_bg = 0x7f080000;
		public static final int getui_notification_date = 0x7f080002;
		public static final int getui_notification_download_content = 0x7f08000c;
		public static final int getui_notification_download_progressbar = 0x7f08000d;
		public static final int getui_notification_icon = 0x7f080001;
		public static final int getui_notification_icon2 = 0x7f080003;
		public static final int getui_notification_style1 = 0x7f080004;
		public static final int getui_notification_style1_content = 0x7f080006;
		public static final int getui_notification_style1_title = 0x7f080005;
		public static final int getui_notification_style2 = 0x7f080007;
		public static final int getui_notification_style3 = 0x7f080009;
		public static final int getui_notification_style3_content = 0x7f08000a;
		public static final int getui_notification_style4 = 0x7f08000b;
		public static final int loading_img = 0x7f08005e;
		public static final int m_background = 0x7f08000e;
		public static final int manage_app = 0x7f08001f;
		public static final int maybe = 0x7f080024;
		public static final int maybe_list = 0x7f080025;
		public static final int next_time = 0x7f080021;
		public static final int notification_background = 0x7f080044;
		public static final int notification_diffsize = 0x7f08004e;
		public static final int notification_fullsize = 0x7f08004d;
		public static final int notification_icon = 0x7f080046;
		public static final int notification_layout = 0x7f080045;
		public static final int notification_name = 0x7f08004a;
		public static final int notification_right = 0x7f080047;
		public static final int notification_right_left = 0x7f080048;
		public static final int notification_right_top_left = 0x7f080049;
		public static final int notification_right_under_left = 0x7f08004c;
		public static final int notification_update_icon = 0x7f08004f;
		public static final int notification_update_text = 0x7f080050;
		public static final int notification_version = 0x7f08004b;
		public static final int other_operation = 0x7f08001e;
		public static final int rec_install1 = 0x7f080028;
		public static final int rec_install2 = 0x7f08002e;
		public static final int rec_install3 = 0x7f080034;
		public static final int rec_install4 = 0x7f08003a;
		public static final int readd = 0x7f080041;
		public static final int recommend1 = 0x7f08002b;
		public static final int recommend2 = 0x7f080031;
		public static final int recommend3 = 0x7f080037;
		public static final int recommend4 = 0x7f08003d;
		public static final int recommend_lin1 = 0x7f080026;
		public static final int recommend_lin2 = 0x7f08002c;
		public static final int recommend_lin3 = 0x7f080032;
		public static final int recommend_lin4 = 0x7f080038;
		public static final int recommend_logo1 = 0x7f080027;
		public static final int recommend_logo2 = 0x7f08002d;
		public static final int recommend_logo3 = 0x7f080033;
		public static final int recommend_logo4 = 0x7f080039;
		public static final int recommend_pro1 = 0x7f080029;
		public static final int recommend_pro2 = 0x7f08002f;
		public static final int recommend_pro3 = 0x7f080035;
		public static final int recommend_pro4 = 0x7f08003b;
		public static final int setup_app_name = 0x7f080059;
		public static final int setup_app_version = 0x7f08005a;
		public static final int setup_icon = 0x7f08005c;
		public static final int setup_layout = 0x7f080058;
		public static final int setup_message = 0x7f08005b;
		public static final int setup_text = 0x7f08005d;
		public static final int status = 0x7f080052;
		public static final int status1 = 0x7f08002a;
		public static final int status2 = 0x7f080030;
		public static final int status3 = 0x7f080036;
		public static final int status4 = 0x7f08003c;
		public static final int status_img = 0x7f080053;
		public static final int status_txt = 0x7f080054;
		public static final int update = 0x7f080019;
		public static final int update_msg = 0x7f08001a;
		public static final int update_msg1 = 0x7f08001b;
		public static final int update_msg2 = 0x7f08001c;
		public static final int upload_status = 0x7f080018;
		public static final int wifi_download = 0x7f080020;
	}
	public static final class layout {
		public static final int getui_notification = 0x7f030000;
		public static final int increment_popup_dialog = 0x7f030001;
		public static final int main_layout = 0x7f030002;
		public static final int notification_inc = 0x7f030003;
		public static final int splash = 0x7f030004;
	}
	public static final class string {
		public static final int add = 0x7f040002;
		public static final int app_name = 0x7f040000;
		public static final int authorize = 0x7f040001;
		public static final int back_alert_content = 0x7f040007;
		public static final int back_alert_title = 0x7f040006;
		public static final int common = 0x7f040004;
		public static final int delauthorize = 0x7f040005;
		public static final int readd = 0x7f040003;
	}
	public static final class style {
		public static final int AppTheme = 0x7f050000;
	}
}

package com.zenvafen.bggame;

public final class R {

    public static final class color {
        public static final int colorAccent = 2131034112;
        public static final int colorPrimary = 2131034113;
        public static final int colorPrimaryDark = 2131034114;
    }

    public static final class drawable {
        public static final int background = 2130837504;
        public static final int com_sdk_arrow_down = 2130837505;
        public static final int com_sdk_button_login = 2130837506;
        public static final int com_sdk_dialog_bg = 2130837507;
        public static final int com_sdk_ic_close = 2130837508;
        public static final int com_sdk_ic_login = 2130837509;
        public static final int com_sdk_ic_password = 2130837510;
        public static final int com_sdk_input_bg = 2130837511;
        public static final int game_close_big = 2130837512;
        public static final int ic_launcher_background = 2130837513;
        public static final int ic_launcher_foreground = 2130837514;
        public static final int ic_launcher_foreground_1 = 2130837516;
        public static final int loading = 2130837515;
    }

    public static final class id {
        public static final int content_view = 2131230720;
        public static final int image_background = 2131230722;
        public static final int login = 2131230723;
        public static final int playurl_webview = 2131230724;
        public static final int playurl_webview_progress = 2131230725;
        public static final int splash = 2131230721;
        public static final int webview = 2131230726;
        public static final int webview_close = 2131230727;
        public static final int webview_close_result = 2131230730;
        public static final int webview_progress = 2131230728;
        public static final int webview_progress_result = 2131230731;
        public static final int webview_result = 2131230729;
        public static final int wechat_pay_webview = 2131230732;
    }

    public static final class layout {
        public static final int activity_main = 2130968576;
        public static final int activity_web = 2130968577;
        public static final int com_sdk_playurl = 2130968578;
        public static final int com_sdk_playurl_pay = 2130968579;
        public static final int com_sdk_playurl_payresult = 2130968580;
        public static final int com_sdk_wechat_pay_web = 2130968581;
        public static final int dialog_web = 2130968582;
    }

    public static final class mipmap {
        public static final int icon = 2130903040;
        public static final int login = 2130903041;
    }

    public static final class string {
        public static final int appId = 2131099648;
        public static final int appKey = 2131099649;
        public static final int app_name = 2131099650;
    }

    public static final class style {
        public static final int MyDialog = 2131165184;
    }

    public static final class attr {
    }
}

package com.lorbenia.yzzg.w6kw;

/**
 * @aapt constructed from package <code>com.lorbenia.yzzg.w6kw</code>
 * Should not be modified by hand.
 */

public final class R {
    /**
     * @aapt constructed from package <code>com.lorbenia.yzzg.w6kw</code>
     * Should not be modified by hand.
     */

    public static final class color {
        public static final int colorAccent=0x7f050000;
        public static final int colorPrimary=0x7f050001;
        public static final int colorPrimaryDark=0x7f050002;
    }
    /**
     * @aapt constructed from package <code>com.lorbenia.yzzg.w6kw</code>
     * Should not be modified by hand.
     */

    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int com_hg6kw_merge_sdk_arrow_down=0x7f020011;
        public static final int com_hg6kw_merge_sdk_button_login=0x7f020012;
        public static final int com_hg6kw_merge_sdk_dialog_bg=0x7f020013;
        public static final int com_hg6kw_merge_sdk_et_bg=0x7f020014;
        public static final int com_hg6kw_merge_sdk_ic_close=0x7f020015;
        public static final int com_hg6kw_merge_sdk_ic_login=0x7f020016;
        public static final int com_hg6kw_merge_sdk_ic_password=0x7f020017;
        public static final int com_hg6kw_merge_sdk_input_bg=0x7f020018;
        public static final int com_hg6kwan_merge_sdk_update=0x7f020019;
        public static final int com_hg6kwan_merge_sdk_update_close=0x7f02001a;
        public static final int com_sdk_arrow_down=0x7f020001;
        public static final int com_sdk_button_login=0x7f020002;
        public static final int com_sdk_dialog_bg=0x7f020003;
        public static final int com_sdk_ic_close=0x7f020004;
        public static final int com_sdk_ic_login=0x7f020005;
        public static final int com_sdk_ic_password=0x7f020006;
        public static final int com_sdk_input_bg=0x7f020007;
        public static final int game_close_big=0x7f020008;
        public static final int ic_launcher_background=0x7f020009;
        public static final int ic_launcher_foreground=0x7f02000a;
        public static final int ic_launcher_foreground_1=0x7f02000c;
        public static final int loading=0x7f02000b;
        public static final int sdk_splash_landscape=0x7f02001b;
        public static final int sdk_splash_portrait=0x7f02001c;
    }
    /**
     * @aapt constructed from package <code>com.lorbenia.yzzg.w6kw</code>
     * Should not be modified by hand.
     */

    public static final class id {
        public static final int content_view=0x7f080000;
        public static final int image_background=0x7f080002;
        public static final int login=0x7f080003;
        public static final int playurl_webview=0x7f080004;
        public static final int playurl_webview_progress=0x7f080005;
        public static final int splash=0x7f080001;
        public static final int webview=0x7f080006;
        public static final int webview_close=0x7f080007;
        public static final int webview_close_result=0x7f08000a;
        public static final int webview_progress=0x7f080008;
        public static final int webview_progress_result=0x7f08000b;
        public static final int webview_result=0x7f080009;
        public static final int wechat_pay_webview=0x7f08000c;
        public static final int com_hg6kw_merge_sdk_can_canel=0x7f08000d;
        public static final int com_hg6kw_merge_sdk_can_update=0x7f08000e;
        public static final int com_hg6kw_merge_sdk_login_arrow=0x7f080011;
        public static final int com_hg6kw_merge_sdk_login_close=0x7f08000f;
        public static final int com_hg6kw_merge_sdk_login_et_account=0x7f080010;
        public static final int com_hg6kw_merge_sdk_login_et_password=0x7f080012;
        public static final int com_hg6kw_merge_sdk_login_enter=0x7f080013;
        public static final int com_hg6kw_merge_sdk_update=0x7f080014;
    }
    /**
     * @aapt constructed from package <code>com.lorbenia.yzzg.w6kw</code>
     * Should not be modified by hand.
     */

    public static final class layout {
        public static final int activity_main=0x7f040000;
        public static final int activity_web=0x7f040001;
        public static final int com_sdk_playurl=0x7f040002;
        public static final int com_sdk_playurl_pay=0x7f040003;
        public static final int com_sdk_playurl_payresult=0x7f040004;
        public static final int com_sdk_wechat_pay_web=0x7f040005;
        public static final int dialog_web=0x7f040006;
        public static final int com_6kwsdk_wechat_pay_web=0x7f040007;
        public static final int com_hg6kw_merge_sdk_can_update=0x7f040008;
        public static final int com_hg6kw_merge_sdk_login=0x7f040009;
        public static final int com_hg6kw_merge_sdk_update=0x7f04000a;
    }
    /**
     * @aapt constructed from package <code>com.lorbenia.yzzg.w6kw</code>
     * Should not be modified by hand.
     */

    public static final class mipmap {
        public static final int icon=0x7f030000;
        public static final int login=0x7f030001;
        public static final int qiqu_float_logo=0x7f030002;
        public static final int qiqu_menu_bbs=0x7f030003;
        public static final int qiqu_menu_game=0x7f030004;
        public static final int qiqu_menu_gift=0x7f030005;
        public static final int qiqu_menu_logout=0x7f030006;
        public static final int qiqu_menu_news=0x7f030007;
        public static final int qiqu_menu_service=0x7f030008;
        public static final int qiqu_menu_user=0x7f030009;
    }
    /**
     * @aapt constructed from package <code>com.lorbenia.yzzg.w6kw</code>
     * Should not be modified by hand.
     */

    public static final class string {
        public static final int app_name=0x7f060002;
        public static final int appId=0x7f060000;
        public static final int appKey=0x7f060001;
    }
    /**
     * @aapt constructed from package <code>com.lorbenia.yzzg.w6kw</code>
     * Should not be modified by hand.
     */

    public static final class style {
        public static final int MyDialog=0x7f070000;
    }
    /**
     * @aapt constructed from package <code>com.lorbenia.yzzg.w6kw</code>
     * Should not be modified by hand.
     */

    public static final class xml {
        public static final int file_paths=0x7f090000;
    }

    public static final class attr {
    }
}

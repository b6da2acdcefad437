package com.cytaro.pyxidis;

public final class R {
    public static final class attr {
        /**  text background color 
         <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
                   "<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".
         */
        public static final int backgroundColor=0x7f010000;
        /**  border, and primary text color 
         <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
                   "<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".
         */
        public static final int primaryTextColor=0x7f010001;
        /**  secondary text color 
         <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
                   "<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".
         */
        public static final int secondaryTextColor=0x7f010002;
        /*  The query to send to the server for ad selection 
             */
        public static final int keywords=0x7f010003;
        /*  Whether to refresh the ad 
             */
        public static final int refreshInterval=0x7f010004;
    }
    public static final class color {
        public static final int of_transparent=0x7f050000;
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int bg_hi=0x7f020001;
        public static final int bg_lo=0x7f020002;
        public static final int bg_tiny=0x7f020003;
        public static final int endbg=0x7f020004;
        public static final int endbg_hi=0x7f020005;
        public static final int endbg_lo=0x7f020006;
        public static final int endbg_tiny=0x7f020007;
        public static final int fs=0x7f020008;
        public static final int fs_hi=0x7f020009;
        public static final int fs_lo=0x7f02000a;
        public static final int fs_tiny=0x7f02000b;
        public static final int gradheader=0x7f02000c;
        public static final int home_icon=0x7f02000d;
        public static final int icon=0x7f02000e;
        public static final int market=0x7f02000f;
        public static final int market_hi=0x7f020010;
        public static final int market_lo=0x7f020011;
        /**  Library icon frame image 
         
             @hide 
         */
        public static final int of_achievement_icon_frame=0x7f020012;
        /**  Library locked icon image 
         
             @hide 
         */
        public static final int of_achievement_icon_locked=0x7f020013;
        /**  Library unlocked icon image 
         
             @hide 
         */
        public static final int of_achievement_icon_unlocked=0x7f020014;
        /**  Library notification background image 
         
             @hide 
         */
        public static final int of_achievement_notification_bkg=0x7f020015;
        /**  Library locked dialog icon image 
         
             @hide 
         */
        public static final int of_achievement_notification_locked=0x7f020016;
        /**  Library white feint points image 
         
             @hide 
         */
        public static final int of_feint_points_white=0x7f020017;
        /**  Library dashboard exit icon image 
         
             @hide 
         */
        public static final int of_icon_dashboard_exit=0x7f020018;
        /**  Library dashboard home icon image 
         
             @hide 
         */
        public static final int of_icon_dashboard_home=0x7f020019;
        /**  Library dashboard settings icon image 
         
             @hide 
         */
        public static final int of_icon_dashboard_settings=0x7f02001a;
        /**  Library small icon image 
         
             @hide 
         */
        public static final int of_icon_highscore_notification=0x7f02001b;
        /**  Library loading image 
         
             @hide 
         */
        public static final int of_native_loader=0x7f02001c;
        /**  Library loading spinner image 
         
             @hide 
         */
        public static final int of_native_loader_progress=0x7f02001d;
        /**  Library loading spinner image 
         
             @hide 
         */
        public static final int of_native_loader_progress_01=0x7f02001e;
        /**  Library loading spinner image 
         
             @hide 
         */
        public static final int of_native_loader_progress_02=0x7f02001f;
        /**  Library loading spinner image 
         
             @hide 
         */
        public static final int of_native_loader_progress_03=0x7f020020;
        /**  Library loading spinner image 
         
             @hide 
         */
        public static final int of_native_loader_progress_04=0x7f020021;
        /**  Library loading spinner image 
         
             @hide 
         */
        public static final int of_native_loader_progress_05=0x7f020022;
        /**  Library loading spinner image 
         
             @hide 
         */
        public static final int of_native_loader_progress_06=0x7f020023;
        /**  Library loading spinner image 
         
             @hide 
         */
        public static final int of_native_loader_progress_07=0x7f020024;
        /**  Library loading spinner image 
         
             @hide 
         */
        public static final int of_native_loader_progress_08=0x7f020025;
        /**  Library loading spinner image 
         
             @hide 
         */
        public static final int of_native_loader_progress_09=0x7f020026;
        /**  Library loading spinner image 
         
             @hide 
         */
        public static final int of_native_loader_progress_10=0x7f020027;
        /**  Library loading spinner image 
         
             @hide 
         */
        public static final int of_native_loader_progress_11=0x7f020028;
        /**  Library loading spinner image 
         
             @hide 
         */
        public static final int of_native_loader_progress_12=0x7f020029;
        /**  Library notification background image 
         
             @hide 
         */
        public static final int of_notification_bkg=0x7f02002a;
        public static final int opening=0x7f02002b;
        public static final int opening_hi=0x7f02002c;
        public static final int opening_lo=0x7f02002d;
        public static final int opening_tiny=0x7f02002e;
        public static final int tilesheet_ball0=0x7f02002f;
        public static final int tilesheet_ball0_hi=0x7f020030;
        public static final int tilesheet_ball0_lo=0x7f020031;
        public static final int tilesheet_ball1=0x7f020032;
        public static final int tilesheet_ball1_hi=0x7f020033;
        public static final int tilesheet_ball1_lo=0x7f020034;
        public static final int tilesheet_ball2=0x7f020035;
        public static final int tilesheet_ball2_hi=0x7f020036;
        public static final int tilesheet_ball2_lo=0x7f020037;
        public static final int tilesheet_ball3=0x7f020038;
        public static final int tilesheet_ball3_hi=0x7f020039;
        public static final int tilesheet_ball3_lo=0x7f02003a;
        public static final int tilesheet_ball4=0x7f02003b;
        public static final int tilesheet_ball4_hi=0x7f02003c;
        public static final int tilesheet_ball4_lo=0x7f02003d;
        public static final int tilesheet_ball5=0x7f02003e;
        public static final int tilesheet_ball5_hi=0x7f02003f;
        public static final int tilesheet_ball5_lo=0x7f020040;
        public static final int tilesheet_game=0x7f020041;
        public static final int tilesheet_game_hi=0x7f020042;
        public static final int tilesheet_game_lo=0x7f020043;
        public static final int tilesheet_help=0x7f020044;
        public static final int tilesheet_help_hi=0x7f020045;
        public static final int tilesheet_help_lo=0x7f020046;
        public static final int tilesheet_intro=0x7f020047;
        public static final int tilesheet_intro_hi=0x7f020048;
        public static final int tilesheet_intro_lo=0x7f020049;
        public static final int tilesheet_logo=0x7f02004a;
        public static final int tilesheet_logo_hi=0x7f02004b;
        public static final int tilesheet_logo_lo=0x7f02004c;
        public static final int tilesheet_magicshop=0x7f02004d;
        public static final int tilesheet_magicshop_hi=0x7f02004e;
        public static final int tilesheet_magicshop_lo=0x7f02004f;
        public static final int tilesheet_menu=0x7f020050;
        public static final int tilesheet_menu_hi=0x7f020051;
        public static final int tilesheet_menu_lo=0x7f020052;
        public static final int tilesheet_score=0x7f020053;
        public static final int tilesheet_score_hi=0x7f020054;
        public static final int tilesheet_score_lo=0x7f020055;
        public static final int tilesheet_shop=0x7f020056;
        public static final int tilesheet_shop_hi=0x7f020057;
        public static final int tilesheet_shop_lo=0x7f020058;
        public static final int tilesheet_title=0x7f020059;
        public static final int tilesheet_title_hi=0x7f02005a;
        public static final int tilesheet_title_lo=0x7f02005b;
        public static final int tilesheet_tutorial=0x7f02005c;
        public static final int tilesheet_tutorial_hi=0x7f02005d;
        public static final int tilesheet_tutorial_lo=0x7f02005e;
        public static final int tilesheet_tutorialc=0x7f02005f;
        public static final int tilesheet_tutorialc_hi=0x7f020060;
        public static final int tilesheet_tutorialc_lo=0x7f020061;
        public static final int webheaderbg=0x7f020062;
    }
    public static final class id {
        public static final int FeaturedAppProgressBar=0x7f090019;
        public static final int FeaturedAppWebView=0x7f090018;
        public static final int LinearLayout01=0x7f090011;
        public static final int OfferProgressBar=0x7f09001b;
        public static final int RelativeLayout01=0x7f090017;
        public static final int SurfaceView01=0x7f090001;
        public static final int ad=0x7f090002;
        public static final int exit_feint=0x7f09001e;
        public static final int frameLayout1=0x7f090012;
        public static final int home=0x7f09001c;
        public static final int imageView1=0x7f090013;
        public static final int imageView2=0x7f090014;
        public static final int imageView3=0x7f090016;
        public static final int linearLayout1=0x7f090015;
        public static final int mainLayout01=0x7f090000;
        public static final int of_achievement_icon=0x7f090004;
        public static final int of_achievement_icon_frame=0x7f090005;
        public static final int of_achievement_notification=0x7f090003;
        public static final int of_achievement_progress_icon=0x7f090009;
        public static final int of_achievement_score=0x7f090007;
        public static final int of_achievement_score_icon=0x7f090008;
        public static final int of_achievement_text=0x7f090006;
        public static final int of_icon=0x7f09000c;
        public static final int of_text=0x7f09000d;
        public static final int of_text1=0x7f09000e;
        public static final int of_text2=0x7f09000f;
        public static final int offersWebView=0x7f09001a;
        public static final int settings=0x7f09001d;
        public static final int nativebrowser=0x7f09000b;
        public static final int progress=0x7f09000a;
        public static final int webview=0x7f090010;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int main_noad=0x7f030001;
        /**  Achievement Notification 
         
             @hide 
        */
        public static final int of_achievement_notification=0x7f030002;
        /**  Notification Loader 
         
             @hide 
         */
        public static final int of_native_loader=0x7f030003;
        /**  Notification Browser 
         
             @hide 
         */
        public static final int of_nativebrowser=0x7f030004;
        /**  Simple Notification 
         
             @hide 
         */
        public static final int of_simple_notification=0x7f030005;
        /**  Two Line Simple Notification 
         
             @hide 
         */
        public static final int of_two_line_notification=0x7f030006;
        public static final int of_webnav=0x7f030007;
        /**  Tapjoy featured app web view layout. 
         
             @hide 
         */
        public static final int tapjoy_featured_app_web_view=0x7f030008;
        /**  Tapjoy offer web view layout. 
         
             @hide 
         */
        public static final int tapjoy_offers_web_view=0x7f030009;
    }
    public static final class menu {
        public static final int of_dashboard=0x7f080000;
    }
    public static final class raw {
        public static final int clickogg=0x7f040000;
        public static final int f_color_shaker=0x7f040001;
        public static final int f_color_string=0x7f040002;
        public static final int f_colorizer=0x7f040003;
        public static final int f_diffuser=0x7f040004;
        public static final int f_eraser=0x7f040005;
        public static final int f_evaporator2=0x7f040006;
        public static final int f_extra_range=0x7f040007;
        public static final int f_extra_time=0x7f040008;
        public static final int f_failed=0x7f040009;
        public static final int f_fifteen_seconds_left=0x7f04000a;
        public static final int f_frozen_time=0x7f04000b;
        public static final int f_highscore=0x7f04000c;
        public static final int f_instant_charger=0x7f04000d;
        public static final int f_lets_begin=0x7f04000e;
        public static final int f_magic02=0x7f04000f;
        public static final int f_range_booster=0x7f040010;
        public static final int f_save_point02=0x7f040011;
        public static final int f_showtime=0x7f040012;
        public static final int f_sixty_seconds_left=0x7f040013;
        public static final int f_ten_seconds=0x7f040014;
        public static final int f_thirty_seconds_left=0x7f040015;
        public static final int gmusic=0x7f040016;
        public static final int intro=0x7f040017;
        public static final int m_black_magic=0x7f040018;
        public static final int m_charm=0x7f040019;
        public static final int m_completed=0x7f04001a;
        public static final int m_congratulations=0x7f04001b;
        public static final int m_duplex=0x7f04001c;
        public static final int m_elixir=0x7f04001d;
        public static final int m_long_chain=0x7f04001e;
        public static final int m_miracle=0x7f04001f;
        public static final int m_poker=0x7f040020;
        public static final int m_rainbow=0x7f040021;
        public static final int m_stardust=0x7f040022;
        public static final int m_super_chain=0x7f040023;
        public static final int m_trinity=0x7f040024;
        public static final int m_triplex=0x7f040025;
        public static final int m_ultra_chain=0x7f040026;
        public static final int pop=0x7f040027;
        public static final int robbanas=0x7f040028;
        public static final int scorein=0x7f040029;
        public static final int sorsolas=0x7f04002a;
        public static final int wand=0x7f04002b;
        public static final int wand_empty=0x7f04002c;
    }
    public static final class string {
        public static final int CHALLENGE=0x7f06009a;
        public static final int COMPLETED=0x7f06009c;
        public static final int CONGRATULATIONS=0x7f0600a1;
        public static final int ENDLESS=0x7f06009b;
        public static final int FAILED=0x7f06009d;
        public static final int STAGE=0x7f060099;
        public static final int TIME_BONUS=0x7f0600a0;
        public static final int YOUR_SCORE=0x7f0600a2;
        public static final int achieve_000=0x7f0600b5;
        public static final int achieve_001=0x7f0600b6;
        public static final int achieve_002=0x7f0600b7;
        public static final int achieve_003=0x7f0600b8;
        public static final int achieve_004=0x7f0600b9;
        public static final int achieve_005=0x7f0600ba;
        public static final int achieve_006=0x7f0600bb;
        public static final int achieve_007=0x7f0600bc;
        public static final int achieve_008=0x7f0600bd;
        public static final int achieve_009=0x7f0600be;
        public static final int achieve_010=0x7f0600bf;
        public static final int achieve_011=0x7f0600c0;
        public static final int achieve_012=0x7f0600c1;
        public static final int achieve_013=0x7f0600c2;
        public static final int achieve_014=0x7f0600c3;
        public static final int achieve_015=0x7f0600c4;
        public static final int achieve_016=0x7f0600c5;
        public static final int achieve_017=0x7f0600c6;
        public static final int achieve_018=0x7f0600c7;
        public static final int achieve_019=0x7f0600c8;
        public static final int achieve_020=0x7f0600c9;
        public static final int achieve_021=0x7f0600ca;
        public static final int achieve_022=0x7f0600cb;
        public static final int achieve_023=0x7f0600cc;
        public static final int achieve_024=0x7f0600cd;
        public static final int achieve_025=0x7f0600ce;
        public static final int achieve_026=0x7f0600cf;
        public static final int achieve_027=0x7f0600d0;
        public static final int achieve_028=0x7f0600d1;
        public static final int achieve_029=0x7f0600d2;
        public static final int achieve_030=0x7f0600d3;
        public static final int achieve_031=0x7f0600d4;
        public static final int achieve_032=0x7f0600d5;
        public static final int achieve_033=0x7f0600d6;
        public static final int achieve_034=0x7f0600d7;
        public static final int achieve_035=0x7f0600d8;
        public static final int achievement_is_over=0x7f0601d6;
        public static final int achievement_unlocked=0x7f0600d9;
        public static final int ad_removed=0x7f0600ee;
        public static final int app_name=0x7f06002d;
        public static final int app_version=0x7f06002e;
        public static final int awarded_with=0x7f0601d3;
        public static final int bSCanvaSO=0x7f06002c;
        public static final int bonus00=0x7f060084;
        public static final int bonus01=0x7f060085;
        public static final int bonus02=0x7f060086;
        public static final int bonus03=0x7f060087;
        public static final int bonus04=0x7f060088;
        public static final int bonus05=0x7f060089;
        public static final int bonus06=0x7f06008a;
        public static final int bonus07=0x7f06008b;
        public static final int bonus08=0x7f06008c;
        public static final int bonus09=0x7f06008d;
        public static final int bonus10=0x7f06008e;
        public static final int bonus11=0x7f06008f;
        public static final int bonus12=0x7f060090;
        public static final int buy=0x7f0601d0;
        public static final int cbSCanvaSO=0x7f06002a;
        public static final int ch_hint01=0x7f0600ad;
        public static final int ch_hint02=0x7f0600ae;
        public static final int ch_hint03=0x7f0600af;
        public static final int ch_hint04=0x7f0600b0;
        public static final int ch_hint05=0x7f0600b1;
        public static final int ch_hint06=0x7f0600b2;
        public static final int ch_hint07=0x7f0600b3;
        public static final int ch_hint08=0x7f0600b4;
        public static final int com_cytaro_pyxidis=0x7f0600ac;
        public static final int copyright=0x7f0600a4;
        public static final int copyright_short=0x7f0600a5;
        public static final int current_balance=0x7f0601d7;
        public static final int endless_stat_title=0x7f060034;
        public static final int enter_gift_code=0x7f0600e3;
        public static final int event_click_buy=0x7f0601e7;
        public static final int event_click_continue=0x7f0601e2;
        public static final int event_click_facebook=0x7f0601e4;
        public static final int event_click_hyperbees=0x7f0601e5;
        public static final int event_click_inapp_purchase_cancelled=0x7f0601f5;
        public static final int event_click_inapp_purchase_successfully=0x7f0601f4;
        public static final int event_click_item=0x7f0601eb;
        public static final int event_click_newgame=0x7f0601e1;
        public static final int event_click_rateme_market=0x7f0601f1;
        public static final int event_click_rateme_nothx=0x7f0601f2;
        public static final int event_click_removeads=0x7f0601e8;
        public static final int event_click_tapjoyfeatapp=0x7f0601ea;
        public static final int event_click_tapjoywall=0x7f0601e9;
        public static final int event_click_type_offline=0x7f0601ed;
        public static final int event_click_type_online=0x7f0601ec;
        public static final int event_clickcat_adventure=0x7f0601de;
        public static final int event_clickcat_challenge=0x7f0601df;
        public static final int event_clickcat_endless=0x7f0601e0;
        public static final int event_clickcat_help=0x7f0601e3;
        public static final int event_clickcat_inapp_purchase=0x7f0601f3;
        public static final int event_clickcat_openfeint=0x7f0601ee;
        public static final int event_clickcat_pause=0x7f0601ef;
        public static final int event_clickcat_rateme=0x7f0601f0;
        public static final int event_clickcat_shop=0x7f0601e6;
        public static final int event_gameplay_adventure=0x7f0601dc;
        public static final int event_gameplay_challenge=0x7f0601dd;
        public static final int fScanvaSO=0x7f060029;
        public static final int facebook_url=0x7f0600aa;
        public static final int featured_app_off=0x7f0601d8;
        public static final int featured_app_off_to_testing_width=0x7f0601d9;
        public static final int left_spare_item=0x7f0601da;
        public static final int pls_turn_off_adblocker=0x7f0601db;
        public static final int google_account_type=0x7f0600e0;
        public static final int help_credits_contributors=0x7f06007f;
        public static final int help_credits_gyl=0x7f06007d;
        public static final int help_credits_original=0x7f06007c;
        public static final int help_credits_sep=0x7f06007b;
        public static final int help_credits_thanks_to=0x7f06007e;
        public static final int help_gamemode_adventure_desc=0x7f060076;
        public static final int help_gamemode_adventure_title=0x7f060075;
        public static final int help_gamemode_challenge_desc=0x7f060078;
        public static final int help_gamemode_challenge_title=0x7f060077;
        public static final int help_gamemode_endless_desc=0x7f06007a;
        public static final int help_gamemode_endless_title=0x7f060079;
        public static final int help_howto_inst=0x7f06006f;
        public static final int help_howto_range=0x7f060070;
        public static final int help_magic_hint_1=0x7f060071;
        public static final int help_magic_hint_2=0x7f060072;
        public static final int help_magic_hint_3=0x7f060073;
        public static final int help_magic_hint_4=0x7f060074;
        public static final int help_magicshop_hint_1=0x7f060080;
        public static final int help_magicshop_hint_2=0x7f060081;
        public static final int help_magicshop_hint_3=0x7f060082;
        public static final int help_magicshop_hint_4=0x7f060083;
        public static final int himnusz=0x7f0601fb;
        public static final int hint01=0x7f06005b;
        public static final int hint02=0x7f06005c;
        public static final int hint03=0x7f06005d;
        public static final int hint04=0x7f06005e;
        public static final int hint05=0x7f06005f;
        public static final int hint06=0x7f060060;
        public static final int hint07=0x7f060061;
        public static final int hint08=0x7f060062;
        public static final int hint09=0x7f060063;
        public static final int hint10=0x7f060064;
        public static final int hint11=0x7f060065;
        public static final int hint12=0x7f060066;
        public static final int hint13=0x7f060067;
        public static final int hint14=0x7f060068;
        public static final int hint15=0x7f060069;
        public static final int hint16=0x7f06006a;
        public static final int hint17=0x7f06006b;
        public static final int hint18=0x7f06006c;
        public static final int hint19=0x7f06006d;
        public static final int hint20=0x7f06006e;
        public static final int hint_exit=0x7f060031;
        public static final int hint_help=0x7f060030;
        public static final int hint_sound_and_effects=0x7f06002f;
        public static final int hint_title=0x7f06005a;
        public static final int hyperbees_url=0x7f0600ab;
        public static final int if_you_enjoy_pyx=0x7f0600fd;
        public static final int inline_info00=0x7f060091;
        public static final int inline_info01=0x7f060092;
        public static final int inline_info02=0x7f060093;
        public static final int inline_info03=0x7f060094;
        public static final int inline_info04=0x7f060095;
        public static final int inline_info05=0x7f060096;
        public static final int inline_info06=0x7f060097;
        public static final int inline_info07=0x7f060098;
        public static final int join_us_on=0x7f0600a9;
        public static final int line_of_himnusz=0x7f0601fc;
        public static final int magic_desc01=0x7f060037;
        public static final int magic_desc02=0x7f06003a;
        public static final int magic_desc03=0x7f06003d;
        public static final int magic_desc04=0x7f060040;
        public static final int magic_desc05=0x7f060043;
        public static final int magic_desc06=0x7f060046;
        public static final int magic_desc07=0x7f060049;
        public static final int magic_desc08=0x7f06004c;
        public static final int magic_desc09=0x7f06004f;
        public static final int magic_desc10=0x7f060052;
        public static final int magic_desc11=0x7f060055;
        public static final int magic_desc12=0x7f060058;
        public static final int magic_help01=0x7f060038;
        public static final int magic_help02=0x7f06003b;
        public static final int magic_help03=0x7f06003e;
        public static final int magic_help04=0x7f060041;
        public static final int magic_help05=0x7f060044;
        public static final int magic_help06=0x7f060047;
        public static final int magic_help07=0x7f06004a;
        public static final int magic_help08=0x7f06004d;
        public static final int magic_help09=0x7f060050;
        public static final int magic_help10=0x7f060053;
        public static final int magic_help11=0x7f060056;
        public static final int magic_help12=0x7f060059;
        public static final int magic_is_locked=0x7f0601d5;
        public static final int magic_title01=0x7f060036;
        public static final int magic_title02=0x7f060039;
        public static final int magic_title03=0x7f06003c;
        public static final int magic_title04=0x7f06003f;
        public static final int magic_title05=0x7f060042;
        public static final int magic_title06=0x7f060045;
        public static final int magic_title07=0x7f060048;
        public static final int magic_title08=0x7f06004b;
        public static final int magic_title09=0x7f06004e;
        public static final int magic_title10=0x7f060051;
        public static final int magic_title11=0x7f060054;
        public static final int magic_title12=0x7f060057;
        public static final int no_award=0x7f0601d4;
        public static final int net_failure=0x7f0600e5;
        public static final int no_google_account=0x7f0600e6;
        public static final int not_enough_money=0x7f0601cc;
        public static final int not_locked_yet=0x7f0601cd;
        public static final int of_achievement_load_null=0x7f060008;
        public static final int of_achievement_unlock_null=0x7f060007;
        public static final int of_achievement_unlocked=0x7f060016;
        public static final int of_banned_dialog=0x7f060023;
        public static final int of_bitmap_decode_error=0x7f060018;
        public static final int of_cancel=0x7f060012;
        public static final int of_cant_compress_blob=0x7f060014;
        public static final int of_crash_report_query=0x7f060020;
        public static final int of_device=0x7f06000e;
        public static final int of_error_parsing_error_message=0x7f06001a;
        public static final int of_exit_feint=0x7f060025;
        public static final int of_file_not_found=0x7f060019;
        public static final int of_home=0x7f060022;
        public static final int of_id_cannot_be_null=0x7f060002;
        public static final int of_io_exception_on_download=0x7f060013;
        public static final int of_ioexception_reading_body=0x7f06001c;
        public static final int of_key_cannot_be_null=0x7f060000;
        public static final int of_low_memory_profile_pic=0x7f06000a;
        public static final int of_name_cannot_be_null=0x7f060003;
        public static final int of_no=0x7f06000f;
        public static final int of_no_blob=0x7f060015;
        public static final int of_no_video=0x7f060021;
        public static final int of_nodisk=0x7f06000c;
        public static final int of_now_logged_in_as_format=0x7f06001e;
        public static final int of_null_icon_url=0x7f060006;
        public static final int of_offline_notification=0x7f060026;
        public static final int of_offline_notification_line2=0x7f060027;
        public static final int of_ok=0x7f060011;
        public static final int of_profile_pic_changed=0x7f06001f;
        public static final int of_profile_picture_download_failed=0x7f06000b;
        public static final int of_profile_url_null=0x7f060009;
        public static final int of_score_submitted_notification=0x7f060028;
        public static final int of_sdcard=0x7f06000d;
        public static final int of_secret_cannot_be_null=0x7f060001;
        public static final int of_server_error_code_format=0x7f06001b;
        public static final int of_settings=0x7f060024;
        public static final int of_switched_accounts=0x7f06001d;
        public static final int of_timeout=0x7f060017;
        public static final int of_unexpected_response_format=0x7f060004;
        public static final int of_unknown_server_error=0x7f060005;
        public static final int of_yes=0x7f060010;
        public static final int pageview_game=0x7f0601fa;
        public static final int pause_touch_a_magic=0x7f060035;
        public static final int pls_gimme_five=0x7f0600fc;
        public static final int popup_activate=0x7f0600e4;
        public static final int popup_cancel=0x7f0600df;
        public static final int popup_entergiftcode=0x7f0600de;
        public static final int popup_gotomarket=0x7f0600dd;
        public static final int popup_notsupported=0x7f0600a8;
        public static final int popup_ok=0x7f0600a7;
        public static final int popup_outdated_version=0x7f0600a6;
        public static final int pageview_help=0x7f0601f8;
        public static final int pageview_intro=0x7f0601f6;
        public static final int pageview_menu=0x7f0601f7;
        public static final int pageview_shop=0x7f0601f9;
        public static final int press_back_to_menu=0x7f06009f;
        public static final int purchase_confirm=0x7f0601d1;
        public static final int remove_ads_stars_gift=0x7f0600e1;
        public static final int shop_shop=0x7f0600f6;
        public static final int shop_Stars=0x7f0600f8;
        public static final int shop_hints_18=0x7f060110;
        public static final int shop_hints_19=0x7f060111;
        public static final int shop_hints_2=0x7f060100;
        public static final int shop_hints_20=0x7f060112;
        public static final int shop_hints_21=0x7f060113;
        public static final int shop_hints_22=0x7f060114;
        public static final int shop_hints_23=0x7f060115;
        public static final int shop_2ndpage_desc0=0x7f0601ba;
        public static final int shop_2ndpage_hint0=0x7f0601b4;
        public static final int shop_2ndpage_hint1=0x7f0601b5;
        public static final int shop_2ndpage_hint2=0x7f0601b6;
        public static final int shop_2ndpage_hint3=0x7f0601b7;
        public static final int shop_2ndpage_hint4=0x7f0601b8;
        public static final int shop_2ndpage_hint5=0x7f0601b9;
        public static final int shop_2ndpage_upgradevalue0=0x7f0601bb;
        public static final int shop_get_free_stars=0x7f0600f9;
        public static final int shop_hints_0=0x7f0600fe;
        public static final int shop_hints_1=0x7f0600ff;
        public static final int shop_hints_10=0x7f060108;
        public static final int shop_hints_11=0x7f060109;
        public static final int shop_hints_100=0x7f060162;
        public static final int shop_hints_101=0x7f060163;
        public static final int shop_hints_102=0x7f060164;
        public static final int shop_hints_103=0x7f060165;
        public static final int shop_hints_104=0x7f060166;
        public static final int shop_hints_105=0x7f060167;
        public static final int shop_hints_106=0x7f060168;
        public static final int shop_hints_107=0x7f060169;
        public static final int shop_hints_108=0x7f06016a;
        public static final int shop_hints_109=0x7f06016b;
        public static final int shop_hints_12=0x7f06010a;
        public static final int shop_hints_13=0x7f06010b;
        public static final int shop_hints_14=0x7f06010c;
        public static final int shop_hints_15=0x7f06010d;
        public static final int shop_hints_16=0x7f06010e;
        public static final int shop_hints_17=0x7f06010f;
        public static final int shop_hints_110=0x7f06016c;
        public static final int shop_hints_111=0x7f06016d;
        public static final int shop_hints_112=0x7f06016e;
        public static final int shop_hints_113=0x7f06016f;
        public static final int shop_hints_114=0x7f060170;
        public static final int shop_hints_115=0x7f060171;
        public static final int shop_hints_116=0x7f060172;
        public static final int shop_hints_117=0x7f060173;
        public static final int shop_hints_118=0x7f060174;
        public static final int shop_hints_119=0x7f060175;
        public static final int shop_hints_120=0x7f060176;
        public static final int shop_hints_121=0x7f060177;
        public static final int shop_hints_122=0x7f060178;
        public static final int shop_hints_123=0x7f060179;
        public static final int shop_hints_124=0x7f06017a;
        public static final int shop_hints_125=0x7f06017b;
        public static final int shop_hints_126=0x7f06017c;
        public static final int shop_hints_127=0x7f06017d;
        public static final int shop_hints_128=0x7f06017e;
        public static final int shop_hints_129=0x7f06017f;
        public static final int shop_hints_130=0x7f060180;
        public static final int shop_hints_131=0x7f060181;
        public static final int shop_hints_132=0x7f060182;
        public static final int shop_hints_133=0x7f060183;
        public static final int shop_hints_134=0x7f060184;
        public static final int shop_hints_135=0x7f060185;
        public static final int shop_hints_136=0x7f060186;
        public static final int shop_hints_137=0x7f060187;
        public static final int shop_hints_138=0x7f060188;
        public static final int shop_hints_139=0x7f060189;
        public static final int shop_hints_140=0x7f06018a;
        public static final int shop_hints_141=0x7f06018b;
        public static final int shop_hints_142=0x7f06018c;
        public static final int shop_hints_143=0x7f06018d;
        public static final int shop_hints_144=0x7f06018e;
        public static final int shop_hints_145=0x7f06018f;
        public static final int shop_hints_146=0x7f060190;
        public static final int shop_hints_147=0x7f060191;
        public static final int shop_hints_148=0x7f060192;
        public static final int shop_hints_149=0x7f060193;
        public static final int shop_hints_150=0x7f060194;
        public static final int shop_hints_151=0x7f060195;
        public static final int shop_hints_152=0x7f060196;
        public static final int shop_hints_153=0x7f060197;
        public static final int shop_hints_154=0x7f060198;
        public static final int shop_hints_155=0x7f060199;
        public static final int shop_hints_156=0x7f06019a;
        public static final int shop_hints_157=0x7f06019b;
        public static final int shop_hints_158=0x7f06019c;
        public static final int shop_hints_159=0x7f06019d;
        public static final int shop_hints_160=0x7f06019e;
        public static final int shop_hints_161=0x7f06019f;
        public static final int shop_hints_162=0x7f0601a0;
        public static final int shop_hints_163=0x7f0601a1;
        public static final int shop_hints_164=0x7f0601a2;
        public static final int shop_hints_165=0x7f0601a3;
        public static final int shop_hints_166=0x7f0601a4;
        public static final int shop_hints_167=0x7f0601a5;
        public static final int shop_hints_168=0x7f0601a6;
        public static final int shop_hints_169=0x7f0601a7;
        public static final int shop_hints_170=0x7f0601a8;
        public static final int shop_hints_171=0x7f0601a9;
        public static final int shop_hints_172=0x7f0601aa;
        public static final int shop_hints_173=0x7f0601ab;
        public static final int shop_hints_174=0x7f0601ac;
        public static final int shop_hints_175=0x7f0601ad;
        public static final int shop_hints_176=0x7f0601ae;
        public static final int shop_hints_177=0x7f0601af;
        public static final int shop_hints_178=0x7f0601b0;
        public static final int shop_hints_179=0x7f0601b1;
        public static final int shop_hints_180=0x7f0601b2;
        public static final int shop_hints_181=0x7f0601b3;
        public static final int shop_hints_3=0x7f060101;
        public static final int shop_hints_4=0x7f060102;
        public static final int shop_hints_5=0x7f060103;
        public static final int shop_hints_6=0x7f060104;
        public static final int shop_hints_7=0x7f060105;
        public static final int shop_hints_8=0x7f060106;
        public static final int shop_hints_9=0x7f060107;
        public static final int shop_level=0x7f0600ef;
        public static final int shop_level_1=0x7f0600f0;
        public static final int shop_level_2=0x7f0600f1;
        public static final int shop_level_3=0x7f0600f2;
        public static final int shop_level_4=0x7f0600f3;
        public static final int shop_level_5=0x7f0600f4;
        public static final int shop_level_max=0x7f0600f5;
        public static final int shop_market_100=0x7f0601bc;
        public static final int shop_market_100_title=0x7f0601c4;
        public static final int shop_market_100_upgradevalue=0x7f0601bd;
        public static final int shop_market_250=0x7f0601be;
        public static final int shop_market_250_title=0x7f0601c5;
        public static final int shop_market_250_upgradevalue=0x7f0601bf;
        public static final int shop_market_500=0x7f0601c0;
        public static final int shop_market_500_title=0x7f0601c6;
        public static final int shop_market_500_upgradevalue=0x7f0601c1;
        public static final int shop_market_already_max_purchased=0x7f0601ca;
        public static final int shop_market_desc=0x7f0601c2;
        public static final int shop_market_desc_nomore_ad=0x7f0601c3;
        public static final int shop_market_in_app_is_not_supported=0x7f0601c8;
        public static final int shop_market_no_google_acc_to_inapp=0x7f0601c9;
        public static final int shop_mini_extended_title=0x7f0600fa;
        public static final int shop_mini_shop=0x7f0600f7;
        public static final int shop_piece=0x7f0600fb;
        public static final int stars_received=0x7f0601cb;
        public static final int successfully_purchased=0x7f0601d2;
        public static final int successfully_purchased_star_pack=0x7f0601c7;
        public static final int tbSCanvaSO=0x7f06002b;
        public static final int the_book_of_magics=0x7f060033;
        public static final int tj_custom_css=0x7f0601fe;
        public static final int tja_custom_css=0x7f0601ff;
        public static final int tmp_auth=0x7f0600e8;
        public static final int tmp_giftcode=0x7f0600e9;
        public static final int tmp_net_error=0x7f0600ed;
        public static final int tmp_urlpart0=0x7f0600ea;
        public static final int tmp_urlpart1=0x7f0600eb;
        public static final int tmp_urlpart2=0x7f0600ec;
        public static final int touch_to_cont=0x7f060032;
        public static final int touch_to_cont_dot_dot_dot=0x7f06009e;
        public static final int url_auth=0x7f0601fd;
        public static final int version=0x7f0600a3;
        public static final int warning_lost_current_adventure_progress=0x7f0600da;
        public static final int warning_lost_current_challenge_progress=0x7f0600db;
        public static final int warning_lost_current_endless_progress=0x7f0600dc;
        public static final int you_already_max_purchased=0x7f0601cf;
        public static final int you_already_purchased=0x7f0601ce;
        public static final int your_google_acc=0x7f0600e2;
        public static final int zero_error=0x7f0600e7;
        public static final int shop_hints_24=0x7f060116;
        public static final int shop_hints_25=0x7f060117;
        public static final int shop_hints_26=0x7f060118;
        public static final int shop_hints_27=0x7f060119;
        public static final int shop_hints_28=0x7f06011a;
        public static final int shop_hints_29=0x7f06011b;
        public static final int shop_hints_30=0x7f06011c;
        public static final int shop_hints_31=0x7f06011d;
        public static final int shop_hints_32=0x7f06011e;
        public static final int shop_hints_33=0x7f06011f;
        public static final int shop_hints_34=0x7f060120;
        public static final int shop_hints_35=0x7f060121;
        public static final int shop_hints_36=0x7f060122;
        public static final int shop_hints_37=0x7f060123;
        public static final int shop_hints_38=0x7f060124;
        public static final int shop_hints_39=0x7f060125;
        public static final int shop_hints_40=0x7f060126;
        public static final int shop_hints_41=0x7f060127;
        public static final int shop_hints_42=0x7f060128;
        public static final int shop_hints_43=0x7f060129;
        public static final int shop_hints_44=0x7f06012a;
        public static final int shop_hints_45=0x7f06012b;
        public static final int shop_hints_46=0x7f06012c;
        public static final int shop_hints_47=0x7f06012d;
        public static final int shop_hints_48=0x7f06012e;
        public static final int shop_hints_49=0x7f06012f;
        public static final int shop_hints_50=0x7f060130;
        public static final int shop_hints_51=0x7f060131;
        public static final int shop_hints_52=0x7f060132;
        public static final int shop_hints_53=0x7f060133;
        public static final int shop_hints_54=0x7f060134;
        public static final int shop_hints_55=0x7f060135;
        public static final int shop_hints_56=0x7f060136;
        public static final int shop_hints_57=0x7f060137;
        public static final int shop_hints_58=0x7f060138;
        public static final int shop_hints_59=0x7f060139;
        public static final int shop_hints_60=0x7f06013a;
        public static final int shop_hints_61=0x7f06013b;
        public static final int shop_hints_62=0x7f06013c;
        public static final int shop_hints_63=0x7f06013d;
        public static final int shop_hints_64=0x7f06013e;
        public static final int shop_hints_65=0x7f06013f;
        public static final int shop_hints_66=0x7f060140;
        public static final int shop_hints_67=0x7f060141;
        public static final int shop_hints_68=0x7f060142;
        public static final int shop_hints_69=0x7f060143;
        public static final int shop_hints_70=0x7f060144;
        public static final int shop_hints_71=0x7f060145;
        public static final int shop_hints_72=0x7f060146;
        public static final int shop_hints_73=0x7f060147;
        public static final int shop_hints_74=0x7f060148;
        public static final int shop_hints_75=0x7f060149;
        public static final int shop_hints_76=0x7f06014a;
        public static final int shop_hints_77=0x7f06014b;
        public static final int shop_hints_78=0x7f06014c;
        public static final int shop_hints_79=0x7f06014d;
        public static final int shop_hints_80=0x7f06014e;
        public static final int shop_hints_81=0x7f06014f;
        public static final int shop_hints_82=0x7f060150;
        public static final int shop_hints_83=0x7f060151;
        public static final int shop_hints_84=0x7f060152;
        public static final int shop_hints_85=0x7f060153;
        public static final int shop_hints_86=0x7f060154;
        public static final int shop_hints_87=0x7f060155;
        public static final int shop_hints_88=0x7f060156;
        public static final int shop_hints_89=0x7f060157;
        public static final int shop_hints_90=0x7f060158;
        public static final int shop_hints_91=0x7f060159;
        public static final int shop_hints_92=0x7f06015a;
        public static final int shop_hints_93=0x7f06015b;
        public static final int shop_hints_94=0x7f06015c;
        public static final int shop_hints_95=0x7f06015d;
        public static final int shop_hints_96=0x7f06015e;
        public static final int shop_hints_97=0x7f06015f;
        public static final int shop_hints_98=0x7f060160;
        public static final int shop_hints_99=0x7f060161;
    }
    public static final class style {
        public static final int OFLoading=0x7f070000;
        public static final int Theme_Pyxidis=0x7f070001;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_admob_android_ads_AdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_backgroundColor com.admob.android.ads:backgroundColor}</code></td><td> text background color </td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_keywords com.admob.android.ads:keywords}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_primaryTextColor com.admob.android.ads:primaryTextColor}</code></td><td> border, and primary text color </td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_refreshInterval com.admob.android.ads:refreshInterval}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_secondaryTextColor com.admob.android.ads:secondaryTextColor}</code></td><td> secondary text color </td></tr>
           </table>
           @see #com_admob_android_ads_AdView_backgroundColor
           @see #com_admob_android_ads_AdView_keywords
           @see #com_admob_android_ads_AdView_primaryTextColor
           @see #com_admob_android_ads_AdView_refreshInterval
           @see #com_admob_android_ads_AdView_secondaryTextColor
         */
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link com.cytaro.pyxidis.R.attr#backgroundColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
                      "<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".
          @attr description
          @see android.content.res.TypedArray#getColor
          @see #com_admob_android_ads_AdView
         */
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.cytaro.pyxidis.R.attr#keywords}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.

          @attr description
          @see android.content.res.TypedArray#getString
          @see #com_admob_android_ads_AdView
         */
        public static final int com_admob_android_ads_AdView_keywords = 3;
        /**
          <p>This symbol is the offset where the {@link com.cytaro.pyxidis.R.attr#primaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
                      "<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".
          @attr description
          @see android.content.res.TypedArray#getColor
          @see #com_admob_android_ads_AdView
         */
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.cytaro.pyxidis.R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.

          @attr description
          @see android.content.res.TypedArray#getInteger
          @see #com_admob_android_ads_AdView
         */
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        /**
          <p>This symbol is the offset where the {@link com.cytaro.pyxidis.R.attr#secondaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
                      "<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".
          @attr description
          @see android.content.res.TypedArray#getColor
          @see #com_admob_android_ads_AdView
         */
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
    };
}

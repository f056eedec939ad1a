package com.dravarix.lib.dorbelix;

public final class R {
/**
 * Holds the view id constants for this package. Every field is a public static final int with a
 * literal value, so each one is a compile-time constant. Java copies such constants into every
 * class that reads them, which means a class compiled against an older value keeps that old number
 * until it is recompiled. Because they are constants, they can also be used as switch case labels.
 * If a field lost its final modifier or its literal initializer, those switch statements would
 * stop compiling.
 */
public static final class id {


    /**
     * Each value follows the Android resource id layout 0xPPTTEEEE: package byte, type byte, then
     * a 16-bit entry index. For example, adContainer = 2131361860 = 0x7F0A0044, which is package
     * 0x7F, type 0x0A and entry 0x0044 (68). Every id in this class shares the 0x7F0A prefix
     * (2131361792). So an id minus 2131361792 gives its entry index, which ranges here from 1
     * (BaseQuickAdapter_databinding_support) up to 1193 (youhui_title).
     */
    public static final int adContainer = 2131361860;
    public static final int adapter_item_complete = 2131361862;
    public static final int adapter_item_complete_desc = 2131361863;
    public static final int adapter_item_desc = 2131361864;
    public static final int adapter_item_desc_gold = 2131361865;
    public static final int adapter_item_desc_ll = 2131361866;
    public static final int adapter_item_desc_time = 2131361867;
    public static final int adapter_item_img = 2131361868;
    public static final int adapter_item_title = 2131361871;
    public static final int adapter_new_task_ll = 2131361872;
    public static final int base_bar_action = 2131361916;
    public static final int base_bar_back = 2131361917;
    public static final int base_bar_title = 2131361918;
    public static final int cancel_btn = 2131361938;
    public static final int close = 2131361964;
    public static final int close_iv = 2131361965;
    public static final int count_num = 2131361979;
    public static final int count_text = 2131361980;
    public static final int countdown = 2131361981;
    public static final int countdown_t = 2131361982;
    public static final int countdownbar = 2131361983;
    public static final int dialog_close = 2131362007;
    public static final int dialog_exchange_task_ll = 2131362009;
    public static final int dialog_gold_know = 2131362011;
    /**
     * The three buttons are consecutive (2131362016 to 2131362018), and so are the three images
     * (2131362023 to 2131362025). The two groups are separated by the _btn_desc, _btn_desc2 and
     * _go entries in between, so a button id plus a fixed offset does not give its image id.
     */
    public static final int dialog_new_task_btn1 = 2131362016;
    public static final int dialog_new_task_btn2 = 2131362017;
    public static final int dialog_new_task_btn3 = 2131362018;
    public static final int dialog_new_task_btn_desc = 2131362019;
    public static final int dialog_new_task_btn_desc2 = 2131362020;
    public static final int dialog_new_task_hour = 2131362022;
    public static final int dialog_new_task_img1 = 2131362023;
    public static final int dialog_new_task_img2 = 2131362024;
    public static final int dialog_new_task_img3 = 2131362025;
    public static final int dialog_new_task_limit = 2131362026;
    public static final int dialog_new_task_mim = 2131362027;
    public static final int dialog_new_task_rule = 2131362028;
    public static final int dialog_new_task_sec = 2131362029;
    public static final int dialog_new_task_show_time = 2131362030;
    public static final int dialog_rlv_list = 2131362031;
    public static final int dialog_sign_btn = 2131362032;
    /**
     * The seven sign-in days each take three consecutive ids, day, count and gold, in that order.
     * The day ids therefore step by three: day1 = 2131362033, day2 = 2131362036, up to day7 =
     * 2131362051. The stride comes from the names in between, so any new name starting with
     * dialog_sign_day would break it.
     */
    public static final int dialog_sign_day1 = 2131362033;
    public static final int dialog_sign_day1_count = 2131362034;
    public static final int dialog_sign_day1_gold = 2131362035;
    public static final int dialog_sign_day2 = 2131362036;
    public static final int dialog_sign_day2_count = 2131362037;
    public static final int dialog_sign_day2_gold = 2131362038;
    public static final int dialog_sign_day3 = 2131362039;
    public static final int dialog_sign_day3_count = 2131362040;
    public static final int dialog_sign_day3_gold = 2131362041;
    public static final int dialog_sign_day4 = 2131362042;
    public static final int dialog_sign_day4_count = 2131362043;
    public static final int dialog_sign_day4_gold = 2131362044;
    public static final int dialog_sign_day5 = 2131362045;
    public static final int dialog_sign_day5_count = 2131362046;
    public static final int dialog_sign_day5_gold = 2131362047;
    public static final int dialog_sign_day6 = 2131362048;
    public static final int dialog_sign_day6_count = 2131362049;
    public static final int dialog_sign_day6_gold = 2131362050;
    public static final int dialog_sign_day7 = 2131362051;
    public static final int dialog_sign_day7_count = 2131362052;
    public static final int dialog_sign_day7_gold = 2131362053;
    public static final int dialog_sign_day_desc2 = 2131362054;
    public static final int dialog_sign_desc_ll = 2131362061;
    public static final int dialog_sign_progress = 2131362062;
    public static final int dialog_sign_task_ll = 2131362063;
    public static final int exchange_btn = 2131362104;
    public static final int exchange_gold_need = 2131362105;
    public static final int exchange_item_img = 2131362106;
    public static final int exchange_more_card = 2131362107;
    public static final int exchange_price = 2131362108;
    public static final int exchange_progress = 2131362109;
    public static final int exchange_title = 2131362111;
    public static final int float_close = 2131362126;
    public static final int float_more = 2131362127;
    public static final int float_point = 2131362128;
    public static final int game_floating_view = 2131362142;
    public static final int game_loading_rl = 2131362146;
    public static final int know_more = 2131362336;
    public static final int labelPoint = 2131362337;
    public static final int ll_count = 2131362386;
    public static final int loading_game_icon = 2131362417;
    public static final int loading_game_icon_include = 2131362418;
    public static final int loading_game_name = 2131362419;
    public static final int loading_img_rl = 2131362420;
    public static final int lottery = 2131362444;
    public static final int lottery_close = 2131362445;
    public static final int more_cancel = 2131362458;
    public static final int more_feedback = 2131362459;
    public static final int more_share_qq = 2131362460;
    public static final int more_share_qq_zone = 2131362461;
    public static final int more_share_wechat = 2131362462;
    public static final int more_share_wechat_circle = 2131362463;
    public static final int more_task = 2131362464;
    /**
     * player_view2 = 2131362523 has no player_view entry in this class. The 2 is only part of the
     * name, not a position in a series.
     */
    public static final int player_view2 = 2131362523;
    /**
     * progress_View and progressView are separate ids with separate values, 2131362526 and
     * 2131362525. They differ only in the underscore and the case of V, so each has to be
     * referenced by its exact name.
     */
    public static final int progress_View = 2131362526;
    /**
     * The five stars are consecutive, 2131362534 to 2131362538, with rate_cancel = 2131362533 just
     * before them and rate_star_bar = 2131362539 just after. An index from 1 to 5 maps to
     * rate_star1 + index - 1 only while no other name sorts between rate_star1 and rate_star5.
     */
    public static final int rate_star1 = 2131362534;
    public static final int rate_star2 = 2131362535;
    public static final int rate_star3 = 2131362536;
    public static final int rate_star4 = 2131362537;
    public static final int rate_star5 = 2131362538;
    public static final int recyclerView = 2131362546;
    public static final int rl_bar = 2131362559;
    public static final int share_item_container = 2131362591;
    public static final int top_bar = 2131362683;
    public static final int tv_do_refresh = 2131362888;
    /**
     * video_Skip keeps its capital S. Names here are case-sensitive, so video_skip would be a
     * different, undeclared field.
     */
    public static final int video_Skip = 2131362926;
    public static final int video_back = 2131362927;
    public static final int video_bottom_img = 2131362928;
    public static final int video_center_img = 2131362929;
    public static final int video_count_num = 2131362930;
    public static final int video_cover_img = 2131362931;
    public static final int video_game_desc = 2131362934;
    public static final int video_game_img = 2131362935;
    public static final int video_game_ll = 2131362937;
    public static final int video_game_name = 2131362938;
    public static final int video_game_start = 2131362939;
    public static final int video_loadingBar = 2131362943;
    public static final int video_voice = 2131362949;
    public static final int view_dialog_cancel = 2131362950;
    public static final int wares_name = 2131362966;
    public static final int webFragment_con = 2131362967;
    public static final int web_layout = 2131362971;
    public static final int web_load_error = 2131362972;
    /**
     * webview, webView and webview1 are three distinct ids, 2131362973, 2131362969 and 2131362974.
     * So are web_layout and webLayout, at 2131362971 and 2131362968. Choosing the wrong spelling
     * finds a different view or none at all.
     */
    public static final int webview = 2131362973;
    /**
     * This second run shares one numbering with the first. Taken together, the values of both runs
     * rise in a single name order. adapter_item_linear = 2131361869 sits between adapter_item_img
     * = 2131361868 and adapter_item_title = 2131361871 from the first run. Any search by value has
     * to cover both runs.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131361793;
    public static final int BaseQuickAdapter_dragging_support = 2131361794;
    public static final int BaseQuickAdapter_swiping_support = 2131361795;
    public static final int BaseQuickAdapter_viewholder_support = 2131361796;
    public static final int accessibility_action_clickable_span = 2131361807;
    /**
     * These 32 ids are numbered in string order of their names, not by numeric suffix. So _0 =
     * 2131361808, _1 = 2131361809, _10 = 2131361810, and _2 only comes at 2131361820. Code that
     * reaches action n by adding n to accessibility_custom_action_0 gets the wrong id for every n
     * above 1. Each constant has to be referenced by name.
     */
    public static final int accessibility_custom_action_0 = 2131361808;
    public static final int accessibility_custom_action_1 = 2131361809;
    public static final int accessibility_custom_action_10 = 2131361810;
    public static final int accessibility_custom_action_11 = 2131361811;
    public static final int accessibility_custom_action_12 = 2131361812;
    public static final int accessibility_custom_action_13 = 2131361813;
    public static final int accessibility_custom_action_14 = 2131361814;
    public static final int accessibility_custom_action_15 = 2131361815;
    public static final int accessibility_custom_action_16 = 2131361816;
    public static final int accessibility_custom_action_17 = 2131361817;
    public static final int accessibility_custom_action_18 = 2131361818;
    public static final int accessibility_custom_action_19 = 2131361819;
    public static final int accessibility_custom_action_2 = 2131361820;
    public static final int accessibility_custom_action_20 = 2131361821;
    public static final int accessibility_custom_action_21 = 2131361822;
    public static final int accessibility_custom_action_22 = 2131361823;
    public static final int accessibility_custom_action_23 = 2131361824;
    public static final int accessibility_custom_action_24 = 2131361825;
    public static final int accessibility_custom_action_25 = 2131361826;
    public static final int accessibility_custom_action_26 = 2131361827;
    public static final int accessibility_custom_action_27 = 2131361828;
    public static final int accessibility_custom_action_28 = 2131361829;
    public static final int accessibility_custom_action_29 = 2131361830;
    public static final int accessibility_custom_action_3 = 2131361831;
    public static final int accessibility_custom_action_30 = 2131361832;
    public static final int accessibility_custom_action_31 = 2131361833;
    public static final int accessibility_custom_action_4 = 2131361834;
    public static final int accessibility_custom_action_5 = 2131361835;
    public static final int accessibility_custom_action_6 = 2131361836;
    public static final int accessibility_custom_action_7 = 2131361837;
    public static final int accessibility_custom_action_8 = 2131361838;
    public static final int accessibility_custom_action_9 = 2131361839;
    public static final int action0 = 2131361840;
    public static final int action_bar = 2131361841;
    public static final int action_bar_activity_content = 2131361842;
    public static final int action_bar_container = 2131361843;
    public static final int action_bar_root = 2131361844;
    public static final int action_bar_spinner = 2131361845;
    public static final int action_bar_subtitle = 2131361846;
    public static final int action_bar_title = 2131361847;
    public static final int action_container = 2131361848;
    public static final int action_context_bar = 2131361849;
    public static final int action_divider = 2131361850;
    public static final int action_image = 2131361851;
    public static final int action_menu_divider = 2131361852;
    public static final int action_menu_presenter = 2131361853;
    public static final int action_mode_bar = 2131361854;
    public static final int action_mode_bar_stub = 2131361855;
    public static final int action_mode_close_button = 2131361856;
    public static final int action_text = 2131361857;
    public static final int actions = 2131361858;
    public static final int activity_chooser_view_content = 2131361859;
    public static final int adapter_item_linear = 2131361869;
    public static final int adapter_item_name = 2131361870;
    public static final int add = 2131361873;
    public static final int alertTitle = 2131361874;
    public static final int ali_recommend_tv = 2131361875;
    public static final int always = 2131361877;
    public static final int app_icon_iv = 2131361878;
    public static final int app_name_tv = 2131361879;
    public static final int app_store_tv = 2131361880;
    public static final int appdownloader_action = 2131361881;
    public static final int appdownloader_desc = 2131361882;
    public static final int appdownloader_download_progress = 2131361883;
    public static final int appdownloader_download_progress_new = 2131361884;
    public static final int appdownloader_download_size = 2131361885;
    public static final int appdownloader_download_status = 2131361886;
    public static final int appdownloader_download_success = 2131361887;
    public static final int appdownloader_download_success_size = 2131361888;
    public static final int appdownloader_download_success_status = 2131361889;
    public static final int appdownloader_download_text = 2131361890;
    public static final int appdownloader_icon = 2131361891;
    public static final int appdownloader_root = 2131361892;
    public static final int async = 2131361893;
    public static final int auth_layout = 2131361894;
    public static final int auth_logo = 2131361895;
    public static final int auth_tv = 2131361896;
    public static final int auto = 2131361897;
    public static final int back = 2131361905;
    public static final int back_iv = 2131361906;
    public static final int beginning = 2131361919;
    public static final int benjin_tv = 2131361920;
    public static final int bgView = 2131361921;
    public static final int black = 2131361922;
    public static final int blocking = 2131361923;
    public static final int bottom = 2131361924;
    public static final int bottomContainer = 2131361925;
    public static final int bottom_split = 2131361926;
    public static final int buttonPanel = 2131361928;
    /**
     * c1 to c5 are consecutive, 2131361929 to 2131361933.
     */
    public static final int c1 = 2131361929;
    public static final int c2 = 2131361930;
    public static final int c3 = 2131361931;
    public static final int c4 = 2131361932;
    public static final int c5 = 2131361933;
    public static final int cancelView = 2131361936;
    public static final int cancel_action = 2131361937;
    public static final int cancel_tv = 2131361939;
    public static final int center = 2131361948;
    public static final int channelListView = 2131361952;
    public static final int check_iv = 2131361954;
    public static final int checkbox = 2131361956;
    public static final int checked = 2131361957;
    public static final int chronometer = 2131361958;
    public static final int clamp = 2131361959;
    public static final int collapseActionView = 2131361966;
    public static final int confirm_btn = 2131361969;
    public static final int confirm_tv = 2131361970;
    public static final int container = 2131361971;
    public static final int content = 2131361972;
    public static final int contentContainer = 2131361973;
    public static final int contentLt = 2131361974;
    public static final int contentPanel = 2131361975;
    public static final int content_ll = 2131361977;
    public static final int coordinator = 2131361978;
    public static final int custom = 2131361984;
    public static final int customPanel = 2131361985;
    public static final int dataBinding = 2131361988;
    public static final int decor_content_parent = 2131361989;
    public static final int default_activity_button = 2131361990;
    public static final int design_bottom_sheet = 2131361992;
    public static final int design_menu_item_action_area = 2131361993;
    public static final int design_menu_item_action_area_stub = 2131361994;
    public static final int design_menu_item_text = 2131361995;
    public static final int design_navigation_view = 2131361996;
    public static final int dialog_button = 2131362006;
    public static final int dialog_dog_title = 2131362008;
    public static final int dialog_gold_desc = 2131362010;
    /**
     * dialog_new_task1 and dialog_new_task2 sort before the first run's dialog_new_task_btn1.
     * Their values, 2131362013 and 2131362014, are therefore lower even though they appear further
     * down the file.
     */
    public static final int dialog_new_task1 = 2131362013;
    public static final int dialog_new_task2 = 2131362014;
    public static final int dialog_new_task_add = 2131362015;
    public static final int dialog_new_task_go = 2131362021;
    /**
     * The dialog_sign_day_ll ids sit after dialog_sign_day_desc2 and before dialog_sign_desc_ll in
     * value. They are numbered with the first run's dialog_sign_ ids, not after them.
     */
    public static final int dialog_sign_day_ll1 = 2131362055;
    public static final int dialog_sign_day_ll2 = 2131362056;
    public static final int dialog_sign_day_ll3 = 2131362057;
    public static final int dialog_sign_day_ll4 = 2131362058;
    public static final int dialog_sign_day_ll5 = 2131362059;
    public static final int dialog_sign_day_ll6 = 2131362060;
    public static final int dialog_title = 2131362064;
    public static final int disableHome = 2131362084;
    public static final int disposable = 2131362086;
    public static final int edit_pwd = 2131362094;
    public static final int edit_query = 2131362095;
    public static final int end = 2131362096;
    public static final int end_padder = 2131362097;
    public static final int errorLltView = 2131362101;
    public static final int expand_activities_button = 2131362113;
    public static final int expanded_menu = 2131362114;
    public static final int feed_content = 2131362116;
    public static final int fenqi_tv = 2131362118;
    public static final int fill = 2131362119;
    public static final int filled = 2131362122;
    public static final int fixed = 2131362123;
    public static final int fl_ad_container = 2131362124;
    public static final int fl_parent = 2131362125;
    public static final int forever = 2131362129;
    public static final int gdt_media_view = 2131362175;
    public static final int ghost_view = 2131362176;
    public static final int gift_exchange_cancel = 2131362177;
    public static final int gift_exchange_code = 2131362178;
    public static final int gift_exchange_copy = 2131362179;
    public static final int gift_exchange_road = 2131362180;
    public static final int gift_exchange_title = 2131362181;
    public static final int group_divider = 2131362186;
    public static final int hmui_tag_dialog = 2131362212;
    public static final int home = 2131362213;
    public static final int homeAsUp = 2131362214;
    public static final int horizontal = 2131362216;
    public static final int huabei_holder = 2131362228;
    public static final int huabei_recyclerview = 2131362229;
    public static final int icon = 2131362230;
    public static final int icon_group = 2131362231;
    public static final int ifRoom = 2131362233;
    public static final int image = 2131362234;
    public static final int imePasswordEdit = 2131362236;
    public static final int img_close = 2131362237;
    public static final int img_huabei = 2131362238;
    /**
     * img_poster1 to img_poster3 follow img_poster directly, at 2131362239 to 2131362242.
     */
    public static final int img_poster = 2131362239;
    public static final int img_poster1 = 2131362240;
    public static final int img_poster2 = 2131362241;
    public static final int img_poster3 = 2131362242;
    public static final int incompressible = 2131362243;
    public static final int info = 2131362244;
    public static final int install_app_tv = 2131362245;
    public static final int install_dialog_click_layout = 2131362246;
    public static final int install_dialog_description = 2131362247;
    public static final int install_hijack_view = 2131362248;
    public static final int install_huawei_btn2 = 2131362249;
    public static final int install_kllk_btn1 = 2131362250;
    public static final int install_kllk_btn2 = 2131362251;
    public static final int italic = 2131362253;
    public static final int item_touch_helper_previous_elevation = 2131362254;
    public static final int ivBack = 2131362255;
    public static final int ivClose = 2131362256;
    public static final int iv_icon = 2131362257;
    public static final int iv_more_channel = 2131362258;
    public static final int iv_switch = 2131362259;
    public static final int kb_abc = 2131362260;
    public static final int kb_commonkey = 2131362261;
    public static final int kb_num = 2131362262;
    public static final int kb_symbol = 2131362263;
    public static final int keboard_ll_title = 2131362264;
    /**
     * key_0 to key_9 currently occupy ten consecutive values, 2131362265 to 2131362274. This only
     * holds because no other name sorts between them. A name such as key_00 would shift key_1
     * onwards, so offset arithmetic from key_0 is tied to this exact set of names.
     */
    public static final int key_0 = 2131362265;
    public static final int key_1 = 2131362266;
    public static final int key_2 = 2131362267;
    public static final int key_3 = 2131362268;
    public static final int key_4 = 2131362269;
    public static final int key_5 = 2131362270;
    public static final int key_6 = 2131362271;
    public static final int key_7 = 2131362272;
    public static final int key_8 = 2131362273;
    public static final int key_9 = 2131362274;
    public static final int key_a = 2131362275;
    public static final int key_abc = 2131362276;
    public static final int key_abc123 = 2131362277;
    public static final int key_abc_del = 2131362278;
    public static final int key_b = 2131362279;
    public static final int key_c = 2131362280;
    /**
     * The suffixes sort as strings, so key_chr_19 = 2131362289 is followed by key_chr_1a =
     * 2131362290 and then key_chr_21 = 2131362291. The run has no regular stride that could be
     * computed from the suffix.
     */
    public static final int key_chr_11 = 2131362281;
    public static final int key_chr_12 = 2131362282;
    public static final int key_chr_13 = 2131362283;
    public static final int key_chr_14 = 2131362284;
    public static final int key_chr_15 = 2131362285;
    public static final int key_chr_16 = 2131362286;
    public static final int key_chr_17 = 2131362287;
    public static final int key_chr_18 = 2131362288;
    public static final int key_chr_19 = 2131362289;
    public static final int key_chr_1a = 2131362290;
    public static final int key_chr_21 = 2131362291;
    public static final int key_chr_22 = 2131362292;
    public static final int key_chr_23 = 2131362293;
    public static final int key_chr_24 = 2131362294;
    public static final int key_chr_25 = 2131362295;
    public static final int key_chr_26 = 2131362296;
    public static final int key_chr_27 = 2131362297;
    public static final int key_chr_28 = 2131362298;
    public static final int key_chr_29 = 2131362299;
    public static final int key_chr_2a = 2131362300;
    public static final int key_chr_31 = 2131362301;
    public static final int key_chr_32 = 2131362302;
    public static final int key_chr_33 = 2131362303;
    public static final int key_chr_34 = 2131362304;
    public static final int key_chr_35 = 2131362305;
    public static final int key_d = 2131362306;
    public static final int key_del = 2131362307;
    public static final int key_e = 2131362308;
    public static final int key_enter = 2131362309;
    public static final int key_f = 2131362310;
    public static final int key_g = 2131362311;
    public static final int key_h = 2131362312;
    public static final int key_i = 2131362313;
    public static final int key_j = 2131362314;
    public static final int key_k = 2131362315;
    public static final int key_l = 2131362316;
    public static final int key_m = 2131362317;
    public static final int key_n = 2131362318;
    public static final int key_o = 2131362319;
    public static final int key_p = 2131362320;
    public static final int key_q = 2131362321;
    public static final int key_r = 2131362322;
    public static final int key_s = 2131362323;
    public static final int key_space = 2131362324;
    public static final int key_symbol_2 = 2131362325;
    public static final int key_symbol_del = 2131362326;
    public static final int key_t = 2131362327;
    public static final int key_u = 2131362328;
    public static final int key_upper = 2131362329;
    public static final int key_v = 2131362330;
    public static final int key_w = 2131362331;
    public static final int key_x = 2131362332;
    public static final int key_y = 2131362333;
    public static final int key_z = 2131362334;
    public static final int kllk_install_tv = 2131362335;
    public static final int labeled = 2131362338;
    public static final int largeLabel = 2131362339;
    public static final int layoutNum = 2131362340;
    public static final int layout_number_change = 2131362341;
    public static final int left = 2131362342;
    public static final int leftIconIv = 2131362343;
    public static final int left_iv = 2131362344;
    public static final int linView = 2131362345;
    public static final int line = 2131362346;
    public static final int line1 = 2131362347;
    public static final int line3 = 2131362348;
    public static final int lineMove = 2131362349;
    public static final int listMode = 2131362351;
    public static final int list_item = 2131362353;
    public static final int llTitleContainer = 2131362355;
    public static final int ll_a = 2131362356;
    public static final int ll_ad_container = 2131362357;
    public static final int ll_b = 2131362358;
    public static final int ll_c = 2131362359;
    /**
     * The ll_chr_ ids follow the same string order as the key_chr_ ids, 1a after 19 and before 21.
     * The two runs match suffix for suffix, but their values differ by a fixed 79 only because of
     * the names that currently sit between them. Each pair has to be looked up by name, not by
     * adding an offset.
     */
    public static final int ll_chr_11 = 2131362360;
    public static final int ll_chr_12 = 2131362361;
    public static final int ll_chr_13 = 2131362362;
    public static final int ll_chr_14 = 2131362363;
    public static final int ll_chr_15 = 2131362364;
    public static final int ll_chr_16 = 2131362365;
    public static final int ll_chr_17 = 2131362366;
    public static final int ll_chr_18 = 2131362367;
    public static final int ll_chr_19 = 2131362368;
    public static final int ll_chr_1a = 2131362369;
    public static final int ll_chr_21 = 2131362370;
    public static final int ll_chr_22 = 2131362371;
    public static final int ll_chr_23 = 2131362372;
    public static final int ll_chr_24 = 2131362373;
    public static final int ll_chr_25 = 2131362374;
    public static final int ll_chr_26 = 2131362375;
    public static final int ll_chr_27 = 2131362376;
    public static final int ll_chr_28 = 2131362377;
    public static final int ll_chr_29 = 2131362378;
    public static final int ll_chr_2a = 2131362379;
    public static final int ll_chr_31 = 2131362380;
    public static final int ll_chr_32 = 2131362381;
    public static final int ll_chr_33 = 2131362382;
    public static final int ll_chr_34 = 2131362383;
    public static final int ll_chr_35 = 2131362384;
    public static final int ll_container = 2131362385;
    public static final int ll_d = 2131362387;
    public static final int ll_e = 2131362388;
    public static final int ll_f = 2131362389;
    public static final int ll_g = 2131362390;
    public static final int ll_h = 2131362391;
    public static final int ll_i = 2131362392;
    public static final int ll_j = 2131362393;
    public static final int ll_k = 2131362394;
    public static final int ll_keyboard_content = 2131362395;
    public static final int ll_l = 2131362396;
    public static final int ll_m = 2131362397;
    public static final int ll_n = 2131362398;
    public static final int ll_o = 2131362399;
    public static final int ll_p = 2131362400;
    public static final int ll_pay_btn_area = 2131362401;
    public static final int ll_popw = 2131362402;
    public static final int ll_q = 2131362403;
    public static final int ll_r = 2131362404;
    public static final int ll_s = 2131362405;
    public static final int ll_super = 2131362406;
    public static final int ll_t = 2131362407;
    public static final int ll_u = 2131362408;
    public static final int ll_v = 2131362409;
    public static final int ll_w = 2131362410;
    public static final int ll_x = 2131362411;
    public static final int ll_y = 2131362412;
    public static final int ll_z = 2131362413;
    public static final int load_more_load_end_view = 2131362414;
    public static final int load_more_load_fail_view = 2131362415;
    public static final int load_more_loading_view = 2131362416;
    public static final int loading_progress = 2131362421;
    public static final int loading_text = 2131362422;
    public static final int loading_text1 = 2131362423;
    public static final int loading_text2 = 2131362424;
    public static final int local_install_hijack_layout = 2131362426;
    public static final int mRv = 2131362446;
    public static final int masked = 2131362447;
    public static final int media_actions = 2131362449;
    public static final int message = 2131362450;
    public static final int middle = 2131362451;
    public static final int mini = 2131362455;
    public static final int mini_content_protection = 2131362456;
    public static final int mirror = 2131362457;
    public static final int mtrl_child_content_container = 2131362465;
    public static final int mtrl_internal_children_alpha_tag = 2131362466;
    public static final int multi = 2131362467;
    public static final int multiply = 2131362468;
    public static final int native_ad_container = 2131362472;
    public static final int navigation_header_container = 2131362473;
    public static final int ncv_content = 2131362474;
    public static final int never = 2131362475;
    public static final int none = 2131362487;
    public static final int normal = 2131362488;
    public static final int notification_background = 2131362489;
    public static final int notification_main_column = 2131362490;
    public static final int notification_main_column_container = 2131362491;
    public static final int num_keyboard = 2131362492;
    public static final int off = 2131362493;
    public static final int on = 2131362494;
    public static final int onAttachStateChangeListener = 2131362495;
    public static final int onDateChanged = 2131362496;
    public static final int outline = 2131362499;
    public static final int parallax = 2131362502;
    public static final int parentPanel = 2131362504;
    public static final int parent_matrix = 2131362505;
    public static final int payChannelView = 2131362506;
    public static final int payPriceRl = 2131362507;
    public static final int payPriceTv = 2131362508;
    public static final int paySubmitTv = 2131362509;
    public static final int pay_btn = 2131362510;
    public static final int pay_item_desc_tv = 2131362511;
    public static final int pay_item_icon_iv = 2131362512;
    public static final int pay_item_rlt = 2131362513;
    public static final int pay_item_title_rlt = 2131362514;
    public static final int pay_item_title_tv = 2131362515;
    public static final int pay_price_layout = 2131362516;
    public static final int pay_top_line = 2131362517;
    public static final int pay_type_more_red_point_iv = 2131362518;
    public static final int pay_type_more_tv = 2131362519;
    public static final int pin = 2131362521;
    public static final int progressBar = 2131362524;
    public static final int progressView = 2131362525;
    public static final int progress_circular = 2131362527;
    public static final int progress_horizontal = 2131362528;
    public static final int ps = 2131362529;
    public static final int qq = 2131362530;
    public static final int radio = 2131362531;
    public static final int rate_cancel = 2131362533;
    public static final int rate_star_bar = 2131362539;
    public static final int rate_stat_desc = 2131362540;
    public static final int rate_sure = 2131362541;
    /**
     * re1_layout1 to re1_layout3 directly follow re1, at 2131362542 to 2131362545.
     */
    public static final int re1 = 2131362542;
    public static final int re1_layout1 = 2131362543;
    public static final int re1_layout2 = 2131362544;
    public static final int re1_layout3 = 2131362545;
    public static final int repeat = 2131362549;
    public static final int right = 2131362550;
    public static final int right_icon = 2131362551;
    public static final int right_iv = 2131362552;
    public static final int right_other_iv = 2131362553;
    public static final int right_side = 2131362554;
    public static final int right_tv = 2131362555;
    public static final int rlLoading = 2131362556;
    public static final int rlMore = 2131362557;
    public static final int rlPayContainer = 2131362558;
    public static final int rl_symbol = 2131362560;
    public static final int save_image_matrix = 2131362561;
    public static final int save_non_transition_alpha = 2131362562;
    public static final int save_scale_type = 2131362563;
    public static final int screen = 2131362565;
    public static final int scrollIndicatorDown = 2131362567;
    public static final int scrollIndicatorUp = 2131362568;
    public static final int scrollView = 2131362569;
    public static final int scrollable = 2131362570;
    public static final int search_badge = 2131362574;
    public static final int search_bar = 2131362575;
    public static final int search_button = 2131362576;
    public static final int search_close_btn = 2131362577;
    public static final int search_edit_frame = 2131362578;
    public static final int search_go_btn = 2131362579;
    public static final int search_mag_icon = 2131362581;
    public static final int search_plate = 2131362582;
    public static final int search_src_text = 2131362583;
    public static final int search_voice_btn = 2131362584;
    public static final int select_dialog_listview = 2131362585;
    public static final int selected = 2131362587;
    public static final int share_qq_qzone_img = 2131362593;
    public static final int share_qq_session_img = 2131362594;
    public static final int share_sina_img = 2131362595;
    public static final int share_wx_line_img = 2131362596;
    public static final int share_wx_session_img = 2131362597;
    public static final int shortcut = 2131362598;
    public static final int showCustom = 2131362599;
    public static final int showHome = 2131362600;
    public static final int showTitle = 2131362601;
    public static final int sign_layout = 2131362602;
    public static final int sign_logo = 2131362603;
    public static final int sina = 2131362604;
    public static final int sina_qq = 2131362605;
    public static final int skb_safekeyboard = 2131362607;
    public static final int smallLabel = 2131362609;
    public static final int snackbar_action = 2131362610;
    public static final int snackbar_text = 2131362611;
    public static final int spacer = 2131362615;
    public static final int split_action_bar = 2131362616;
    public static final int src_atop = 2131362619;
    public static final int src_in = 2131362620;
    public static final int src_over = 2131362621;
    public static final int start = 2131362624;
    public static final int status_bar_latest_event_content = 2131362625;
    public static final int stay_cancel = 2131362626;
    public static final int stay_exit = 2131362627;
    public static final int stretch = 2131362628;
    public static final int subTitleTv = 2131362633;
    public static final int submenuarrow = 2131362634;
    public static final int submit_area = 2131362635;
    public static final int switch_auth_logo = 2131362637;
    /**
     * symbol_layout1 to symbol_layout3 are consecutive, 2131362638 to 2131362640.
     */
    public static final int symbol_layout1 = 2131362638;
    public static final int symbol_layout2 = 2131362639;
    public static final int symbol_layout3 = 2131362640;
    public static final int tab = 2131362641;
    public static final int tabMode = 2131362642;
    /**
     * The tag_ ids have the same 0x7F top byte as every id here. View.setTag(int, Object) accepts
     * only keys whose top byte is 2 or more and throws IllegalArgumentException otherwise, so any
     * of these constants is accepted there as a key.
     */
    public static final int tag_accessibility_actions = 2131362648;
    public static final int tag_accessibility_clickable_spans = 2131362649;
    public static final int tag_accessibility_heading = 2131362650;
    public static final int tag_accessibility_pane_title = 2131362651;
    public static final int tag_ignore = 2131362652;
    public static final int tag_screen_reader_focusable = 2131362654;
    public static final int tag_transition_group = 2131362655;
    public static final int tag_unhandled_key_event_manager = 2131362656;
    public static final int tag_unhandled_key_listeners = 2131362657;
    public static final int tag_view_name = 2131362658;
    public static final int text = 2131362660;
    public static final int text2 = 2131362661;
    public static final int textSpacerNoButtons = 2131362662;
    public static final int textSpacerNoTitle = 2131362663;
    public static final int textWatcher = 2131362665;
    public static final int text_input_password_toggle = 2131362666;
    public static final int textinput_counter = 2131362667;
    public static final int textinput_error = 2131362668;
    public static final int textinput_helper_text = 2131362669;
    public static final int time = 2131362670;
    public static final int title = 2131362672;
    public static final int titleBar = 2131362673;
    public static final int titleDivider = 2131362674;
    public static final int titleDividerNoCustom = 2131362675;
    public static final int titleTv = 2131362676;
    public static final int titleValueTv = 2131362677;
    public static final int title_template = 2131362678;
    public static final int title_tv = 2131362679;
    public static final int top = 2131362680;
    public static final int topContainer = 2131362681;
    public static final int topPanel = 2131362682;
    public static final int top_bar_rl = 2131362684;
    public static final int top_center_llt = 2131362685;
    public static final int top_tablayout = 2131362686;
    public static final int touch_outside = 2131362687;
    public static final int transition_current_scene = 2131362688;
    public static final int transition_layout_save = 2131362689;
    public static final int transition_position = 2131362690;
    public static final int transition_scene_layoutid_cache = 2131362691;
    public static final int transition_transform = 2131362692;
    public static final int tt_ad_container = 2131362693;
    public static final int tt_ad_content_layout = 2131362694;
    public static final int tt_ad_logo = 2131362695;
    public static final int tt_app_detail_back_tv = 2131362696;
    public static final int tt_app_developer_tv = 2131362697;
    public static final int tt_app_name_tv = 2131362698;
    public static final int tt_app_privacy_back_tv = 2131362699;
    public static final int tt_app_privacy_title = 2131362700;
    public static final int tt_app_privacy_tv = 2131362701;
    public static final int tt_app_privacy_url_tv = 2131362702;
    public static final int tt_app_version_tv = 2131362703;
    public static final int tt_backup_draw_bg = 2131362704;
    public static final int tt_battery_time_layout = 2131362705;
    public static final int tt_browser_download_btn = 2131362706;
    public static final int tt_browser_download_btn_stub = 2131362707;
    public static final int tt_browser_progress = 2131362708;
    public static final int tt_browser_titlebar_dark_view_stub = 2131362709;
    public static final int tt_browser_titlebar_view_stub = 2131362710;
    public static final int tt_browser_webview = 2131362711;
    public static final int tt_browser_webview_loading = 2131362712;
    public static final int tt_bu_close = 2131362713;
    public static final int tt_bu_desc = 2131362714;
    public static final int tt_bu_dislike = 2131362715;
    public static final int tt_bu_download = 2131362716;
    public static final int tt_bu_icon = 2131362717;
    public static final int tt_bu_img = 2131362718;
    /**
     * The three tt_bu_img_ ids are consecutive, 2131362719 to 2131362721. They are followed by
     * tt_bu_img_container and tt_bu_img_content, which also start with tt_bu_img_, so a fourth
     * image id would not land on 2131362722.
     */
    public static final int tt_bu_img_1 = 2131362719;
    public static final int tt_bu_img_2 = 2131362720;
    public static final int tt_bu_img_3 = 2131362721;
    public static final int tt_bu_img_container = 2131362722;
    public static final int tt_bu_img_content = 2131362723;
    public static final int tt_bu_name = 2131362724;
    public static final int tt_bu_score = 2131362725;
    public static final int tt_bu_score_bar = 2131362726;
    public static final int tt_bu_title = 2131362727;
    public static final int tt_bu_video_container = 2131362728;
    public static final int tt_bu_video_container_inner = 2131362729;
    public static final int tt_bu_video_icon = 2131362730;
    public static final int tt_bu_video_name1 = 2131362731;
    public static final int tt_bu_video_name2 = 2131362732;
    public static final int tt_bu_video_score = 2131362733;
    public static final int tt_bu_video_score_bar = 2131362734;
    public static final int tt_click_lower_non_content_layout = 2131362735;
    public static final int tt_click_upper_non_content_layout = 2131362736;
    public static final int tt_column_line = 2131362737;
    public static final int tt_comment_backup = 2131362738;
    public static final int tt_comment_close = 2131362739;
    public static final int tt_comment_commit = 2131362740;
    public static final int tt_comment_content = 2131362741;
    public static final int tt_comment_number = 2131362742;
    public static final int tt_comment_vertical = 2131362743;
    public static final int tt_dislike_dialog_linearlayout = 2131362744;
    public static final int tt_dislike_header_back = 2131362745;
    public static final int tt_dislike_header_tv = 2131362746;
    public static final int tt_dislike_line1 = 2131362747;
    public static final int tt_dislike_title_content = 2131362748;
    public static final int tt_download_app_btn = 2131362749;
    public static final int tt_download_app_detail = 2131362750;
    public static final int tt_download_app_developer = 2131362751;
    public static final int tt_download_app_privacy = 2131362752;
    public static final int tt_download_app_version = 2131362753;
    public static final int tt_download_btn = 2131362754;
    public static final int tt_download_cancel = 2131362755;
    public static final int tt_download_icon = 2131362756;
    public static final int tt_download_layout = 2131362757;
    public static final int tt_download_title = 2131362758;
    public static final int tt_edit_suggestion = 2131362759;
    public static final int tt_filer_words_lv = 2131362760;
    public static final int tt_filer_words_lv_second = 2131362761;
    public static final int tt_image = 2131362762;
    public static final int tt_insert_ad_img = 2131362763;
    public static final int tt_insert_ad_logo = 2131362764;
    public static final int tt_insert_ad_text = 2131362765;
    public static final int tt_insert_dislike_icon_img = 2131362766;
    public static final int tt_insert_express_ad_fl = 2131362767;
    public static final int tt_install_btn_no = 2131362768;
    public static final int tt_install_btn_yes = 2131362769;
    public static final int tt_install_content = 2131362770;
    public static final int tt_install_title = 2131362771;
    public static final int tt_item_desc_tv = 2131362772;
    public static final int tt_item_select_img = 2131362773;
    public static final int tt_item_title_tv = 2131362774;
    public static final int tt_item_tv = 2131362775;
    public static final int tt_item_tv_son = 2131362776;
    public static final int tt_message = 2131362777;
    public static final int tt_native_video_container = 2131362778;
    public static final int tt_native_video_frame = 2131362779;
    public static final int tt_native_video_img_cover = 2131362780;
    public static final int tt_native_video_img_cover_viewStub = 2131362781;
    public static final int tt_native_video_img_id = 2131362782;
    public static final int tt_native_video_layout = 2131362783;
    public static final int tt_native_video_play = 2131362784;
    public static final int tt_native_video_titlebar = 2131362785;
    public static final int tt_negtive = 2131362786;
    public static final int tt_open_app_detail_layout = 2131362787;
    public static final int tt_playable_ad_close = 2131362788;
    public static final int tt_playable_ad_close_layout = 2131362789;
    public static final int tt_playable_loading = 2131362790;
    public static final int tt_playable_pb_view = 2131362791;
    public static final int tt_playable_play = 2131362792;
    public static final int tt_playable_progress_tip = 2131362793;
    public static final int tt_playable_view = 2131362794;
    public static final int tt_positive = 2131362795;
    public static final int tt_privacy_layout = 2131362796;
    public static final int tt_privacy_list = 2131362797;
    public static final int tt_privacy_webview = 2131362798;
    public static final int tt_rb_score = 2131362799;
    public static final int tt_rb_score_backup = 2131362800;
    public static final int tt_reward_ad_appname = 2131362801;
    public static final int tt_reward_ad_appname_backup = 2131362802;
    public static final int tt_reward_ad_download = 2131362803;
    public static final int tt_reward_ad_download_backup = 2131362804;
    public static final int tt_reward_ad_download_layout = 2131362805;
    public static final int tt_reward_ad_icon = 2131362806;
    public static final int tt_reward_ad_icon_backup = 2131362807;
    public static final int tt_reward_browser_webview = 2131362808;
    public static final int tt_reward_full_endcard_backup = 2131362809;
    public static final int tt_reward_playable_loading = 2131362810;
    public static final int tt_reward_root = 2131362811;
    public static final int tt_rl_download = 2131362812;
    public static final int tt_root_view = 2131362813;
    public static final int tt_scroll_view = 2131362814;
    public static final int tt_splash_ad_gif = 2131362815;
    public static final int tt_splash_express_container = 2131362816;
    public static final int tt_splash_skip_btn = 2131362817;
    public static final int tt_splash_video_ad_mute = 2131362818;
    public static final int tt_splash_video_container = 2131362819;
    public static final int tt_title = 2131362820;
    public static final int tt_titlebar_app_detail = 2131362821;
    public static final int tt_titlebar_app_name = 2131362822;
    public static final int tt_titlebar_app_privacy = 2131362823;
    public static final int tt_titlebar_back = 2131362824;
    public static final int tt_titlebar_close = 2131362825;
    public static final int tt_titlebar_detail_layout = 2131362826;
    public static final int tt_titlebar_developer = 2131362827;
    public static final int tt_titlebar_dislike = 2131362828;
    public static final int tt_titlebar_title = 2131362829;
    public static final int tt_top_countdown = 2131362830;
    public static final int tt_top_dislike = 2131362831;
    public static final int tt_top_layout_proxy = 2131362832;
    public static final int tt_top_mute = 2131362833;
    public static final int tt_top_skip = 2131362834;
    public static final int tt_video_ad_bottom_layout = 2131362835;
    public static final int tt_video_ad_button = 2131362836;
    public static final int tt_video_ad_button_draw = 2131362837;
    public static final int tt_video_ad_close = 2131362838;
    public static final int tt_video_ad_close_layout = 2131362839;
    public static final int tt_video_ad_cover = 2131362840;
    public static final int tt_video_ad_cover_center_layout = 2131362841;
    public static final int tt_video_ad_cover_center_layout_draw = 2131362842;
    public static final int tt_video_ad_covers = 2131362843;
    public static final int tt_video_ad_finish_cover_image = 2131362844;
    public static final int tt_video_ad_full_screen = 2131362845;
    public static final int tt_video_ad_logo_image = 2131362846;
    public static final int tt_video_ad_name = 2131362847;
    public static final int tt_video_ad_replay = 2131362848;
    public static final int tt_video_app_detail = 2131362849;
    public static final int tt_video_app_detail_layout = 2131362850;
    public static final int tt_video_app_name = 2131362851;
    public static final int tt_video_app_privacy = 2131362852;
    public static final int tt_video_back = 2131362853;
    public static final int tt_video_btn_ad_image_tv = 2131362854;
    public static final int tt_video_close = 2131362855;
    public static final int tt_video_current_time = 2131362856;
    public static final int tt_video_developer = 2131362857;
    public static final int tt_video_draw_layout_viewStub = 2131362858;
    public static final int tt_video_fullscreen_back = 2131362859;
    public static final int tt_video_loading_cover_image = 2131362860;
    public static final int tt_video_loading_progress = 2131362861;
    public static final int tt_video_loading_retry = 2131362862;
    public static final int tt_video_loading_retry_layout = 2131362863;
    public static final int tt_video_play = 2131362864;
    public static final int tt_video_progress = 2131362865;
    public static final int tt_video_retry = 2131362866;
    public static final int tt_video_retry_des = 2131362867;
    public static final int tt_video_reward_bar = 2131362868;
    public static final int tt_video_reward_container = 2131362869;
    public static final int tt_video_seekbar = 2131362870;
    public static final int tt_video_time_left_time = 2131362871;
    public static final int tt_video_time_play = 2131362872;
    public static final int tt_video_title = 2131362873;
    public static final int tt_video_top_layout = 2131362874;
    public static final int tt_video_top_title = 2131362875;
    public static final int tt_video_traffic_continue_play_btn = 2131362876;
    public static final int tt_video_traffic_continue_play_tv = 2131362877;
    public static final int tt_video_traffic_tip_layout = 2131362878;
    public static final int tt_video_traffic_tip_layout_viewStub = 2131362879;
    public static final int tt_video_traffic_tip_tv = 2131362880;
    public static final int tvBtnPay = 2131362881;
    public static final int tvDiscountBanner = 2131362882;
    public static final int tvDiscountLabel = 2131362883;
    public static final int tvSubTitle = 2131362884;
    public static final int tvTitle = 2131362885;
    public static final int tvTotalAmount = 2131362886;
    public static final int tv_desc = 2131362887;
    public static final int tv_edit_pwd = 2131362889;
    public static final int tv_prompt = 2131362891;
    public static final int tv_tip = 2131362892;
    public static final int tv_title = 2131362893;
    public static final int txt_preview = 2131362894;
    public static final int type_recyclerview = 2131362899;
    public static final int unchecked = 2131362907;
    public static final int uniform = 2131362908;
    public static final int unlabeled = 2131362909;
    public static final int up = 2131362910;
    public static final int useLogo = 2131362911;
    public static final int vertical = 2131362925;
    public static final int view_dialog_llt = 2131362951;
    public static final int view_offset_helper = 2131362962;
    public static final int view_status_bar = 2131362963;
    public static final int visible = 2131362964;
    public static final int webLayout = 2131362968;
    public static final int webView = 2131362969;
    public static final int web_frame = 2131362970;
    public static final int webview1 = 2131362974;
    public static final int white = 2131362975;
    public static final int withText = 2131362976;
    /**
     * wrap_content = 2131362978 is an entry in this id set. It is a different value from any
     * layout size constant of the same name in the platform classes.
     */
    public static final int wrap_content = 2131362978;
    public static final int wv_bocepay_pay = 2131362979;
    public static final int wx = 2131362980;
    public static final int wx_qq = 2131362981;
    public static final int wx_sina = 2131362982;
    public static final int wx_sina_qq = 2131362983;
    public static final int youhui_tag = 2131362984;
    /**
     * youhui_title = 2131362985 is the largest value in the class. Entry 1193 is the highest used
     * index under the 0x7F0A prefix.
     */
    public static final int youhui_title = 2131362985;
}

/**
 * Layout resource IDs, one int per layout file. Android looks each one up in the app's resource
 * table, so a value must equal that table's ID for the named layout. Otherwise inflating it loads
 * a different layout or throws Resources.NotFoundException. Each value packs a package byte, a
 * type byte and a 16-bit entry index as 0xPPTTEEEE. Two fields must never share a value, since one
 * ID maps to exactly one layout file.
 */
public static final class layout {
  /**
   * Worked number: 2131558400 is 0x7F0D0000, meaning package 0x7F, type 0x0D, entry 0. Each later
   * ID adds one to the low 16 bits, so abc_tooltip at 2131558428 is entry 28. This field and every
   * other one with an inline initializer is a compile-time constant, so javac copies the number
   * into each class that reads it. Changing it here changes nothing in those classes until they
   * are recompiled as well.
   */
  public static final int abc_action_bar_title_item = 2131558400;
  
  public static final int abc_action_bar_up_container = 2131558401;
  
  public static final int abc_action_menu_item_layout = 2131558402;
  
  public static final int abc_action_menu_layout = 2131558403;
  
  public static final int abc_action_mode_bar = 2131558404;
  
  public static final int abc_action_mode_close_item_material = 2131558405;
  
  public static final int abc_activity_chooser_view = 2131558406;
  
  public static final int abc_activity_chooser_view_list_item = 2131558407;
  
  public static final int abc_alert_dialog_button_bar_material = 2131558408;
  
  public static final int abc_alert_dialog_material = 2131558409;
  
  public static final int abc_alert_dialog_title_material = 2131558410;
  
  public static final int abc_cascading_menu_item_layout = 2131558411;
  
  public static final int abc_dialog_title_material = 2131558412;
  
  public static final int abc_expanded_menu_layout = 2131558413;
  
  public static final int abc_keyboard = 2131558414;
  
  public static final int abc_list_menu_item_checkbox = 2131558415;
  
  public static final int abc_list_menu_item_icon = 2131558416;
  
  public static final int abc_list_menu_item_layout = 2131558417;
  
  public static final int abc_list_menu_item_radio = 2131558418;
  
  public static final int abc_popup_menu_header_item_layout = 2131558419;
  
  public static final int abc_popup_menu_item_layout = 2131558420;
  
  public static final int abc_screen_content_include = 2131558421;
  
  public static final int abc_screen_simple = 2131558422;
  
  public static final int abc_screen_simple_overlay_action_mode = 2131558423;
  
  public static final int abc_screen_toolbar = 2131558424;
  
  public static final int abc_search_dropdown_item_icons_2line = 2131558425;
  
  public static final int abc_search_view = 2131558426;
  
  public static final int abc_select_dialog_material = 2131558427;
  
  public static final int abc_tooltip = 2131558428;
  
  /**
   * Having no initializer, this blank final is not a compile-time constant. Readers load it from
   * the class at run time, and its value is set in the static block below. The jump from
   * 2131558428 to 2131558433 skips entries 29 to 32. No field here holds those IDs, but other
   * layouts in the resource table may, so a new field cannot simply take one of them.
   */
  public static final int activity_hb_video_play2;
  
  public static final int activity_hb_webview;
  
  /**
   * 2131558446 falls between activity_hb_webview (2131558434) and activity_webview (2131558447).
   * Inline and static-block fields therefore share one ascending sequence, ordered by resource
   * name rather than by how the field is initialized.
   */
  public static final int activity_web = 2131558446;
  
  public static final int activity_webview;
  
  public static final int all_pay_channel_view = 2131558475;
  
  public static final int all_pay_item_channel_view = 2131558476;
  
  public static final int all_pay_view_pay_btn_area = 2131558477;
  
  public static final int allpay_standard_cashier_container = 2131558478;
  
  public static final int appdownloader_notification_layout = 2131558479;
  
  public static final int bocepay_web_main = 2131558480;
  
  public static final int cmbtitlebar = 2131558483;
  
  public static final int cmbwebview = 2131558484;
  
  public static final int custom_dialog = 2131558485;
  
  public static final int design_bottom_navigation_item = 2131558486;
  
  public static final int design_bottom_sheet_dialog = 2131558487;
  
  public static final int design_layout_snackbar = 2131558488;
  
  public static final int design_layout_snackbar_include = 2131558489;
  
  public static final int design_layout_tab_icon = 2131558490;
  
  public static final int design_layout_tab_text = 2131558491;
  
  public static final int design_menu_item_action_area = 2131558492;
  
  public static final int design_navigation_item = 2131558493;
  
  public static final int design_navigation_item_header = 2131558494;
  
  public static final int design_navigation_item_separator = 2131558495;
  
  public static final int design_navigation_item_subheader = 2131558496;
  
  public static final int design_navigation_menu = 2131558497;
  
  public static final int design_navigation_menu_item = 2131558498;
  
  public static final int design_text_input_password_icon = 2131558499;
  
  public static final int dialog_adapter_gift_item = 2131558500;
  
  public static final int dialog_adapter_header;
  
  public static final int dialog_adapter_lottery_item;
  
  public static final int dialog_adapter_stay_item = 2131558503;
  
  public static final int dialog_adapter_task_item;
  
  public static final int dialog_card_exchange = 2131558506;
  
  public static final int dialog_game_more;
  
  public static final int dialog_game_sign_task = 2131558510;
  
  public static final int dialog_game_task;
  
  public static final int dialog_gift_center = 2131558512;
  
  public static final int dialog_gift_exchange = 2131558513;
  
  public static final int dialog_lottery;
  
  public static final int dialog_rate_score = 2131558517;
  
  public static final int dialog_receive_lottery;
  
  public static final int dialog_sign_first_day;
  
  public static final int dialog_stay = 2131558520;
  
  public static final int feedback = 2131558531;
  
  public static final int float_countdown;
  
  public static final int float_top_banner;
  
  public static final int fragment_base_webview;
  
  public static final int game_dialog_onekeystart_guide;
  
  public static final int game_float_image;
  
  public static final int hmui_alert_dialog_layout = 2131558546;
  
  public static final int hmui_image_toast = 2131558547;
  
  public static final int hmui_text_toast = 2131558548;
  
  public static final int hmui_top_bar = 2131558549;
  
  public static final int key_preview_layout = 2131558550;
  
  public static final int keyboard = 2131558551;
  
  public static final int keyboard_common_enterkey = 2131558552;
  
  public static final int layout_hmui_loading_dialog = 2131558561;
  
  public static final int layout_hmui_webview_dialog = 2131558562;
  
  public static final int layout_native_view_csj_common = 2131558564;
  
  public static final int layout_native_view_gdt_common = 2131558565;
  
  public static final int layout_splash_skip_view_simple1 = 2131558566;
  
  public static final int layout_splash_skip_view_simple2 = 2131558567;
  
  public static final int layout_view_time_show;
  
  public static final int mtrl_layout_snackbar = 2131558570;
  
  public static final int mtrl_layout_snackbar_include = 2131558571;
  
  public static final int notification_action = 2131558572;
  
  public static final int notification_action_tombstone = 2131558573;
  
  public static final int notification_media_action = 2131558574;
  
  public static final int notification_media_cancel_action = 2131558575;
  
  public static final int notification_template_big_media = 2131558576;
  
  public static final int notification_template_big_media_custom = 2131558577;
  
  public static final int notification_template_big_media_narrow = 2131558578;
  
  public static final int notification_template_big_media_narrow_custom = 2131558579;
  
  public static final int notification_template_custom_big = 2131558580;
  
  public static final int notification_template_icon_group = 2131558581;
  
  public static final int notification_template_lines_media = 2131558582;
  
  public static final int notification_template_media = 2131558583;
  
  public static final int notification_template_media_custom = 2131558584;
  
  public static final int notification_template_part_chronometer = 2131558585;
  
  public static final int notification_template_part_time = 2131558586;
  
  public static final int num_keyboard = 2131558587;
  
  public static final int pay_view_hello_pay_discount_item_view = 2131558588;
  
  public static final int pay_view_hello_pay_item_view = 2131558589;
  
  public static final int pay_view_hello_pay_more_item_view = 2131558590;
  
  public static final int pay_view_hello_pay_type_item_view = 2131558591;
  
  public static final int pay_view_hellopay_dialog = 2131558592;
  
  public static final int pay_view_item_huabei = 2131558593;
  
  public static final int pay_view_list_paytype = 2131558594;
  
  public static final int poppwdinput = 2131558595;
  
  public static final int poppwdinput_two = 2131558596;
  
  public static final int pwdinput_edittext = 2131558597;
  
  public static final int quick_view_load_more = 2131558598;
  
  public static final int select_dialog_item_material = 2131558603;
  
  public static final int select_dialog_multichoice_material = 2131558604;
  
  public static final int select_dialog_singlechoice_material = 2131558605;
  
  public static final int support_simple_spinner_dropdown_item = 2131558606;
  
  public static final int symbol_keyboard = 2131558607;
  
  public static final int tt_activity_full_video = 2131558611;
  
  public static final int tt_activity_full_video_new_bar_3_style = 2131558612;
  
  public static final int tt_activity_full_video_newstyle = 2131558613;
  
  public static final int tt_activity_reward_and_full_video_bar = 2131558614;
  
  public static final int tt_activity_reward_and_full_video_new_bar = 2131558615;
  
  public static final int tt_activity_reward_video_newstyle = 2131558616;
  
  public static final int tt_activity_rewardvideo = 2131558617;
  
  public static final int tt_activity_rewardvideo_new_bar_3_style = 2131558618;
  
  public static final int tt_activity_ttlandingpage = 2131558619;
  
  public static final int tt_activity_ttlandingpage_playable = 2131558620;
  
  public static final int tt_activity_video_scroll_landingpage = 2131558621;
  
  public static final int tt_activity_videolandingpage = 2131558622;
  
  public static final int tt_app_detail_dialog = 2131558623;
  
  public static final int tt_app_detail_full_dialog = 2131558624;
  
  public static final int tt_app_detail_full_dialog_list_head = 2131558625;
  
  public static final int tt_app_detail_listview_item = 2131558626;
  
  public static final int tt_app_privacy_dialog = 2131558627;
  
  public static final int tt_backup_ad = 2131558628;
  
  public static final int tt_backup_ad1 = 2131558629;
  
  public static final int tt_backup_ad2 = 2131558630;
  
  public static final int tt_backup_banner_layout1 = 2131558631;
  
  public static final int tt_backup_banner_layout2 = 2131558632;
  
  public static final int tt_backup_banner_layout3 = 2131558633;
  
  public static final int tt_backup_draw = 2131558634;
  
  public static final int tt_backup_feed_horizontal = 2131558635;
  
  public static final int tt_backup_feed_img_group = 2131558636;
  
  public static final int tt_backup_feed_img_small = 2131558637;
  
  public static final int tt_backup_feed_vertical = 2131558638;
  
  public static final int tt_backup_feed_video = 2131558639;
  
  public static final int tt_backup_full_reward = 2131558640;
  
  public static final int tt_backup_insert_layout1 = 2131558641;
  
  public static final int tt_backup_insert_layout2 = 2131558642;
  
  public static final int tt_backup_insert_layout3 = 2131558643;
  
  public static final int tt_browser_download_layout = 2131558644;
  
  public static final int tt_browser_titlebar = 2131558645;
  
  public static final int tt_browser_titlebar_for_dark = 2131558646;
  
  public static final int tt_common_download_dialog = 2131558647;
  
  public static final int tt_custom_dailog_layout = 2131558648;
  
  public static final int tt_dialog_listview_item = 2131558649;
  
  public static final int tt_dislike_comment_layout = 2131558650;
  
  public static final int tt_dislike_dialog_layout = 2131558651;
  
  public static final int tt_dislike_dialog_layout1 = 2131558652;
  
  public static final int tt_dislike_dialog_layout2 = 2131558653;
  
  public static final int tt_dislike_flowlayout_tv = 2131558654;
  
  public static final int tt_insert_ad_layout = 2131558655;
  
  public static final int tt_install_dialog_layout = 2131558656;
  
  public static final int tt_native_video_ad_view = 2131558657;
  
  public static final int tt_native_video_img_cover_layout = 2131558658;
  
  public static final int tt_playable_loading_layout = 2131558659;
  
  public static final int tt_playable_view_layout = 2131558660;
  
  public static final int tt_splash_view = 2131558661;
  
  public static final int tt_top_full_1 = 2131558662;
  
  public static final int tt_top_reward_1 = 2131558663;
  
  public static final int tt_top_reward_dislike_2 = 2131558664;
  
  public static final int tt_video_ad_cover_layout = 2131558665;
  
  public static final int tt_video_detail_layout = 2131558666;
  
  public static final int tt_video_draw_btn_layout = 2131558667;
  
  public static final int tt_video_play_layout_for_live = 2131558668;
  
  public static final int tt_video_traffic_tip = 2131558669;
  
  public static final int tt_video_traffic_tips_layout = 2131558670;
  
  public static final int ttdownloader_dialog_apk_install_guide = 2131558671;
  
  public static final int ttdownloader_dialog_reserve_wifi = 2131558672;
  
  public static final int ttdownloader_layout_install_hijack_huawei = 2131558673;
  
  public static final int ttdownloader_layout_install_hijack_kllk = 2131558674;
  
  public static final int ttdownloader_layout_install_hijack_vivo = 2131558675;
  
  public static final int ttdownloader_layout_install_hijack_xiaomi = 2131558676;
  
  public static final int view_base_share;
  
  public static final int view_share = 2131558688;
  
  public static final int view_share_dialog = 2131558689;
  
  /**
   * Its ID 2131558686 lies between view_base_share (2131558679) and view_share (2131558688). The
   * declaration order in this file does not have to follow the ID order; only the name-to-value
   * pairing matters.
   */
  public static final int view_rating_change_bar;
  
  static {
    // Java requires every blank static final above to be assigned exactly once, here. A missing or
    // repeated assignment fails to compile. These assignments run when R$layout is first
    // initialized, which happens before any read of its fields, so no reader sees the default 0.
    activity_hb_video_play2 = 2131558433;
    activity_hb_webview = 2131558434;
    activity_webview = 2131558447;
    dialog_adapter_header = 2131558501;
    dialog_adapter_lottery_item = 2131558502;
    dialog_adapter_task_item = 2131558504;
    dialog_game_more = 2131558509;
    dialog_game_task = 2131558511;
    dialog_lottery = 2131558516;
    dialog_receive_lottery = 2131558518;
    dialog_sign_first_day = 2131558519;
    float_countdown = 2131558533;
    float_top_banner = 2131558535;
    fragment_base_webview = 2131558536;
    game_dialog_onekeystart_guide = 2131558541;
    game_float_image = 2131558542;
    layout_view_time_show = 2131558568;
    view_base_share = 2131558679;
    view_rating_change_bar = 2131558686;
  }
}

/**
 * Mipmap resource IDs with type byte 0x0E. For example, 2131623937 is 0x7F0E0001, entry 1. Values
 * must match the app's resource table for each name.
 */
public static final class mipmap {
  public static final int case_lock = 2131623937;
  
  public static final int ic_launcher = 2131623945;
  
  public static final int keyboard_delete = 2131623955;
  
  public static final int keyboard_delete_pre = 2131623956;
  
  public static final int keyboard_lowercase = 2131623957;
  
  public static final int keyboard_lowercase_pre = 2131623958;
  
  public static final int keyboard_pupbg = 2131623959;
  
  public static final int keyboard_pupbg_l = 2131623960;
  
  public static final int keyboard_pupbg_r = 2131623961;
  
  public static final int keyboard_uppercase = 2131623962;
  
  public static final int keyboard_uppercase_pre = 2131623963;
  
  public static final int keyboard_yzf_logo = 2131623964;
  
  public static final int lowercase = 2131623966;
  
  public static final int safe_touch = 2131623968;
  
  public static final int safekeyboard_close = 2131623969;
}

/**
 * Raw resource IDs: 2131689472 is 0x7F0F0000, type 0x0F, entry 0.
 */
public static final class raw {
  public static final int dtmf = 2131689472;
  
  public static final int errorpage = 2131689473;
  
  public static final int xml = 2131689474;
}

/**
 * Added for names the code uses that this table lacked; the values are pinned in res/values/public.xml.
 */
public static final class anim {
    public static final int rotate_anim = 2130968612;
}

/**
 * Added for names the code uses that this table lacked; the values are pinned in res/values/public.xml.
 */
public static final class color {
    public static final int game_color_666666 = 2131099798;
    public static final int game_color_cccccc = 2131099799;
    public static final int game_color_ffff5600 = 2131099800;
}

/**
 * Added for names the code uses that this table lacked; the values are pinned in res/values/public.xml.
 */
public static final class drawable {
    public static final int dialog_get_reward_bg = 2131231462;
    public static final int dialog_new_task_btn = 2131231463;
    public static final int dialog_new_task_btn_selected = 2131231464;
    public static final int dialog_sign_btn_bg = 2131231465;
    public static final int dialog_sign_btn_bg_white = 2131231466;
    public static final int dialog_sign_gold_box_selected = 2131231467;
    public static final int dialog_sign_gold_selected = 2131231468;
    public static final int dialog_task_placeholder = 2131231469;
    public static final int float_close_icon = 2131231470;
    public static final int float_more_icon = 2131231471;
    public static final int game_short_cut = 2131231472;
    public static final int icon_qq_qzone = 2131231084;
    public static final int icon_qq_session = 2131231085;
    public static final int icon_wx_session = 2131231090;
    public static final int icon_wx_timeline = 2131231091;
    public static final int task_bike_icon = 2131231473;
    public static final int view_rate_star_bg = 2131231474;
    public static final int view_rate_star_gray = 2131231475;
    public static final int view_rate_star_sel = 2131231476;
}

/**
 * Added for names the code uses that this table lacked; the values are pinned in res/values/public.xml.
 */
public static final class string {
    public static final int dialog_sign_task_title_day = 2131755304;
    public static final int game_count_complete_text = 2131755305;
    public static final int game_count_review = 2131755306;
    public static final int game_pay_limit_toast = 2131755307;
    public static final int game_sure_dialog_cancel = 2131755308;
    public static final int game_sure_dialog_sure = 2131755309;
    public static final int game_sure_dialog_title = 2131755310;
    public static final int game_sure_go_dialog_sure = 2131755311;
    public static final int game_sure_go_dialog_title = 2131755312;
    public static final int share_fail = 2131755313;
    public static final int share_success = 2131755314;
}

/**
 * Added for names the code uses that this table lacked; the values are pinned in res/values/public.xml.
 */
public static final class style {
    public static final int base_dialog = 2131821084;
    public static final int share_dialog = 2131821093;
}
}

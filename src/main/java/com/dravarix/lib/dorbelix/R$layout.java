package com.dravarix.lib.dorbelix;

/**
 * Layout resource IDs, one int per layout file. Android looks each one up in the app's resource
 * table, so a value must equal that table's ID for the named layout. Otherwise inflating it loads
 * a different layout or throws Resources.NotFoundException. Each value packs a package byte, a
 * type byte and a 16-bit entry index as 0xPPTTEEEE. Two fields must never share a value, since one
 * ID maps to exactly one layout file.
 */
public final class R$layout {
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

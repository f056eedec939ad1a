package com.cytavel.oneloginauth;

public final class R {
  public static final class xml {
    public static final int network_security_config = 2131951618;
  }

  public static final class style {
    public static final int GtOneLoginTheme = 2131820760;
  }

  public static final class string {
    public static final int app_name = 2131755038;

    public static final int quick_login_fail = 2131755198;

    public static final int quick_login_network_error = 2131755199;
  }

  public static final class layout {
    public static final int gt_activity_one_login = 2131558543;

    public static final int gt_activity_one_login_web = 2131558544;

    public static final int gt_one_login_nav = 2131558545;
  }

  public static final class id {
    public static final int gt_one_login_bg_layout = 2131362188;

    public static final int gt_one_login_check = 2131362189;

    public static final int gt_one_login_login_tv = 2131362190;

    public static final int gt_one_login_logo = 2131362191;

    public static final int gt_one_login_main_layout = 2131362192;

    public static final int gt_one_login_nav_iv = 2131362193;

    public static final int gt_one_login_nav_layout = 2131362194;

    public static final int gt_one_login_nav_title = 2131362195;

    public static final int gt_one_login_number_tv = 2131362196;

    public static final int gt_one_login_param_tv = 2131362197;

    public static final int gt_one_login_privacy_ll = 2131362198;

    public static final int gt_one_login_submit_gif = 2131362199;

    public static final int gt_one_login_submit_iv = 2131362200;

    public static final int gt_one_login_submit_layout = 2131362201;

    public static final int gt_one_login_submit_tv = 2131362202;

    public static final int gt_one_login_switch_layout = 2131362203;

    public static final int gt_one_login_switch_tv = 2131362204;

    public static final int gt_one_login_web = 2131362205;

    public static final int gt_one_login_web_bg_layout = 2131362206;

    public static final int gt_one_login_web_nav_layout = 2131362207;
  }

  public static final class drawable {
    public static final int gt_one_login_bg = 2131231032;

    public static final int gt_one_login_btn_normal = 2131231033;

    public static final int gt_one_login_checked = 2131231034;

    public static final int gt_one_login_ic_chevron_left_black = 2131231035;

    public static final int gt_one_login_logo = 2131231036;

    public static final int gt_one_login_unchecked = 2131231037;

    public static final int ic_launcher = 2131231067;

    public static final int ic_launcher_background = 2131231068;

    public static final int umcsdk_load_dot_white = 2131231311;
  }

  public static final class dimen {
    public static final int hmui_size_4dp = 2131165376;

    public static final int hmui_size_60dp = 2131165378;

    public static final int padding_0 = 2131165455;

    public static final int padding_0_5 = 2131165456;

    public static final int padding_1 = 2131165457;

    public static final int padding_10 = 2131165458;

    public static final int padding_100 = 2131165459;

    public static final int padding_102 = 2131165460;

    public static final int padding_103 = 2131165461;

    public static final int padding_106 = 2131165462;

    public static final int padding_108 = 2131165463;

    public static final int padding_11 = 2131165464;

    public static final int padding_110 = 2131165465;

    public static final int padding_114 = 2131165466;

    public static final int padding_12 = 2131165467;

    public static final int padding_120 = 2131165468;

    public static final int padding_13 = 2131165469;

    public static final int padding_130 = 2131165470;

    public static final int padding_14 = 2131165471;

    public static final int padding_144 = 2131165472;

    public static final int padding_146 = 2131165473;

    public static final int padding_15 = 2131165474;

    public static final int padding_150 = 2131165475;

    public static final int padding_153 = 2131165476;

    public static final int padding_16 = 2131165477;

    public static final int padding_165 = 2131165478;

    public static final int padding_168 = 2131165479;

    public static final int padding_17 = 2131165480;

    public static final int padding_170 = 2131165481;

    public static final int padding_18 = 2131165482;

    public static final int padding_19 = 2131165483;

    public static final int padding_2 = 2131165484;

    public static final int padding_20 = 2131165486;

    public static final int padding_21 = 2131165487;

    public static final int padding_210 = 2131165488;

    public static final int padding_22 = 2131165489;

    public static final int padding_23 = 2131165490;

    public static final int padding_238 = 2131165491;

    public static final int padding_24 = 2131165492;

    public static final int padding_25 = 2131165493;

    public static final int padding_26 = 2131165494;

    public static final int padding_260 = 2131165495;

    public static final int padding_267 = 2131165496;

    public static final int padding_27 = 2131165497;

    public static final int padding_270 = 2131165498;

    public static final int padding_28 = 2131165499;

    public static final int padding_29 = 2131165500;

    public static final int padding_2_5 = 2131165485;

    public static final int padding_3 = 2131165501;

    public static final int padding_30 = 2131165502;

    public static final int padding_300 = 2131165503;

    public static final int padding_31 = 2131165504;

    public static final int padding_316 = 2131165505;

    public static final int padding_32 = 2131165506;

    public static final int padding_33 = 2131165507;

    public static final int padding_34 = 2131165508;

    public static final int padding_345 = 2131165509;

    public static final int padding_35 = 2131165510;

    public static final int padding_36 = 2131165511;

    public static final int padding_37 = 2131165512;

    public static final int padding_38 = 2131165513;

    public static final int padding_4 = 2131165514;

    public static final int padding_40 = 2131165515;

    public static final int padding_41 = 2131165516;

    public static final int padding_42 = 2131165517;

    public static final int padding_43 = 2131165518;

    public static final int padding_44 = 2131165519;

    public static final int padding_45 = 2131165520;

    public static final int padding_46 = 2131165521;

    public static final int padding_47 = 2131165522;

    public static final int padding_48 = 2131165523;

    public static final int padding_5 = 2131165524;

    public static final int padding_50 = 2131165525;

    public static final int padding_51 = 2131165526;

    public static final int padding_52 = 2131165527;

    public static final int padding_53 = 2131165528;

    public static final int padding_55 = 2131165529;

    public static final int padding_56 = 2131165530;

    public static final int padding_58 = 2131165531;

    public static final int padding_59 = 2131165532;

    public static final int padding_6 = 2131165533;

    public static final int padding_60 = 2131165534;

    public static final int padding_61 = 2131165535;

    public static final int padding_62 = 2131165536;

    public static final int padding_64 = 2131165537;

    public static final int padding_65 = 2131165538;

    public static final int padding_66 = 2131165539;

    public static final int padding_67 = 2131165540;

    public static final int padding_68 = 2131165541;

    public static final int padding_69 = 2131165542;

    public static final int padding_7 = 2131165543;

    public static final int padding_70 = 2131165544;

    public static final int padding_72 = 2131165545;

    public static final int padding_73 = 2131165546;

    public static final int padding_75 = 2131165547;

    public static final int padding_77 = 2131165548;

    public static final int padding_8 = 2131165549;

    public static final int padding_80 = 2131165550;

    public static final int padding_85 = 2131165551;

    public static final int padding_86 = 2131165552;

    public static final int padding_88 = 2131165553;

    public static final int padding_89 = 2131165554;

    public static final int padding_9 = 2131165555;

    public static final int padding_90 = 2131165556;

    public static final int padding_94 = 2131165557;

    public static final int padding_h = 2131165559;

    public static final int radius_10 = 2131165560;

    public static final int radius_100 = 2131165561;

    public static final int radius_12 = 2131165562;

    public static final int radius_13 = 2131165563;

    public static final int radius_14 = 2131165564;

    public static final int radius_16 = 2131165565;

    public static final int radius_18 = 2131165566;

    public static final int radius_2 = 2131165567;

    public static final int radius_20 = 2131165568;

    public static final int radius_21 = 2131165569;

    public static final int radius_25 = 2131165570;

    public static final int radius_26 = 2131165571;

    public static final int radius_28 = 2131165572;

    public static final int radius_3 = 2131165573;

    public static final int radius_30 = 2131165574;

    public static final int radius_4 = 2131165575;

    public static final int radius_45 = 2131165576;

    public static final int radius_5 = 2131165577;

    public static final int radius_50 = 2131165578;

    public static final int radius_6 = 2131165579;

    public static final int radius_60 = 2131165580;

    public static final int radius_8 = 2131165581;

    public static final int slide_lock_view_h = 2131165594;

    public static final int slide_lock_view_h_half = 2131165595;

    public static final int split_h = 2131165601;

    public static final int split_h_23dp = 2131165602;

    public static final int split_h_2dp = 2131165603;

    public static final int split_h_dp = 2131165604;

    public static final int switch_btn_line = 2131165609;

    public static final int switch_group_h = 2131165610;

    public static final int tab_layout_h = 2131165611;

    public static final int text_size_10 = 2131165612;

    public static final int text_size_11 = 2131165613;

    public static final int text_size_12 = 2131165614;

    public static final int text_size_13 = 2131165615;

    public static final int text_size_14 = 2131165616;

    public static final int text_size_15 = 2131165617;

    public static final int text_size_16 = 2131165618;

    public static final int text_size_17 = 2131165619;

    public static final int text_size_18 = 2131165620;

    public static final int text_size_19 = 2131165621;

    public static final int text_size_20 = 2131165622;

    public static final int text_size_22 = 2131165623;

    public static final int text_size_23 = 2131165624;

    public static final int text_size_24 = 2131165625;

    public static final int text_size_25 = 2131165626;

    public static final int text_size_26 = 2131165627;

    public static final int text_size_27 = 2131165628;

    public static final int text_size_28 = 2131165629;

    public static final int text_size_30 = 2131165630;

    public static final int text_size_32 = 2131165631;

    public static final int text_size_36 = 2131165632;

    public static final int text_size_38 = 2131165633;

    public static final int text_size_40 = 2131165634;

    public static final int text_size_44 = 2131165635;

    public static final int text_size_45 = 2131165636;

    public static final int text_size_50 = 2131165637;

    public static final int text_size_55 = 2131165638;

    public static final int text_size_60 = 2131165639;

    public static final int text_size_65 = 2131165640;

    public static final int text_size_7 = 2131165641;

    public static final int text_size_70 = 2131165642;

    public static final int text_size_8 = 2131165643;

    public static final int text_size_87 = 2131165644;

    public static final int text_size_9 = 2131165645;

    public static final int text_size_H1 = 2131165646;

    public static final int text_size_H2 = 2131165647;

    public static final int text_size_H3 = 2131165648;

    public static final int text_size_H4 = 2131165649;

    public static final int text_size_H5 = 2131165650;

    public static final int text_size_H6 = 2131165651;

    public static final int top_bar_h = 2131165660;
  }

  public static final class color {
    public static final int colorAccent = 2131099704;

    public static final int colorPrimary = 2131099705;

    public static final int colorPrimaryDark = 2131099706;

    public static final int color_0B82F1 = 2131099707;

    public static final int color_0b82f1 = 2131099708;

    public static final int color_646471 = 2131099713;

    public static final int color_666666 = 2131099714;

    public static final int color_EEEEEE = 2131099720;

    public static final int color_W = 2131099730;

    public static final int color_c0_D = 2131099734;

    public static final int color_t1 = 2131099738;

    public static final int color_transparent = 2131099740;

    public static final int hmui_config_color_10_pure_black = 2131099791;

    public static final int hmui_config_color_33000000 = 2131099797;
  }
}

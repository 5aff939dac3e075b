/*
 * Holds integer identifiers as compile-time constants that other code reads by field name; the
 * class has no methods and keeps no state beyond these fields. Every value has the upper half
 * 0x7f0a. The lower half runs without a gap from 0x0316 on the first field to 0x03c5 on the last,
 * rising by one per field, so the 176 fields carry 176 distinct values. Fields appear in ASCII
 * order of name, so a field added inside the run would need a value outside 0x0316 to 0x03c5 to
 * stay distinct.
 */
package app.resources;

/** Application-specific resources. */
public final class R$id {
  /**
   * These three names have no underscore after the prefix, and an uppercase letter sorts before
   * the underscore in ASCII. They therefore come before mbridge_animation_click_view and take the
   * three lowest values, 0x0316 to 0x0318.
   */
  public static final int mbridgeAttached = 0x7f0a0316;
  public static final int mbridgeClicked = 0x7f0a0317;
  public static final int mbridgeDetached = 0x7f0a0318;
  public static final int mbridge_animation_click_view = 0x7f0a0319;
  /**
   * The seven mbridge_bottom_ names, 0x031a to 0x0320, have the same suffixes in the same order as
   * the seven mbridge_top_ names further down. Each top value is therefore the bottom value plus
   * 0x82 (130); for example, finger_bg goes from 0x7f0a031a to 0x7f0a039c.
   */
  public static final int mbridge_bottom_finger_bg = 0x7f0a031a;
  public static final int mbridge_bottom_icon_iv = 0x7f0a031b;
  public static final int mbridge_bottom_item_rl = 0x7f0a031c;
  public static final int mbridge_bottom_iv = 0x7f0a031d;
  public static final int mbridge_bottom_play_bg = 0x7f0a031e;
  public static final int mbridge_bottom_ration = 0x7f0a031f;
  public static final int mbridge_bottom_title_tv = 0x7f0a0320;
  /**
   * R$layout also has a field named mbridge_bt_container, with the value 0x7f0d00d9. The two are
   * different ints, so a caller must name the class as well as the field to get 0x7f0a0321 from
   * this one.
   */
  public static final int mbridge_bt_container = 0x7f0a0321;
  public static final int mbridge_bt_container_root = 0x7f0a0322;
  public static final int mbridge_center_view = 0x7f0a0323;
  public static final int mbridge_choice_frl = 0x7f0a0324;
  public static final int mbridge_choice_one_countdown_tv = 0x7f0a0325;
  public static final int mbridge_cta_layout = 0x7f0a0326;
  public static final int mbridge_ec_layout_center = 0x7f0a0327;
  public static final int mbridge_ec_layout_top = 0x7f0a0328;
  /**
   * The thirteen mbridge_full_ names run from 0x0329 to 0x0335. Within them, the four tv_display_
   * entries (content, description, icon and title) sit together at 0x0330 to 0x0333.
   */
  public static final int mbridge_full_animation_content = 0x7f0a0329;
  public static final int mbridge_full_animation_player = 0x7f0a032a;
  public static final int mbridge_full_iv_close = 0x7f0a032b;
  public static final int mbridge_full_pb_loading = 0x7f0a032c;
  public static final int mbridge_full_player_parent = 0x7f0a032d;
  public static final int mbridge_full_rl_close = 0x7f0a032e;
  public static final int mbridge_full_rl_playcontainer = 0x7f0a032f;
  public static final int mbridge_full_tv_display_content = 0x7f0a0330;
  public static final int mbridge_full_tv_display_description = 0x7f0a0331;
  public static final int mbridge_full_tv_display_icon = 0x7f0a0332;
  public static final int mbridge_full_tv_display_title = 0x7f0a0333;
  public static final int mbridge_full_tv_feeds_star = 0x7f0a0334;
  public static final int mbridge_full_tv_install = 0x7f0a0335;
  public static final int mbridge_interstitial_iv_close = 0x7f0a0336;
  public static final int mbridge_interstitial_pb = 0x7f0a0337;
  public static final int mbridge_interstitial_wv = 0x7f0a0338;
  /**
   * Sixteen mbridge_iv_ names take 0x0339 to 0x0348. mbridge_iv_close here (0x033c) is a separate
   * field from mbridge_full_iv_close (0x032b) and mbridge_order_view_iv_close (0x0364), because
   * the whole name, not its suffix, selects the value.
   */
  public static final int mbridge_iv_adbanner = 0x7f0a0339;
  public static final int mbridge_iv_adbanner_bg = 0x7f0a033a;
  public static final int mbridge_iv_appicon = 0x7f0a033b;
  public static final int mbridge_iv_close = 0x7f0a033c;
  public static final int mbridge_iv_flag = 0x7f0a033d;
  public static final int mbridge_iv_icon = 0x7f0a033e;
  public static final int mbridge_iv_iconbg = 0x7f0a033f;
  public static final int mbridge_iv_link = 0x7f0a0340;
  public static final int mbridge_iv_logo = 0x7f0a0341;
  public static final int mbridge_iv_pause = 0x7f0a0342;
  public static final int mbridge_iv_play = 0x7f0a0343;
  public static final int mbridge_iv_playend_pic = 0x7f0a0344;
  public static final int mbridge_iv_sound = 0x7f0a0345;
  public static final int mbridge_iv_sound_animation = 0x7f0a0346;
  public static final int mbridge_iv_vastclose = 0x7f0a0347;
  public static final int mbridge_iv_vastok = 0x7f0a0348;
  public static final int mbridge_layout_bottomLayout = 0x7f0a0349;
  public static final int mbridge_ll_loading = 0x7f0a034a;
  public static final int mbridge_ll_playerview_container = 0x7f0a034b;
  /**
   * Ten mbridge_lv_ names take 0x034c to 0x0355. mbridge_lv_iv sorts ahead of mbridge_lv_iv_bg,
   * mbridge_lv_iv_burl and mbridge_lv_iv_cover, since a name that is a prefix of another sorts
   * first.
   */
  public static final int mbridge_lv_desc_tv = 0x7f0a034c;
  public static final int mbridge_lv_icon_iv = 0x7f0a034d;
  public static final int mbridge_lv_item_rl = 0x7f0a034e;
  public static final int mbridge_lv_iv = 0x7f0a034f;
  public static final int mbridge_lv_iv_bg = 0x7f0a0350;
  public static final int mbridge_lv_iv_burl = 0x7f0a0351;
  public static final int mbridge_lv_iv_cover = 0x7f0a0352;
  public static final int mbridge_lv_sv_starlevel = 0x7f0a0353;
  public static final int mbridge_lv_title_tv = 0x7f0a0354;
  public static final int mbridge_lv_tv_install = 0x7f0a0355;
  public static final int mbridge_more_offer_ll_item = 0x7f0a0356;
  public static final int mbridge_moreoffer_hls = 0x7f0a0357;
  public static final int mbridge_my_big_img = 0x7f0a0358;
  public static final int mbridge_native_ec_controller = 0x7f0a0359;
  public static final int mbridge_native_ec_layer_layout = 0x7f0a035a;
  public static final int mbridge_native_ec_layout = 0x7f0a035b;
  public static final int mbridge_native_endcard_feed_btn = 0x7f0a035c;
  public static final int mbridge_native_order_camp_controller = 0x7f0a035d;
  public static final int mbridge_native_order_camp_feed_btn = 0x7f0a035e;
  public static final int mbridge_native_pb = 0x7f0a035f;
  public static final int mbridge_native_rl_root = 0x7f0a0360;
  public static final int mbridge_nativex_webview_layout = 0x7f0a0361;
  public static final int mbridge_nativex_webview_layout_webview = 0x7f0a0362;
  public static final int mbridge_order_view_h_lv = 0x7f0a0363;
  public static final int mbridge_order_view_iv_close = 0x7f0a0364;
  public static final int mbridge_order_view_lv = 0x7f0a0365;
  public static final int mbridge_order_viewed_tv = 0x7f0a0366;
  public static final int mbridge_playercommon_ll_loading = 0x7f0a0367;
  public static final int mbridge_playercommon_ll_sur_container = 0x7f0a0368;
  public static final int mbridge_playercommon_rl_root = 0x7f0a0369;
  /**
   * A shorter name precedes its extensions: mbridge_progress is 0x036a, then mbridge_progressBar
   * 0x036b, then mbridge_progressBar1 0x036c.
   */
  public static final int mbridge_progress = 0x7f0a036a;
  public static final int mbridge_progressBar = 0x7f0a036b;
  public static final int mbridge_progressBar1 = 0x7f0a036c;
  /**
   * Sixteen mbridge_reward_ names fill 0x036d to 0x037c. Among them, the end_card_ entries stay
   * contiguous at 0x0372 to 0x0376, between desc_tv and icon_riv.
   */
  public static final int mbridge_reward_bottom_widget = 0x7f0a036d;
  public static final int mbridge_reward_choice_one_like_iv = 0x7f0a036e;
  public static final int mbridge_reward_click_tv = 0x7f0a036f;
  public static final int mbridge_reward_cta_layout = 0x7f0a0370;
  public static final int mbridge_reward_desc_tv = 0x7f0a0371;
  public static final int mbridge_reward_end_card_item_iv = 0x7f0a0372;
  public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a0373;
  public static final int mbridge_reward_end_card_like_tv = 0x7f0a0374;
  public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a0375;
  public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a0376;
  public static final int mbridge_reward_icon_riv = 0x7f0a0377;
  public static final int mbridge_reward_logo_iv = 0x7f0a0378;
  public static final int mbridge_reward_root_container = 0x7f0a0379;
  public static final int mbridge_reward_segment_progressbar = 0x7f0a037a;
  public static final int mbridge_reward_stars_mllv = 0x7f0a037b;
  public static final int mbridge_reward_title_tv = 0x7f0a037c;
  public static final int mbridge_rl_content = 0x7f0a037d;
  public static final int mbridge_rl_mediaview_root = 0x7f0a037e;
  public static final int mbridge_rl_playing_close = 0x7f0a037f;
  public static final int mbridge_sound_switch = 0x7f0a0380;
  /**
   * The eighteen mbridge_splash_ names span 0x0381 to 0x0392, and their tv_ entries, adcircle
   * through title, come last at 0x038b to 0x0392.
   */
  public static final int mbridge_splash_feedback = 0x7f0a0381;
  public static final int mbridge_splash_iv_foregroundimage = 0x7f0a0382;
  public static final int mbridge_splash_iv_icon = 0x7f0a0383;
  public static final int mbridge_splash_iv_image = 0x7f0a0384;
  public static final int mbridge_splash_iv_image_bg = 0x7f0a0385;
  public static final int mbridge_splash_iv_link = 0x7f0a0386;
  public static final int mbridge_splash_landscape_foreground = 0x7f0a0387;
  public static final int mbridge_splash_layout_appinfo = 0x7f0a0388;
  public static final int mbridge_splash_layout_foreground = 0x7f0a0389;
  public static final int mbridge_splash_topcontroller = 0x7f0a038a;
  public static final int mbridge_splash_tv_adcircle = 0x7f0a038b;
  public static final int mbridge_splash_tv_adrect = 0x7f0a038c;
  public static final int mbridge_splash_tv_appinfo = 0x7f0a038d;
  public static final int mbridge_splash_tv_click = 0x7f0a038e;
  public static final int mbridge_splash_tv_permission = 0x7f0a038f;
  public static final int mbridge_splash_tv_privacy = 0x7f0a0390;
  public static final int mbridge_splash_tv_skip = 0x7f0a0391;
  public static final int mbridge_splash_tv_title = 0x7f0a0392;
  public static final int mbridge_sv_starlevel = 0x7f0a0393;
  public static final int mbridge_tag_icon = 0x7f0a0394;
  public static final int mbridge_tag_title = 0x7f0a0395;
  public static final int mbridge_temp_container = 0x7f0a0396;
  /**
   * mbridge_textView (0x0397) sorts before mbridge_text_layout (0x0398) because uppercase V is
   * below the underscore in ASCII. mbridge_textureview (0x0399) follows because lowercase u is
   * above it.
   */
  public static final int mbridge_textView = 0x7f0a0397;
  public static final int mbridge_text_layout = 0x7f0a0398;
  public static final int mbridge_textureview = 0x7f0a0399;
  public static final int mbridge_title_layout = 0x7f0a039a;
  public static final int mbridge_top_control = 0x7f0a039b;
  /**
   * Each value here is its mbridge_bottom_ counterpart plus 0x82; for example,
   * mbridge_top_title_tv is 0x03a2 against mbridge_bottom_title_tv at 0x0320.
   */
  public static final int mbridge_top_finger_bg = 0x7f0a039c;
  public static final int mbridge_top_icon_iv = 0x7f0a039d;
  public static final int mbridge_top_item_rl = 0x7f0a039e;
  public static final int mbridge_top_iv = 0x7f0a039f;
  public static final int mbridge_top_play_bg = 0x7f0a03a0;
  public static final int mbridge_top_ration = 0x7f0a03a1;
  public static final int mbridge_top_title_tv = 0x7f0a03a2;
  /**
   * Twelve mbridge_tv_ names take 0x03a3 to 0x03ae. mbridge_tv_number (0x03a9) and
   * mbridge_tv_number_layout (0x03aa) are separate values even though one name extends the other.
   */
  public static final int mbridge_tv_appdesc = 0x7f0a03a3;
  public static final int mbridge_tv_apptitle = 0x7f0a03a4;
  public static final int mbridge_tv_count = 0x7f0a03a5;
  public static final int mbridge_tv_cta = 0x7f0a03a6;
  public static final int mbridge_tv_desc = 0x7f0a03a7;
  public static final int mbridge_tv_install = 0x7f0a03a8;
  public static final int mbridge_tv_number = 0x7f0a03a9;
  public static final int mbridge_tv_number_layout = 0x7f0a03aa;
  public static final int mbridge_tv_reward_status = 0x7f0a03ab;
  public static final int mbridge_tv_title = 0x7f0a03ac;
  public static final int mbridge_tv_vasttag = 0x7f0a03ad;
  public static final int mbridge_tv_vasttitle = 0x7f0a03ae;
  /**
   * The five mbridge_vec_ names, 0x03af to 0x03b3, are followed by mbridge_vfpv and
   * mbridge_vfpv_fl at 0x03b4 and 0x03b5.
   */
  public static final int mbridge_vec_btn = 0x7f0a03af;
  public static final int mbridge_vec_iv_close = 0x7f0a03b0;
  public static final int mbridge_vec_iv_icon = 0x7f0a03b1;
  public static final int mbridge_vec_tv_desc = 0x7f0a03b2;
  public static final int mbridge_vec_tv_title = 0x7f0a03b3;
  public static final int mbridge_vfpv = 0x7f0a03b4;
  public static final int mbridge_vfpv_fl = 0x7f0a03b5;
  /**
   * The six mbridge_video_common_alertview_ names are consecutive, 0x03b6 to 0x03bb, with
   * cancel_button lowest and titleview highest.
   */
  public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a03b6;
  public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a03b7;
  public static final int mbridge_video_common_alertview_contentview = 0x7f0a03b8;
  public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a03b9;
  public static final int mbridge_video_common_alertview_line = 0x7f0a03ba;
  public static final int mbridge_video_common_alertview_titleview = 0x7f0a03bb;
  public static final int mbridge_video_progress_bar = 0x7f0a03bc;
  public static final int mbridge_video_templete_container = 0x7f0a03bd;
  public static final int mbridge_video_templete_progressbar = 0x7f0a03be;
  public static final int mbridge_video_templete_videoview = 0x7f0a03bf;
  public static final int mbridge_video_templete_webview_parent = 0x7f0a03c0;
  public static final int mbridge_videoview_bg = 0x7f0a03c1;
  public static final int mbridge_view_cover = 0x7f0a03c2;
  public static final int mbridge_viewgroup_ctaroot = 0x7f0a03c3;
  public static final int mbridge_windwv_close = 0x7f0a03c4;
  /**
   * This is the last field and the highest value, 0x7f0a03c5. Since 0x03c5 minus 0x0316 is 175,
   * counting the first value as well gives the 176 fields of this class.
   */
  public static final int mbridge_windwv_content_rl = 0x7f0a03c5;
}

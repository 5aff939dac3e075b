/*
 * Holds one integer constant per layout name, all with the upper half 0x7f0d. The lower half rises
 * by one per field from 0x00d9 to 0x00ff, so the 39 fields, listed in ASCII name order, have 39
 * distinct values.
 */
package app.resources;

/** Application-specific resources. */
public final class R$layout {
  /**
   * This has the same name as R$id.mbridge_bt_container but a different value, 0x7f0d00d9 against
   * 0x7f0a0321, so the class a caller names decides which int it gets.
   */
  public static final int mbridge_bt_container = 0x7f0d00d9;
  public static final int mbridge_cm_alertview = 0x7f0d00da;
  public static final int mbridge_cm_feedbackview = 0x7f0d00db;
  public static final int mbridge_cm_loading_layout = 0x7f0d00dc;
  public static final int mbridge_interstitial_activity = 0x7f0d00dd;
  public static final int mbridge_more_offer_activity = 0x7f0d00de;
  public static final int mbridge_nativex_fullbasescreen = 0x7f0d00df;
  public static final int mbridge_nativex_fullscreen_top = 0x7f0d00e0;
  public static final int mbridge_nativex_mbmediaview = 0x7f0d00e1;
  public static final int mbridge_nativex_playerview = 0x7f0d00e2;
  public static final int mbridge_order_layout_item = 0x7f0d00e3;
  /**
   * Landscape and portrait variants sit next to each other, landscape first because l sorts before
   * p. This holds for this pair, for the end_card_layout and endcard_native_half pairs, and for
   * the same_choice_one and splash pairs.
   */
  public static final int mbridge_order_layout_list_landscape = 0x7f0d00e4;
  public static final int mbridge_order_layout_list_portrait = 0x7f0d00e5;
  public static final int mbridge_playercommon_player_view = 0x7f0d00e6;
  public static final int mbridge_reward_activity_video_templete = 0x7f0d00e7;
  public static final int mbridge_reward_activity_video_templete_transparent = 0x7f0d00e8;
  public static final int mbridge_reward_clickable_cta = 0x7f0d00e9;
  public static final int mbridge_reward_end_card_layout_landscape = 0x7f0d00ea;
  public static final int mbridge_reward_end_card_layout_portrait = 0x7f0d00eb;
  public static final int mbridge_reward_end_card_more_offer_item = 0x7f0d00ec;
  public static final int mbridge_reward_endcard_h5 = 0x7f0d00ed;
  public static final int mbridge_reward_endcard_native_half_landscape = 0x7f0d00ee;
  public static final int mbridge_reward_endcard_native_half_portrait = 0x7f0d00ef;
  public static final int mbridge_reward_endcard_native_hor = 0x7f0d00f0;
  public static final int mbridge_reward_endcard_native_land = 0x7f0d00f1;
  public static final int mbridge_reward_endcard_vast = 0x7f0d00f2;
  public static final int mbridge_reward_layer_floor = 0x7f0d00f3;
  /**
   * The suffixes 302, 802 and 904 are only text inside the names. They sort after
   * mbridge_reward_layer_floor and before its _bottom variant because digits come before letters,
   * and they do not determine the values 0x00f4 to 0x00f6.
   */
  public static final int mbridge_reward_layer_floor_302 = 0x7f0d00f4;
  public static final int mbridge_reward_layer_floor_802 = 0x7f0d00f5;
  public static final int mbridge_reward_layer_floor_904 = 0x7f0d00f6;
  public static final int mbridge_reward_layer_floor_bottom = 0x7f0d00f7;
  public static final int mbridge_reward_more_offer_view = 0x7f0d00f8;
  public static final int mbridge_reward_videoend_cover = 0x7f0d00f9;
  public static final int mbridge_reward_videoview_item = 0x7f0d00fa;
  public static final int mbridge_reward_view_tag_item = 0x7f0d00fb;
  public static final int mbridge_same_choice_one_layout_landscape = 0x7f0d00fc;
  public static final int mbridge_same_choice_one_layout_portrait = 0x7f0d00fd;
  public static final int mbridge_splash_landscape = 0x7f0d00fe;
  /**
   * This is the last field; its value 0x7f0d00ff closes the run that began at 0x7f0d00d9.
   */
  public static final int mbridge_splash_portrait = 0x7f0d00ff;
}

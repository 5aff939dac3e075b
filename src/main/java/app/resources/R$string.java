/*
 * Holds 21 integer constants for text entries, all with the upper half 0x7f12, running without a
 * gap from 0x013f to 0x0153 in ASCII name order.
 */
package app.resources;

/** Application-specific resources. */
public final class R$string {
  public static final int mbridge_cm_feedback_btn_text = 0x7f12013f;
  public static final int mbridge_cm_feedback_dialog_close_close = 0x7f120140;
  public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f120141;
  public static final int mbridge_cm_feedback_dialog_content_balck_screen = 0x7f120142;
  public static final int mbridge_cm_feedback_dialog_content_cnr = 0x7f120143;
  public static final int mbridge_cm_feedback_dialog_content_other = 0x7f120144;
  public static final int mbridge_cm_feedback_dialog_content_stuck = 0x7f120145;
  public static final int mbridge_cm_feedback_dialog_title = 0x7f120146;
  public static final int mbridge_reward_appdesc = 0x7f120147;
  public static final int mbridge_reward_apptitle = 0x7f120148;
  public static final int mbridge_reward_clickable_cta_btntext = 0x7f120149;
  public static final int mbridge_reward_endcard_ad = 0x7f12014a;
  public static final int mbridge_reward_endcard_vast_notice = 0x7f12014b;
  public static final int mbridge_reward_heat_count_unit = 0x7f12014c;
  public static final int mbridge_reward_install = 0x7f12014d;
  public static final int mbridge_reward_video_view_reward_time_complete = 0x7f12014e;
  public static final int mbridge_reward_video_view_reward_time_left = 0x7f12014f;
  public static final int mbridge_reward_viewed_text_str = 0x7f120150;
  /**
   * can_skip (0x0151) comes before can_skip_not (0x0152) and can_skip_s (0x0153), because a name
   * that is a prefix of another sorts first.
   */
  public static final int mbridge_splash_count_time_can_skip = 0x7f120151;
  public static final int mbridge_splash_count_time_can_skip_not = 0x7f120152;
  public static final int mbridge_splash_count_time_can_skip_s = 0x7f120153;
}

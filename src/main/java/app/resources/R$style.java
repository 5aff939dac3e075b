/*
 * Holds four integer constants with the upper half 0x7f13, consecutive from 0x049c to 0x049f in
 * name order.
 */
package app.resources;

/** Application-specific resources. */
public final class R$style {
  public static final int mbridge_common_activity_style = 0x7f13049c;
  public static final int mbridge_reward_theme = 0x7f13049d;
  public static final int mbridge_transparent_common_activity_style = 0x7f13049e;
  public static final int mbridge_transparent_theme = 0x7f13049f;
}

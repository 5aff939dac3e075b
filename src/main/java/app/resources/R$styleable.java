/*
 * Holds three int arrays of attribute values. Within each array the values ascend, and no value
 * appears in more than one array.
 */
package app.resources;

/** Application-specific resources. */
public final class R$styleable {
  public static final int[] singleAttrs = new int[] {
           0x7f040004
  };
  public static final int[] firstAttrs = new int[] {
           0x7f040002, 0x7f040003, 0x7f040007
  };
  public static final int[] secondAttrs = new int[] {
           0x7f040000, 0x7f040001, 0x7f040006
  };
}

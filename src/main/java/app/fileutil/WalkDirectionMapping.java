/*
 * Lookup from FileWalkDirection ordinals to switch case numbers: TOP_DOWN maps to 1 and BOTTOM_UP
 * to 2. A constant missing at runtime leaves its slot at 0.
 */
package app.fileutil;

import kotlin.io.FileWalkDirection;

public abstract class WalkDirectionMapping {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[FileWalkDirection.values().length];
    try {
      mapping[FileWalkDirection.TOP_DOWN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[FileWalkDirection.BOTTOM_UP.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}

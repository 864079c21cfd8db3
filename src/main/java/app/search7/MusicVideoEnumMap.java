/*
 * Lookup table indexed by SearchTab ordinal: MUSIC maps to 1 and VIDEO to 2, while other
 * constants, and any missing at run time, map to 0.
 */
package app.search7;

/** Switch mapping for SearchTab. */
public abstract class MusicVideoEnumMap {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[SearchTab.values().length];
    try {
      mapping[SearchTab.MUSIC.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[SearchTab.VIDEO.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}

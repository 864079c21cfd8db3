/*
 * Builds two lookup tables indexed by enum ordinal. SearchCategory MUSIC, VIDEO and GLOBAL map to
 * 1, 2 and 3, and SearchTab MUSIC and VIDEO map to 1 and 2; any constant left out keeps 0.
 */
package app.search7;

/** Switch mappings for SearchCategory and SearchTab. */
public abstract class ScopeEnumMap {
  public static final int[] $EnumSwitchMapping$0;
  public static final int[] $EnumSwitchMapping$1;

  static {
    int[] mapping = new int[SearchCategory.values().length];
    // If a constant is missing at run time, the NoSuchFieldError is swallowed and that slot stays
    // 0 rather than failing class initialization.
    try {
      mapping[SearchCategory.MUSIC.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[SearchCategory.VIDEO.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[SearchCategory.GLOBAL.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
    int[] tabMapping = new int[SearchTab.values().length];
    try {
      tabMapping[SearchTab.MUSIC.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      tabMapping[SearchTab.VIDEO.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$1 = tabMapping;
  }
}

/*
 * Builds ordinal-indexed lookup tables like ScopeEnumMap but numbers SearchCategory differently:
 * GLOBAL is 1, MUSIC 2 and VIDEO 3. SearchTab MUSIC and VIDEO get 1 and 2, and code switching on
 * these arrays must use this numbering.
 */
package app.search7;

/** Switch mappings for SearchCategory and SearchTab. */
public abstract class ScopeEnumMapB {
  public static final int[] $EnumSwitchMapping$0;
  public static final int[] $EnumSwitchMapping$1;

  static {
    // The array is sized to the constant count, so every ordinal is a valid index; unlisted
    // constants map to 0.
    int[] mapping = new int[SearchCategory.values().length];
    try {
      mapping[SearchCategory.GLOBAL.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[SearchCategory.MUSIC.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[SearchCategory.VIDEO.ordinal()] = 3;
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

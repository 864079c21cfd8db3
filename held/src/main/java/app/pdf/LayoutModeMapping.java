/*
 * Maps each LayoutMode ordinal to a 1-based label so switches on the enum can index this table;
 * any unlisted constant maps to 0.
 */
package app.pdf;

public abstract class LayoutModeMapping
{
  public static final int[] $EnumSwitchMapping$0;
  
  public LayoutModeMapping() {}
  
  static
  {
    int[] arrayOfInt = new int[LayoutMode.values().length];
    arrayOfInt[LayoutMode.HORIZONTAL.ordinal()] = 1;
    arrayOfInt[LayoutMode.VERTICAL.ordinal()] = 2;
    arrayOfInt[LayoutMode.WRAPPED.ordinal()] = 3;
    arrayOfInt[LayoutMode.SINGLE_PAGE.ordinal()] = 4;
    $EnumSwitchMapping$0 = arrayOfInt;
  }
}

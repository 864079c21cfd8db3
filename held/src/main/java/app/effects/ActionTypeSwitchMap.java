/*
 * Maps each ActionType ordinal to a switch case number: ADD 1, REPLACE 2, CREATE 3. Unset ordinals
 * stay 0, and a constant missing at run time is skipped.
 */
package app.effects;

public abstract class ActionTypeSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[ActionType.values().length];
      try {
         mapping[ActionType.ADD.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ActionType.REPLACE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ActionType.CREATE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$0 = mapping;
   }
}

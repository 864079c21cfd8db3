/*
 * Maps each ErrorCategory ordinal to a switch case number: OTHER to 1, LOGIN_RECOVERABLE to 2,
 * TRANSIENT to 3, and every other category to 0.
 */
package app.feature.config;

import sdk.ErrorCategory;

public abstract class ErrorCategorySwitchMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[ErrorCategory.values().length];
      mapping[ErrorCategory.OTHER.ordinal()] = 1;
      mapping[ErrorCategory.LOGIN_RECOVERABLE.ordinal()] = 2;
      mapping[ErrorCategory.TRANSIENT.ordinal()] = 3;
      $EnumSwitchMapping$0 = mapping;
   }
}

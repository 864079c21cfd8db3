/*
 * Maps only Platform.INSTAGRAM's ordinal to case 1; every other Platform ordinal stays 0.
 */
package app.feature.config;

import platform.Platform;

public abstract class PlatformSwitchMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[Platform.values().length];
      mapping[Platform.INSTAGRAM.ordinal()] = 1;
      $EnumSwitchMapping$0 = mapping;
   }
}

/*
 * Builds a table from PlaylistSaveMode ordinals to switch case numbers: REPLACE maps to 1, ADD to
 * 2, and CREATE to 3. Other slots stay 0.
 */
package app.search2;

import playlistmode.PlaylistSaveMode;

public abstract class RequestModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[PlaylistSaveMode.values().length];
        try {
            // A missing constant raises NoSuchFieldError, which is ignored, so its slot stays 0
            // instead of failing class setup.
            iArr[PlaylistSaveMode.REPLACE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PlaylistSaveMode.ADD.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PlaylistSaveMode.CREATE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}

/*
 * Shared reader that returns the value of SearchParam.getSdkInt() through INSTANCE.
 */
package app.platform;

import app.media.SearchParam;

public final class ApiLevelReader {

    public static final ApiLevelReader INSTANCE = new ApiLevelReader();

    public int readApiLevel() {
        return SearchParam.getSdkInt();
    }
}

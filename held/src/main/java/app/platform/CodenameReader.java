/*
 * Shared reader that returns the value of SearchParam.getCodenameIndex() through INSTANCE.
 */
package app.platform;

import app.media.SearchParam;

public final class CodenameReader {

    public static final CodenameReader INSTANCE = new CodenameReader();

    public int readCodename() {
        return SearchParam.getCodenameIndex();
    }
}

/*
 * KeyedValue that pairs a long key with a store write exception. NONE is one shared instance with
 * key -1 and a null exception.
 */
package app.flow4;

import org.mobilenativefoundation.store.store5.SourceOfTruth$WriteException;

public final class WriteError extends KeyedValue {
    public static final WriteError NONE = new WriteError(-1L, null);
    public final SourceOfTruth$WriteException writeException;

    public WriteError(long key, SourceOfTruth$WriteException sourceOfTruth$WriteException) {
        super(key);
        this.writeException = sourceOfTruth$WriteException;
    }
}

/*
 * FlowCollector that counts emissions, wraps each value in an IndexedValue with a source marker
 * and forwards it downstream.
 */
package app.flow4;

import app.search4.ComposeUtils;
import app.store3.IndexedValue;
import app.store3.MediaServer;
import app.store3.NamedFetcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedCollector implements FlowCollector {
    public int index;
    public final boolean markFirst;
    public final Throwable error;
    public final FlowCollector downstream;

    public IndexedCollector(FlowCollector flowCollector, boolean markFirst, Throwable th) {
        this.markFirst = markFirst;
        this.error = th;
        this.downstream = flowCollector;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        // Post-increment counter. After Integer.MAX_VALUE emissions the field wraps to
        // Integer.MIN_VALUE, so the next call sees a negative old index and throws.
        int old_index = this.index;
        this.index = old_index + 1;
        if (old_index < 0) {
            throw new ArithmeticException("Index overflow has happened");
        }
        MediaServer cachePolicy = ComposeUtils.SourceOfTruthRead;
        // Only the first value may carry a different source, and only when no error is set.
        IndexedValue indexedItem = (old_index == 0 && this.markFirst) ? new IndexedValue(value, this.error == null ? new NamedFetcher(null) : cachePolicy) : new IndexedValue(value, cachePolicy);
        Object objEmit = this.downstream.emit(indexedItem, completion);
        // Passes the suspension marker through so the caller suspends; otherwise reports Unit.
        return objEmit == CoroutineSingletons.COROUTINE_SUSPENDED ? objEmit : Unit.INSTANCE;
    }
}

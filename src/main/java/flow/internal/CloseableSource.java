/*
 * A BaseStore subclass whose constructor passes its object and closeables array unchanged to the
 * superclass.
 */
package flow.internal;

import app.sync.BaseStore;

import java.io.Closeable;

public final class CloseableSource extends BaseStore {
    public CloseableSource(Object obj, Closeable[] closeableArr, int i) {
        super(obj, closeableArr);
    }
}

/*
 * Keeps a map of entries and, when the drawable callback is a View, that view's application
 * context; setBitmap looks up an existing entry by key and stores the bitmap in its f field while
 * holding the class-wide LOCK.
 */
package app.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

import w5.n_2;

public final class BitmapCache {

    /**
     * Static, so bitmap writes from every cache instance are serialized on one monitor.
     */
    public static final Object LOCK = new Object();

    public final String key;
    public final Map entries;
    public final Context appContext;

    public BitmapCache(final Drawable.Callback callback, final Map entries) {
        if (!TextUtils.isEmpty(null)) {
            throw null;
        }
        this.key = null;
        this.entries = entries;
        // Only a View callback supplies a context; any other callback, null included, leaves
        // appContext null.
        if (!(callback instanceof View)) {
            appContext = null;
        } else {
            appContext = ((View) callback).getContext().getApplicationContext();
        }
    }

    public final void setBitmap(final String key, final Bitmap bitmap) {
        synchronized (LOCK) {
            // The key must already be present in entries, because the looked-up entry is
            // dereferenced without a null check.
            final n_2 entry = (n_2) entries.get(key);
            entry.f = bitmap;
        }
    }
}

/*
 * Loads Uris with the scheme file, content or android.resource through the resolver held by a
 * ContentResolverFactory. handles filters by scheme. buildLoadData keys the load by the Uri and
 * picks a fetcher from the factory's type: 0 and 1 give a LocalUriFetcher with that number, and
 * any other value gives a StreamLocalUriFetcher.
 */
package app.glide;

import android.net.Uri;

import com.bumptech.glide.load.data.LocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

import j$.util.DesugarCollections;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.keys.ModelKey;
import app.options.LoadOptions;

public final class ContentUriLoader implements ModelLoader {
    /**
     * HashSet matching is exact and case-sensitive. A Uri with no scheme yields null, which the
     * set does not contain, so handles returns false for it.
     */
    public static final Set SUPPORTED_SCHEMES = DesugarCollections.unmodifiableSet(new HashSet(Arrays.asList(new String[]{"file", "content", "android.resource"})));
    /**
     * Declared as Object, but it is always a ContentResolverFactory because the only constructor
     * takes one; buildLoadData casts it back.
     */
    public final Object factory;

    public ContentUriLoader(ContentResolverFactory contentResolverFactory) {
        this.factory = contentResolverFactory;
    }

    @Override // app.glide.ModelLoader
    public final LoadData buildLoadData(Object model, int width, int height, LoadOptions options) {
        // Throws ClassCastException when the model is not a Uri.
        Uri uri = (Uri) model;
        ModelKey key = new ModelKey(uri);
        ContentResolverFactory contentResolverFactory = (ContentResolverFactory) this.factory;
        switch (contentResolverFactory.type) {
            case 0: {
                return new LoadData(key, new LocalUriFetcher(contentResolverFactory.contentResolver, uri, 0));
            }
            case 1: {
                return new LoadData(key, new LocalUriFetcher(contentResolverFactory.contentResolver, uri, 1));
            }
            default: {
                Object matcher = StreamLocalUriFetcher.URI_MATCHER;
                return new LoadData(key, new StreamLocalUriFetcher(1, uri, contentResolverFactory.contentResolver));
            }
        }
    }

    @Override // app.glide.ModelLoader
    public final boolean handles(Object model) {
        return SUPPORTED_SCHEMES.contains(((Uri) model).getScheme());
    }
}

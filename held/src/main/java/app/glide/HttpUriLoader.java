/*
 * Adapts http and https Uris to a loader that takes UrlModel. handles accepts only those two
 * schemes. buildLoadData wraps the Uri's string form in a UrlModel and forwards it with the same
 * width, height and options.
 */
package app.glide;

import android.net.Uri;

import j$.util.DesugarCollections;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.options.LoadOptions;

public final class HttpUriLoader implements ModelLoader {
    /**
     * Matching is exact, so an upper-case scheme such as "HTTP", or a missing scheme, is not
     * handled.
     */
    public static final Set SUPPORTED_SCHEMES = DesugarCollections.unmodifiableSet(new HashSet(Arrays.asList(new String[]{"http", "https"})));
    public final ModelLoader urlLoader;

    public HttpUriLoader(ModelLoader urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override // app.glide.ModelLoader
    public final LoadData buildLoadData(Object model, int width, int height, LoadOptions options) {
        Uri uri = (Uri) model;
        UrlModel urlModel = new UrlModel(uri.toString());
        return this.urlLoader.buildLoadData(urlModel, width, height, options);
    }

    @Override // app.glide.ModelLoader
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }
}

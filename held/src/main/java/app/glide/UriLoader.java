/*
 * Turns a String (type 0) or a URL (any other type) into a model the delegate understands and
 * forwards the build to it. For a string, it first makes a Uri: an empty string gives no load
 * data, and a leading slash means a file Uri. Otherwise the string is parsed. The Uri reaches the
 * delegate only if the delegate's handles accepts it.
 */
package app.glide;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

import app.options.LoadOptions;

public final class UriLoader implements ModelLoader {
    public final ModelLoader delegate;
    public final int type;

    public UriLoader(ModelLoader delegate, int i) {
        this.type = i;
        this.delegate = delegate;
    }

    @Override // app.glide.ModelLoader
    public final LoadData buildLoadData(Object model, int width, int height, LoadOptions options) {
        switch (type) {
            case 0: {
                String mediaUrl = (String) model;
                Uri uri;
                // TextUtils.isEmpty is true for both null and "", so either input ends in a null
                // result below.
                if (TextUtils.isEmpty(mediaUrl)) {
                    uri = null;
                } else if (mediaUrl.charAt(0) == '/') {
                    uri = Uri.fromFile(new File(mediaUrl));
                } else {
                    uri = Uri.parse(mediaUrl);
                    // Strings without a scheme are treated as file paths
                    if (uri.getScheme() == null) {
                        uri = Uri.fromFile(new File(mediaUrl));
                    }
                }
                // Returning null instead of throwing reports that this model has no load data when
                // the delegate rejects the Uri.
                if (uri == null || !this.delegate.handles(uri)) {
                    return null;
                }
                return this.delegate.buildLoadData(uri, width, height, options);
            }
            default: {
                // Throws ClassCastException when the model is not a URL.
                UrlModel urlModel = new UrlModel((URL) model);
                return this.delegate.buildLoadData(urlModel, width, height, options);
            }
        }
    }

    @Override // app.glide.ModelLoader
    public final boolean handles(Object obj) {
        // Every type accepts every model; the filtering happens later, in buildLoadData.
        switch (type) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}

/*
 * Factory for ContentUriLoader that pairs a ContentResolver with a type number. The loader later
 * reads that number back to choose its fetcher.
 */
package app.glide;

import android.content.ContentResolver;

public final class ContentResolverFactory implements ModelLoaderFactory {
    public final int type;
    public final ContentResolver contentResolver;

    public ContentResolverFactory(ContentResolver contentResolver, int i) {
        this.type = i;
        this.contentResolver = contentResolver;
    }

    @Override // app.glide.ModelLoaderFactory
    public final ModelLoader build(LoaderRegistry multiModelLoaderFactory) {
        // Every branch builds the same loader; ContentUriLoader.buildLoadData makes the type-based
        // choice when it reads this factory's type.
        switch (type) {
            case 0: {
                return new ContentUriLoader(this);
            }
            case 1: {
                return new ContentUriLoader(this);
            }
            default: {
                return new ContentUriLoader(this);
            }
        }
    }
}

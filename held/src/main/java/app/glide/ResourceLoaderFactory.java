/*
 * Builds a ResourceLoader over the given Resources, with type choosing its delegate. Type 0 uses
 * the registry's Uri-to-AssetFileDescriptor loader, and type 1 the registry's Uri-to-InputStream
 * loader. Any other value uses the shared FileLoader.INSTANCE.
 */
package app.glide;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import java.io.InputStream;

public final class ResourceLoaderFactory implements ModelLoaderFactory {
    public final int type;
    public final Resources resources;

    public ResourceLoaderFactory(int i, Resources resources) {
        this.type = i;
        this.resources = resources;
    }

    @Override // app.glide.ModelLoaderFactory
    public final ModelLoader build(LoaderRegistry registry) {
        // Types 0 and 1 query the registry on every build call rather than holding a delegate
        // fixed at construction.
        switch (type) {
            case 0: {
                ModelLoader stringToAssetFileDescriptor = registry.getLoader(Uri.class, AssetFileDescriptor.class);
                Resources resources = this.resources;
                return new ResourceLoader(resources, stringToAssetFileDescriptor);
            }
            case 1: {
                ModelLoader stringToAssetFileDescriptor2 = registry.getLoader(Uri.class, InputStream.class);
                Resources resources2 = this.resources;
                return new ResourceLoader(resources2, stringToAssetFileDescriptor2);
            }
            default: {
                // FileLoader.INSTANCE has type 0, whose handles accepts any model.
                FileLoader fileLoader = FileLoader.INSTANCE;
                Resources resources3 = this.resources;
                return new ResourceLoader(resources3, fileLoader);
            }
        }
    }
}

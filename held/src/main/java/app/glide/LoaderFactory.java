/*
 * Factory whose type selects the ModelLoader that build returns, some looked up from the registry.
 * Type 0 gives the shared FileLoader, and 3 a FileLoader of type 1. Types 4 to 6 give a UriLoader
 * over the registry's Uri loader for AssetFileDescriptor, ParcelFileDescriptor or InputStream.
 * Types 1 and 2 give a ConverterLoader, and any other value an HttpUriLoader on the
 * UrlModel-to-InputStream loader.
 */
package app.glide;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class LoaderFactory implements ModelLoaderFactory {
    /**
     * Shared type-0 factory, which builds FileLoader.INSTANCE.
     */
    public static final LoaderFactory INSTANCE = new LoaderFactory(0);
    public final int type;

    public LoaderFactory(int i) {
        this.type = i;
    }

    @Override // app.glide.ModelLoaderFactory
    public final ModelLoader build(LoaderRegistry multiModelLoaderFactory) {
        switch (type) {
            case 0: {
                return FileLoader.INSTANCE;
            }
            case 3: {
                return new FileLoader(1);
            }
            case 4: {
                return new UriLoader(multiModelLoaderFactory.getLoader(Uri.class, AssetFileDescriptor.class), 0);
            }
            case 5: {
                return new UriLoader(multiModelLoaderFactory.getLoader(Uri.class, ParcelFileDescriptor.class), 0);
            }
            case 6: {
                return new UriLoader(multiModelLoaderFactory.getLoader(Uri.class, InputStream.class), 0);
            }
            case 2: {
                // Type 2 pairs with StreamConverter(1) and type 1 with StreamConverter(0); the
                // order of the case labels does not change the result.
                return new ConverterLoader(new StreamConverter(1), 0);
            }
            case 1: {
                return new ConverterLoader(new StreamConverter(0), 0);
            }
            default: {
                return new HttpUriLoader(multiModelLoaderFactory.getLoader(UrlModel.class, InputStream.class));
            }
        }
    }
}

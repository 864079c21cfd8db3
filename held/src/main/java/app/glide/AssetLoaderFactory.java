/*
 * Model loader factory that returns a ResourceLoader built on the given AssetManager and on this
 * factory.
 */
package app.glide;

import android.content.res.AssetManager;

public final class AssetLoaderFactory implements ModelLoaderFactory {
    public final int type;
    public final AssetManager assetManager;

    public AssetLoaderFactory(AssetManager assetManager, int i) {
        this.type = i;
        this.assetManager = assetManager;
    }

    @Override // app.glide.ModelLoaderFactory
    public final ModelLoader build(LoaderRegistry registry) {
        // Both branches build the same loader; because the loader receives this factory, it can
        // read type itself.
        switch (type) {
            case 0: {
                return new ResourceLoader(0, this.assetManager, this);
            }
            default: {
                return new ResourceLoader(0, this.assetManager, this);
            }
        }
    }
}

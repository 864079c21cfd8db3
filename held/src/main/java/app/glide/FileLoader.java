/*
 * ModelLoader whose type decides how a model becomes load data. Type 0, the shared INSTANCE,
 * accepts any object and fetches it with ModelFetcher mode 1. Type 1 casts the model to File and
 * uses mode 0. Any other type returns null from buildLoadData and false from handles.
 */
package app.glide;

import java.io.File;

import app.keys.ModelKey;
import app.options.LoadOptions;

public final class FileLoader implements ModelLoader {
    public static final FileLoader INSTANCE = new FileLoader(0);
    public final int type;

    public FileLoader(int i) {
        this.type = i;
    }

    @Override // app.glide.ModelLoader
    public final LoadData buildLoadData(Object model, int width, int height, LoadOptions options) {
        switch (type) {
            case 0: {
                return new LoadData(new ModelKey(model), new ModelFetcher(model, 1));
            }
            case 1: {
                // Throws ClassCastException when the model is not a File.
                File file = (File) model;
                return new LoadData(new ModelKey(file), new ModelFetcher(file, 0));
            }
            default:
                return null;
        }
    }

    @Override // app.glide.ModelLoader
    public final boolean handles(Object obj) {
        switch (type) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return false;
        }
    }
}

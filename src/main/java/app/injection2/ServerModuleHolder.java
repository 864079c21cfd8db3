/*
 * Holds one CategoryPresenter, fixed at construction, with no other state or behaviour.
 */
package app.injection2;

import app.music.category.CategoryPresenter;

public final class ServerModuleHolder {
    public final CategoryPresenter module;

    public ServerModuleHolder(CategoryPresenter moduleInstance) {
        this.module = moduleInstance;
    }
}

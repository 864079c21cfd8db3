/*
 * Pairs a fixed AppRatePresenter with an int value that can change after construction.
 */
package app.state3;

import qualarel.com.zumbacommons.extensions.AppRatePresenter;

public final class ItemState {
    public final AppRatePresenter presenter;
    public int value;
    public ItemState(AppRatePresenter appRatePresenter, int value) {
        this.presenter = appRatePresenter;
        this.value = value;
    }
}

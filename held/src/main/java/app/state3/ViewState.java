/*
 * Pairs a fixed AppRatePresenter with an int value that can change after construction, the same
 * shape as ItemState.
 */
package app.state3;

import qualarel.com.zumbacommons.extensions.AppRatePresenter;

public final class ViewState {
    public final AppRatePresenter presenter;
    public int value;
    public ViewState(AppRatePresenter appRatePresenter, int value) {
        this.presenter = appRatePresenter;
        this.value = value;
    }
}

package app.state3;

import A3.AppRatePresenter;

public final class ViewState {
    public final AppRatePresenter presenter;
    /**
     * Unlike the final presenter, value may be changed after construction.
     */
    public int value;
    public ViewState(AppRatePresenter appRatePresenter, int value) {
        this.presenter = appRatePresenter;
        this.value = value;
    }
}

/*
 * View model that adds nothing to ContainerViewModel and only passes the given BaseStore up to its
 * constructor.
 */
package app.account;

import app.sync.BaseStore;
import app.ui.viewmodel.ContainerViewModel;

public final class StoreBridge extends ContainerViewModel {

    public StoreBridge (BaseStore scope) {
        super (scope);
    }
}

package flow.internal;

import app.sync.BaseStore;

import app.ui.viewmodel.ContainerViewModel;

/**
 * Adds nothing to ContainerViewModel; the store passes straight through.
 */
public final class DelegatingSource extends ContainerViewModel {
    public DelegatingSource(BaseStore baseStore) {
        super(baseStore);
    }
}

/*
 * Base class for composition parents. Subclasses must report state, coroutine context and depth,
 * and must handle child insertion, moves, removal, eviction and applying changes. The attach,
 * child-added, inactive and reset hooks do nothing by default.
 */
package compose.runtime;

import composables.ComposableLambda;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;

public abstract class NodeFactory {
    public void onAttach(ComposerImpl composerImpl) {
    }

    public void onChildAdded(Composer composer) {
    }

    public void onInactive() {
    }

    public void onReset() {
    }

    /**
     * Defaults to the shared empty composable; a subclass can override this to supply another
     * scope.
     */
    public ProvideScope getPlaceholder() {
        return DefaultHolder.defaultValue;
    }

    public abstract boolean isSkippable();

    public abstract void applyChanges(AppComponent appComponent, ComposableLambda composableLambda);

    public abstract Binding createBinding(AddVideosContinuation addVideosContinuation);

    public abstract CoroutineContext getCoroutineContext();

    public abstract int getDepth();

    public abstract void insertChild(AppComponent appComponent);

    public abstract boolean isActive();

    public abstract boolean isEmpty();

    public abstract void moveChild(AppComponent appComponent);

    public abstract void removeChild(AppComponent appComponent);

    public abstract void updateEvicted(Set<AppComponent> set);
}

package app.holder;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatchers the data layer runs its blocking work on; [components] is the IO dispatcher.
 */
public final class CastComponents {
    public final CoroutineDispatcher components;

    public CastComponents() {
        this.components = Dispatchers.getIO();
    }
}

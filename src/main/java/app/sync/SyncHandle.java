/*
 * Exposes a Flow through getFlow; each implementer decides what it emits.
 */
package app.sync;

import kotlinx.coroutines.flow.Flow;

public interface SyncHandle {
    Flow getFlow();
}

/*
 * Exposes one shared AudioSession, built from RemoteRoutes.INSTANCE when the interface is
 * initialised. Implementations provide a handle method that takes a coroutine continuation.
 */
package app.handler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface Handler2 {
    AudioSession defaultHandler = createDefaultHandler();

    static AudioSession createDefaultHandler() {
        RemoteRoutes routes = RemoteRoutes.INSTANCE;
        return new AudioSession(routes);
    }

    Object handle(ContinuationImpl continuation);
}

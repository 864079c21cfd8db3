/*
 * Declares a single method, getModel, that returns a CallbackWrapper.
 */
package app.events2;

import app.callback.CallbackWrapper;

public interface ModelProvider {
    CallbackWrapper getModel();
}

/*
 * Handle whose content can be set, and which can be disposed and asked whether it is disposed.
 */
package compose.runtime;

import kotlin.jvm.functions.Function2;

public interface DisposableHandle {

    void dispose();

    boolean isDisposed();

    void setContent(Function2 content);
}

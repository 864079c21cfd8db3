/*
 * Runs a factory when remembered to get a disposable handle, and disposes that handle when
 * forgotten. Abandoning does nothing.
 */
package compose.runtime;

import kotlin.jvm.functions.Function1;

public final class DisposableEffectHandle implements DataFlow {
    public CodecLoader handle;
    public final Function1 factory;

    public DisposableEffectHandle(Function1 function1) {
        this.factory = function1;
    }

    @Override // compose.runtime.DataFlow
    public void onAbandon() {
    }

    @Override // compose.runtime.DataFlow
    public void onForget() {
        CodecLoader codecLoader = this.handle;
        if (codecLoader != null) {
            codecLoader.dispose();
        }
        // Cleared so that a second onForget finds null and does not dispose again.
        this.handle = null;
    }

    @Override // compose.runtime.DataFlow
    public void onRemember() {
        ComposerScope composerScope = ComposerHelper.disposableScope;
        // The factory receives the shared disposable scope and must return a CodecLoader, or the
        // cast throws.
        this.handle = (CodecLoader) this.factory.invoke(composerScope);
    }
}

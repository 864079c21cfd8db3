/*
 * Cancels a held Disposable. Whatever value kind holds, cancel() hands the disposable to
 * DisposableHelper.dispose and returns, so kind never changes what happens.
 */
package app.challenge;

import disposables.DisposableHelper;
import functions.Cancellable;
import observers.Disposable;

public final class DisposableCancel implements Cancellable {

    public final Disposable disposable;
    public final int kind;

    public DisposableCancel(Disposable disposable, int kind) {
        this.kind = kind;
        this.disposable = disposable;
    }

    @Override
    public void cancel() {
        switch (kind) {
            case 0:
                DisposableHelper.dispose(this.disposable);
                return;
            default:
                DisposableHelper.dispose(this.disposable);
                return;
        }
    }
}

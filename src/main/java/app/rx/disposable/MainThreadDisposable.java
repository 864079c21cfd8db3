/*
 * Disposes a resource once and runs onDispose on the main thread, directly when already there and
 * otherwise by posting it to the main looper.
 */
package app.rx.disposable;

import io.reactivex.rxjava3.disposables.Disposable;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;


public abstract class MainThreadDisposable implements Disposable {
    public final AtomicBoolean disposed = new AtomicBoolean();

    @Override
    public final void dispose() {
        if (this.disposed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                this.onDispose();
                return;
            }
            new Handler(Looper.getMainLooper()).post(this::onDispose);
        }
    }

    @Override
    public final boolean isDisposed() {
        // Turns true as soon as dispose is called, even while a posted onDispose has yet to run.
        return this.disposed.get();
    }

    public abstract void onDispose();
}

/*
 * Adapts a stored target to the platform back-invoked callback and picks how to call it from an
 * integer kind fixed at construction.
 */
package app.activity;

import android.window.OnBackInvokedCallback;

import app.shared.SharedAction;

public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackInvokedAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.window.OnBackInvokedCallback
    public void onBackInvoked() {
        // Kind 0 casts the target to SearchScope3 and kind 1 to SharedAction. Any other kind casts
        // it to Runnable. A target of the wrong type throws ClassCastException only when back is
        // invoked.
        switch (this.kind) {
            case 0:
                ((SearchScope3) this.target).invoke();
                break;
            case 1:
                ((SharedAction) this.target).execute();
                break;
            default:
                ((Runnable) this.target).run();
                break;
        }
    }
}

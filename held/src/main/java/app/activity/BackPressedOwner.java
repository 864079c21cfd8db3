/*
 * Lifecycle owner that also gives callers a back-pressed dispatcher.
 */
package app.activity;

import androidx.lifecycle.LifecycleOwner;

public interface BackPressedOwner extends LifecycleOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}

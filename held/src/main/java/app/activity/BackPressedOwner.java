package app.activity;

/**
 * Exposes the OnBackPressedDispatcher of the implementing owner.
 */
public interface BackPressedOwner extends androidx.lifecycle.y_2 {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}

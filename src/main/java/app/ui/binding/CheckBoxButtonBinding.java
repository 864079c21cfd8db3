/*
 * Keeps a LinearLayout root with its check box and button for direct access; getRoot returns the
 * row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxButtonBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton button;

  public final CheckBox checkBox;

  /**
   * Takes the check box before the button, the reverse of the field order, so positional calls
   * must follow this signature.
   */
  public CheckBoxButtonBinding(LinearLayout rootView, CheckBox checkBox, MaterialButton button) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.button = button;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

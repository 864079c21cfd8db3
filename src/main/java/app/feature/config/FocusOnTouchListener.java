/*
 * Gives a touched view focus if it lacks it, returning false so the view still handles the touch
 * itself.
 */
package app.feature.config;

import android.view.MotionEvent;
import android.view.View;

public final class FocusOnTouchListener implements View.OnTouchListener {
   public boolean onTouch(View view, MotionEvent event) {
      if(!view.hasFocus()) {
         view.requestFocus();
      }

      return false;
   }
}

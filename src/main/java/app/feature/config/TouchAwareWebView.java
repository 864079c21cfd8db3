/*
 * Extends WebView with a type, fixed at construction, that alters touch, click and window-focus
 * handling; type 1 keeps normal focus handling and type 0 keeps normal touch and click results.
 */
package app.feature.config;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class TouchAwareWebView extends WebView {
   // 1 consumes no touches or clicks; 0 ignores focus-change crashes
   public final int type;

   public TouchAwareWebView(Context context, int type) {
      super(context);
      this.type = type;
   }

   public TouchAwareWebView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Views inflated from layout attributes always get type 1.
      this.type = 1;
   }

   public boolean onTouchEvent(MotionEvent event) {
      switch(this.type) {
      case 1: {
         // super still runs so the WebView processes the event, but false tells the dispatcher
         // that this view did not consume it.
         super.onTouchEvent(event);
         return false;
      }
      default:
         return super.onTouchEvent(event);
      }
   }

   public void onWindowFocusChanged(boolean hasWindowFocus) {
      switch(this.type) {
      case 0:
         try {
            super.onWindowFocusChanged(hasWindowFocus);
         } catch (NullPointerException ignored) {
         }
         return;
      default:
         super.onWindowFocusChanged(hasWindowFocus);
         return;
      }
   }

   public boolean performClick() {
      switch(this.type) {
      case 1: {
         super.performClick();
         return false;
      }
      default:
         return super.performClick();
      }
   }
}

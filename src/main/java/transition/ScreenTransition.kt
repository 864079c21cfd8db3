package transition

import android.transition.Fade
import android.transition.Slide
import android.transition.TransitionSet
import android.view.Gravity

/**
 * Screen change animation by kind: 1 slides in from the end, 2 fades in.
 */
class ScreenTransition(kind: Int) : TransitionSet() {
    init {
        addTransition(if (kind == 1) Slide(Gravity.END) else Fade())
    }
}

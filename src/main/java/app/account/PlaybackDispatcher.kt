/*
 * Acts as a no-argument function reference whose invoke runs one of two bodies, chosen by caseId.
 * Case 0 plays the exit reveal for a PlayerFragment receiver, or closes the fragment without
 * animation when its view is detached. Case 8 pushes Unit into a PlayAgainItem's playAgainClick.
 * Any other id throws IllegalArgumentException.
 */
package app.account

import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.challenge.PlayAgainItem
import app.ui.reveal.RevealEndListener
import kotlin.jvm.internal.FunctionReferenceImpl

class PlaybackDispatcher(
   arity: Int,
   receiver: Any?,
   owner: Class<*>,
   name: String,
   signature: String,
   flags: Int,
   // Selects which bound function this reference stands for.
   public val caseId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

   public override fun invoke(): Any? {
      when (this.caseId) {
         0 -> {
            val animator = (this.receiver as PlayerFragment).revealAnimator
            val container = animator.revealView as View
            // A detached view cannot run the reveal, so the view is hidden (4 is View.INVISIBLE)
            // and the fragment is popped directly.
            if (container.isAttachedToWindow()) {
               val reveal = animator.getRevealAnimator(false)
               reveal.addListener(RevealEndListener(animator, 1))
               reveal.start()
            } else {
               container.setVisibility(4)
               val fragmentManager = animator.fragmentManager as FragmentManager
               // popBackStack throws IllegalStateException once state is saved, so the pop is
               // skipped in that case.
               if (!fragmentManager.isStateSaved()) {
                  fragmentManager.popBackStack()
               }
            }

            return Unit
         }
         8 -> {
            val unit = Unit
            (this.receiver as PlayAgainItem).playAgainClick.onNext(unit)
            return unit
         }
         else -> throw IllegalArgumentException("No function for caseId ${this.caseId}")
      }
   }
}

/*
 * Hosts the account screen in Compose. Its view starts invisible, and onViewCreated builds a
 * RevealAnimator anchored at the top-left corner. On first creation only, a DispatchTask for that
 * animator is posted to the view. renderContent gives AccountScreen a remembered callback, which
 * plays the exit reveal and then closes the fragment. That callback reads revealAnimator, so it
 * must not run before onViewCreated.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import javax.inject.Provider
import app.scope.FragmentScopeProducer
import com.qualarel.zumba.view.search.RevealAnimator
import app.ui.fragment.BaseComposeFragment
import app.ui.host.ScreenHost
import com.qualarel.zumba.view.search.AnimationEnter as RevealCorner
import app.ui.screen.AccountScreen
import app.dispatch7.DispatchTask
import app.viewmodel.ScopedFactoryProducer

class PlayerFragment : BaseComposeFragment(), ScreenHost {
   /**
    * This is read by PlaybackDispatcher case 0. Reading it before onViewCreated throws
    * UninitializedPropertyAccessException.
    */
   lateinit var revealAnimator: RevealAnimator

   lateinit var mediaController: Provider<*>

   /**
    * The model is created lazily on first access, through a factory scoped to this fragment.
    */
   private val viewModel: AccountScreenModel by viewModels(
      factoryProducer = ScopedFactoryProducer(this, FragmentScopeProducer(this, 15))
   )

   public override val isAnimated: Boolean
      get() {
         return false
      }

   public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      val view: View = super.onCreateView(inflater, container, savedInstanceState)
      // The view is hidden (4 is View.INVISIBLE) until something else makes it visible.
      view.setVisibility(4)
      return view
   }

   public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      val fragmentManager = this.requireActivity().supportFragmentManager
      val animator = RevealAnimator(fragmentManager, view, RevealCorner.TOP_LEFT)
      this.revealAnimator = animator
      // After recreation from saved state the entrance is not replayed. post defers the task to a
      // later pass of the UI thread.
      if (savedInstanceState == null) {
         view.post(DispatchTask(animator, 20))
      }
   }

   @Composable
   override fun renderContent() {
      // Keyed on this, so AccountScreen gets the same reference across recompositions. caseId 0
      // selects the finishAfterAnimation branch.
      val finishAfterAnimation = remember(this) {
         PlaybackDispatcher(0, this, PlayerFragment::class.java, "finishAfterAnimation", "finishAfterAnimation()V", 0, 0)
      }
      AccountScreen(viewModel, finishAfterAnimation, Modifier)
   }
}

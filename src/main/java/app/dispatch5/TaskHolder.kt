package app.dispatch5

import app.events2.EventHandler
import app.injection2.ActivityInjector3
import app.injection2.AppMembersInjector
import feedback.FeedbackDialogFragment

/**
 * Fragment injector of several components, picked by kind (the callers' fourth argument): 18 the feedback
 * dialog of an ActivityInjector3 activity (ServiceFactory; 19: ServiceFactoryA, whose "ContentEffect" is ActivityInjector3),
 * 20 that of a ModuleHolder activity (ScreenFactory), all filled as ConnectionListener fills it. Not here, each needing
 * a class the tree lacks: 16 ChoreoChallengeVideosFragment (MainInjectorFactory 8; its presenter's challenges source),
 * 21 app.loginscreen.LoginScreenFragment.
 */
class TaskHolder(private val app: AppMembersInjector, unused: Boolean, private val holder: Any, private val kind: Int) : EventHandler {

    override fun onEvent(event: Any) {
        val injector = when (kind) {
            18, 19 -> (holder as ActivityInjector3).androidInjector()
            else -> (holder as ModuleHolder).androidInjector()
        }
        injectFeedbackDialog(app, event as FeedbackDialogFragment, injector)
    }
}

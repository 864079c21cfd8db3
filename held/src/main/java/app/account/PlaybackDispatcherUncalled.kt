/*
 * Branch bodies of PlaybackDispatcher keyed by caseId. Each branch casts the stored receiver to
 * the type it needs and performs one action on it, such as building a content-capture session
 * wrapper, clearing focus on a compose view, toggling search playback, starting or pausing a
 * replay timer, updating back-press callbacks, shutting down a Room database, dismissing a screen,
 * dispatching queued focus events, or returning a route name. A secondary constructor forwards a
 * zero-arity reference to MusicSearchStore.playOrPause with a receiver.
 */
package app.account

import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat
import androidx.fragment.app.FragmentManager
import androidx.room.RoomDatabase
import app.challenge.ChallengeOverlayHolder
import app.music.list.MusicSearchStore
import app.navigation.destination.FavoriteMusicDestination
import app.player2.PlayerControls
import replay.ReplaySession
import app.replay.ReplaySessionJob
import app.ui.DismissibleScreen
import app.ui.reveal.RevealEndListener
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

// Bodies of PlaybackDispatcher cases that no caller selects.
private fun PlaybackDispatcher.uncalledCases(): Any? {
      // A receiver of the wrong type for the selected branch fails with ClassCastException at that
      // branch's cast.
      when (this.caseId) {
         1 -> {
            val view = this.receiver as View
            val sdk = Build.VERSION.SDK_INT
            // The two API gates are independent. On 30 and above both calls run, on 29 only the
            // session lookup runs, and below 29 the branch returns null.
            if (sdk >= 30) {
               B1.d_2.i(view)
            }

            var result: Any? = null
            if (sdk >= 29) {
               val session = E1.c_2.c(view)
               if (session != null) {
                  result = ContentCaptureSessionCompat(session, view)
               }
            }

            return result
         }
         2 -> {
            val composeView = this.receiver as AndroidComposeView
            // Clears focus when the view is focused itself or when focus sits in one of its
            // descendants.
            if (composeView.isFocused() || composeView.hasFocus()) {
               composeView.clearFocus()
            } else if (composeView.hasFocus()) {
               val focused = composeView.findFocus()
               if (focused != null) {
                  focused.clearFocus()
               }

               composeView.clearFocus()
            }

            return Unit
         }
         // Returns whatever the view's onFetchFocusRect yields, unchanged.
         3 -> return (this.receiver as AndroidComposeView).onFetchFocusRect()
         4 -> {
            (this.receiver as MusicSearchStore).playOrPause()
            return Unit
         }
         5 -> {
            val session = this.receiver as ReplaySession
            // The job is launched in the session's own scope, and the branch returns without
            // waiting for it.
            session.scope.launch(block = ReplaySessionJob(session, null))
            return Unit
         }
         6 -> {
            val session = this.receiver as ReplaySession
            // A startedAt of 0 marks a stopped timer. With startedAt 1000, a current time of 4000
            // and elapsedTime 500, elapsedTime becomes 3500 and startedAt becomes 0, so a second
            // call adds nothing.
            if (session.startedAt != 0L) {
               session.elapsedTime = session.elapsedTime + (System.currentTimeMillis() - session.startedAt)
               session.startedAt = 0L
               session.updateElapsed()
            }

            return Unit
         }
         9, 10 -> {
            (this.receiver as OnBackPressedDispatcher).updateEnabledCallbacks()
            return Unit
         }
         11 -> {
            val database = this.receiver as RoomDatabase
            // The scope is cancelled first, then the multi-instance client is stopped. The
            // connection pool is closed last, whether or not a client exists.
            database.coroutineScope.cancel(null)
            val client = database.invalidationTracker.multiInstanceInvalidationClient
            // compareAndSet lets only the first caller run the stop steps, so a repeated close
            // skips them.
            if (client != null && client.stopped.compareAndSet(false, true)) {
               client.invalidationTracker.removeObserver(client.observer)

               try {
                  val service = client.service
                  if (service != null) {
                     service.unregisterCallback(client.callback, client.clientId)
                  }
               } catch (e: RemoteException) {
                  Log.w("ROOM", "Cannot unregister multi-instance invalidation callback", e)
               }

               client.context.unbindService(client.serviceConnection)
            }

            database.connectionManager.connectionPool.close()
            return Unit
         }
         12 -> {
            (this.receiver as DismissibleScreen).dismiss()
            return Unit
         }
         13 -> {
            val manager = this.receiver as FocusInvalidationManager
            val activeNode = manager.activeFocusTargetNodeFetcher.invoke()
            val focusTargetNodes = manager.focusTargetNodes
            val focusEventNodes = manager.focusEventNodes
            // With no active node, every queued event node is told Inactive. An active node that
            // is not attached skips the walk. Both paths reach the cleanup below.
            if (activeNode == null) {
               focusEventNodes.forEach { it.onFocusEvent(FocusStateImpl.Inactive) }
            } else if (activeNode.isAttached) {
               if (focusTargetNodes.contains(activeNode)) {
                  activeNode.invalidateFocus()
               }

               val focusState = activeNode.focusState
               if (!activeNode.node.isAttached) {
                  throwIllegalStateException("visitAncestors called on an unattached node")
               }

               var node: Modifier.Node? = activeNode.node
               var layoutNode: LayoutNode? = activeNode.requireLayoutNode()
               // Counts the 0x400 nodes passed so far, starting with the active node's own node.
               var traversedFocusTargets = 0
               // Walk up the ancestors that are focus targets or focus event nodes (0x1400).
               while (layoutNode != null) {
                  // Layout nodes whose chain holds none of these kinds are skipped without walking
                  // their nodes.
                  if ((layoutNode.nodes.head.aggregateChildKindSet and 0x1400) != 0) {
                     while (node != null) {
                        val kindSet = node.kindSet
                        if ((kindSet and 0x1400) != 0) {
                           if ((kindSet and 0x400) != 0) {
                              traversedFocusTargets++
                           }

                           if (node is FocusEventModifierNode && focusEventNodes.contains(node)) {
                              // An event node passed before a second 0x400 node gets the active
                              // node's state, and later ones get ActiveParent. For example, if the
                              // active node carries 0x400 the count is 1 there, so an event node
                              // just above it gets focusState, while one above the next 0x400 node
                              // gets ActiveParent.
                              if (traversedFocusTargets <= 1) {
                                 node.onFocusEvent(focusState)
                              } else {
                                 node.onFocusEvent(FocusStateImpl.ActiveParent)
                              }

                              // Removing a notified node means each node gets one event here, and
                              // only nodes off the ancestor path are left for the Inactive pass
                              // after the walk.
                              focusEventNodes.remove(node)
                           }
                        }

                        node = node.parent
                     }
                  }

                  layoutNode = layoutNode.parent
                  // The walk continues from the tail of the parent layout node's chain and ends
                  // when there is no parent.
                  node = layoutNode?.nodes?.tail
               }

               focusEventNodes.forEach { it.onFocusEvent(FocusStateImpl.Inactive) }
            }

            // Runs on every path: the owner's focus state is refreshed, both queues are emptied
            // and isInvalidationScheduled is reset to false.
            manager.invalidateOwnerFocusState.invoke()
            focusTargetNodes.clear()
            focusEventNodes.clear()
            manager.isInvalidationScheduled = false
            return Unit
         }
         14 -> {
            val owner = this.receiver as FocusOwnerImpl
            // onClearFocusForOwner runs when there is no active target or when the root is
            // Inactive.
            if (owner.activeFocusTargetNode == null || owner.rootFocusNode.focusState == FocusStateImpl.Inactive) {
               owner.onClearFocusForOwner.invoke()
            }

            return Unit
         }
         else -> {
            // The cast only checks the receiver type; the returned name is fixed.
            this.receiver as FavoriteMusicDestination
            return "FavoriteMusic"
         }
      }
}

// Constructor of PlaybackDispatcher that no caller uses.
private class PlaybackDispatcherUncalledConstructor {
   /**
    * Passes arity 0, the receiver, and the owner class, name and JVM signature of playOrPause to
    * the primary constructor; case 4 is the branch that calls playOrPause.
    */
   constructor(receiver: Any?) : this(0, receiver, MusicSearchStore::class.java, "playOrPause", "playOrPause()V", 0, 4)
}

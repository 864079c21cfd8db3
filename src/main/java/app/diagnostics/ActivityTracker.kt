package app.diagnostics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.listeners.BaseInterface
import app.main2.FragmentLifecycleListener
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.LinkedHashSet
import java.util.WeakHashMap
import java.util.LinkedList
import android.util.Log

/**
 * Keeps weak activity references ordered oldest to newest, so the newest live entry counts as
 * current.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
  // Register the tracker to monitor activity lifecycle events
  fun register(context: Context) {
    // Obtain the application context
    val applicationContext = context.applicationContext
    // Check if the application context is valid and the tracker is not yet registered
    if (applicationContext is Application && !registered) {
      // Register this tracker as a lifecycle callback listener
      applicationContext.registerActivityLifecycleCallbacks(this)
      // Mark the tracker as registered
      registered = true
      // If the provided context is a LifecycleOwner and a FragmentActivity that is RESUMED, start tracking it immediately
      if (context is LifecycleOwner && context is FragmentActivity && ((context as LifecycleOwner).lifecycle as LifecycleRegistry)
              .currentState
              .isAtLeast(Lifecycle.State.RESUMED)
      ) {
        // Started callbacks for this activity fired before registration, so without this it stays
        // untracked until its next start.
        trackActivity(this, context)
      }
    }
  }

  // Callback when an activity is created
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

  // Callback when an activity is started
  override fun onActivityStarted(activity: Activity) {
    // Start tracking the activity
    trackActivity(this, activity)
    // Try to add a fragment lifecycle listener if the activity supports fragments
    if (activity is FragmentActivity && !(activity as Activity).isDestroyed && !(activity as Activity).isFinishing) {
      try {
        val fragmentManager = activity.supportFragmentManager
        if (!fragmentManager.isDestroyed && !fragmentManager.isStateSaved && fragmentCallbackActivities.add(activity)) {
          fragmentManager.registerFragmentLifecycleCallbacks(FragmentLifecycleListener(activity, 1), true)
        }
      } catch (e: IllegalStateException) {
        // Ignore if the fragment manager cannot be accessed
      }
    }
    // Notify listeners that there is a possible new activity
    notifyListeners(activity)
  }

  // Callback when an activity is resumed
  override fun onActivityResumed(activity: Activity) {}

  // Callback when an activity is paused
  override fun onActivityPaused(activity: Activity) {}

  // Callback when an activity is stopped
  override fun onActivityStopped(activity: Activity) {
    // Remove the activity from the tracked list
    synchronized(activities) { activities.removeAll(ActivityReferenceFilter(activity, 1)) }
    // Notify listeners that another activity may become current, or none remains
    notifyListeners(currentActivity())
  }

  // Callback to save an activity's state (not implemented)
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

  // Callback when an activity is destroyed (not implemented)
  override fun onActivityDestroyed(activity: Activity) {}

  // Notify all listeners with the currently active activity
  fun notifyListeners(activity: Activity?) {
    // Listeners are weak; collected ones are dropped here, and one listener throwing does not stop
    // the rest.
    val iterator = listeners.iterator()
    while (iterator.hasNext()) {
      val listener = iterator.next().get()
      if (listener != null) {
        try {
          listener.onActivityChanged.invoke(activity)
        } catch (e: Exception) {
          // Ignore errors if the listener fails to be notified
        }
      } else {
        // Remove null references from the listener list
        iterator.remove()
      }
    }
  }

  companion object {
    // List of tracked activities
    private val activities = LinkedList<WeakReference<Activity>>()

    // List of registered listeners for activity changes
    val listeners = LinkedHashSet<WeakReference<BaseInterface>>()

    // Logger instance
    private val logger = DiagnosticLogger()

    // Activities whose fragment manager already has a lifecycle listener registered
    private val fragmentCallbackActivities: MutableSet<Activity> =
      Collections.newSetFromMap(WeakHashMap<Activity, Boolean>())

    // Static instance of the tracker
    val instance: ActivityTracker =
      ActivityTracker()

    // Flag indicating if the tracker has been registered
    private var registered = false

    // Get the root view of the current activity, if available
    fun currentRootView(): View? {
      try {
        val activity = currentActivity()
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
          val window = activity.window
          if (window != null) {
            val decorView = window.decorView
            if (decorView != null) {
              val rootView = decorView.rootView
              // A root view that is not attached to a window is treated as absent.
              if (rootView != null && rootView.isAttachedToWindow) {
                return rootView
              }
            }
          }
        }
      } catch (e: Exception) {
        // Ignore errors when accessing the root view
      }
      return null
    }

    // Start tracking a given activity
    private fun trackActivity(tracker: ActivityTracker?, activity: Activity) {
      // Removing before adding keeps each activity once and moves it to the tail: after A and B
      // start and A starts again, the order is B, A and A is current.
      synchronized(activities) {
        activities.removeAll(
          ActivityReferenceFilter(activity, 0)
        )
        activities.add(WeakReference(activity))
      }
    }

    // Retrieve the most recently active activity
    fun currentActivity(): Activity? {
      try {
        synchronized(activities) {
          // Walks newest first, and permanently drops cleared, finishing, destroyed or windowless
          // entries it passes, so reading also shrinks the list.
          val iterator: MutableIterator<WeakReference<Activity>> =
            activities.descendingIterator()
          while (iterator.hasNext()) {
            val activity = iterator.next().get()
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
              if (activity.window == null) {
                iterator.remove()
                continue
              }
              return activity
            } else {
              iterator.remove()
            }
          }
        }
      } catch (e: Exception) {
        // Any failure is logged and reported as no current activity.
        DiagnosticLogger.log(
          logger,
          "Error getting current activity",
          e.message ?: "",
          Log.getStackTraceString(e),
          50
        )
      }
      return null
    }

    // Collect views that belong to React Native modal windows
    fun collectReactModals(view: View, result: ArrayList<View>) {
      if (view is ViewGroup) {
        var childCount: Int
        try {
          childCount = view.childCount
        } catch (e: Exception) {
          // If the child count cannot be read, this subtree adds nothing.
          return
        }
        for (i in 0 until childCount) {
          try {
            val child = view.getChildAt(i) ?: continue
            if (child.isAttachedToWindow) {
              // A match needs both words in the lowercased tag, or the class name containing
              // ReactModal in any case.
              val tagName = child.tag?.toString()?.lowercase() ?: ""
              if (tagName.contains("react") && tagName.contains("modal") ||
                child.javaClass.name.contains("ReactModal", ignoreCase = true)
              ) {
                if (child.isAttachedToWindow) {
                  result.add(child)
                }
              }
              // Matched views are still descended into, so nested modals are collected too;
              // detached children are skipped with their whole subtree.
              if (child is ViewGroup) {
                collectReactModals(child, result)
              }
            }
          } catch (e: IndexOutOfBoundsException) {
            // The child list shrank during the walk, so the rest of this level is abandoned; other
            // failures skip only that child.
            break
          } catch (e: Exception) {
            continue
          }
        }
      }
    }
  }
}

package app.analytics

import android.view.View
import app.crash2.ErrorTracker
import app.feature.config.DigestUtils
import app.views.ViewListenerFactory
import java.lang.ref.WeakReference
import java.util.HashSet
import java.util.Locale
import org.json.JSONObject

/**
 * View.OnClickListener wrapper that logs a click together with a description of the clicked view.
 *
 * - Keeps the view's original listener (if any) and invokes it before logging.
 * - The logging work is handed to [DigestUtils] as a [PendingTask].
 */
class ClickLogger(
  sourceView: View,
  targetView: View,
  screenName: String
) : View.OnClickListener {

  /**
   * The view's existing listener is captured once, at construction; onClick runs it before
   * logging.
   */
  @JvmField val wrappedListener: View.OnClickListener? = ViewListenerFactory.existingListener(sourceView)
  @JvmField val targetRef = WeakReference(targetView)
  /**
   * Both views are weakly held, so this listener keeps neither alive; logClick returns silently
   * once either is collected.
   */
  @JvmField val sourceRef = WeakReference(sourceView)
  /**
   * Lowercased with the default locale, then "activity" is removed: "MainActivity" becomes
   * "mainactivity", then "main".
   */
  @JvmField val screenName: String = screenName.lowercase(Locale.getDefault()).replace("activity", "")

  override fun onClick(view: View) {
    if (ErrorTracker.isTracked(this)) {
      return
    }
    try {
      if (ErrorTracker.isTracked(this)) {
        return
      }
    } catch (throwable: Throwable) {
      ErrorTracker.reportError(this, throwable)
      return
    }
    // The wrapped listener runs before logClick, so logging cannot delay it; if it throws,
    // logClick is skipped.
    try {
      if (ErrorTracker.isTracked(this)) {
        return
      }
      // Invoke the original listener first.
      wrappedListener?.onClick(view)
      // Then record analytics.
      logClick()
      return
    } catch (throwable: Throwable) {
      // A failure while reporting is reported as well.
      try {
        // If reporting throws, that failure is reported in turn, nested up to two levels.
        ErrorTracker.reportError(this, throwable)
      } catch (reportFailure: Throwable) {
        try {
          ErrorTracker.reportError(this, reportFailure)
        } catch (lastFailure: Throwable) {
          ErrorTracker.reportError(this, lastFailure)
        }
      }
    }
  }

  fun logClick() {
    if (ErrorTracker.isTracked(this)) {
      return
    }
    try {
      val target = targetRef.get() ?: return
      val sourceView = sourceRef.get() ?: return

      // Exceptions from here on are dropped unreported; only other throwables reach the outer
      // reportError.
      try {
        // The same text is used for label matching and passed to the task.
        val text = CallbackDialog.viewText(sourceView)
        val label = LogUtils.matchLabel(sourceView, text)

        // Nothing is logged without a label or when the label is excluded for this text.
        if (label == null || ActionHandler.isExcluded(label, text)) {
          return
        }

        // Build event payload
        val data = JSONObject().apply {
          put("view", CallbackDialog.describeView(target, sourceView))
          put("screenname", screenName)
        }
        if (!ErrorTracker.isTracked(this)) {
          try {
            DigestUtils.runTask(PendingTask(data, text, this, label))
          } catch (throwable: Throwable) {
            ErrorTracker.reportError(this, throwable)
          }
        }
      } catch (_: Exception) {
      }
    } catch (throwable: Throwable) {
      ErrorTracker.reportError(this, throwable)
    }
  }

  companion object {
    @JvmField val sListeners = HashSet<Any>()
  }
}

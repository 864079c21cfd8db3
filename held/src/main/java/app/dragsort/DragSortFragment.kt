package app.dragsort

import android.os.Bundle
import android.view.ViewConfiguration
import app.main2.AnimatedActivity
import app.consumer.ActivityConsumers
import app.events.additionalEvent
import app.feature.config.ItemTouchCallback
import app.media.ElevationHelper
import app.media.GestureDetectorWrapper
import app.challenge.FunctionConsumer
import com.qualarel.zumba.shared.MyLinearLayoutManager
import recycler.TouchHelper
import recycler.TouchHelperGestureListener
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility

/**
 * Base screen for a reorderable list. Subclasses supply the adapter. basePresenter is lateinit and
 * is read during onCreate, so it must be assigned before then or access throws.
 */
abstract class DragSortFragment : AnimatedActivity() {

    lateinit var adapter: DragSortAdapter
    lateinit var dragTouchHelper: TouchHelper
    lateinit var basePresenter: VideoPlayerControls

    final override fun supportsMiniPlayer(): Boolean = false

    final override fun supportsPlaybackBar(): Boolean = false

    abstract fun createAdapter(): DragSortAdapter

    override fun onCreate(bundle: Bundle?) {
        val binding = binding
        super.onCreate(bundle)

        binding.let { dialogBinding ->
            ElevationHelper.setElevation(
                dialogBinding.divider,
                resources.getDimensionPixelSize(R.dimen.cardview_default_elevation).toFloat(),
            )
        }

        // The adapter is created here, before it is subscribed to presenter items further down.
        this.binding.let { dialogBinding ->
            adapter = createAdapter()
            dialogBinding.list.let { recyclerView ->
                recyclerView.layoutManager = MyLinearLayoutManager(1)
                recyclerView.adapter = adapter
            }
        }

        binding.let { dialogBinding ->
            // Attaches the touch helper to the list, detaching it from a previous list first.
            val helper = TouchHelper(ItemTouchCallback(this))
            val previousList = helper.recyclerView
            val list = dialogBinding.list
            // Reattaching to the same list does nothing, so the decoration and listeners are never
            // registered twice.
            if (previousList != list) {
                val itemTouchListener = helper.itemTouchListener
                if (previousList != null) {
                    previousList.removeItemDecoration(helper)
                    val attachedList = helper.recyclerView
                    // The listener is removed and the intercepting slot is cleared so the old list
                    // stops routing touches to this helper.
                    attachedList.mOnItemTouchListeners.remove(itemTouchListener)
                    if (attachedList.mInterceptingOnItemTouchListener == itemTouchListener) {
                        attachedList.mInterceptingOnItemTouchListener = null
                    }
                    helper.recyclerView.mOnChildAttachStateListeners?.remove(helper)
                    val recoverAnimations = helper.recoverAnimations
                    for (index in recoverAnimations.size - 1 downTo 0) {
                        val animation = recoverAnimations[0]
                        animation.animator.cancel()
                        helper.callback.clearView(helper.recyclerView, animation.viewHolder)
                    }
                    // The list is cleared afterwards so no recovery animation stays tied to the
                    // old list.
                    recoverAnimations.clear()
                    helper.overdrawChild = null
                    val velocityTracker = helper.velocityTracker
                    if (velocityTracker != null) {
                        velocityTracker.recycle()
                        helper.velocityTracker = null
                    }
                    val gestureListener = helper.gestureListener
                    if (gestureListener != null) {
                        gestureListener.reactToLongPress = false
                        helper.gestureListener = null
                    }
                    if (helper.gestureDetector != null) {
                        helper.gestureDetector = null
                    }
                }
                // The list is stored before the slop is read, because that lookup goes through
                // helper.recyclerView.
                helper.recyclerView = list
                val listResources = list.resources
                helper.swipeEscapeVelocity = listResources.getDimension(2131165491)
                helper.maxSwipeVelocity = listResources.getDimension(2131165490)
                helper.slop = ViewConfiguration.get(helper.recyclerView.context).scaledTouchSlop
                helper.recyclerView.addItemDecoration(helper)
                helper.recyclerView.mOnItemTouchListeners.add(itemTouchListener)
                val targetList = helper.recyclerView
                // The attach-state listener list is created on demand and may be null until the
                // first registration.
                if (targetList.mOnChildAttachStateListeners == null) {
                    targetList.mOnChildAttachStateListeners = ArrayList()
                }
                targetList.mOnChildAttachStateListeners.add(helper)
                // Gesture detection is rebuilt with the new list's context.
                helper.gestureListener = TouchHelperGestureListener(helper)
                helper.gestureDetector = GestureDetectorWrapper(helper.recyclerView.context, helper.gestureListener)
            }
            // dragTouchHelper must be set before drag-start events arrive, because
            // DragActionHandler kind 0 reads it.
            dragTouchHelper = helper
        }

        subscribeLifecycle(basePresenter.items(), adapter)

        // Each drag-start event carries the view holder to pick up. Handler kind 0 starts the
        // drag.
        additionalEvent(
            this@DragSortFragment,
            basePresenter.dragStarts(),
            FunctionConsumer(28, DragActionHandler(this@DragSortFragment, 0)),
        )

        binding.let { dialogBinding ->
            subscribeLifecycle(
                basePresenter.footerState(),
                dialogBinding.footerBinding.root.visibility(),
            )
            // Finish events close the screen through handler kind 1.
            additionalEvent(
                this@DragSortFragment,
                basePresenter.finishEvents(),
                FunctionConsumer(29, DragActionHandler(this@DragSortFragment, 1)),
            )
        }

        subscribeLifecycle(basePresenter.activityActions(), ActivityConsumers.create(this@DragSortFragment))

        // Clicks on done reach the presenter through handler kind 2.
        binding.done.let { textView ->
            additionalEvent(
                this@DragSortFragment,
                textView.clicks(),
                HandlerConsumer(DragActionHandler(this@DragSortFragment, 2), 0),
            )
        }
    }

    final override fun supportsCastButton(): Boolean = false
}

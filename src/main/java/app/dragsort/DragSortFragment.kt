/*
 * Base screen for reordering a list by drag: subclasses supply the adapter, and onCreate wires the
 * list, an ItemTouchHelper and the presenter's streams together. Presenter items flow into the
 * adapter, drag starts reach the touch helper, footer state drives the progress view's visibility,
 * and finish, activity-action and Done-click events return to the screen or presenter through
 * DragActionHandler. Every subscription goes through bindUntilDestroy. The mini player, playback
 * bar and cast button are turned off.
 */
package app.dragsort

import android.os.Bundle
import android.view.ViewConfiguration
import app.main2.AnimatedActivity
import app.consumer.ActivityConsumers
import androidx.core.view.ViewCompat as ElevationHelper
import app.challenge.FunctionConsumer
import com.qualarel.zumba.shared.MyLinearLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.qualarel.zumba.R
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility

abstract class DragSortFragment : AnimatedActivity() {

    lateinit var adapter: DragSortAdapter
    lateinit var dragTouchHelper: ItemTouchHelper
    lateinit var basePresenter: VideoPlayerControls

    final override fun supportsMiniPlayer(): Boolean = false

    final override fun supportsPlaybackBar(): Boolean = false

    abstract fun createAdapter(): DragSortAdapter

    override fun onCreate(bundle: Bundle?) {
        val binding = viewBinding
        super.onCreate(bundle)

        binding.let { dialogBinding ->
            ElevationHelper.setElevation(
                dialogBinding.header,
                resources.getDimensionPixelSize(R.dimen.cardview_default_elevation).toFloat(),
            )
        }

        this.viewBinding.let { dialogBinding ->
            adapter = createAdapter()
            dialogBinding.dataRecyclerView.let { recyclerView ->
                recyclerView.layoutManager = MyLinearLayoutManager(this, 1)
                recyclerView.adapter = adapter
            }
        }

        binding.let { dialogBinding ->
            // Attaches the touch helper to the list; the helper detaches it from a previous list.
            val helper = ItemTouchHelper(DragSortCallback(this))
            helper.attachToRecyclerView(dialogBinding.dataRecyclerView)
            // Stored so that drag-start events handled by DragActionHandler kind 0 can call
            // startDrag on it.
            dragTouchHelper = helper
        }

        bindUntilDestroy(basePresenter.items(), adapter)

        bindUntilDestroy(
            basePresenter.dragStarts(),
            FunctionConsumer(28, DragActionHandler(this@DragSortFragment, 0)),
        )

        binding.let { dialogBinding ->
            bindUntilDestroy(
                basePresenter.footerState(),
                dialogBinding.progressLayout.root.visibility(),
            )
            bindUntilDestroy(
                basePresenter.finishEvents(),
                FunctionConsumer(29, DragActionHandler(this@DragSortFragment, 1)),
            )
        }

        bindUntilDestroy(basePresenter.activityActions(), ActivityConsumers.create(this@DragSortFragment))

        // Done clicks use kind 2, which falls into DragActionHandler's default branch and calls
        // onDoneClicked on the presenter.
        binding.done.let { textView ->
            bindUntilDestroy(
                textView.clicks(),
                FunctionConsumer(0, DragActionHandler(this@DragSortFragment, 2)),
            )
        }
    }

    final override fun supportsCastButton(): Boolean = false
}

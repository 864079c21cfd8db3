/*
 * Base for screens that show the animated top bar: it inflates a shared layout, hands its views to
 * ActivityAnimationsHelper and routes finish() through that helper. With animations on, a first
 * finish() starts the exit animation. The helper calls finish() again when that animation ends,
 * which then sets RESULT_OK and closes with no window transition.
 */
package com.qualarel.zumba.view.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qualarel.zumba.R

abstract class AnimatedWrapperActivity : WrapperActivity() {

    companion object {
        const val EXTRA_SHOW_ANIMATIONS = "show_animations"
    }

    private lateinit var animationsHelper: ActivityAnimationsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_animated)
        val topBar: View = findViewById<View>(R.id.top_bar)!!
        val doneBtn: View = findViewById<View>(R.id.done)!!
        val cancelBtn: View = findViewById<View>(R.id.cancel)!!
        val dataList: RecyclerView = findViewById<RecyclerView>(R.id.data_recycler_view)!!
        animationsHelper = ActivityAnimationsHelper(
                activity = this,
                topBar = topBar,
                doneBtn = doneBtn,
                cancelBtn = cancelBtn,
                recyclerView = dataList
        )

        // View.post queues the start until the bar is attached and the current work has run.
        findViewById<View>(R.id.top_bar)!!.post {
            animationsHelper.startEnterAnimation()
        }
    }

    override fun finish() {
        when {
            animationsHelper.showAnimation.not() -> super.finish()
            // Repeated finish() calls while an animation runs are ignored.
            animationsHelper.animationPending -> return
            animationsHelper.exitAnimationFinished.not() -> animationsHelper.startExitAnimation()
            else -> {
                setResult(Activity.RESULT_OK)
                super.finish()
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Subclasses return true to keep the cancel button visible after entry.
     */
    open fun canActivityShowCancelOption() = false
}

package com.qualarel.gameplay.view.score

import android.os.Bundle
import android.os.Handler
import app.stats.ResultBinding
import app.network2.AccessTokenManager
import app.pose.OverlayStyles
import rx.DisposableGroup
import app.score.ScoreUploadPresenter
import app.shared.PlayerContext

class ScoreActivity : PlayerContext() {

    val handler = Handler()
    lateinit var binding: ResultBinding
    val delayMillis = 1200L

    val viewModel: ScoreUploadPresenter by lazy { ScoreUploadPresenter(this) }

    private val disposables: DisposableGroup =
        DisposableGroup()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        OverlayStyles.applyDefaults(this)
        binding = ResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AccessTokenManager.bind(binding.scoreScreenContent) { }

        // All four subscriptions share one group so onDestroy can dispose them together. Any error
        // closes the screen.
        disposables.addAll(
            viewModel.challengeStream.subscribe { binding.challengeName.text = it },
            viewModel.errorStream.subscribe { finish() },
            viewModel.resultStream.subscribe { binding.scoreValue.text = it },
            viewModel.mergedStream.subscribe {
                // The star fill waits 1200 ms after each value. onDestroy clears the pending
                // posts, so none of them touch the views after the screen is gone.
                handler.postDelayed({ binding.scoreStars.progress = it }, delayMillis)
            }
        )


        binding.progressFrame.setOnClickListener {
            viewModel.shareStory()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Passing null drops every pending callback on this handler, including star updates that
        // are still waiting.
        handler.removeCallbacksAndMessages(null)
        disposables.dispose()
    }

    companion object {
        internal const val DEFAULT_STATE = 0
    }
}

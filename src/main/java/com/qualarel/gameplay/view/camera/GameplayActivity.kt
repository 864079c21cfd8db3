/*
 * Runs the full-screen camera challenge screen: it hides the system bars, inflates the gameplay
 * layout, looks up each required view by id and wraps them in a GameplayBinding. It then
 * subscribes to the presenter's streams, checks the camera permission and wires the click
 * listeners. The presenter starts only through its startSubject, either right away or after the
 * permission result. All subscriptions live in one CompositeDisposable, which is released in
 * onDestroy after a possible calibration analytics event.
 */
package com.qualarel.gameplay.view.camera

import androidx.core.app.ActivityCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.snackbar.Snackbar
import app.analytics2.AnalyticsEvent
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.media3.ui.PlayerView
import app.ui.insets.ViewInsets
import app.challenge.ChallengePresenter
import app.challenge.FunctionConsumer
import app.challenge.GameplayClickHandler
import app.challenge.GameplayEventHandler
import app.challenge.GameplayProvider
import app.challenge.GameplayScoreViews
import com.qualarel.zumba.R
import ralnetix.ChoreoChallengeVideosFragment
import com.qualarel.gameplay.widgets.AutoFitTextureView
import com.qualarel.gameplay.widgets.CalibrationView
import com.qualarel.gameplay.widgets.StarsView
import com.google.android.material.button.MaterialButton
import app.stats.ButtonsBinding
import app.stats.GameplayBinding
import app.stats.InfoBinding
import app.stats.StatsBinding
import camera.DebugFlags
import app.main2.BaseNavigationActivity
import trim.MappingFunction
import api.error.KeyValue
import app.testlist.SharedTestState
import app.pose.OverlayStyles
import app.overlay.InferenceTimeDisplay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import androidx.core.content.ContextCompat

/**
 * Hosts the choreography challenge camera preview and overlays.
 */
class GameplayActivity : BaseNavigationActivity() {
  /**
   * Assigned partway through onCreate; reading it before that assignment throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: GameplayBinding
  /**
   * Each of these lazies wraps a GameplayProvider built with this activity and its own index, and
   * is computed once on first access with Kotlin's default synchronized lazy.
   */
  val firstLazy = lazy(GameplayProvider(this, 0)) as Lazy<FrameLayout>
  val secondLazy = lazy(GameplayProvider(this, 1)) as Lazy<String>
  /**
   * Holds the presenter's own disposables together with every subscription made in onCreate, so
   * one dispose in onDestroy releases them all.
   */
  val disposables: CompositeDisposable = CompositeDisposable()
  val scoreViewsLazy = lazy(GameplayProvider(this, 2)) as Lazy<GameplayScoreViews>
  /**
   * First read in onCreate when the subscriptions are built, so the presenter is created at that
   * point rather than at construction.
   */
  val viewModel: ChallengePresenter by lazy(GameplayProvider(this, 3)) as Lazy<ChallengePresenter>
  val fourthLazy = lazy(GameplayProvider(this, 4)) as Lazy<InferenceTimeDisplay>
  val progressBarLazy = lazy(GameplayProvider(this, 5)) as Lazy<ProgressBar>

  companion object {
    internal const val defaultMode = 0
  }

  /**
   * The binding is assigned before any subscription or click listener is attached, so handlers
   * given this activity can read it once they run.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    OverlayStyles.applyDefaults(this)
    // Stops the display from sleeping while the camera and playback run without touch input.
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    val activityWindow = window
    val decorView = window.decorView
    // Insets controller matching the running API level
    val delegate = WindowInsetsControllerCompat(activityWindow, decorView)
    // The bars stay hidden; a swipe shows them briefly and they hide again without another call.
    delegate.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    delegate.hide(WindowInsetsCompat.Type.systemBars())

    // Inflated with no parent, so the root's XML layout params are not resolved here; the view is
    // attached later through setContentView.
    val rootView = layoutInflater.inflate(R.layout.gameplay_activity, null, false)

    // Fails the way a generated view binding does when a required view is missing
    fun missingView(parent: View, id: Int): Nothing {
      val resourceName = parent.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // Each lookup uses a nullable cast so that a missing id reaches the elvis branch and throws
    // with the resource name; the layout ids must match these names or the screen fails at
    // startup.
    val calibrationView = ViewBindings.findChildViewById<View>(rootView, R.id.calibration_view) as CalibrationView?
      ?: missingView(rootView, R.id.calibration_view)
    val controlsView = ViewBindings.findChildViewById<View>(rootView, R.id.controls_view_2) ?: missingView(rootView, R.id.controls_view_2)
    val controlsLayout = controlsView as LinearLayout
    val primaryButton = ViewBindings.findChildViewById<View>(controlsView, R.id.primary_button) as MaterialButton?
      ?: missingView(controlsView, R.id.primary_button)
    val secondaryButton = ViewBindings.findChildViewById<View>(controlsView, R.id.secondary_button) as MaterialButton?
      ?: missingView(controlsView, R.id.secondary_button)
    // The same LinearLayout is passed as both of the first two arguments, as with the other
    // sub-bindings built below.
    val controls = ButtonsBinding(controlsLayout, controlsLayout, primaryButton, secondaryButton, 0)
    val cameraContainer = ViewBindings.findChildViewById<View>(rootView, R.id.camera_container) as FrameLayout?
      ?: missingView(rootView, R.id.camera_container)
    val cameraInferenceTime = ViewBindings.findChildViewById<View>(rootView, R.id.camera_inference_time) as TextView?
      ?: missingView(rootView, R.id.camera_inference_time)
    val textureView = ViewBindings.findChildViewById<View>(rootView, R.id.texture_view_2) as AutoFitTextureView?
      ?: missingView(rootView, R.id.texture_view_2)
    val controlsBarView = ViewBindings.findChildViewById<View>(rootView, R.id.controls_bar_view) ?: missingView(rootView, R.id.controls_bar_view)
    val controlsBarLayout = controlsBarView as LinearLayout
    val barPrimaryButton = ViewBindings.findChildViewById<View>(controlsBarView, R.id.bar_primary_button) as MaterialButton?
      ?: missingView(controlsBarView, R.id.bar_primary_button)
    val barSecondaryButton = ViewBindings.findChildViewById<View>(controlsBarView, R.id.bar_secondary_button) as MaterialButton?
      ?: missingView(controlsBarView, R.id.bar_secondary_button)
    val controlsBar = ButtonsBinding(controlsBarLayout, controlsBarLayout, barPrimaryButton, barSecondaryButton, 1)
    val gameplayRootView = rootView as FrameLayout
    val statsView = ViewBindings.findChildViewById<View>(rootView, R.id.stats_view_2) ?: missingView(rootView, R.id.stats_view_2)
    val statsLayout = statsView as FrameLayout
    // The score strip is only checked for presence; it is not stored in StatsBinding.
    if (ViewBindings.findChildViewById<View>(statsView, R.id.gameplay_score_strip) as LinearLayout? == null) missingView(statsView, R.id.gameplay_score_strip)
    val starsView = ViewBindings.findChildViewById<View>(statsView, R.id.stars_view_2) as StarsView?
      ?: missingView(statsView, R.id.stars_view_2)
    val statsProgress = ViewBindings.findChildViewById<View>(statsView, R.id.stats_progress) as ProgressBar?
      ?: missingView(statsView, R.id.stats_progress)
    val statsText = ViewBindings.findChildViewById<View>(statsView, R.id.stats_text) as TextView?
      ?: missingView(statsView, R.id.stats_text)
    val stats = StatsBinding(statsLayout, statsLayout, starsView, statsProgress, statsText, 0)
    val playerView = ViewBindings.findChildViewById<View>(rootView, R.id.player_view_2) as PlayerView?
      ?: missingView(rootView, R.id.player_view_2)
    val playerContainer = ViewBindings.findChildViewById<View>(rootView, R.id.player_container) as FrameLayout?
      ?: missingView(rootView, R.id.player_container)
    val infoView = ViewBindings.findChildViewById<View>(rootView, R.id.info_view_2) ?: missingView(rootView, R.id.info_view_2)
    val infoLayout = infoView as FrameLayout
    val infoProgress = ViewBindings.findChildViewById<View>(infoView, R.id.info_progress) as ProgressBar?
      ?: missingView(infoView, R.id.info_progress)
    val info = InfoBinding(infoLayout, infoLayout, infoProgress, 0)
    val overlayContainer = ViewBindings.findChildViewById<View>(rootView, R.id.overlay_container) as FrameLayout?
      ?: missingView(rootView, R.id.overlay_container)
    val overlayText = ViewBindings.findChildViewById<View>(rootView, R.id.overlay_text) as TextView?
      ?: missingView(rootView, R.id.overlay_text)

    // The root FrameLayout is passed in two positions, so two binding fields refer to the same
    // view.
    binding = GameplayBinding(
      gameplayRootView, calibrationView, controls, cameraContainer, cameraInferenceTime, textureView,
      controlsBar, gameplayRootView, stats, playerView, playerContainer, info, overlayContainer, overlayText
    )
    // Set only after every lookup has succeeded, so a missing view fails before anything is shown.
    setContentView(gameplayRootView)

    // Insets go to the stats panel, the container, the title and the info panel, each through its
    // own MappingFunction.
    ViewInsets.applyInsets(binding.stats.root, MappingFunction(26))
    ViewInsets.applyInsets(binding.container, MappingFunction(27))
    ViewInsets.applyInsets(binding.title, MappingFunction(28))
    ViewInsets.applyInsets(binding.info.root, MappingFunction(29))
    // GONE rather than INVISIBLE, so the title takes no layout space when the debug flag is off.
    binding.title.setVisibility(if (DebugFlags.showInferenceTime) View.VISIBLE else View.GONE)

    // Functions.ON_ERROR_MISSING means an error on any of these streams is passed to RxJavaPlugins
    // as OnErrorNotImplementedException instead of being handled here; adding
    // viewModel.disposables ties the presenter's cleanup to this activity's onDestroy.
    disposables.addAll(
      viewModel.disposables,
      viewModel.retryEvents
        .subscribe(FunctionConsumer(1, GameplayEventHandler(this, 6)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
      viewModel.playbackState
        .subscribe(FunctionConsumer(2, GameplayEventHandler(this, 1)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
      viewModel.results
        .subscribe(FunctionConsumer(3, GameplayEventHandler(this, 2)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
      viewModel.stateChanges
        .subscribe(FunctionConsumer(4, GameplayEventHandler(this, 3)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
      viewModel.scores
        .subscribe(FunctionConsumer(5, GameplayEventHandler(this, 4)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
      viewModel.cameraState
        .subscribe(FunctionConsumer(6, GameplayEventHandler(this, 7)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
      viewModel.elapsedTime
        .subscribe(FunctionConsumer(0, GameplayEventHandler(this, 0)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
      )

    // Start right away when the camera permission is already granted
    val snackBarParent = binding.rootView
    // The single-entry array is reused both for the check and for every request, and each request
    // uses code 1, which onRequestPermissionsResult matches.
    val permissions = arrayOf(Manifest.permission.CAMERA)
    if (ContextCompat.checkSelfPermission(this, permissions[0])
      != PackageManager.PERMISSION_GRANTED
    ) {
      // After an earlier refusal an indefinite snackbar explains the need and sends the request
      // only when OK is tapped; otherwise the request is sent immediately.
      if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
        val snackbar = Snackbar.make(snackBarParent, R.string.camera_permission_needed, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(android.R.string.ok) { ActivityCompat.requestPermissions(this, permissions, 1) }
        snackbar.show()
      } else {
        ActivityCompat.requestPermissions(this, permissions, 1)
      }
    } else {
      // Permission already held, so no result callback will arrive; the presenter is started here
      // instead.
      viewModel.startSubject.onNext(Unit)
    }

    // Five listeners, each a GameplayClickHandler given this activity and a distinct index from 0
    // to 4: the root view, then the primary and secondary buttons of both button groups.
    binding.rootView.setOnClickListener(
      GameplayClickHandler(
        this,
        0
      )
    )
    binding.controls.primaryButton.setOnClickListener(
      GameplayClickHandler(
        this,
        1
      )
    )
    binding.controlsBar.primaryButton.setOnClickListener(
      GameplayClickHandler(
        this,
        2
      )
    )
    binding.controls.secondaryButton.setOnClickListener(
      GameplayClickHandler(
        this,
        3
      )
    )
    binding.controlsBar.secondaryButton.setOnClickListener(
      GameplayClickHandler(
        this,
        4
      )
    )
  }

  /**
   * The superclass teardown runs first and the disposables are released last, after the
   * calibration check.
   */
  override fun onDestroy() {
    super.onDestroy()
    val manager = viewModel.calibrationManager
    // Logs only an abandoned calibration that lasted at least 15 seconds: 14 elapsed seconds logs
    // nothing, while 15 without finishing logs the event.
    if (!manager.finished && manager.elapsedSeconds >= 15) {
      val fragment = SharedTestState.sharedState
      // Without shared state the event is skipped, but disposal below still runs.
      if (fragment != null) {
        fragment.analytics.trackFirebaseEvent(
          AnalyticsEvent.CHOREO_CHALLENGE,
          "unsuccessful_calibration",
          *arrayOf<KeyValue>()
        )
      }
    }
    disposables.dispose()
  }

  /**
   * Handles the outcome of the request made in onCreate.
   */
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    when (requestCode) {
      1 -> {
        // An empty result or a single entry that is not granted counts as a refusal: the event is
        // logged and the activity closes instead of starting.
        val failureResult = grantResults.firstOrNull { it != PackageManager.PERMISSION_GRANTED }
        // With [GRANTED] the presenter starts, while [DENIED] or an empty array logs the refusal
        // and closes the screen.
        if (grantResults.isEmpty() || failureResult != null) {
          val fragment = SharedTestState.sharedState
          if (fragment != null) {
            fragment.analytics.trackFirebaseEvent(
              AnalyticsEvent.CHOREO_CHALLENGE,
              "camera_permission_refused",
              *arrayOf<KeyValue>()
            )
          }
          finish()
        } else {
          viewModel.startSubject.onNext(Unit)
        }
      }

      else -> viewModel.startSubject.onNext(Unit)
    }
    // Called after the presenter may already have been started or finish() requested.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }
}

/*
 * Shows the trending music screen: a collapsing header with image, title and description above a
 * list, plus header playback controls. onViewCreated connects the view to the presenter: presenter
 * streams feed the list adapter, the progress visibility and the header controls, and clicks on
 * the header buttons are subscribed to action handlers. Every subscription goes into one
 * CompositeDisposable, which onDestroyView clears before it disposes the presenter's own
 * disposables. The analytics, presenter and networkStatusManager properties are assigned from
 * outside and must be set before onViewCreated runs.
 */
package app.prefs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.managers.ManagerListConsumer as MusicAdapter
import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import androidx.appcompat.content.res.AppCompatResources
import app.camera.combineActions
import app.camera.filterByNetworkStatus
import app.common.AppUtils
import app.common.createViewBinding
import com.qualarel.zumba.R
import com.qualarel.zumba.utils.NetworkStatusManager
import app.deeplink.ActionConsumer
import app.prefs.PlaylistActionHandler as ActionHandler
import app.dispatch3.AdapterDelegateFactory
import app.adapters.AdapterFactory
import app.main2.BaseFragment2
import app.music.category.FunctionAdapter
import app.ui.insets.ViewInsets
import app.player3.CollapsingTitleHelper
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import app.analytics2.ScreenView
import app.ui.insets.clearWindowInsetsListener
import app.ui.binding.ScrollableDetailsBinding
import app.ui.lambda.SwitchLambda
import com.qualarel.zumba.shared.PreFetchLinearLayoutManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

class TrendingMusicFragment : BaseFragment2() {
   /**
    * Holds every subscription made in onViewCreated; clear() in onDestroyView disposes them but
    * leaves the container usable for a later view.
    */
   private val disposables = CompositeDisposable()

   /**
    * Resolved through TrendingMusicBindingFunction, which throws if any required child id is
    * absent from the inflated layout.
    */
   private val binding: ScrollableDetailsBinding by createViewBinding(TrendingMusicBindingFunction)

   /**
    * Created once with the fragment, so the same adapter instance is attached again if the view is
    * recreated.
    */
   private val adapter: MusicAdapter = AdapterFactory.create(AdapterDelegateFactory(23))

   /**
    * Reading any of these lateinit properties before it is assigned throws
    * UninitializedPropertyAccessException.
    */
   lateinit var analytics: AnalyticsTracker
      internal set

   lateinit var presenter: TrendingMusicPresenter
      internal set

   lateinit var networkStatusManager: NetworkStatusManager
      internal set

   override val isPlayerFragment: Boolean
      get() {
         return true
      }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      return inflater.inflate(R.layout.trending_music_fragment_layout, container, false)
   }

   override fun onDestroyView() {
      // Subscriptions are cleared first, while the views they update are still in place.
      disposables.clear()
      presenter.disposables.dispose()
      super.onDestroyView()
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      val binding: ScrollableDetailsBinding = this.binding
      super.onViewCreated(view, savedInstanceState)
      analytics.trackScreenView(ScreenView(requireActivity(), AnalyticsAction.TRENDING))
      val headerTitle = binding.statsBinding.first as TextView
      val info = binding.statsBinding
      val headerDescription = info.second as TextView
      val toolbar = binding.toolbar
      val toolbarTitle = binding.title
      val appBar = binding.appBar
      CollapsingTitleHelper(headerTitle, headerDescription, toolbar, toolbarTitle, appBar).addOffsetListener()
      binding.bodyBinding.image.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.trending_header_image))
      (info.first as TextView).text = getString(R.string.trending_header_title)
      headerDescription.text = getString(R.string.trending_header_description)
      val list = this.binding.list
      list.layoutManager = PreFetchLinearLayoutManager(requireContext())
      val adapter = this.adapter
      list.adapter = adapter
      // The adapter itself is the subscriber and receives each emitted list of AdapterItem.
      val queueDisposable = (presenter.queueObservable as io.reactivex.rxjava3.core.Observable<List<managers.adapter.AdapterItem>>).subscribe(adapter)
      val currentTrack = presenter.currentTrack
      val errorConsumer = app.feed.AppUtils.createErrorConsumer(activity)
      // These RxJava defaults are shared by every subscription below: ON_ERROR_MISSING routes an
      // unhandled error to RxJavaPlugins as OnErrorNotImplementedException, and EMPTY_ACTION
      // ignores completion.
      val onError = Functions.ON_ERROR_MISSING
      val onComplete = Functions.EMPTY_ACTION
      val currentTrackDisposable = (currentTrack as io.reactivex.rxjava3.core.Observable<Throwable>).subscribe(errorConsumer, onError, onComplete)
      val requests = filterByNetworkStatus(presenter.debouncedRequests, context, networkStatusManager)
      val requestsDisposable = requests.subscribe(ActionConsumer(ActionHandler(this, 4), 17), onError, onComplete)
      val progress = binding.listBinding.baseProgress
      val progressDisposable =
         presenter.playingStatus.subscribe(progress.visibility(), onError, onComplete)
      val sessionDisposable =
         presenter.sessionRequests.subscribe(ActionConsumer(ActionHandler(this, 3), 20), onError, onComplete)
      // combineActions takes the event source and two header binders and returns one disposable,
      // which is added with the rest below.
      val eventDisposables = combineActions(
         presenter.eventSource,
         HeaderControlsBinder(binding, 0),
         HeaderControlsBinder(binding, 1)
      )
      val itemsDisposable =
         presenter.observeItems().subscribe(ActionConsumer(HeaderControlsBinder(binding, 2), 21), onError, onComplete)
      val mediaDisposable =
         presenter.observeCurrentMedia().subscribe(ActionConsumer(HeaderControlsBinder(binding, 3), 22), onError, onComplete)
      val musicStateADisposable =
         presenter.musicStateA.subscribe(ActionConsumer(HeaderControlsBinder(binding, 4), 23), onError, onComplete)
      val musicStateBDisposable =
         presenter.musicStateB.subscribe(ActionConsumer(HeaderControlsBinder(binding, 5), 24), onError, onComplete)
      val header = binding.headerBinding
      val previous = header.headerDetailsPrevious as AppCompatImageView
      val previousClicks = previous.clicks()
      // Each arrow click first hides that arrow through HeaderArrowClick, and the unchanged click
      // then reaches the handler.
      val previousMapped = ObservableMap(previousClicks, FunctionAdapter(3, HeaderArrowClick(binding, 0)))
      val previousDisposable = previousMapped.subscribe(ActionConsumer(ActionHandler(this, 5), 25), onError, onComplete)
      val next = header.headerDetailsNext as AppCompatImageView
      val nextClicks = next.clicks()
      val nextMapped = ObservableMap(nextClicks, FunctionAdapter(3, HeaderArrowClick(binding, 1)))
      val nextDisposable = nextMapped.subscribe(ActionConsumer(ActionHandler(this, 6), 26), onError, onComplete)
      val playPause = header.headerDetailsPlayPause as AppCompatImageView
      val playPauseDisposable =
         playPause.clicks().subscribe(ActionConsumer(ActionHandler(this, 0), 16), onError, onComplete)
      val repeat = header.headerDetailsRepeat as AppCompatImageView
      val repeatDisposable =
         repeat.clicks().subscribe(ActionConsumer(ActionHandler(this, 1), 18), onError, onComplete)
      val shuffle = header.headerDetailsShuffle as AppCompatImageView
      // The shuffle subscription is created inside addAll, so it is the last one to start.
      val shuffleClicks = shuffle.clicks()
      // All fifteen disposables go into one container, so onDestroyView stops them together.
      disposables.addAll(
         queueDisposable,
         currentTrackDisposable,
         requestsDisposable,
         progressDisposable,
         sessionDisposable,
         eventDisposables,
         itemsDisposable,
         mediaDisposable,
         musicStateADisposable,
         musicStateBDisposable,
         previousDisposable,
         nextDisposable,
         playPauseDisposable,
         repeatDisposable,
         shuffleClicks.subscribe(ActionConsumer(ActionHandler(this, 2), 19), onError, onComplete)
      )
   }

   override fun applyTopInsets(view: View) {
      val collapsingToolbar = binding.collapsingToolbar
      // The collapsing toolbar's own listener is cleared so that only the handlers applied below
      // react to window insets.
      collapsingToolbar.clearWindowInsetsListener()
      ViewInsets.applyInsets(view, SwitchLambda(27))
      val toolbar = binding.toolbar
      ViewInsets.applyInsets(toolbar, SwitchLambda(28))
      val infoRoot = binding.statsBinding.top as LinearLayout
      ViewInsets.applyInsets(infoRoot, SwitchLambda(29))
   }

   override fun createToolbarBuilder(): FragmentToolbarBuilder {
      val init = SwitchLambda(26)
      val builder = FragmentToolbarBuilder.Toolbar {}
      // Unset ids start at -1 before the init block fills them in.
      builder.resId = -1
      builder.menuId = -1
      builder.title = -1
      builder.searchHint = -1
      builder.menuItems = ArrayList()
      builder.menuClicks = ArrayList()
      // The init lambda runs after the defaults, so any value it sets replaces the -1 ids and
      // empty lists.
      init.invoke(builder)
      return builder.build()
   }
}

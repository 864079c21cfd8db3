/*
 * Shows the crossfade dialog and wires presenter streams and view events to callbacks. It inflates
 * the layout and binds it, then subscribes to four presenter streams and three view-event streams.
 * Every subscription goes into one CompositeSubscription, which is cleared when the view is
 * destroyed, so no callback outlives the view. presenter has to be set before onViewCreated runs.
 */
package app.crossfade

import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxSeekBar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.createViewBinding
import app.dispatch.DispatchRunnable
import app.main2.BaseFragment
import app.music.category.CategoryPresenter
import app.ui.bind.CallbackAdapter
import com.qualarel.zumba.R
import qualarel.com.zumbacommons.extensions.LambdaDispatcher
import com.qualarel.zumba.utils.ErrorHandler
import com.qualarel.zumba.extensions.showLongToast
import rx.Observable
import rx.subscriptions.CompositeSubscription

class CrossfadeDialogFragment : BaseFragment() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which would
     * happen in onViewCreated.
     */
    lateinit var presenter: CategoryPresenter
    val disposables = CompositeSubscription()
    private val binding by createViewBinding { v -> CrossfadeDialogBinder.bind(v) }

    companion object {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.crossfade_dialog_fragment_layout, container, false)
    }

    override fun onDestroyView() {
        // clear() unsubscribes everything but leaves the composite usable, so a recreated view can
        // add new subscriptions to it.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val f_ = binding
        super.onViewCreated(view, savedInstanceState)
        val mainView = f_.crossfadeSlider
        // On a fresh start, the slider is handed to a DispatchRunnable posted to the view's queue.
        // After a restore, the slider is simply made visible straight away.
        if (savedInstanceState == null) {
            mainView.post(DispatchRunnable(2, mainView))
        } else {
            mainView.visibility = View.VISIBLE
        }
        // An emission from categoryItems means the value was stored: a confirmation toast is shown
        // and the dialog closes.
        val t_ = (presenter.categoryItems as Observable<Any?>).subscribe(
            CallbackAdapter(
                {
                    requireContext().showLongToast(R.string.crossfade_saved)
                    // The state-loss variant does not throw if the fragment's state has already
                    // been saved.
                    dismissAllowingStateLoss()
                },
                14
            )
        )
        val t_1 =
            (presenter.storagePermissionsSubject as Observable<Any?>).subscribe(CallbackAdapter(CrossfadeBindingCallback(f_, 1), 15))
        val t_3 =
            RxSeekBar.changes(f_.seekBarCrossfade)
                .subscribe(
                    CallbackAdapter(
                        LambdaDispatcher(8, f_, this),
                        16
                    )
                )
        val t_4 =
            RxView.clicks(f_.dialogCancelButton)
                .subscribe(CallbackAdapter({ dismissAllowingStateLoss() }, 10))
        // Each tap on loadingView pushes a new object into categoryErrorState; the cast throws if
        // that subject is not a PublishSubject.
        val t_5 =
            RxView.clicks(f_.loadingView)
                .subscribe(
                    CallbackAdapter(
                        {
                            val o1 = Any()
                            (presenter.categoryErrorState as rx.subjects.PublishSubject<Any>).onNext(o1)
                        },
                        11
                    )
                )
        val t_6 =
            (presenter.categoryMessages as Observable<Any?>).subscribe(
                CallbackAdapter(
                    CrossfadeBindingCallback(
                        f_,
                        0
                    ), 12
                )
            )
        // Items from categoryLoading are cast to Throwable, so a non-Throwable emission throws a
        // ClassCastException here.
        val t_7 =
            (presenter.categoryLoading as Observable<Any?>).subscribe(
                CallbackAdapter(
                    { e ->
                        requireContext().showLongToast(ErrorHandler.getErrorMessage(e as Throwable, resources))
                    }, 13
                )
            )
        // All seven subscriptions are registered together so the single clear in onDestroyView
        // releases them.
        val t_s = arrayOf(t_, t_1, t_3, t_4, t_5, t_6, t_7)
        disposables.addAll(*t_s)
    }
}

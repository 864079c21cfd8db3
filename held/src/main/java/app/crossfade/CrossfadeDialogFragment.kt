package app.crossfade

import Kk.u_2
import Nb.b_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.createViewBinding
import app.dispatch.DispatchRunnable
import app.main2.BaseFragment
import app.music.category.CategoryPresenter
import app.ui.bind.CallbackAdapter
import qualarel.com.zumbacommons.extensions.LambdaDispatcher
import com.qualarel.zumba.utils.ErrorHandler
import toasts.showLongToastRes
import toasts.showLongToastText
import rx.Observable
import rx.subscriptions.CompositeSubscription

class CrossfadeDialogFragment : BaseFragment() {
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
        return inflater.inflate(2131558486, container, false)
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so the subscriptions gathered in onViewCreated are
        // handled while the view still exists.
        disposables.c()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The binding is resolved before super.onViewCreated, and the same instance is used by
        // every callback below.
        val f_ = binding
        super.onViewCreated(view, savedInstanceState)
        val mainView = f_.crossfadeDialogMainView
        // On first creation the reveal is posted until after layout; after a restore the view is
        // shown at once.
        if (savedInstanceState == null) {
            mainView.post(DispatchRunnable(2, mainView))
        } else {
            mainView.visibility = View.VISIBLE
        }
        val t_ = presenter.categoryItems.v(
            CallbackAdapter(
                {
                    showLongToastRes(requireContext(), 2131886792)
                    // dismissAllowingStateLoss because this can fire after the state has been
                    // saved.
                    dismissAllowingStateLoss()
                },
                14
            )
        )
        val t_1 =
            presenter.storagePermissionsSubject.v(CallbackAdapter(CrossfadeBindingCallback(f_, 1), 15))
        val t_3 =
            Observable.e(u_2(f_.crossfadeDialogSeekBar, null))
                .v(
                    CallbackAdapter(
                        LambdaDispatcher(8, f_, this),
                        16
                    )
                )
        val t_4 =
            b_2.A(f_.crossfadeDialogCancel)
                .v(CallbackAdapter({ dismissAllowingStateLoss() }, 10))
        val t_5 =
            b_2.A(f_.crossfadeDialogConfirm)
                .v(
                    CallbackAdapter(
                        {
                            val o1 = Any()
                            // A new plain object is pushed on each confirm tap; only the emission
                            // matters, not its value.
                            presenter.categoryErrorState.c(o1)
                        },
                        11
                    )
                )
        val t_6 =
            presenter.categoryMessages.v(
                CallbackAdapter(
                    CrossfadeBindingCallback(
                        f_,
                        0
                    ), 12
                )
            )
        val t_7 =
            presenter.categoryLoading.v(
                CallbackAdapter(
                    { e ->
                        showLongToastText(requireContext(), ErrorHandler.getErrorMessage(e as Throwable, resources))
                    }, 13
                )
            )
        // Every subscription must be listed here so onDestroyView reaches it; one left out
        // outlives the view.
        val t_s = arrayOf(t_, t_1, t_3, t_4, t_5, t_6, t_7)
        disposables.b(*t_s)
    }
}

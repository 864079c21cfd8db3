/*
 * Base dialog that inflates one shared layout. Subclasses supply the title, subtitle, optional
 * image and two button labels as resource ids, plus an action for each button. Once the view
 * exists, the subclass hook runs, then the texts are filled, then button clicks are subscribed.
 * Those subscriptions are cleared when the view is destroyed.
 */
package com.qualarel.zumba.shared.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.utils.ClearHelper
import com.qualarel.zumba.utils.LogoutHelper
import com.qualarel.zumba.view.base.BaseDialogFragment
import com.jakewharton.rxbinding.view.RxView
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

abstract class TemplateDialog : BaseDialogFragment() {

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var appPreferences: AppPreferences
    @Inject protected lateinit var clearHelper: ClearHelper
    @Inject protected lateinit var logoutHelper: LogoutHelper

    private val leftBtn by bindView<TextView>(R.id.base_dialog_left_btn)
    private val rightBtn by bindView<TextView>(R.id.base_dialog_right_btn)
    private val title by bindView<TextView>(R.id.base_dialog_title)
    private val subtitle by bindView<TextView>(R.id.base_dialog_subtitle)
    private val image by bindView<ImageView>(R.id.base_dialog_image)
    private var subscription = CompositeSubscription()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_base, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subclass hook runs before setupTexts, so the resource methods may rely on state that
        // it prepares.
        onViewCreated()
        setupTexts()

        // Both click subscriptions go into one CompositeSubscription so onDestroyView can drop
        // them together. Each view creation adds a fresh pair.
        subscription.addAll(
        RxView.clicks(leftBtn).subscribe {
            onLeftBtnClick()
        },
        RxView.clicks(rightBtn).subscribe {
            onRightBtnClick()
        }
        )
    }

    private fun setupTexts() {
        rightBtn.setText(rightBtnRes())
        leftBtn.setText(leftBtnRes())
        title.setText(titleRes())
        subtitle.setText(subtitleRes())
        // A null result leaves the ImageView as the layout inflated it.
        imageRes()?.let { image.setImageResource(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unlike unsubscribe, clear keeps the composite usable, so clicks can be subscribed again
        // if the view is recreated.
        subscription.clear()
    }

    @StringRes
    protected abstract fun titleRes():Int
    @StringRes
    protected abstract fun subtitleRes():Int
    @DrawableRes
    protected abstract fun imageRes():Int?
    @StringRes
    protected abstract fun rightBtnRes():Int
    @StringRes
    protected abstract fun leftBtnRes():Int
    protected abstract fun onViewCreated()
    protected abstract fun onRightBtnClick()
    protected abstract fun onLeftBtnClick()
}

/*
 * Binds one of three row layouts to its adapter item, picked by the viewType given at
 * construction: type 0 is a break option, type 1 a category, and any other value an action button.
 * Each branch casts both the item and the binding to the types its layout expects, so a mismatched
 * pair fails with a cast exception. Clicks become Rx streams that reach an observer or callback
 * carried by the item. Each subscription is added to worker so that they can be disposed together.
 */
package app.addbreak

import managers.adapter.AdapterItem
import com.qualarel.zumba.view.categories.list.CategoriesListAdapterItem
import com.qualarel.zumba.R
import androidx.appcompat.content.res.AppCompatResources
import app.ui.binding.ActionButtonBinding
import app.ui.binding.BreakBinding
import databinding.FourTextBinding
import app.player4.TestOptionItem
import app.ui3.getString
import app.swipe2.BindableHolder as BindingViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.addTo
import androidx.viewbinding.ViewBinding
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

class PlaylistRowBinder(
    binding: ViewBinding,
    val viewType: Int,
) : BindingViewHolder(binding, 0) {
    override fun bind(item: AdapterItem) {
        when (viewType) {
            0 -> {
                (item as BreakAdapterItem).also { breakItem ->
                    val breakBinding = binding as BreakBinding
                    super.bind(breakItem)
                    // A 15-minute break fills 15 / 60 * 100 = 25 percent.
                    breakBinding.breakProgress.apply {
                        // Share of a 60-minute break, in percent
                        this.progress = breakItem.breakValue / 60.0f * 100.0f

                        // A chosen row, which is the song's current break, shows the chat icon and
                        // no number. Any other row shows its minutes and no icon.
                        labelView.text = if (breakItem.isChosen) null else breakItem.breakValue.toString()
                        iconView.setImageDrawable(if (breakItem.isChosen) AppCompatResources.getDrawable(context, R.drawable.ic_chat_black_24dp) else null)
                        this.invalidate()
                    }
                    breakBinding.root.background =
                        if (breakItem.isSelected) AppCompatResources.getDrawable(itemView.context, R.drawable.bottom_border)
                        else null

                    // The plural form is picked by breakValue, for example 1 against 5 minutes,
                    // and no format arguments are passed.
                    breakBinding.label.text = when {
                        breakItem.isChosen -> getString(R.string.current_break)
                        else -> itemView.resources
                            .getQuantityString(R.plurals.count_min, breakItem.breakValue, *arrayOf<Any>())
                    }

                    // A tap emits the row's minutes and draws the border at once, without waiting
                    // for new list state. It then forwards the value to selectBreakObserver.
                    val selections = ObservableMap(breakBinding.root.clicks(), { _: Any -> breakItem.breakValue }).doOnNext(
                        { _: Int ->
                            breakBinding.root.background =
                                AppCompatResources.getDrawable(itemView.context, R.drawable.bottom_border)
                        },
                    )
                    (selections.subscribe(breakItem.selectBreakObserver::onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)).addTo(worker as CompositeDisposable)
                }
            }
            1 -> {
                (item as CategoriesListAdapterItem).let { categoryItem ->
                    val categoryBinding = binding as FourTextBinding
                    super.bind(item)
                    categoryBinding.title.text = categoryItem.childCategory.name
                    categoryBinding.count.text = categoryItem.childCategory.mediaCount.toString()
                    // Taps on a category whose mediaCount is 0 are dropped. Other taps send
                    // childCategory to categorySelectedObserver.
                    val clicks = categoryBinding.categoryItemBody.clicks()
                    val disposable = LambdaObserver(categoryItem.categorySelectedObserver::onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                    // Same error handling as a regular subscribe call
                    try {
                        clicks.filter { categoryItem.childCategory.mediaCount != 0 }.map { categoryItem.childCategory }.subscribe(disposable)
                    } catch (e: NullPointerException) {
                        // A NullPointerException passes through untouched and throwIfFatal
                        // rethrows fatal errors. Any other error is reported to RxJavaPlugins,
                        // then thrown as the cause of a new NullPointerException.
                        throw e
                    } catch (e: Throwable) {
                        Exceptions.throwIfFatal(e)
                        RxJavaPlugins.onError(e)
                        val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                        npe.initCause(e)
                        throw npe
                    }
                    // The observer is added only after subscribe returns, so a subscribe that
                    // throws leaves nothing in worker.
                    disposable.addTo(worker as CompositeDisposable)
                }
            }
            else -> {
                (item as TestOptionItem).apply {
                    // Every viewType other than 0 and 1 lands here and needs a TestOptionItem with
                    // an ActionButtonBinding.
                    val actionBinding = binding as ActionButtonBinding
                    super.bind(item)
                    actionBinding.label.text = item.title
                    actionBinding.actionButton.apply {
                        this.text = item.buttonText
                        // The click value is ignored, and each tap calls item.onClicked().
                        val disposable = LambdaObserver({ _: Any -> item.onClicked() }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                        this.clicks().subscribe(disposable)
                        disposable.addTo(worker as CompositeDisposable)
                    }
                }
            }
        }
    }
}

package app.dragsort

import io.reactivex.rxjava3.core.Observable
import managers.adapter.AdapterItem

/**
 * What a reorder screen ([DragSortFragment]) shows and reports: the rows, the rows whose drag
 * starts, whether the footer progress shows, when the screen is done, the errors to show, and the
 * click on done that saves the order.
 */
interface VideoPlayerControls {

    /** The rows, in their current order. */
    fun items(): Observable<List<AdapterItem>>

    /** The view holder of each row the user starts to drag. */
    fun dragStarts(): Observable<*>

    /** True while the order is being saved. */
    fun footerState(): Observable<Boolean>

    /** One value when the order is saved and the screen closes. */
    fun finishEvents(): Observable<*>

    /** Errors of loading or saving, shown by the screen. */
    fun activityActions(): Observable<*>

    /** Saves the current order. */
    fun onDoneClicked()

    /** The rows in the order the user dragged them to; [onDoneClicked] saves it. */
    fun submitOrder(items: List<AdapterItem>)
}

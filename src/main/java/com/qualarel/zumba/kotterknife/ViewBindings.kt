/*
 * Gives views, activities, dialogs, dialog fragments, fragments and view holders a bindView
 * delegate that runs a host-specific findViewById on first read. Each bindView passes a finder
 * lambda to required, which adds the cast and the null check. required wraps that in Lazy, which
 * caches the result.
 */
package com.qualarel.zumba.kotterknife

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegates that find a view by id on first read and keep it. A missing view throws
 * IllegalStateException.
 */
fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> =
    required(id) { _: View, viewId -> findViewById(viewId) }

fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> =
    required(id) { _: Activity, viewId -> findViewById(viewId) }

fun <V : View> Dialog.bindView(id: Int): ReadOnlyProperty<Dialog, V> =
    required(id) { _: Dialog, viewId -> findViewById(viewId) }

/**
 * The dialog is searched first; only when the dialog is null or lacks the id is the fragment's own
 * view searched.
 */
fun <V : View> DialogFragment.bindView(id: Int): ReadOnlyProperty<DialogFragment, V> =
    required(id) { _: DialogFragment, viewId -> dialog?.findViewById(viewId) ?: view?.findViewById(viewId) }

/**
 * Before the fragment's view exists, view is null, so a read at that point throws.
 */
fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> =
    required(id) { _: Fragment, viewId -> view?.findViewById(viewId) }

fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
    required(id) { _: RecyclerView.ViewHolder, viewId -> itemView.findViewById(viewId) }

/**
 * The cast to V is unchecked, so a view of the wrong type passes here and fails with
 * ClassCastException where the property is used.
 */
@Suppress("UNCHECKED_CAST")
private fun <T, V : View> required(id: Int, finder: (T, Int) -> View?) =
    Lazy { t: T, desc -> finder(t, id) as V? ?: throw IllegalStateException("View ID $id for '${desc.name}' not found.") }

private class Lazy<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
    private object EMPTY

    private var value: Any? = EMPTY

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        // If the initializer throws, value stays EMPTY and the next read tries again; once a view
        // is stored, nothing here clears it.
        if (value == EMPTY) {
            value = initializer(thisRef, property)
        }
        return value as V
    }
}

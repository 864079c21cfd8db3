/*
 * Wraps new provider objects in Dagger's DoubleCheck, so each returned provider creates its value
 * on the first get() and returns that same instance afterwards.
 */
package app.ui.layout

import app.clear.ClearHelper
import app.playlist.ExtraProvider
import app.playlist.remove.RemovePlaylistProvider
import androidx.work.WorkManager as WorkManagerHandle
import ralnetix.LowPerformanceDialog
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import app.inject.FragmentHolder

/**
 * The three providers and the fixed 0 are passed on to RemovePlaylistProvider in the order given.
 */
fun lazyCombineFive(
    encoder: Any,
    holder: FragmentHolder,
    firstProvider: Provider<*>,
    secondProvider: Provider<*>,
    thirdProvider: Provider<*>,
): Provider<Any> = DoubleCheck.provider<Any>(RemovePlaylistProvider(encoder, holder, firstProvider, secondProvider, thirdProvider, 0))

fun lazyWrap(holder: FragmentHolder): Provider<Any> = DoubleCheck.provider<Any>(ExtraProvider(holder, 26))

fun requireNonNullParams(
    handle: WorkManagerHandle,
    handleName: String,
    presenter: ClearHelper,
    presenterName: String,
    dialog: LowPerformanceDialog,
) {
    dialog::class.java
}

/**
 * Same as lazyWrap except that 5 is passed to ExtraProvider instead of 26.
 */
fun lazyWrapAlt(holder: FragmentHolder): Provider<Any> = DoubleCheck.provider<Any>(ExtraProvider(holder, 5))

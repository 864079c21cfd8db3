/*
 * Wraps a PresenterProvider built from the four given providers in Dagger's DoubleCheck, so it is
 * created lazily once and then reused.
 */
package app.ui.layout

import app.playlist.name.PresenterProvider
import dagger.internal.DoubleCheck
import dagger.internal.Provider

fun lazyCombineFour(
    holder: Provider<*>,
    firstProvider: Provider<*>,
    secondProvider: Provider<*>,
    thirdProvider: Provider<*>,
): Provider<*> = DoubleCheck.provider<Any>(PresenterProvider(holder, firstProvider, secondProvider, thirdProvider))


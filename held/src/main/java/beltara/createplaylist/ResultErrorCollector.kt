package beltara.createplaylist

import app.appcomponent.AuthDependencyHolder
import app.result.ErrorWrapper

internal suspend fun ValdeDexViewModel.collectResultError(error: ErrorWrapper) {
    // The raw wrapper is never shown; it is mapped before reaching the error manager.
    val x = AuthDependencyHolder.mapError(error)
    errorManager.showError(x)
}

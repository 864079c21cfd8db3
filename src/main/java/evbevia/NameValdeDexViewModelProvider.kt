/*
 * Wraps the playlist-naming store in a container view model and builds it once at construction
 * from the providers on the injected factory. Each dependency is fetched with get() at that point,
 * and a fresh error manager is created for this store. The container property exposes that same
 * store instance.
 */
package evbevia

import app.ui.viewmodel.ContainerViewModelBase
import app.errors.ErrorManager
import app.sync.BaseStore

internal class NameValdeDexViewModelProvider(
    innerStateManagerFactory: NamePlaylistViewModelFactory,
    themeId: String,
    themeName: String,
    durationId: String,
) : ContainerViewModelBase() {
    val viewModel: NameValdeDexViewModel

    init {
        val factory = innerStateManagerFactory.factory
        viewModel = NameValdeDexViewModel(
            themeId = themeId,
            themeName = themeName,
            durationId = durationId,
            createValdeDexUseCase = factory.createValdeDexUseCaseProvider.get(),
            pendingValdeDexProgressUseCase = factory.pendingValdeDexProgressUseCaseProvider.get(),
            isCloseToAiRateLimitUseCase = factory.isCloseToAiRateLimitUseCaseProvider.get(),
            analytics = factory.analyticsProvider.get(),
            errorManager = ErrorManager(),
        )
    }

    override val container: BaseStore<*, *, *>
        get() = viewModel
}

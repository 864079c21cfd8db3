/*
 * Builds SearchViewModel instances for a given ContentType, taking the other collaborators from
 * providers held in SearchViewModelDependencies. create wraps one factory for injection, and
 * createViewModel is called with the content type each time a view model is needed.
 */
package app.flow2;

import app.analytics2.AnalyticsTracker;
import app.errors.ErrorManager;
import app.search2.SaveSearchHistoryAction;
import app.search2.SearchHistorySource;
import app.search2.SearchHistoryUseCase;
import app.search7.ContentType;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import usecase.SearchHintsFetcher;

public final class SearchViewModelFactory {
    public final SearchViewModelDependencies dependencies;

    public SearchViewModelFactory(SearchViewModelDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Builds the factory around the given holder and passes it to InstanceFactory.create.
     */
    public static Factory<SearchViewModelFactory> create(SearchViewModelDependencies dependencies) {
        return InstanceFactory.create(new SearchViewModelFactory(dependencies));
    }

    /**
     * Calls get on each of the five providers on every call, so whether collaborators are shared
     * between view models depends on how those providers are bound.
     */
    public final SearchViewModel createViewModel(ContentType contentType) {
        SearchViewModelDependencies holder = dependencies;
        SearchHistoryUseCase historyUseCase = (SearchHistoryUseCase) holder.historyUseCaseProvider.get();
        SearchHintsFetcher hintsFetcher = (SearchHintsFetcher) holder.hintsFetcherProvider.get();
        SaveSearchHistoryAction saveHistoryAction = (SaveSearchHistoryAction) holder.saveHistoryActionProvider.get();
        SearchHistorySource historySource = (SearchHistorySource) holder.historySourceProvider.get();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) holder.analyticsTrackerProvider.get();
        // Built here rather than taken from the holder, so each view model gets its own
        // ErrorManager.
        ErrorManager errorManager = new ErrorManager();
        // Argument order differs from the fetch order above; each collaborator has a distinct
        // type, so a misplaced argument fails to compile.
        return new SearchViewModel(contentType, historySource, hintsFetcher, historyUseCase, saveHistoryAction, analyticsTracker, errorManager);
    }
}

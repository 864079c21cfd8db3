package app.flow2;

import app.analytics2.AnalyticsTracker;
import app.core2.ComponentHolder;
import app.home.FactoryProvider;
import app.injection2.TaggedHolder;
import app.search2.SaveSearchHistoryAction;
import app.search2.SearchFunctionWrapper;
import app.search2.SearchHistorySource;
import app.search2.SearchHistoryUseCase;
import app.search7.ContentType;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SearchViewModelFactory {
    public final ComponentHolder dependencies;

    public SearchViewModelFactory(ComponentHolder dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Builds the factory around the given holder and passes it to InstanceFactory.create.
     */
    public static InstanceFactory create(ComponentHolder dependencies) {
        return InstanceFactory.create(new SearchViewModelFactory(dependencies));
    }

    /**
     * Each call pulls every dependency from the holder again. A provider field holding another
     * type fails its cast with ClassCastException here.
     */
    public final SearchViewModel createViewModel(ContentType contentType) {
        ComponentHolder holder = dependencies;
        SearchHistoryUseCase historyUseCase = (SearchHistoryUseCase) ((TaggedHolder) holder.historyUseCaseProvider).get();
        SearchFunctionWrapper functionWrapper = (SearchFunctionWrapper) ((TaggedHolder) holder.functionWrapperProvider).get();
        SaveSearchHistoryAction saveHistoryAction = (SaveSearchHistoryAction) ((TaggedHolder) holder.saveHistoryActionProvider).get();
        SearchHistorySource historySource = (SearchHistorySource) ((TaggedHolder) holder.historySourceProvider).get();
        // Analytics comes through a Provider provider, unlike the four TaggedHolder lookups above.
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) ((Provider) holder.analyticsTrackerProvider).get();
        // Built here rather than taken from the holder, so each view model gets its own
        // FactoryProvider.
        FactoryProvider factoryProvider = new FactoryProvider(11);
        return new SearchViewModel(contentType, historyUseCase, functionWrapper, saveHistoryAction, historySource, analyticsTracker, factoryProvider);
    }
}

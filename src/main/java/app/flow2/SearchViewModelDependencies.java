/*
 * Holds five dagger providers as public final fields, assigned once by the constructor and never
 * changed. The class calls none of them, so each dependency is created only when a caller invokes
 * get() on its provider.
 */
package app.flow2;

import dagger.internal.Provider;

/**
 * What SearchViewModelFactory builds each SearchViewModel from: one provider per constructor
 * argument the graph supplies (AppMembersInjector.searchSuggestionsFactoryProvider fills it).
 */
public final class SearchViewModelDependencies {
    /**
     * Each provider is typed Provider<Object>, so whoever calls get() must cast the result to the
     * type it needs.
     */
    public final Provider<Object> historySourceProvider;
    public final Provider<Object> hintsFetcherProvider;
    public final Provider<Object> historyUseCaseProvider;
    public final Provider<Object> saveHistoryActionProvider;
    public final Provider<Object> analyticsTrackerProvider;

    /**
     * Providers are stored in the order given, with no null check, so a null provider fails only
     * when it is used.
     */
    public SearchViewModelDependencies(Provider<Object> historySourceProvider, Provider<Object> hintsFetcherProvider,
            Provider<Object> historyUseCaseProvider, Provider<Object> saveHistoryActionProvider,
            Provider<Object> analyticsTrackerProvider) {
        this.historySourceProvider = historySourceProvider;
        this.hintsFetcherProvider = hintsFetcherProvider;
        this.historyUseCaseProvider = historyUseCaseProvider;
        this.saveHistoryActionProvider = saveHistoryActionProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }
}

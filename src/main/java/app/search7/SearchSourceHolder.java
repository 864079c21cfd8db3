package app.search7;

import app.flow2.SearchViewModelFactory;
import app.main.NavigationState;
import app.sections.SectionsViewModelFactory;
import javax.inject.Provider;
import search.VideoSearchTabStateManagerFactory;

/**
 * Holds the providers of what the search screen's store is built from, fixed at construction and
 * never reassigned: the music tab, video tab and suggestions factories and the tab navigation.
 */
public final class SearchSourceHolder {
  public final Provider<SectionsViewModelFactory> musicTabFactory;
  public final Provider<VideoSearchTabStateManagerFactory> videoTabFactory;
  public final Provider<SearchViewModelFactory> suggestionsFactory;
  public final Provider<NavigationState> navigation;

  public SearchSourceHolder(
      Provider<SectionsViewModelFactory> musicTabFactory,
      Provider<VideoSearchTabStateManagerFactory> videoTabFactory,
      Provider<SearchViewModelFactory> suggestionsFactory,
      Provider<NavigationState> navigation) {
    this.musicTabFactory = musicTabFactory;
    this.videoTabFactory = videoTabFactory;
    this.suggestionsFactory = suggestionsFactory;
    this.navigation = navigation;
  }
}

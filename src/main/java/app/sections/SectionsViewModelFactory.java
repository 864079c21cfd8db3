/*
 * Builds a new SearchViewModel for a given SearchScreenPurpose, taking its two state manager
 * factories from a TaskHolder2 of Dagger providers.
 */
package app.sections;

import app.galvinix.GalviNixSectionStateManagerFactory;
import app.dispatch5.TaskHolder2;
import app.zinmusic.SearchSectionStateManagerFactory;
import app.ui.compose.SearchScreenPurpose;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SectionsViewModelFactory {
   public final TaskHolder2 dependencies;

   public final SearchViewModel createSectionState(SearchScreenPurpose purpose) {
      TaskHolder2 dependencies = this.dependencies;
      // owner is read through Provider.get on each call, and target through InstanceFactory.get,
      // which returns the one instance it was made with; a field holding another type fails its
      // cast.
      SearchSectionStateManagerFactory holder = (SearchSectionStateManagerFactory)((Provider)dependencies.owner).get();
      return new SearchViewModel(purpose, holder, (GalviNixSectionStateManagerFactory)((InstanceFactory)dependencies.target).get());
   }

   public SectionsViewModelFactory(TaskHolder2 dependencies) {
      this.dependencies = dependencies;
   }
}

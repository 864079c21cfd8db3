package app.sections;

import app.galvinix.GalviNixSource;
import app.dispatch5.TaskHolder2;
import app.search.SectionHolder;
import app.ui.compose.SearchScreenPurpose;

public final class SectionsViewModelFactory {
   public final TaskHolder2 dependencies;

   /**
    * Builds a new SearchViewModel on every call. The holder is fetched through get() at that
    * moment and is never cached here.
    */
   public final SearchViewModel createSectionState(SearchScreenPurpose purpose) {
      TaskHolder2 dependencies = this.dependencies;
      SectionHolder holder = (SectionHolder)((ti.d_2)dependencies.owner).get();
      // Both casts fix the dependency types; a mismatch throws ClassCastException.
      return new SearchViewModel(purpose, holder, (GalviNixSource)((ti.c_2)dependencies.target).b);
   }

   public SectionsViewModelFactory(TaskHolder2 dependencies) {
      this.dependencies = dependencies;
   }
}

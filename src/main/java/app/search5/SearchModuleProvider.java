/*
 * Builds a new view model on every get call, with $name choosing the kind: 0 yields a
 * SearchViewModel and any other value a VideoSearchViewModel. Both read their two factory
 * dependencies from the instance fields of the held FragmentHolders and add a fresh ErrorManager.
 * As a result, no error state is shared between the view models produced.
 */
package app.search5;

import app.flow2.SearchViewModelFactory;

import app.errors.ErrorManager;

import app.search6.VideoSearchViewModel;

import app.sections.SectionsViewModelFactory;

import app.inject.FragmentHolder;
import app.inject.Provider2;

import search.VideoSearchTabStateManagerFactory;

public final class SearchModuleProvider implements Provider2 {
   public final int $name;
   public final FragmentHolder this$0;
   public final FragmentHolder val$tabStateManagerFactory;

   public SearchModuleProvider(FragmentHolder this$0, FragmentHolder tabStateManagerFactory, int name) {
      this.$name = name;
      this.this$0 = this$0;
      this.val$tabStateManagerFactory = tabStateManagerFactory;
   }

   @Override
   public final Object get() {
      switch(this.$name) {
      case 0:
         // The holders' instance values are cast to the expected factory types, so a holder filled
         // with another type throws ClassCastException here.
         Object sectionsInstance = this.this$0.instance;
         SectionsViewModelFactory sectionsFactory = (SectionsViewModelFactory)sectionsInstance;
         Object searchInstance = this.val$tabStateManagerFactory.instance;
         SearchViewModelFactory searchFactory = (SearchViewModelFactory)searchInstance;
         ErrorManager holder = new ErrorManager();
         return new SearchViewModel(sectionsFactory, searchFactory, holder);
      default:
         Object tabInstance = this.this$0.instance;
         VideoSearchTabStateManagerFactory tabFactory = (VideoSearchTabStateManagerFactory)tabInstance;
         Object videoSearchInstance = this.val$tabStateManagerFactory.instance;
         SearchViewModelFactory videoSearchFactory = (SearchViewModelFactory)videoSearchInstance;
         ErrorManager videoHolder = new ErrorManager();
         return new VideoSearchViewModel(tabFactory, videoSearchFactory, videoHolder);
      }
   }
}

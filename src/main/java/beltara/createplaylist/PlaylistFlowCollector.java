/*
 * Adds no members and only passes a BaseStore to the ContainerViewModel constructor.
 */
package beltara.createplaylist;

import app.sync.BaseStore;

import app.ui.viewmodel.ContainerViewModel;

public final class PlaylistFlowCollector extends ContainerViewModel {
   public PlaylistFlowCollector(BaseStore store) {
      super(store);
   }
}

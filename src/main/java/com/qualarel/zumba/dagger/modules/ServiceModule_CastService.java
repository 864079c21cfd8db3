/*
 * Makes CastRemoteDisplayService injectable through dagger.android: it registers a subcomponent
 * whose AndroidInjector targets that service and binds the subcomponent's Factory into the
 * class-keyed map of injector factories.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.view.video.player.CastRemoteDisplayService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent.class)
public abstract class ServiceModule_CastService {
  private ServiceModule_CastService() {}

  /**
   * A second contribution under CastRemoteDisplayService.class would make Dagger reject the graph
   * as a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(CastRemoteDisplayService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CastRemoteDisplayServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface CastRemoteDisplayServiceSubcomponent extends AndroidInjector<CastRemoteDisplayService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CastRemoteDisplayService> {}
  }
}

package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that supplies the injector factory for FenmeLioJobService bound
 * below.
 */
@dagger.Module(subcomponents = ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent.class)
public abstract class ServiceModule_FenmeLioJobService {
  private ServiceModule_FenmeLioJobService() {}

  /**
   * Enters the factory into the injector map keyed by FenmeLioJobService.class; the key must be
   * unique within that map.
   */
  @Binds
  @IntoMap
  @ClassKey(FenmeLioJobService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FenmeLioJobServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface FenmeLioJobServiceSubcomponent extends AndroidInjector<FenmeLioJobService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FenmeLioJobService> {}
  }
}

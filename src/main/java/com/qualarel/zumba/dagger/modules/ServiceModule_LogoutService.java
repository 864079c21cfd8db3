/*
 * Makes LogoutService injectable through dagger.android: the module declares
 * LogoutServiceSubcomponent and binds its Factory into the class-keyed injector-factory map, so an
 * injector can be looked up by the service's own class.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.services.LogoutService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceModule_LogoutService.LogoutServiceSubcomponent.class)
public abstract class ServiceModule_LogoutService {
  private ServiceModule_LogoutService() {}

  @Binds
  @IntoMap
  @ClassKey(LogoutService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LogoutServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface LogoutServiceSubcomponent extends AndroidInjector<LogoutService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LogoutService> {}
  }
}

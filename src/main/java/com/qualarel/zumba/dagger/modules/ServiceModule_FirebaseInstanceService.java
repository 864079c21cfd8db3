/*
 * Makes FirebaseInstanceIDService injectable through dagger.android by registering a subcomponent
 * for it and binding that subcomponent's Factory into the injector-factory map under
 * FirebaseInstanceIDService.class.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.firebase.FirebaseInstanceIDService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceModule_FirebaseInstanceService.FirebaseInstanceIDServiceSubcomponent.class)
public abstract class ServiceModule_FirebaseInstanceService {
  private ServiceModule_FirebaseInstanceService() {}

  @Binds
  @IntoMap
  @ClassKey(FirebaseInstanceIDService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FirebaseInstanceIDServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface FirebaseInstanceIDServiceSubcomponent extends AndroidInjector<FirebaseInstanceIDService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FirebaseInstanceIDService> {}
  }
}

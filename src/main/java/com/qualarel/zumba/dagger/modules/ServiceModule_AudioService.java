/*
 * Makes AudioService injectable through dagger.android: it registers AudioServiceSubcomponent, an
 * AndroidInjector for the service, and binds that subcomponent's Factory into the class-keyed
 * injector-factory map under AudioService.class. Abstract with a private constructor, it is never
 * instantiated.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.audio.AudioService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceModule_AudioService.AudioServiceSubcomponent.class)
public abstract class ServiceModule_AudioService {
  private ServiceModule_AudioService() {}

  @Binds
  @IntoMap
  @ClassKey(AudioService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AudioServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface AudioServiceSubcomponent extends AndroidInjector<AudioService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AudioService> {}
  }
}

/*
 * Binds a subcomponent factory into the dagger.android map under the AddSongsFragment class, so
 * each such fragment that is injected gets a fresh subcomponent scoped @Singleton.Fragment.
 */
package com.qualarel.zumba.view.navigation;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.addsongs.AddSongsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = NavigationModule_AddSongsFragment.AddSongsFragmentSubcomponent.class
)
public abstract class NavigationModule_AddSongsFragment {
  private NavigationModule_AddSongsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddSongsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddSongsFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = AddSongsFragment.Module.class
  )
  @Singleton.Fragment
  public interface AddSongsFragmentSubcomponent extends AndroidInjector<AddSongsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddSongsFragment> {}
  }
}

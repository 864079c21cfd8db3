/*
 * Maps a fixed switch id to the members injector for one fragment inside the create video playlist
 * scope, casting the instance to the expected type before returning a new injector that carries
 * the app component and that scope.
 */
package app.injection2;

import app.binding.FactoryBinding;
import app.playlist8.BrowsePlaylistFragment;
import app.dispatch5.TaskHolder2;
import feedback.FeedbackDialogFragment;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;
import app.network.ConnectionHelper;
import app.effects.AddVideoFragment;
import dagger.android.AndroidInjector;

/**
 * Creates the members injector for the fragment selected by {@code switchId}, within the
 * create video playlist scope.
 */
public final class ObjectInjectorFactory implements AndroidInjector.Factory {
  public final int switchId;

  public final AppMembersInjector component;

  public final CreateVideoPlaylistComponent scopeSource;

  public ObjectInjectorFactory(AppMembersInjector component,
      CreateVideoPlaylistComponent scopeSource, int switchId) {
    this.switchId = switchId;
    this.component = component;
    this.scopeSource = scopeSource;
  }

  /**
   * Any id other than 0 to 3 is treated as the pick image fragment; a null instance throws
   * NullPointerException at getClass.
   */
  @Override
  public final AndroidInjector create(Object instance) {
    switch (switchId) {
      case 0:
      ((MiniPlayerFragment) instance).getClass();
      // Id 0 and the default share ViewMembersInjector2, told apart by its own id: 0 for the mini
      // player, 1 for pick image.
      return new ViewMembersInjector2(component, scopeSource, 0);

      case 1:
      ((AddVideoFragment) instance).getClass();
      return new ConnectionHelper(component, scopeSource);

      case 2:
      ((BrowsePlaylistFragment) instance).getClass();
      return new FactoryBinding(13, component, scopeSource);

      case 3:
      ((FeedbackDialogFragment) instance).getClass();
      return new TaskHolder2(18, component, scopeSource);

      default:
      ((PickImageFragment) instance).getClass();
      return new ViewMembersInjector2(component, scopeSource, 1);
    }
  }
}

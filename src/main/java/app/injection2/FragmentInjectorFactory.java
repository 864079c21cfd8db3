/*
 * Creates the injector for one of three fragment types, picked by caseId. create() only verifies
 * the fragment's class and that it is not null; the fragment itself is not kept. ViewInjector
 * expects it later in onEvent under a matching selector: 0 for MiniPlayerFragment and 1 for
 * PickImageFragment.
 */
package app.injection2;

import app.dispatch5.DispatchHolder;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import feedback.FeedbackDialogFragment;
import app.injection.ActivityMembersInjector;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;
import java.util.Objects;

public final class FragmentInjectorFactory implements ProviderFactory {
    public final int caseId;
    public final app.injection2.AppMembersInjector component;
    public final ActivityMembersInjector module;

    public FragmentInjectorFactory(AppMembersInjector component, ActivityMembersInjector module, int caseId ) {
        this.caseId = caseId;
        this.component = component;
        this.module = module;
    }

    @Override
    public final EventHandler create(Object obj) {
          switch (this.caseId){
              case 0:
                  Objects.requireNonNull((MiniPlayerFragment) obj);
                  return new ViewInjector(component,module,0);
              case 1:
                  Objects.requireNonNull((FeedbackDialogFragment) obj);
                  return  new DispatchHolder(19, component,module);
              // Every caseId except 0 and 1 lands here and expects a PickImageFragment.
              default:
                  Objects.requireNonNull((PickImageFragment) obj);
                  return new ViewInjector(component,module,1);
          }
    }
}

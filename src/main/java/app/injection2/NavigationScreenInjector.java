/*
 * Fills the fields of three navigation screens, chosen by kind: 11 is the search screen, 13 the
 * home screen, and any other value the metronome screen. The constructor stores kind together with
 * the app component and the activity component. onEvent() then casts its argument to the matching
 * screen. Every branch sets the screen's injector to a new map from the activity component, then
 * takes the remaining values from the app component. The home branch also builds a
 * FragmentInjector of kind 2 for its carousel.
 */
package app.injection2;

import android.content.res.Resources;
import app.analytics2.AnalyticsTracker;
import app.events2.EventHandler;
import app.featured.FeaturedViewBinder;
import app.home.HomeRepository;
import app.home2.HomeFragment;
import app.home2.HomePresenter;
import app.main.LocaleChangeReceiver;
import app.main.NavigationState;
import app.metronome.MetronomeFragment;
import app.search5.SearchScreen;
import com.qualarel.zumba.utils.NetworkStatusManager;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * The injector of three navigation screens (MainInjectorFactory 1, 15, 23): kind 11 the music
 * search screen (app.search5.SearchScreen), 13 HomeFragment, 14 MetronomeFragment.
 */
public final class NavigationScreenInjector implements EventHandler {
    /**
     * Only 11 and 13 have branches; every other value, for example 14 or 12, falls to the default
     * and is cast to MetronomeFragment.
     */
    public final int kind;
    public final AppMembersInjector component;
    public final NavigationActivityComponent activityComponent;

    public NavigationScreenInjector(AppMembersInjector component, NavigationActivityComponent activityComponent, int kind) {
        this.kind = kind;
        this.component = component;
        this.activityComponent = activityComponent;
    }

    @Override
    public final void onEvent(Object instance) {
        AppMembersInjector component = this.component;
        // A kind that does not match its instance's type fails with ClassCastException at the cast
        // in that branch.
        switch (kind) {
            case 11: {
                SearchScreen screen = (SearchScreen) instance;
                // A new injector map from the activity component, so children of this screen
                // dispatch through the activity's bindings.
                screen.injector = activityComponent.createInjectorMap();
                // The provider itself is stored rather than its value, so the screen resolves the
                // view model factory when it needs it.
                screen.viewModelFactory = component.musicSearchViewModelProvider;
                return;
            }
            case 13: {
                HomeFragment fragment = (HomeFragment) instance;
                fragment.setInjector(activityComponent.createInjectorMap());
                // The home carousel: FragmentInjector kind 2 for the HOME layout (the binder and
                // the locale receiver that rebinds it share one binder).
                FragmentInjector featured = new FragmentInjector(component, activityComponent, 2);
                fragment.analytics = (AnalyticsTracker) component.sessionManager.get();
                // The binder and, below, the locale receiver come from the one FragmentInjector
                // created above.
                fragment.featuredManager = (FeaturedViewBinder) featured.viewBinderProvider.get();
                fragment.networkStatusManager = (NetworkStatusManager) component.networkStatusProvider.get();
                // A new presenter per injection, combining the app-wide home repository with the
                // activity's Resources.
                fragment.presenter = new HomePresenter((HomeRepository) component.homeRepositoryProvider.get(), (Resources) activityComponent.resourcesProvider.get());
                fragment.resourceProvider = component.createResourceProvider();
                fragment.navController = (NavigationState) component.navigationStateProvider.get();
                // The UI scheduler is read from mainSchedulerProvider and cast to an RxJava
                // Scheduler.
                fragment.uiScheduler = (Scheduler) component.mainSchedulerProvider.get();
                fragment.languageChangedBroadcast = (LocaleChangeReceiver) featured.injectorProvider.get();
                return;
            }
            default: {
                MetronomeFragment fragment = (MetronomeFragment) instance;
                fragment.injector = activityComponent.createInjectorMap();
                // Everything except the injector is set by this helper from the app component.
                app.metronome.MetronomeInjectionKt.injectAiFactories(fragment, component);
                return;
            }
        }
    }
}

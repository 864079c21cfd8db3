/*
 * Fills the injectable fields of a fragment passed to onEvent, using shared bindings from the
 * AppMembersInjector and one per-instance provider built from that fragment. Each constructor
 * takes a specific fragment type, wraps it in a FragmentHolder, turns the holder into the
 * provider, and stores an index. onEvent later switches on that index to cast its argument back
 * and assign presenters, analytics, navigation and schedulers. Index 0 is
 * MusicPlaylistBottomSheet, 1 PlaylistActionsBottomSheet, 2–6 CrossfadeDialogFragment, 7–12
 * PlaylistNameDialogFragment, 13–17 RemovePlaylistDialog, and any other value SoundEffectDialog.
 * The index a constructor stores and the fragment later passed to onEvent must therefore agree on
 * type.
 */
package app.injection2;

import app.analytics2.AnalyticsTracker;
import app.events2.EventHandler;
import app.featureflags.FeatureFlagRouter;
import app.home.PlaylistRepository;
import app.home.SoundEffectsRepository;
import app.main.NavigationState;
import app.miniplayer.ArgumentProvider;
import app.crossfade.CrossfadeDialogFragment;
import app.music.category.CategoryPresenter;
import app.playlist.name.PlaylistNameDialogFragment;
import app.playlist.name.PlaylistNameViewModel;
import app.playlist.remove.QrCodeEncoder;
import app.playlist.remove.RemovePlaylistDialog;
import app.playlist.sheet2.PlaylistActionsBottomSheet;
import app.playlist7.MusicPlaylistBottomSheet;
import app.playlist7.PlaylistViewModel;
import app.playlists.PlaylistObservables;
import com.qualarel.zumba.preferences.UserPreferences;
import app.soundeffect2.SoundEffectDialog;
import app.ui.layout.LayoutUtilsKt;
import app.ui.layout.NameDialogProvidersKt;
import io.reactivex.rxjava3.core.Scheduler;
import com.qualarel.zumba.api.model.BasicPlaylistInfo;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.google.crypto.tink.internal.u_2;
import onetouch.CreateOneTouchPlaylistPresenter;
import common.MainThreadSchedulers;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import inject.FragmentHolder;

/**
 * Injects the members of one fragment type; {@code index} selects which one.
 */
public final class SearchParam implements EventHandler {

    /**
     * Per-instance source of the fragment-derived value each case needs. It yields a
     * BasicPlaylistInfo for indices 0 and 1, a String for 2–6, a PlaylistNameViewModel for 7–12, a
     * PlaylistObservables for 13–17, and a PlaylistItem otherwise. The casts in onEvent throw if
     * the constructor built a provider of another kind.
     */
    public final Provider provider;
    /**
     * Fixed at construction; it selects both the fragment type onEvent casts to and the objects
     * onEvent builds.
     */
    public final int index;
    /**
     * Shared bindings; get() is called on its providers when onEvent runs, not at construction.
     */
    public final AppMembersInjector component;

    @Override
    public final void onEvent(Object arg) {
        switch(this.index) {
            case 0: {
                var member = (MusicPlaylistBottomSheet)arg;
                // provider.get() is called twice here. Because the constructor wrapped the
                // provider in DoubleCheck, the PlaylistViewModel and the
                // CreateOneTouchPlaylistPresenter receive the same BasicPlaylistInfo instance.
                // Both presenters are built with new on every call, so injecting the same fragment
                // again replaces them with fresh ones.
                member.presenter = new PlaylistViewModel((BasicPlaylistInfo)this.provider.get(), (PlaylistRepository)this.component.libraryProvider.get(), new CreateOneTouchPlaylistPresenter(true, (BasicPlaylistInfo)this.provider.get(), (playlists.PlaylistRepository)this.component.hintProvider.get(), (Scheduler)this.component.gsonProvider.get(), (AnalyticsTracker)this.component.sessionManager.get()), (FeatureFlagRouter)this.component.headerProvider.get());
                UserPreferences preferences = (UserPreferences)this.component.userPreferencesProvider.get();
                member.analytics = (AnalyticsTracker)this.component.sessionManager.get();
                member.navController = (NavigationState)this.component.featureGate.get();
                return;
            }
            case 1: {
                var member = (PlaylistActionsBottomSheet)arg;
                // Uses the same BasicPlaylistInfo source as case 0, but this presenter needs only
                // the scheduler, the playlist info and the hintProvider repository.
                member.presenter = new app.presenter.PlaylistActionsPresenter((Scheduler)this.component.gsonProvider.get(), (BasicPlaylistInfo)this.provider.get(), (playlists.PlaylistRepository)this.component.hintProvider.get());
                member.navController = (NavigationState)this.component.featureGate.get();
                return;
            }
            case 2: {
                // Cases 2 through 6 are identical. The provider yields the String that
                // CategoryPresenter needs, and the scheduler comes from MainThreadSchedulers
                // rather than from the component's gsonProvider.
                var member = (CrossfadeDialogFragment)arg;
                member.presenter = new CategoryPresenter((PlaylistRepository)this.component.libraryProvider.get(), (AnalyticsTracker)this.component.sessionManager.get(), (String)this.provider.get(), MainThreadSchedulers.mainThreadScheduler());
                return;
            }
            case 3: {
                var member = (CrossfadeDialogFragment)arg;
                member.presenter = new CategoryPresenter((PlaylistRepository)this.component.libraryProvider.get(), (AnalyticsTracker)this.component.sessionManager.get(), (String)this.provider.get(), MainThreadSchedulers.mainThreadScheduler());
                return;
            }
            case 4: {
                var member = (CrossfadeDialogFragment)arg;
                member.presenter = new CategoryPresenter((PlaylistRepository)this.component.libraryProvider.get(), (AnalyticsTracker)this.component.sessionManager.get(), (String)this.provider.get(), MainThreadSchedulers.mainThreadScheduler());
                return;
            }
            case 5: {
                var member = (CrossfadeDialogFragment)arg;
                member.presenter = new CategoryPresenter((PlaylistRepository)this.component.libraryProvider.get(), (AnalyticsTracker)this.component.sessionManager.get(), (String)this.provider.get(), MainThreadSchedulers.mainThreadScheduler());
                return;
            }
            case 6: {
                var member = (CrossfadeDialogFragment)arg;
                member.presenter = new CategoryPresenter((PlaylistRepository)this.component.libraryProvider.get(), (AnalyticsTracker)this.component.sessionManager.get(), (String)this.provider.get(), MainThreadSchedulers.mainThreadScheduler());
                return;
            }
            case 7: {
                // Cases 7 through 12 are identical. The view model is not built here; it comes
                // from the provider that the constructor combined from the fragment holder and
                // three component providers.
                var member = (PlaylistNameDialogFragment)arg;
                member.presenter = (PlaylistNameViewModel)this.provider.get();
                member.analytics = (AnalyticsTracker)this.component.sessionManager.get();
                return;
            }
            case 8: {
                var member = (PlaylistNameDialogFragment)arg;
                member.presenter = (PlaylistNameViewModel)this.provider.get();
                member.analytics = (AnalyticsTracker)this.component.sessionManager.get();
                return;
            }
            case 9: {
                var member = (PlaylistNameDialogFragment)arg;
                member.presenter = (PlaylistNameViewModel)this.provider.get();
                member.analytics = (AnalyticsTracker)this.component.sessionManager.get();
                return;
            }
            case 10: {
                var member = (PlaylistNameDialogFragment)arg;
                member.presenter = (PlaylistNameViewModel)this.provider.get();
                member.analytics = (AnalyticsTracker)this.component.sessionManager.get();
                return;
            }
            case 11: {
                var member = (PlaylistNameDialogFragment)arg;
                member.presenter = (PlaylistNameViewModel)this.provider.get();
                member.analytics = (AnalyticsTracker)this.component.sessionManager.get();
                return;
            }
            case 12: {
                var member = (PlaylistNameDialogFragment)arg;
                member.presenter = (PlaylistNameViewModel)this.provider.get();
                member.analytics = (AnalyticsTracker)this.component.sessionManager.get();
                return;
            }
            case 13: {
                // Cases 13 through 17 are identical and follow the name-dialog pattern. The
                // PlaylistObservables presenter is taken from the provider that the constructor
                // combined with the QrCodeEncoder.
                var member = (RemovePlaylistDialog)arg;
                member.presenter = (PlaylistObservables)this.provider.get();
                member.analytics = (AnalyticsTracker)this.component.sessionManager.get();
                return;
            }
            case 14: {
                var member = (RemovePlaylistDialog)arg;
                member.presenter = (PlaylistObservables)this.provider.get();
                member.analytics = (AnalyticsTracker)this.component.sessionManager.get();
                return;
            }
            case 15: {
                var member = (RemovePlaylistDialog)arg;
                member.presenter = (PlaylistObservables)this.provider.get();
                member.analytics = (AnalyticsTracker)this.component.sessionManager.get();
                return;
            }
            case 16: {
                var member = (RemovePlaylistDialog)arg;
                member.presenter = (PlaylistObservables)this.provider.get();
                member.analytics = (AnalyticsTracker)this.component.sessionManager.get();
                return;
            }
            case 17: {
                var member = (RemovePlaylistDialog)arg;
                member.presenter = (PlaylistObservables)this.provider.get();
                member.analytics = (AnalyticsTracker)this.component.sessionManager.get();
                return;
            }
            case 18: {
                var member = (SoundEffectDialog)arg;
                // Cases 18 through 22 and default are identical. createResourceProvider() is a
                // method call on the component, not a provider field, so each injection stores
                // whatever that method returns at that moment.
                member.imageLoader = this.component.createResourceProvider();
                // The presenter gets the PlaylistItem from the per-instance provider, plus the
                // component's repository, scheduler and analytics. uiScheduler below is read from
                // the same gsonProvider binding that the presenter receives.
                member.presenter = new u_2((SoundEffectsRepository)this.component.dataProvider.get(), (Scheduler)this.component.gsonProvider.get(), (PlaylistItem)this.provider.get(), (AnalyticsTracker)this.component.sessionManager.get());
                member.analytics = (AnalyticsTracker)this.component.sessionManager.get();
                member.uiScheduler = (Scheduler)this.component.gsonProvider.get();
                return;
            }
            case 19: {
                var member = (SoundEffectDialog)arg;
                member.imageLoader = this.component.createResourceProvider();
                member.presenter = new u_2((SoundEffectsRepository)this.component.dataProvider.get(), (Scheduler)this.component.gsonProvider.get(), (PlaylistItem)this.provider.get(), (AnalyticsTracker)this.component.sessionManager.get());
                member.analytics = (AnalyticsTracker)this.component.sessionManager.get();
                member.uiScheduler = (Scheduler)this.component.gsonProvider.get();
                return;
            }
            case 20: {
                var member = (SoundEffectDialog)arg;
                member.imageLoader = this.component.createResourceProvider();
                member.presenter = new u_2((SoundEffectsRepository)this.component.dataProvider.get(), (Scheduler)this.component.gsonProvider.get(), (PlaylistItem)this.provider.get(), (AnalyticsTracker)this.component.sessionManager.get());
                member.analytics = (AnalyticsTracker)this.component.sessionManager.get();
                member.uiScheduler = (Scheduler)this.component.gsonProvider.get();
                return;
            }
            case 21: {
                var member = (SoundEffectDialog)arg;
                member.imageLoader = this.component.createResourceProvider();
                member.presenter = new u_2((SoundEffectsRepository)this.component.dataProvider.get(), (Scheduler)this.component.gsonProvider.get(), (PlaylistItem)this.provider.get(), (AnalyticsTracker)this.component.sessionManager.get());
                member.analytics = (AnalyticsTracker)this.component.sessionManager.get();
                member.uiScheduler = (Scheduler)this.component.gsonProvider.get();
                return;
            }
            case 22: {
                var member = (SoundEffectDialog)arg;
                member.imageLoader = this.component.createResourceProvider();
                member.presenter = new u_2((SoundEffectsRepository)this.component.dataProvider.get(), (Scheduler)this.component.gsonProvider.get(), (PlaylistItem)this.provider.get(), (AnalyticsTracker)this.component.sessionManager.get());
                member.analytics = (AnalyticsTracker)this.component.sessionManager.get();
                member.uiScheduler = (Scheduler)this.component.gsonProvider.get();
                return;
            }
            default: {
                // Covers index 23 and every index outside 0–22, including negative ones, so any
                // unmatched value is treated as a SoundEffectDialog.
                var member = (SoundEffectDialog)arg;
                member.imageLoader = this.component.createResourceProvider();
                member.presenter = new u_2((SoundEffectsRepository)this.component.dataProvider.get(), (Scheduler)this.component.gsonProvider.get(), (PlaylistItem)this.provider.get(), (AnalyticsTracker)this.component.sessionManager.get());
                member.analytics = (AnalyticsTracker)this.component.sessionManager.get();
                member.uiScheduler = (Scheduler)this.component.gsonProvider.get();
            }
        }
    }

    /**
     * Sets up the index 0 path. DoubleCheck.provider memoizes the ArgumentProvider, so the first
     * get() computes the value and later calls return that same value.
     */
    public SearchParam(AppMembersInjector component, MusicPlaylistBottomSheet obj) {
        super();
        this.index = 0;
        this.component = component;
        // Wrapping the fragment in a FragmentHolder is how the fragment reaches the provider.
        FragmentHolder holder = FragmentHolder.create(obj);
        this.provider = DoubleCheck.provider(new ArgumentProvider(holder, 9));
    }

    /**
     * Sets up the index 1 path, memoized the same way as the index 0 constructor but with a
     * different ArgumentProvider argument.
     */
    public SearchParam(AppMembersInjector component, PlaylistActionsBottomSheet obj) {
        super();
        this.index = 1;
        this.component = component;
        FragmentHolder holder = FragmentHolder.create(obj);
        this.provider = DoubleCheck.provider(new ArgumentProvider(holder, 2));
    }

    /**
     * Every branch of this switch does the same work, so i matters only later, when onEvent
     * switches on it. i should lie in 2–6; 2 reaches the default branch. With i = 7, onEvent would
     * cast this CrossfadeDialogFragment to PlaylistNameDialogFragment and throw
     * ClassCastException.
     */
    public SearchParam(AppMembersInjector component, CrossfadeDialogFragment obj, int i) {
        super();
        this.index = i;
        switch(i) {
            case 3: {
                this.component = component;
                FragmentHolder holder = FragmentHolder.create(obj);
                // onEvent casts this provider's get() result to String.
                this.provider = LayoutUtilsKt.lazyWrap(holder);
                break;
            }
            case 4: {
                this.component = component;
                FragmentHolder holder = FragmentHolder.create(obj);
                this.provider = LayoutUtilsKt.lazyWrap(holder);
                break;
            }
            case 5: {
                this.component = component;
                FragmentHolder holder = FragmentHolder.create(obj);
                this.provider = LayoutUtilsKt.lazyWrap(holder);
                break;
            }
            case 6: {
                this.component = component;
                FragmentHolder holder = FragmentHolder.create(obj);
                this.provider = LayoutUtilsKt.lazyWrap(holder);
                break;
            }
            // The default branch ensures the final fields component and provider are definitely
            // assigned on every path, which the compiler requires.
            default: {
                this.component = component;
                FragmentHolder holder = FragmentHolder.create(obj);
                this.provider = LayoutUtilsKt.lazyWrap(holder);
            }
        }
    }

    /**
     * The expected i is 7–12; 7 and any other value reach the default branch, which does the same
     * work. The component's gsonProvider, libraryProvider and hintProvider are captured into the
     * combined provider here rather than stored in fields.
     */
    public SearchParam(AppMembersInjector component, PlaylistNameDialogFragment obj, int i) {
        super();
        this.index = i;
        switch(i) {
            case 8: {
                this.component = component;
                FragmentHolder holder = FragmentHolder.create(obj);
                this.provider = NameDialogProvidersKt.lazyCombineFour(holder, component.gsonProvider, component.libraryProvider, component.hintProvider);
                break;
            }
            case 9: {
                this.component = component;
                FragmentHolder holder = FragmentHolder.create(obj);
                this.provider = NameDialogProvidersKt.lazyCombineFour(holder, component.gsonProvider, component.libraryProvider, component.hintProvider);
                break;
            }
            case 10: {
                this.component = component;
                FragmentHolder holder = FragmentHolder.create(obj);
                this.provider = NameDialogProvidersKt.lazyCombineFour(holder, component.gsonProvider, component.libraryProvider, component.hintProvider);
                break;
            }
            case 11: {
                this.component = component;
                FragmentHolder holder = FragmentHolder.create(obj);
                this.provider = NameDialogProvidersKt.lazyCombineFour(holder, component.gsonProvider, component.libraryProvider, component.hintProvider);
                break;
            }
            case 12: {
                this.component = component;
                FragmentHolder holder = FragmentHolder.create(obj);
                this.provider = NameDialogProvidersKt.lazyCombineFour(holder, component.gsonProvider, component.libraryProvider, component.hintProvider);
                break;
            }
            default: {
                this.component = component;
                FragmentHolder holder = FragmentHolder.create(obj);
                this.provider = NameDialogProvidersKt.lazyCombineFour(holder, component.gsonProvider, component.libraryProvider, component.hintProvider);
            }
        }
    }

    /**
     * The expected i is 13–17; 13 reaches the default branch. The QrCodeEncoder is not kept in a
     * field and reaches onEvent only through the combined provider built here.
     */
    public SearchParam(AppMembersInjector component, QrCodeEncoder qrCodeEncoder, RemovePlaylistDialog obj, int i) {
        super();
        this.index = i;
        switch(i) {
            case 14: {
                this.component = component;
                FragmentHolder holder = FragmentHolder.create(obj);
                this.provider = LayoutUtilsKt.lazyCombineFive(qrCodeEncoder, holder, component.gsonProvider, component.libraryProvider, component.hintProvider);
                break;
            }
            case 15: {
                this.component = component;
                FragmentHolder holder = FragmentHolder.create(obj);
                this.provider = LayoutUtilsKt.lazyCombineFive(qrCodeEncoder, holder, component.gsonProvider, component.libraryProvider, component.hintProvider);
                break;
            }
            case 16: {
                this.component = component;
                FragmentHolder holder = FragmentHolder.create(obj);
                this.provider = LayoutUtilsKt.lazyCombineFive(qrCodeEncoder, holder, component.gsonProvider, component.libraryProvider, component.hintProvider);
                break;
            }
            case 17: {
                this.component = component;
                FragmentHolder holder = FragmentHolder.create(obj);
                this.provider = LayoutUtilsKt.lazyCombineFive(qrCodeEncoder, holder, component.gsonProvider, component.libraryProvider, component.hintProvider);
                break;
            }
            default: {
                this.component = component;
                FragmentHolder holder = FragmentHolder.create(obj);
                this.provider = LayoutUtilsKt.lazyCombineFive(qrCodeEncoder, holder, component.gsonProvider, component.libraryProvider, component.hintProvider);
            }
        }
    }

    /**
     * The expected i is 18 or above; 18 reaches the default branch. A value below 18 would make
     * onEvent cast this dialog to another fragment type and throw.
     */
    public SearchParam(AppMembersInjector component, SoundEffectDialog obj, int i) {
        super();
        this.index = i;
        switch(i) {
            case 19: {
                this.component = component;
                FragmentHolder holder = FragmentHolder.create(obj);
                // onEvent casts this provider's get() result to PlaylistItem for the presenter.
                this.provider = LayoutUtilsKt.lazyWrapAlt(holder);
                break;
            }
            case 20: {
                this.component = component;
                FragmentHolder holder = FragmentHolder.create(obj);
                this.provider = LayoutUtilsKt.lazyWrapAlt(holder);
                break;
            }
            case 21: {
                this.component = component;
                FragmentHolder holder = FragmentHolder.create(obj);
                this.provider = LayoutUtilsKt.lazyWrapAlt(holder);
                break;
            }
            case 22: {
                this.component = component;
                FragmentHolder holder = FragmentHolder.create(obj);
                this.provider = LayoutUtilsKt.lazyWrapAlt(holder);
                break;
            }
            case 23: {
                this.component = component;
                FragmentHolder holder = FragmentHolder.create(obj);
                this.provider = LayoutUtilsKt.lazyWrapAlt(holder);
                break;
            }
            default: {
                this.component = component;
                FragmentHolder holder = FragmentHolder.create(obj);
                this.provider = LayoutUtilsKt.lazyWrapAlt(holder);
            }
        }
    }
}

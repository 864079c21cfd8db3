/*
 * Maps a switching id, fixed when the factory is built, to the injector that one navigation screen
 * needs, creating a new EventHandler on every create call. Each case first casts the incoming view
 * to the single screen type that id expects and calls getClass(). A null view therefore raises
 * NullPointerException, and a mismatched one raises ClassCastException, before any handler exists.
 * Every handler gets the same appInjector and navigationComponent. Some also take the screen
 * itself, some take an integer that the handler class uses for its own dispatch, and a few take
 * only the two components.
 */
package app.injection2;

import leaderboard.LeaderboardPagerFragment;
import app.account.PlayerFragment;
import app.actions2.PlaylistsFragment;
import app.apprate.AppRateDialog;
import com.qualarel.zumba.view.categories.list.CategoriesListFragment;
import app.category.CategoryContainerFragment;
import app.defaults.FavouriteMusicFragment;
import app.dispatch5.DispatchHolder;
import app.dispatch5.TaskHolder;
import app.dispatch5.TaskHolder2;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.favourites.FavouriteVideosFragment;
import app.feedback.FeedbackComposable;
import feedback.FeedbackDialogFragment;
import app.home2.HomeFragment;
import app.injection3.AppFactory;
import app.lambda.PickImageFragment;
import app.metronome.MetronomeFragment;
import app.miniplayer2.MiniPlayerFragment;
import app.music.MusicFragment;
import app.music.category.CategoryDetailsFragment;
import app.network.ConnectionHelper;
import app.player4.DevDashboardFragment;
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment;
import app.prefs.TrendingMusicFragment;
import app.rewind.RewindScreen;
import app.search5.SearchScreen;
import app.search6.VideoSearchScreen;
import app.video3.ChoreoVideosFragment;
import beltara.createplaylist.ValdeDexScreen;
import addmusic.AddMusicFragment;
import app.effects.AddVideoFragment;
import ralnetix.ChoreoChallengeVideosFragment;
import app.injection2.ComposeScreenInjector;
import video.VideoCategoryDetailsFragment;

public final class MainInjectorFactory implements ProviderFactory {
    /**
     * These two references are passed unchanged into every handler this factory creates, whatever
     * the id.
     */
    public final AppMembersInjector appInjector;
    public final NavigationActivityComponent navigationComponent;

    /**
     * Stores the id and both components without checks; a wrong id is only noticed when create()
     * casts the view.
     */
    public MainInjectorFactory(
            AppMembersInjector appInjector,
            NavigationActivityComponent navigationComponent,
            int switchingId) {
        super();
        this.switchingId = switchingId;
        this.appInjector = appInjector;
        this.navigationComponent = navigationComponent;
    }

    @Override
    public EventHandler create(Object view) {
        // Ids 0 to 28 have explicit cases, and any other value, including negatives, lands in
        // default, which expects a ChoreoVideosFragment. Example: id 5 with a MiniPlayerFragment
        // returns ServiceInjector carrying 0, id 11 with a PickImageFragment returns
        // ServiceInjector carrying 1, and id 18 with a PlaylistsFragment returns ServiceInjector
        // carrying 2.
        switch (switchingId) {
            case(0):
                ((FeedbackComposable) view).getClass();
                // DispatchHolder is built here from the two components alone, while case 12 passes
                // 23 ahead of them, so the class is constructed in two ways.
                return new DispatchHolder(
                        appInjector,
                        navigationComponent
                );
            case(1):
                ((SearchScreen) view).getClass();
                return new NavigationScreenInjector(
                        appInjector,
                        navigationComponent,
                        11
                );
            case(2):
                ((LeaderboardPagerFragment) view).getClass();
                // This case casts to the LeaderboardPagerFragment from the top-level leaderboard
                // package, a different type from the app.leaderboard2 one handled in case 27.
                return new ComposeScreenInjector(
                        appInjector,
                        navigationComponent,
                        12
                );
            case(3):
                ((VideoSearchScreen) view).getClass();
                // ConnectionHelper here takes only the two components; ObjectFactory builds the
                // same class with the screen as a third argument.
                return new ConnectionHelper(
                        appInjector,
                        navigationComponent
                );
            case(4):
                ((AppRateDialog) view).getClass();
                return new ViewInjector2(
                        appInjector,
                        navigationComponent,
                        0
                );
            case(5):
                ((MiniPlayerFragment) view).getClass();
                return new ServiceInjector(
                        appInjector,
                        navigationComponent,
                        0
                );
            case(6):
                // Cases 6, 7, 16, 22, 27 and 28 keep the typed reference because the handler
                // receives the screen instance itself; the other cases drop it after the check.
                CategoriesListFragment categoriesList = (CategoriesListFragment) view;
                categoriesList.getClass();
                return new MemberInjector2(
                        appInjector,
                        navigationComponent,
                        categoriesList
                );
            case(7):
                CategoryContainerFragment categoryContainer = (CategoryContainerFragment) view;
                categoryContainer.getClass();
                return new ReceiverMemberInjector(
                        appInjector,
                        navigationComponent,
                        categoryContainer
                );
            case(8):
                ((ChoreoChallengeVideosFragment) view).getClass();
                // TaskHolder takes a boolean and an integer in addition to the two components,
                // with the integer last.
                return new TaskHolder(
                        appInjector,
                        false,
                        navigationComponent,
                        16
                );
            case(9):
                ((ValdeDexScreen) view).getClass();
                // ComposeScreenInjector is built with 6 here and 7 at case 25.
                return new ComposeScreenInjector(
                        appInjector,
                        navigationComponent,
                        6
                );
            case(10):
                ((FeedbackDialogFragment) view).getClass();
                // TaskHolder2 takes its integer first, before the components, unlike most handlers
                // here, which take it last.
                return new TaskHolder2(
                        22,
                        appInjector,
                        navigationComponent
                );
            case(11):
                ((PickImageFragment) view).getClass();
                return new ServiceInjector(
                        appInjector,
                        navigationComponent,
                        1
                );
            case(12):
                ((DevDashboardFragment) view).getClass();
                return new DispatchHolder(
                        23,
                        appInjector,
                        navigationComponent
                );
            case(13):
                ((FavouriteMusicFragment) view).getClass();
                // MembersInjectorFactory is built with 0 for FavouriteMusicFragment here and with
                // 1 for TrendingMusicFragment at case 26.
                return new MembersInjectorFactory(
                        appInjector,
                        navigationComponent,
                        0
                );
            case(14):
                ((FavouriteVideosFragment) view).getClass();
                // ReceiverMemberInjector gets only the two components here, whereas case 7 also
                // passes the CategoryContainerFragment.
                return new ReceiverMemberInjector(
                        appInjector,
                        navigationComponent
                );
            case(15):
                ((HomeFragment) view).getClass();
                return new NavigationScreenInjector(
                        appInjector,
                        navigationComponent,
                        13
                );
            case(16):
                CategoryDetailsFragment categoryDetails = (CategoryDetailsFragment) view;
                categoryDetails.getClass();
                // FragmentScreenInjector is built for this screen here and at cases 19, 21, 27 and 28.
                return new FragmentScreenInjector(
                        appInjector,
                        navigationComponent,
                        categoryDetails
                );
            case(17):
                ((MusicFragment) view).getClass();
                // FragmentInjector gets 0 here for MusicFragment and 1 in default for
                // ChoreoVideosFragment.
                return new FragmentInjector(
                        appInjector,
                        navigationComponent,
                        0
                );
            case(18):
                ((PlaylistsFragment) view).getClass();
                return new ServiceInjector(
                        appInjector,
                        navigationComponent,
                        2
                );
            case(19):
                ((AddMusicFragment) view).getClass();
                return new FragmentScreenInjector(
                        appInjector,
                        navigationComponent,
                        7
                );
            case(20):
                ((AddVideoFragment) view).getClass();
                // TaggedHolder appears only at this case, carrying 0, with the usual two
                // components.
                return new TaggedHolder(
                        appInjector,
                        navigationComponent,
                        0
                );
            // SearchScreen is written fully qualified because the imported app.search5
            // SearchScreen already holds the simple name; that other type is handled at case 1.
            case(21):
                ((app.search7.SearchScreen) view).getClass();
                return new FragmentScreenInjector(
                        appInjector,
                        navigationComponent,
                        8
                );
            case(22):
                PlaylistDetailsFragment playlistDetails = (PlaylistDetailsFragment) view;
                playlistDetails.getClass();
                // AppFactory comes from a different injection package and receives the
                // PlaylistDetailsFragment along with the two components.
                return new AppFactory(
                        appInjector,
                        navigationComponent,
                        playlistDetails
                );
            case(23):
                ((MetronomeFragment) view).getClass();
                return new NavigationScreenInjector(
                        appInjector,
                        navigationComponent,
                        14
                );
            case(24):
                ((RewindScreen) view).getClass();
                // The number passed to ComposeScreenInjector varies by screen: 12 for case 2, 6
                // for case 9, 28 here and 7 for case 25.
                return new ComposeScreenInjector(
                        appInjector,
                        navigationComponent,
                        28
                );
            case(25):
                ((PlayerFragment) view).getClass();
                return new ComposeScreenInjector(
                        appInjector,
                        navigationComponent,
                        7
                );
            case(26):
                ((TrendingMusicFragment) view).getClass();
                return new MembersInjectorFactory(
                        appInjector,
                        navigationComponent,
                        1
                );
            case(27):
                app.leaderboard2.LeaderboardPagerFragment leaderboardPager = (app.leaderboard2.LeaderboardPagerFragment) view;
                leaderboardPager.getClass();
                return new FragmentScreenInjector(
                        appInjector,
                        navigationComponent,
                        leaderboardPager
                );
            case(28):
                VideoCategoryDetailsFragment videoCategoryDetails = (VideoCategoryDetailsFragment) view;
                videoCategoryDetails.getClass();
                return new FragmentScreenInjector(
                        appInjector,
                        navigationComponent,
                        videoCategoryDetails
                );
            // Any id outside 0 to 28 ends here, so a wrong id shows up as a ClassCastException
            // unless the view happens to be a ChoreoVideosFragment.
            default:
                ((ChoreoVideosFragment) view).getClass();
                return new FragmentInjector(
                        appInjector,
                        navigationComponent,
                        1
                );
        }
    }

    // Selects which binding this instance serves.
    public final int switchingId;

}

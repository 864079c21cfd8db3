/*
 * Builds a fixed set of Rx streams in one constructor and stores each in a field. The object made
 * by O4.o_2(7) is kept in injectorFactory0 and read back twice: its e property goes through
 * o5.g_2.n, p, q and y into injectorFactory1, and the same object also enters the home pipeline
 * that starts from homeDao.c and is observed on uiScheduler. That shared home stream feeds six
 * mapped fields and one merged field. aiPreconditions, built from injectorFactory22 and the
 * preconditions use case, feeds three filtered fields. Later lines read fields back by cast, so
 * each field has to be assigned before the line that reads it.
 */
package app.injection2
import appcontext.AppContextModule
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.audio.download.RetryMusicDownloadReceiver
import com.qualarel.zumba.firebase.messaging.FirebaseMessaging
import com.qualarel.zumba.migration.MusicMigrationActivity
import com.qualarel.zumba.player.AudioPlayerActivity
import com.qualarel.zumba.services.ClearUserDataWorker
import com.qualarel.zumba.view.appupdate.ForceUpdateActivity
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity
import com.qualarel.zumba.view.choreochallenge.intro.ChoreoChallengeIntroActivity
import com.qualarel.zumba.view.choreochallenge.leaderboard.allusers.lookback.LookBackVideoActivity
import com.qualarel.zumba.view.login.LoginActivity
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity
import com.qualarel.zumba.view.maintenance.MaintenanceActivity
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity
import com.qualarel.zumba.view.music.playlist.create.CreateMusicPlaylistActivity
import com.qualarel.zumba.view.music.playlist.edit.ModifyMusicPlaylistActivity
import com.qualarel.zumba.view.music.playlist.reorder.MusicPlaylistReorderActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.playlist.ShareTargetBroadcastReceiver
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity
import com.qualarel.zumba.view.playlist.trim.TrimActivity
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity
import com.qualarel.zumba.view.rewind.RewindActivity
import com.qualarel.zumba.view.settingstips.TipActivity
import com.qualarel.zumba.view.tips.PlaylistTipsActivity
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.qualarel.zumba.view.video.playlist.add.AddVideoToPlaylistActivity
import com.qualarel.zumba.view.video.playlist.create.CreateVideoPlaylistActivity
import com.qualarel.zumba.view.video.playlist.edit.ModifyVideoPlaylistActivity
import com.qualarel.zumba.view.video.playlist.reorder.VideoPlaylistReorderActivity
import com.qualarel.zumba.view.webview.PdfViewerActivity
import com.qualarel.zumba.view.webview.WebViewActivity
import com.qualarel.zumba.view.tips.WhatsNewTipsActivity as WhatsNewActivity
import com.meldetor.appcompose.features.rewind.RewindShareIntentReceiver
import kotlinx.coroutines.flow.Flow
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import com.google.common.collect.ImmutableMap
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory

// Members of CreateVideoPlaylistComponent that no caller constructs or calls, moved verbatim.
private class CreateVideoPlaylistComponentUncalledMembers {
    /**
     * uiScheduler is used by both the Flowable and the home stream. createPlaylistText reaches
     * only the two i8.n_2 mappers. homeDao is stored and also read for its c property. The use
     * case is paired with Unit, and featuresManager is read only in the final assignment.
     */
    constructor(
        uiScheduler: Scheduler,
        createPlaylistText: String,
        homeDao: R6.q_2,
        checkValdeDexPreconditionsUseCase: gh.d_2,
        featuresManager: W4.f_2,
    ) {
        // appComponent keeps a reference to the same homeDao object whose c property starts the
        // home pipeline below.
        appComponent = homeDao
        // Nine fields each get their own result of the same call. Later lines read self as ObservableSource
        // and injectorFactory17, 18 and 22 as Observable. injectorFactory9 and 11–14 hold the other
        // five.
        self = N0.x_2.s("create(...)")
        injectorFactory10 = N0.x_2.s("create(...)")
        injectorFactory17 = N0.x_2.s("create(...)")
        injectorFactory18 = N0.x_2.s("create(...)")
        injectorFactory19 = N0.x_2.s("create(...)")
        injectorFactory20 = N0.x_2.s("create(...)")
        injectorFactory21 = N0.x_2.s("create(...)")
        injectorFactory22 = N0.x_2.s("create(...)")
        injectorFactory23 = N0.x_2.s("create(...)")
        injectorFactory24 = N0.x_2.s("create(...)")
        // This must stay ahead of the Flowable and the home pipeline. Both read injectorFactory0
        // back and cast it to O4.o_2, so any other value here makes those casts throw
        // ClassCastException.
        injectorFactory0 = O4.o_2(7)
        val counterFlowable: Flowable<*> =
            o5.g_2.n((injectorFactory0 as O4.o_2).e as Flow<Any?>).p(uiScheduler)
        injectorFactory1 = counterFlowable.q().y()

        val homeItems: Mi.e_2 = homeDao.c
        // D7.w_2 and B6.d_2 both receive the object held in injectorFactory0, so the home pipeline
        // and the Flowable above are built on one shared object.
        val subscribeAction = A6.b_2(D7.w_2(injectorFactory0 as O4.o_2, 0), 24)
        val countedHomeItems = Mi.G_2(homeItems, subscribeAction)
        val deferSupplier = B6.d_2(2, countedHomeItems, injectorFactory0)
        val deferred = Li.h_2(deferSupplier, 1)
        // observeOn(uiScheduler) moves delivery of home items to that scheduler. Every map and
        // merge built from sharedHome below therefore receives its items there.
        val homeStream: Observable<*> = Ni.f_2(deferred, 6).observeOn(uiScheduler)
        // sharedHome is read seven times: six c5.g_2.x0 wrappers for injectorFactory2 to 7, and
        // one c5.g_2.w0 for the final merge.
        val sharedHome: Observable<*> = homeStream.w().P()
        // Reads injectorFactory22 as Observable, so it has to come after that field is assigned above.
        // It feeds injectorFactory15, 16 and savedStateViewModelFactoryProvider.
        val aiPreconditions: Observable<*> =
            com.bumptech.glide.d_2.M(
                injectorFactory22 as Observable<*>,
                com.bumptech.glide.d_2.o(checkValdeDexPreconditionsUseCase, Unit),
            )
                .w()
                .P()

        // Six fields share one shape, an ObservableMap over c5.g_2.x0(sharedHome). They differ
        // only in the function, which is i8.m_2 or i8.n_2 given this, or i7.a_2 with 5, 6 or 7,
        // each wrapped by h7.c_2 with its own number. The i8 mappers receive this while the
        // constructor is still running.
        injectorFactory2 = ObservableMap(
            c5.g_2.x0(sharedHome),
            h7.c_2(i8.m_2(this, 2), 21))
        injectorFactory3 = ObservableMap(
            c5.g_2.x0(sharedHome),
            h7.c_2(i7.a_2(5), 23))
        injectorFactory4 = ObservableMap(
            c5.g_2.x0(sharedHome),
            h7.c_2(i8.n_2(createPlaylistText, this, 0), 25))
        injectorFactory5 = ObservableMap(
            c5.g_2.x0(sharedHome),
            h7.c_2(i7.a_2(6), 26))
        injectorFactory6 = ObservableMap(
            c5.g_2.x0(sharedHome),
            h7.c_2(i8.n_2(createPlaylistText, this, 1), 27))
        injectorFactory7 = ObservableMap(
            c5.g_2.x0(sharedHome),
            h7.c_2(i7.a_2(7), 28))
        // Observable.merge interleaves the two mapped streams as items arrive. It completes only
        // after both sources complete, and an error from either one ends the merged stream.
        injectorFactory8 = Observable.merge(
            ObservableMap(
                injectorFactory17 as Observable<*>,
                h7.c_2(i7.a_2(8), 29)),
            ObservableMap(
                injectorFactory18 as Observable<*>,
                i8.o_2(i7.a_2(9), 0)),
        )

        // Each pair names one object, so injectorFactory9 and injectorFactory19 are the same
        // reference. Likewise 11 and 20, 12 and 21, 13 and 23, and 14 and 24.
        injectorFactory9 = injectorFactory19
        injectorFactory11 = injectorFactory20
        injectorFactory12 = injectorFactory21
        injectorFactory13 = injectorFactory23
        injectorFactory14 = injectorFactory24
        // There are three filters over the one aiPreconditions stream. Each keeps only the items
        // accepted by its own h7.c_2-wrapped predicate, built from i7.a_2 with 10, 3 or 4.
        injectorFactory15 = ObservableFilter(
            aiPreconditions,
            h7.c_2(i7.a_2(10), 19))
        injectorFactory16 = ObservableFilter(
            aiPreconditions,
            h7.c_2(i7.a_2(3), 20))
        savedStateViewModelFactoryProvider = ObservableFilter(
            aiPreconditions,
            h7.c_2(i7.a_2(4), 22))
        // Casts self to ObservableSource. This relies on self holding the value stored earlier in this
        // constructor.
        firstLaunchMenuViewModelFactoryProvider = Observable.merge(c5.g_2.w0(sharedHome), self as ObservableSource<*>)
        // This reads only featuresManager, so it does not depend on any stream built above.
        contextDependencyProvider = fj.j_2.b(W4.e_2(featuresManager, 1))
    }
}

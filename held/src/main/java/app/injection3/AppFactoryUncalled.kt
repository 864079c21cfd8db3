/*
 * Fills eight untyped slots whose meaning depends on the kind chosen by the constructor: a layout
 * target, a volume popup's window setup, work-execution parts, channels with a throttle, or
 * providers. The same slots feed an installation-entry builder and a keyset store builder. That
 * builder loads a hex keyset from SharedPreferences and decrypts it with an Android Keystore AEAD
 * when a master key name is set, or else generates and saves a new one from a template. Companion
 * functions sync menu items and parse stored keysets. A second class injects a mixes fragment for
 * kind 2 and a videos fragment for any other kind.
 */
package app.injection3

import alignment.Alignment
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.work.impl.WorkDatabase
import callbacks.BoundCallback
import kotlinx.coroutines.channels.Channel
import com.qualarel.zumba.R
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import core.RuntimeExtras
import core.WorkSpecification
import crypto.KeyTemplateHolder
import crypto.KeysetInfoUtil
import crypto.KeysetTool
import encoding.Hex
import executors.WorkTaskExecutor
import foreground.ForegroundWorkProcessor
import installations.InstallationEntry
import installations.RegistrationStatus
import keys.KeysetHandleHolder
import keystore.KeysetStore
import keystore.KeystoreAead
import keystore.KeystoreClient
import layout.LayoutTarget
import menus.MenuAction
import proto.EncryptedKeysetMessage
import proto.KeysetBuilder
import proto.KeysetMessage
import session.SessionListener
import session.SessionStore
import stores.Store
import timing.Throttle
import workconfig.WorkConfiguration
import java.io.ByteArrayInputStream
import java.io.CharConversionException
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStoreException
import java.security.ProviderException
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import access.AccessChecker
import account.AccountFragment
import albums.AlbumsFragment
import artists.ArtistsFragment
import badges.BadgesFragment
import billing.SubscriptionManager
import browse.BrowseCategoryFragment
import browse.BrowseFragment
import browse.BrowseResultsFragment
import bus.EventBus
import calendar.CalendarFragment
import challenge.ChallengeFragment
import checks.Require
import choreo.ChoreoDetailsFragment
import choreo.ChoreoFragment
import choreo.ChoreoListFragment
import choreo.ChoreoResultsFragment
import classes.ClassFilter
import classes.ClassesFragment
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
import com.qualarel.zumba.view.whatsnew.WhatsNewActivity
import com.meldetor.appcompose.features.rewind.RewindShareIntentReceiver
import core.FormatterAdapter
import device.DeviceInfo
import device.DeviceManager
import di.Memoizer
import di.Provider
import di.SingleInstance
import dialogs.ConfirmDialogFragment
import dispatch.AndroidInjectorDispatcher
import downloads.DownloadsFragment
import errors.ErrorHandler
import events.EventsFragment
import factories.ProviderFactory
import favorites.FavoritesFragment
import feed.FeedFragment
import filters.FiltersFragment
import flags.FeatureFlags
import formatting.DurationFormatter
import friends.FriendsFragment
import genres.GenresFragment
import goals.GoalsFragment
import appcontext.AppContextModule
import history.HistoryFragment
import app.home2.HomeFragment
import imaging.ImageLoader
import immutables.Maps
import instructors.InstructorsFragment
import intro.IntroFragment
import invites.InvitesFragment
import leaderboard.LeaderboardFragment
import library.LibraryFragment
import media.MediaController
import mixes.MixesPresenter
import modules.SchedulerModule
import music.MusicDetailsFragment
import app.music.MusicFragment
import navigation.Navigator
import network.ConnectivityMonitor
import news.NewsFragment
import offline.OfflineFragment
import onboarding.OnboardingFragment
import player.PlaybackSettings
import player.PlayerController
import app.account.PlayerFragment
import player.PlayerQueue
import playlists.PlaylistsFragment
import preferences.AppPreferences
import profile.ProfileFragment
import queue.QueueFragment
import rankings.RankingsFragment
import recap.RecapFragment
import recent.RecentFragment
import reminders.RemindersFragment
import remote.RemoteConfig
import repositories.MusicRepository
import app.home.PlaylistRepository
import repositories.VideoRepository
import routines.RoutinesFragment
import rx.schedulers.Schedulers
import com.qualarel.zumba.view.search.SearchFragment
import session.ConnectivityChecker
import session.UserSession
import sessions.SessionsFragment
import settings.NotificationSettingsFragment
import settings.SettingsFragment
import sorting.SortingFragment
import stats.StatsFragment
import storage.DownloadStore
import streaks.StreaksFragment
import subscription.SubscriptionFragment
import summary.SummaryFragment
import support.SupportFragment
import sync.SyncRepository
import threads.WorkScheduler
import tips.TipsFragment
import tracks.TracksFragment
import usecases.SyncStatusUseCase
import videofilters.VideoFiltersFragment
import videolist.VideoListFragment
import videos.PlaybackSettingsFactory
import videos.VideosPresenter
import workouts.WorkoutsFragment

// Members of AppFactory that no caller constructs or calls, moved verbatim.
private class AppFactoryUncalledMembers {
    /**
     * The constructors set this to 5, 0, 7, 1 or 4, and the Int constructor sets whatever value it
     * is given.
     */
    var kind: Int = 0
    /**
     * In the keyset builder the slots hold, in order, the Context, keyset name, preference file
     * name, master key name, KeystoreAead, KeyTemplateHolder and resulting KeysetTool. In
     * buildInstallationEntry they hold the entry's seven arguments, and holder, cache and source
     * are required.
     */
    var dependency: Any? = null
    var holder: Any? = null
    var delegate: Any? = null
    var config: Any? = null
    /**
     * Changes role during keyset building: buildKeysetStore and readEncryptedKeyset overwrite it
     * with the KeystoreAead they obtain, and generateKeyset encrypts only when it is non-null.
     */
    var cache: Any? = null
    var source: Any? = null
    /**
     * buildKeysetStore stores the loaded or generated KeysetTool here before KeysetStore(this) is
     * created.
     */
    var result: Any? = null

    /**
     * Kind 5 keeps the target together with Alignment.DEFAULT and nulls the other five slots.
     */
    constructor(target: LayoutTarget) {
        kind = 5
        val alignment = Alignment.DEFAULT
        this.dependency = target
        this.holder = alignment
        this.delegate = null
        this.config = null
        this.cache = null
        this.source = null
        this.result = null
    }

    /**
     * Kind 0 prepares a popup from R.layout.volume_seek_bar_popup. config gets the window
     * parameters, cache a Rect, source and result two-element int arrays, dependency the context,
     * holder the inflated root and delegate its text view.
     */
    constructor(context: Context) {
        kind = 0
        val params = WindowManager.LayoutParams()
        this.config = params
        this.cache = Rect()
        this.source = IntArray(2)
        this.result = IntArray(2)
        this.dependency = context
        // With a null parent, this inflate call gives the layout's root no parent layout params.
        val view: View = LayoutInflater.from(context).inflate(R.layout.volume_seek_bar_popup, null)
        this.holder = view
        this.delegate = view.findViewById<TextView>(2131362524)
        // The title is the AppFactory class's simple name and the package name is the given
        // context's own, both read once here.
        params.title = AppFactory::class.java.simpleName
        params.packageName = context.packageName
        params.type = 1002
        params.width = -2
        params.height = -2
        params.format = -3
        params.windowAnimations = R.style.VolumePopup_Animation
        params.flags = 24
    }

    /**
     * Kind 7 stores three instance providers, the session store and listener, and two providers,
     * one per slot in argument order, without calling any of them.
     */
    constructor(
        viewInstance: InstanceProvider<*>,
        argumentsInstance: InstanceProvider<*>,
        stateInstance: InstanceProvider<*>,
        sessionStore: SessionStore,
        sessionListener: SessionListener,
        loaderProvider: Provider<*>,
        trackerProvider: Provider<*>
    ) {
        this.kind = 7
        this.dependency = viewInstance
        this.holder = argumentsInstance
        this.delegate = stateInstance
        this.config = sessionStore
        this.cache = sessionListener
        this.source = loaderProvider
        this.result = trackerProvider
    }

    /**
     * Kind 8 clears six slots. Result, and every slot for any other kind, keep their declared null
     * defaults, so this constructor leaves only kind set.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                this.dependency = null
                this.holder = null
                this.delegate = null
                this.config = null
                this.cache = null
                this.source = null
            }
        }
    }

    /**
     * Kind 1 keeps the work configuration, executor, foreground processor, database, spec and tags
     * in holder through result.
     */
    constructor(
        context: Context,
        configuration: WorkConfiguration,
        workTaskExecutor: WorkTaskExecutor,
        foregroundProcessor: ForegroundWorkProcessor,
        workDatabase: WorkDatabase,
        workSpec: WorkSpecification,
        tags: ArrayList<*>
    ) {
        this.kind = 1
        this.holder = configuration
        this.delegate = workTaskExecutor
        this.config = foregroundProcessor
        this.cache = workDatabase
        this.source = workSpec
        this.result = tags
        // Storing the application context instead of the passed one means this object does not
        // keep the passed context itself, such as an activity, alive.
        this.dependency = context.applicationContext
        RuntimeExtras(7)
    }

    /**
     * Kind 4 stores four channels and two stores in dependency through source. The throttle in
     * result is created first, wrapping a callback bound to this object while the other slots are
     * still null.
     */
    constructor(
        rxBus: Channel<*>,
        sdLevelSelectPresenter: Channel<*>,
        networkStateUpdateSchedulerUseCase: Channel<*>,
        sdLevelSettingUseCase: Channel<*>,
        visitAppUseCase: Store,
        trackEntityRepository: Store
    ) {
        this.kind = 4
        this.result = Throttle.create(150, BoundCallback(this, 15))
        this.dependency = rxBus
        this.holder = sdLevelSelectPresenter
        this.delegate = networkStateUpdateSchedulerUseCase
        this.config = sdLevelSettingUseCase
        this.cache = visitAppUseCase
        this.source = trackEntityRepository
    }

    /**
     * Checks the three required slots and collects each missing name with a leading space. With
     * only holder set, the message reads "Missing required properties: expiresInSecs
     * tokenCreationEpochInSecs". A slot of the wrong type fails with ClassCastException at its
     * cast instead of being reported as missing.
     */
    fun buildInstallationEntry(): InstallationEntry {
        var missing = if ((this.holder as RegistrationStatus?) == null) " registrationStatus" else ""
        if ((this.cache as Long?) == null) {
            missing += " expiresInSecs"
        }
        if ((this.source as Long?) == null) {
            missing += " tokenCreationEpochInSecs"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        // Slots map to the entry's parameters in order: dependency, holder, delegate, config,
        // cache, source, result. The four unchecked ones may be null.
        return InstallationEntry(
            this.dependency as String?,
            this.holder as RegistrationStatus?,
            this.delegate as String?,
            this.config as String?,
            this.cache as Long?,
            this.source as Long?,
            this.result as String?
        )
    }

    /**
     * Takes this object's monitor and then KeysetStore.lock, so reading or creating the keyset in
     * SharedPreferences happens under both locks.
     */
    @Synchronized
    @Throws(IOException::class, GeneralSecurityException::class)
    fun buildKeysetStore(): KeysetStore {
        // keysetName is checked before KeysetStore.lock is taken or any preference is read.
        if ((this.holder as String?) == null) {
            throw IllegalArgumentException("keysetName cannot be null")
        }
        val store: KeysetStore
        synchronized(KeysetStore.lock) {
            // Null means nothing is stored under keysetName in the chosen preference file. A
            // stored value that is not valid hex fails here with CharConversionException.
            val keysetBytes = readKeysetBytes(this.dependency as Context, this.holder as String?, this.delegate as String?)
            // There are three paths. With nothing stored, a keyset is generated. With stored bytes
            // and a master key name, they are decrypted. With stored bytes and no master key name,
            // they are parsed as plaintext.
            if (keysetBytes == null) {
                if ((this.config as String?) != null) {
                    // readMasterKey returns null when the Keystore cannot be used, and
                    // generateKeyset then stores the new keyset unencrypted.
                    this.cache = readMasterKey()
                }
                this.result = generateKeyset()
            } else if ((this.config as String?) != null) {
                this.result = readEncryptedKeyset(keysetBytes)
            } else {
                this.result = readPlainKeyset(keysetBytes)
            }
            // KeysetStore is created from this builder only after result, and on the generate path
            // possibly cache, are filled, still inside the lock.
            store = KeysetStore(this)
        }
        return store
    }

    /**
     * Needs a KeyTemplateHolder in source. Without one, there is no stored keyset and none can be
     * generated, so the build ends with GeneralSecurityException.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun generateKeyset(): KeysetTool {
        if ((this.source as KeyTemplateHolder?) == null) {
            throw GeneralSecurityException("cannot read or generate keyset")
        }
        val manager = KeysetTool(KeysetMessage.newBuilder(), 3)
        val template = this.source as KeyTemplateHolder
        synchronized(manager) {
            // Adding the key under the manager's monitor keeps the add from interleaving with
            // other code synchronized on the same KeysetTool.
            manager.add(template.template)
        }
        // The primary is the key id taken from the keyset info of the keyset just built, which
        // comes from an empty builder plus the template key added above.
        manager.setPrimary(KeysetInfoUtil.infoOf(manager.handle().keyset as KeysetMessage).keyInfo().keyId())
        val context = this.dependency as Context
        // generateKeyset is public, so it reads the slots again and repeats the keysetName check
        // from buildKeysetStore.
        val keysetName = this.holder as String?
        val prefFileName = this.delegate as String?
        if (keysetName == null) {
            throw IllegalArgumentException("keysetName cannot be null")
        }
        val applicationContext = context.applicationContext
        // A null file name writes to the app's default SharedPreferences, the same file
        // readKeysetBytes reads for a null name, so reads and writes meet in one place.
        val editor: SharedPreferences.Editor = if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit()
        }
        // A non-null cache means a Keystore AEAD was obtained. The keyset is then stored encrypted
        // with its info; otherwise the plain keyset bytes are stored.
        if ((this.cache as KeystoreAead?) != null) {
            val handle = manager.handle()
            val aead = this.cache as KeystoreAead
            val associatedData = ByteArray(0)
            val keyset = handle.keyset as KeysetMessage
            // The ciphertext is decrypted, parsed back and compared with the original before
            // anything is written. A key that encrypts but cannot round-trip therefore leaves the
            // preferences untouched.
            val encrypted = aead.encrypt(keyset.toByteArray(), associatedData)
            try {
                if (KeysetMessage.parseFromBytes(aead.decrypt(encrypted, associatedData), ExtensionRegistryLite.getEmptyRegistry()) != keyset) {
                    throw GeneralSecurityException("cannot encrypt keyset")
                }
            } catch (e: InvalidProtocolBufferException) {
                // A parse failure of the decrypted bytes is reported as GeneralSecurityException,
                // one of the method's declared exception types.
                throw GeneralSecurityException("invalid keyset, corrupted key material")
            }
            // The stored message carries the ciphertext together with the keyset info taken from
            // the same keyset.
            val builder = EncryptedKeysetMessage.newBuilder()
            val encryptedBytes = ByteString.copyFrom(encrypted, 0, encrypted.size)
            builder.e()
            EncryptedKeysetMessage.setEncryptedKeyset(builder.b as EncryptedKeysetMessage, encryptedBytes)
            val info = KeysetInfoUtil.infoOf(keyset)
            builder.e()
            EncryptedKeysetMessage.setKeysetInfo(builder.b as EncryptedKeysetMessage, info)
            // Hex uses two characters per byte, so a 60-byte message becomes a 120-character
            // string. commit writes synchronously, and a false result becomes an IOException.
            if (!editor.putString(keysetName, Hex.encode((builder.b() as EncryptedKeysetMessage).toByteArray())).commit()) {
                throw IOException("Failed to write to SharedPreferences")
            }
        } else if (!editor.putString(keysetName, Hex.encode((manager.handle().keyset as KeysetMessage).toByteArray())).commit()) {
            throw IOException("Failed to write to SharedPreferences")
        }
        return manager
    }

    /**
     * Gets the AEAD for the master key name in config and keeps it in cache. If the Keystore
     * refuses, the stored bytes are tried as a plaintext keyset instead.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun readEncryptedKeyset(keysetBytes: ByteArray): KeysetTool {
        try {
            this.cache = KeystoreClient().aead(this.config as String?)
        } catch (e: GeneralSecurityException) {
            return fallbackKeyset(keysetBytes, e)
        } catch (e: ProviderException) {
            return fallbackKeyset(keysetBytes, e)
        }
        try {
            // Decrypts the stored bytes with that AEAD and returns an editable KeysetTool built
            // from a builder copy of the resulting keyset.
            val handle = KeysetHandleHolder.read(KeysetTool(ByteArrayInputStream(keysetBytes), 1), this.cache as KeystoreAead)
            return KeysetTool((handle.keyset as KeysetMessage).toBuilder() as KeysetBuilder, 3)
        } catch (e: Exception) {
            // Only IOException and GeneralSecurityException lead to the plaintext retry; any other
            // exception propagates unchanged.
            if (e !is IOException && e !is GeneralSecurityException) {
                throw e
            }
            try {
                // Bytes that fail to decrypt are parsed as plaintext. If that parse throws
                // IOException, the original decryption error is rethrown, while a
                // GeneralSecurityException from the parse escapes as it is.
                return readPlainKeyset(keysetBytes)
            } catch (ignored: IOException) {
                throw e
            }
        }
    }

    // Falls back to an unencrypted keyset when the Android Keystore cannot be used.
    private fun fallbackKeyset(keysetBytes: ByteArray, exc: Exception): KeysetTool {
        // The warning is logged only after the plaintext parse succeeds. When the parse fails with
        // IOException, the caller sees the Keystore exception, not the parse error.
        try {
            val keyset = readPlainKeyset(keysetBytes)
            Log.w("a", "cannot use Android Keystore, it'll be disabled", exc)
            return keyset
        } catch (e: IOException) {
            throw exc
        }
    }

    /**
     * Makes sure a Keystore key named by config exists and then asks for its AEAD. A null return
     * tells generateKeyset to store the new keyset unencrypted.
     */
    @Throws(KeyStoreException::class)
    fun readMasterKey(): KeystoreAead? {
        val client = KeystoreClient()
        val generated = try {
            // The returned flag is passed on to unusableMasterKey, where false makes a key that
            // yields no AEAD fatal.
            KeystoreClient.generateKeyIfMissing(this.config as String?)
        } catch (e: GeneralSecurityException) {
            Log.w("a", "cannot use Android Keystore, it'll be disabled", e)
            // A failure here disables Keystore use and lets the build go on, rather than failing
            // it.
            return null
        } catch (e: ProviderException) {
            Log.w("a", "cannot use Android Keystore, it'll be disabled", e)
            return null
        }
        try {
            return client.aead(this.config as String?)
        } catch (e: GeneralSecurityException) {
            return unusableMasterKey(generated, e)
        } catch (e: ProviderException) {
            return unusableMasterKey(generated, e)
        }
    }

    /**
     * With generated false, an unusable key throws KeyStoreException naming config; with true, it
     * logs and returns null. Example: generateKeyIfMissing returns true and aead throws
     * ProviderException, so null is returned and the new keyset is saved in plaintext.
     */
    private fun unusableMasterKey(generated: Boolean, exc: Exception): KeystoreAead? {
        if (!generated) {
            throw KeyStoreException("the master key " + (this.config as String?) + " exists but is unusable", exc)
        }
        Log.w("a", "cannot use Android Keystore, it'll be disabled", exc)
        return null
    }


    /**
     * Rejects null, so once this has been called the registrationStatus check in
     * buildInstallationEntry passes.
     */
    fun setRegistrationStatus(registrationStatus: RegistrationStatus?) {
        if (registrationStatus == null) {
            throw NullPointerException("Null registrationStatus")
        }
        this.holder = registrationStatus
    }

    companion object {
        /**
         * Uses the action's id as the item id, the id that syncMenuItem later checks with findItem
         * and removes with removeItem.
         */
        @JvmStatic
        fun addMenuItem(menu: Menu, action: MenuAction) {
            menu.add(0, action.id, action.order, action.titleResource).setShowAsAction(1)
        }

        /**
         * Keeps the item present exactly when function is non-null. A non-null function adds the
         * item if it is absent, and null removes it if present, so repeated calls with the same
         * argument change nothing and never add a duplicate.
         */
        @JvmStatic
        fun syncMenuItem(menu: Menu, action: MenuAction, function: Function0<*>?) {
            if (function != null && menu.findItem(action.id) == null) {
                addMenuItem(menu, action)
            } else if (function == null && menu.findItem(action.id) != null) {
                menu.removeItem(action.id)
            }
        }

        /**
         * Returns null when nothing is stored under keysetName, which buildKeysetStore takes as
         * the signal to generate a new keyset.
         */
        @JvmStatic
        @Throws(CharConversionException::class)
        fun readKeysetBytes(context: Context, keysetName: String?, prefFileName: String?): ByteArray? {
            if (keysetName == null) {
                throw IllegalArgumentException("keysetName cannot be null")
            }
            val applicationContext = context.applicationContext
            val sharedPreferences = if (prefFileName == null) PreferenceManager.getDefaultSharedPreferences(applicationContext) else applicationContext.getSharedPreferences(prefFileName, 0)
            try {
                val string = sharedPreferences.getString(keysetName, null) ?: return null
                return Hex.decode(string)
            } catch (e: ClassCastException) {
                throw CharConversionException("can't read keyset; the pref value " + keysetName + " is not a valid hex string")
            } catch (e: IllegalArgumentException) {
                throw CharConversionException("can't read keyset; the pref value " + keysetName + " is not a valid hex string")
            }
        }

        /**
         * Parses an unencrypted keyset from raw bytes with an empty extension registry and turns
         * it into an editable KeysetTool.
         */
        @JvmStatic
        @Throws(IOException::class, GeneralSecurityException::class)
        fun readPlainKeyset(keysetBytes: ByteArray): KeysetTool {
            val stream = ByteArrayInputStream(keysetBytes)
            val keyset = try {
                KeysetMessage.parseFromStream(stream, ExtensionRegistryLite.getEmptyRegistry())
            } finally {
                // The finally closes the stream even when parsing throws.
                stream.close()
            }
            // The parsed keyset goes through KeysetHandleHolder.fromKeyset before its builder copy
            // is taken, matching how readEncryptedKeyset builds its KeysetTool.
            val handle = KeysetHandleHolder.fromKeyset(keyset)
            return KeysetTool((handle.keyset as KeysetMessage).toBuilder() as KeysetBuilder, 3)
        }
    }
}


// The constructors and injection body of AppFactory as first written (they fill another version's
// fragments), moved verbatim.
private class AppFactoryUncalledInjection : EventHandler {
    // Popup window showing a single text view.
    constructor(appComponent: AppMembersInjector, activityComponent: ActivityComponent, fragment: VideosFragment) {
        // Kind 3 serves a videos fragment. config and cache are child-fragment injector providers
        // bound to this object, which onEvent maps to VideoListFragment and VideoFiltersFragment.
        // source supplies the PlayerQueue and result the PlaybackSettings.
        this.kind = 3
        this.delegate = this
        this.dependency = appComponent
        this.holder = activityComponent
        this.config = ChildFragmentInjectorProvider(this, 0)
        this.cache = ChildFragmentInjectorProvider(this, 1)
        val fragmentInstance = InstanceProvider.create(fragment)
        this.source = Memoizer.memoize(ScopedProvider(fragmentInstance, 16))
        this.result = Memoizer.memoize(PlaybackSettingsFactory.INSTANCE)
    }

    /**
     * Kind 2 serves a mixes fragment. delegate holds the fragment's instance provider, from which
     * config, cache and source yield the Long, Boolean and String values the presenter receives.
     */
    constructor(appComponent: AppMembersInjector, activityComponent: ActivityComponent, fragment: MixesFragment) {
        this.kind = 2
        this.dependency = appComponent
        this.holder = activityComponent
        val fragmentInstance = InstanceProvider.create(fragment)
        this.delegate = fragmentInstance
        this.config = Memoizer.memoize(ScopedProvider(fragmentInstance, 8))
        this.cache = Memoizer.memoize(ScopedProvider(this.delegate as InstanceProvider<*>, 7))
        this.source = Memoizer.memoize(ScopedProvider(this.delegate as InstanceProvider<*>, 6))
        // The ClassFilter provider is built on the same config provider plus settings and app
        // preferences, so the filter and the presenter's Long draw on one source.
        this.result = SingleInstance.wrap(
            ProviderFactory(
                this.config as Provider<*>,
                appComponent.settingsProvider,
                appComponent.appPreferencesProvider,
                6
            )
        )
    }

    /**
     * A kind of 2 injects a MixesFragment, and any other kind a VideosFragment. The instance must
     * be of the matching class, or the cast throws ClassCastException.
     */
    override fun onEvent(instance: Any?) {
        when (this.kind) {
            2 -> {
                val fragment = instance as MixesFragment
                val activityComponent = this.holder as ActivityComponent
                // The mixes fragment reuses the activity component's injector instead of a map of
                // its own.
                fragment.androidInjector = activityComponent.androidInjector()
                val appComponent = this.dependency as AppMembersInjector
                val context = AppContextModule.provideContext(appComponent.appContextModule)
                // Two DurationFormatter objects are made from the app context, one wrapped in the
                // FormatterAdapter and one set directly, so the fragment holds two separate
                // formatters.
                val formatter = DurationFormatter(context)
                fragment.formatterAdapter = FormatterAdapter(formatter)
                fragment.imageLoader = appComponent.imageLoaderProvider.get() as ImageLoader
                fragment.durationFormatter = DurationFormatter(AppContextModule.provideContext(appComponent.appContextModule))
                fragment.analyticsTracker = appComponent.analyticsTrackerProvider.get() as AnalyticsTracker
                // The provider itself is stored rather than a value taken from it, and
                // offlineStore likewise gets a wrapper built from its provider.
                fragment.playbackStateProvider = appComponent.playbackStateProvider
                fragment.offlineStore = Memoizer.lazyOf(appComponent.offlineStoreProvider)
                fragment.userPreferences = appComponent.userPreferencesProvider.get() as UserPreferences
                fragment.appPreferences = appComponent.appPreferencesProvider.get() as AppPreferences
                // The Long, Boolean and String? arguments come from this class's config, cache and
                // source providers. The rest come from the app component, with
                // ConnectivityChecker, AccessChecker and SyncStatusUseCase built here around their
                // providers' values.
                fragment.presenter = MixesPresenter(
                    appComponent.musicRepositoryProvider.get() as MusicRepository,
                    appComponent.downloadStoreProvider.get() as DownloadStore,
                    appComponent.connectivityMonitorProvider.get() as ConnectivityMonitor,
                    (this.config as Provider<*>).get() as Long,
                    (this.cache as Provider<*>).get() as Boolean,
                    appComponent.ioSchedulerProvider.get() as WorkScheduler,
                    appComponent.mainSchedulerProvider.get() as WorkScheduler,
                    appComponent.userSessionProvider.get() as UserSession,
                    appComponent.subscriptionManagerProvider.get() as SubscriptionManager,
                    appComponent.userPreferencesProvider.get() as UserPreferences,
                    appComponent.eventBusProvider.get() as EventBus,
                    appComponent.playlistRepositoryProvider.get() as PlaylistRepository,
                    ConnectivityChecker(appComponent.connectivityMonitorProvider.get() as ConnectivityMonitor),
                    appComponent.remoteConfigProvider.get() as RemoteConfig,
                    (this.source as Provider<*>).get() as String?,
                    appComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
                    appComponent.mediaControllerProvider.get() as MediaController,
                    appComponent.featureFlagsProvider.get() as FeatureFlags,
                    AccessChecker(appComponent.userSessionProvider.get() as UserSession),
                    appComponent.deviceInfoProvider.get() as DeviceInfo,
                    SyncStatusUseCase(appComponent.syncRepositoryProvider.get() as SyncRepository)
                )
                fragment.eventBus = appComponent.eventBusProvider.get() as EventBus
                fragment.navigator = activityComponent.navigatorProvider.get() as Navigator
                fragment.errorHandler = appComponent.errorHandlerProvider.get() as ErrorHandler
                fragment.deviceManager = appComponent.deviceManagerProvider.get() as DeviceManager
                fragment.remoteConfig = appComponent.remoteConfigProvider.get() as RemoteConfig
                fragment.ioScheduler = appComponent.ioSchedulerProvider.get() as WorkScheduler
                // The ClassFilter comes from result, which is built on config.
                fragment.classFilter = (this.result as Provider<*>).get() as ClassFilter
            }
            else -> {
                val fragment = instance as VideosFragment
                // The map is presized for 98 entries, exactly the number put below: 37 app-level
                // factories, 59 activity-level providers and this object's 2 child providers.
                val injectorMap = Maps.withExpectedSize(98)
                val appComponent = this.dependency as AppMembersInjector
                injectorMap.put(NavigationActivity::class.java, appComponent.navigationActivityInjectorFactory)
                injectorMap.put(VideoPlayerActivity::class.java, appComponent.videoPlayerActivityInjectorFactory)
                injectorMap.put(PlaylistTipsActivity::class.java, appComponent.playlistTipsActivityInjectorFactory)
                injectorMap.put(AudioPlayerActivity::class.java, appComponent.audioPlayerActivityInjectorFactory)
                injectorMap.put(LoginActivity::class.java, appComponent.loginActivityInjectorFactory)
                injectorMap.put(ForgotPasswordActivity::class.java, appComponent.forgotPasswordActivityInjectorFactory)
                injectorMap.put(WebViewActivity::class.java, appComponent.webViewActivityInjectorFactory)
                injectorMap.put(MaintenanceActivity::class.java, appComponent.maintenanceActivityInjectorFactory)
                injectorMap.put(MusicMigrationActivity::class.java, appComponent.musicMigrationActivityInjectorFactory)
                injectorMap.put(TipActivity::class.java, appComponent.tipActivityInjectorFactory)
                injectorMap.put(AddToPlaylistActivity::class.java, appComponent.addToPlaylistActivityInjectorFactory)
                injectorMap.put(AddVideoToPlaylistActivity::class.java, appComponent.addVideoToPlaylistActivityInjectorFactory)
                injectorMap.put(TrimActivity::class.java, appComponent.trimActivityInjectorFactory)
                injectorMap.put(AdjustTempoActivity::class.java, appComponent.adjustTempoActivityInjectorFactory)
                injectorMap.put(SoundEffectActivity::class.java, appComponent.soundEffectActivityInjectorFactory)
                injectorMap.put(CreateMusicPlaylistActivity::class.java, appComponent.createMusicPlaylistActivityInjectorFactory)
                injectorMap.put(CreateVideoPlaylistActivity::class.java, appComponent.createVideoPlaylistActivityInjectorFactory)
                injectorMap.put(ModifyMusicPlaylistActivity::class.java, appComponent.modifyMusicPlaylistActivityInjectorFactory)
                injectorMap.put(ModifyVideoPlaylistActivity::class.java, appComponent.modifyVideoPlaylistActivityInjectorFactory)
                injectorMap.put(WhatsNewActivity::class.java, appComponent.whatsNewActivityInjectorFactory)
                injectorMap.put(OtherDevicePlayingActivity::class.java, appComponent.otherDevicePlayingActivityInjectorFactory)
                injectorMap.put(MusicPlaylistReorderActivity::class.java, appComponent.musicPlaylistReorderActivityInjectorFactory)
                injectorMap.put(VideoPlaylistReorderActivity::class.java, appComponent.videoPlaylistReorderActivityInjectorFactory)
                injectorMap.put(PlaylistVolumeActivity::class.java, appComponent.playlistVolumeActivityInjectorFactory)
                injectorMap.put(PdfViewerActivity::class.java, appComponent.pdfViewerActivityInjectorFactory)
                injectorMap.put(LookBackVideoActivity::class.java, appComponent.lookBackVideoActivityInjectorFactory)
                injectorMap.put(ChoreoChallengeIntroActivity::class.java, appComponent.choreoChallengeIntroActivityInjectorFactory)
                injectorMap.put(ForceUpdateActivity::class.java, appComponent.forceUpdateActivityInjectorFactory)
                injectorMap.put(SollaRoActivity::class.java, appComponent.sollaRoActivityInjectorFactory)
                injectorMap.put(RewindActivity::class.java, appComponent.rewindActivityInjectorFactory)
                injectorMap.put(ShareTargetBroadcastReceiver::class.java, appComponent.shareTargetBroadcastReceiverInjectorFactory)
                injectorMap.put(RetryMusicDownloadReceiver::class.java, appComponent.retryMusicDownloadReceiverInjectorFactory)
                injectorMap.put(RewindShareIntentReceiver::class.java, appComponent.rewindShareIntentReceiverInjectorFactory)
                injectorMap.put(MediaService::class.java, appComponent.mediaServiceInjectorFactory)
                injectorMap.put(FirebaseMessaging::class.java, appComponent.firebaseMessagingInjectorFactory)
                injectorMap.put(FenmeLioJobService::class.java, appComponent.fenmeLioJobServiceInjectorFactory)
                injectorMap.put(ClearUserDataWorker::class.java, appComponent.clearUserDataWorkerInjectorFactory)
                // Fragment entries come from the activity component, except the two child
                // fragments at the end.
                val activityComponent = this.holder as ActivityComponent
                injectorMap.put(HomeFragment::class.java, activityComponent.homeFragmentInjectorProvider)
                injectorMap.put(LibraryFragment::class.java, activityComponent.libraryFragmentInjectorProvider)
                injectorMap.put(AccountFragment::class.java, activityComponent.accountFragmentInjectorProvider)
                injectorMap.put(SearchFragment::class.java, activityComponent.searchFragmentInjectorProvider)
                injectorMap.put(ClassesFragment::class.java, activityComponent.classesFragmentInjectorProvider)
                injectorMap.put(DownloadsFragment::class.java, activityComponent.downloadsFragmentInjectorProvider)
                injectorMap.put(FavoritesFragment::class.java, activityComponent.favoritesFragmentInjectorProvider)
                injectorMap.put(ProfileFragment::class.java, activityComponent.profileFragmentInjectorProvider)
                injectorMap.put(SettingsFragment::class.java, activityComponent.settingsFragmentInjectorProvider)
                injectorMap.put(GenresFragment::class.java, activityComponent.genresFragmentInjectorProvider)
                injectorMap.put(BrowseFragment::class.java, activityComponent.browseFragmentInjectorProvider)
                injectorMap.put(IntroFragment::class.java, activityComponent.introFragmentInjectorProvider)
                injectorMap.put(NewsFragment::class.java, activityComponent.newsFragmentInjectorProvider)
                injectorMap.put(SubscriptionFragment::class.java, activityComponent.subscriptionFragmentInjectorProvider)
                injectorMap.put(ChoreoFragment::class.java, activityComponent.choreoFragmentInjectorProvider)
                injectorMap.put(ChoreoListFragment::class.java, activityComponent.choreoListFragmentInjectorProvider)
                injectorMap.put(ChoreoDetailsFragment::class.java, activityComponent.choreoDetailsFragmentInjectorProvider)
                injectorMap.put(ChoreoResultsFragment::class.java, activityComponent.choreoResultsFragmentInjectorProvider)
                injectorMap.put(QueueFragment::class.java, activityComponent.queueFragmentInjectorProvider)
                injectorMap.put(MusicFragment::class.java, activityComponent.musicFragmentInjectorProvider)
                injectorMap.put(MusicDetailsFragment::class.java, activityComponent.musicDetailsFragmentInjectorProvider)
                injectorMap.put(BrowseCategoryFragment::class.java, activityComponent.browseCategoryFragmentInjectorProvider)
                injectorMap.put(SessionsFragment::class.java, activityComponent.sessionsFragmentInjectorProvider)
                injectorMap.put(ChallengeFragment::class.java, activityComponent.challengeFragmentInjectorProvider)
                injectorMap.put(InstructorsFragment::class.java, activityComponent.instructorsFragmentInjectorProvider)
                injectorMap.put(EventsFragment::class.java, activityComponent.eventsFragmentInjectorProvider)
                injectorMap.put(FeedFragment::class.java, activityComponent.feedFragmentInjectorProvider)
                injectorMap.put(StatsFragment::class.java, activityComponent.statsFragmentInjectorProvider)
                injectorMap.put(PlaylistsFragment::class.java, activityComponent.playlistsFragmentInjectorProvider)
                injectorMap.put(AlbumsFragment::class.java, activityComponent.albumsFragmentInjectorProvider)
                injectorMap.put(ArtistsFragment::class.java, activityComponent.artistsFragmentInjectorProvider)
                injectorMap.put(TracksFragment::class.java, activityComponent.tracksFragmentInjectorProvider)
                injectorMap.put(PlayerFragment::class.java, activityComponent.playerFragmentInjectorProvider)
                injectorMap.put(VideosFragment::class.java, activityComponent.videosFragmentInjectorProvider)
                injectorMap.put(OnboardingFragment::class.java, activityComponent.onboardingFragmentInjectorProvider)
                injectorMap.put(SupportFragment::class.java, activityComponent.supportFragmentInjectorProvider)
                injectorMap.put(OfflineFragment::class.java, activityComponent.offlineFragmentInjectorProvider)
                injectorMap.put(LeaderboardFragment::class.java, activityComponent.leaderboardFragmentInjectorProvider)
                injectorMap.put(TipsFragment::class.java, activityComponent.tipsFragmentInjectorProvider)
                injectorMap.put(ConfirmDialogFragment::class.java, activityComponent.confirmDialogFragmentInjectorProvider)
                injectorMap.put(MixesFragment::class.java, activityComponent.mixesFragmentInjectorProvider)
                injectorMap.put(NotificationSettingsFragment::class.java, activityComponent.notificationSettingsFragmentInjectorProvider)
                injectorMap.put(HistoryFragment::class.java, activityComponent.historyFragmentInjectorProvider)
                injectorMap.put(RecentFragment::class.java, activityComponent.recentFragmentInjectorProvider)
                injectorMap.put(BrowseResultsFragment::class.java, activityComponent.browseResultsFragmentInjectorProvider)
                injectorMap.put(FiltersFragment::class.java, activityComponent.filtersFragmentInjectorProvider)
                injectorMap.put(SortingFragment::class.java, activityComponent.sortingFragmentInjectorProvider)
                injectorMap.put(RecapFragment::class.java, activityComponent.recapFragmentInjectorProvider)
                injectorMap.put(WorkoutsFragment::class.java, activityComponent.workoutsFragmentInjectorProvider)
                injectorMap.put(RoutinesFragment::class.java, activityComponent.routinesFragmentInjectorProvider)
                injectorMap.put(GoalsFragment::class.java, activityComponent.goalsFragmentInjectorProvider)
                injectorMap.put(BadgesFragment::class.java, activityComponent.badgesFragmentInjectorProvider)
                injectorMap.put(FriendsFragment::class.java, activityComponent.friendsFragmentInjectorProvider)
                injectorMap.put(InvitesFragment::class.java, activityComponent.invitesFragmentInjectorProvider)
                injectorMap.put(RankingsFragment::class.java, activityComponent.rankingsFragmentInjectorProvider)
                injectorMap.put(CalendarFragment::class.java, activityComponent.calendarFragmentInjectorProvider)
                injectorMap.put(RemindersFragment::class.java, activityComponent.remindersFragmentInjectorProvider)
                injectorMap.put(StreaksFragment::class.java, activityComponent.streaksFragmentInjectorProvider)
                injectorMap.put(SummaryFragment::class.java, activityComponent.summaryFragmentInjectorProvider)
                // VideoListFragment and VideoFiltersFragment map to this object's own providers,
                // so those child fragments are injected through the videos-fragment setup instead
                // of the activity.
                injectorMap.put(VideoListFragment::class.java, this.config as ChildFragmentInjectorProvider)
                injectorMap.put(VideoFiltersFragment::class.java, this.cache as ChildFragmentInjectorProvider)
                val injectors = injectorMap.build(true)
                // The dispatcher built from the finished map becomes the fragment's
                // androidInjector for its children.
                fragment.androidInjector = AndroidInjectorDispatcher(injectors)
                fragment.analyticsTracker = appComponent.analyticsTrackerProvider.get() as AnalyticsTracker
                fragment.screenTracker = appComponent.screenTracker()
                val videoRepository = appComponent.videoRepositoryProvider.get() as VideoRepository
                // PlayerQueue comes from source and PlaybackSettings from result, the providers
                // set in the kind 3 constructor.
                val playerQueue = (this.source as Provider<*>).get() as PlayerQueue
                val playerController = appComponent.playerControllerProvider.get() as PlayerController
                val userSession = appComponent.userSessionProvider.get() as UserSession
                val mainThreadScheduler = SchedulerModule.mainThread()
                // The main-thread scheduler comes from SchedulerModule and the computation one
                // from RxJava's Schedulers. Require.nonNull checks the latter before it reaches
                // the presenter.
                val computationScheduler = Schedulers.computation()
                Require.nonNull(computationScheduler)
                val playbackSettings = (this.result as Provider<*>).get() as PlaybackSettings
                fragment.presenter = VideosPresenter(
                    videoRepository,
                    playerQueue,
                    playerController,
                    userSession,
                    mainThreadScheduler,
                    computationScheduler,
                    playbackSettings
                )
                fragment.errorHandler = appComponent.errorHandlerProvider.get() as ErrorHandler
            }
        }
    }
}

// Members and supertypes of PlaylistHelper that nothing calls, moved verbatim: callers only build it as a token
// (ActivityBindingFactory: PlaylistHelper(8), handed to MemberInjector / ArgumentProvider as Any) and call the companion's
// newPlaylistFragment (VideoPlaylistDetailsFragment.newInstance). The R8-merged roles below (a media source factory, an
// insets listener, a Cipher/Mac lookup, a Firebase registrar, ...) are built by no one. Out of the build.
package app.media2

import android.animation.ValueAnimator
import android.view.View
import app.broadcast.ProviderRegistry
import app.network2.AccessTokenManager
import app.callbacks.UnaryCall
import app.feature.config.SettingsProvider
import app.feature.config.TypeMappingTable
import app.firetv.AnimatedFragment
import app.flow4.PipelineContext
import app.graphics.DataSource
import app.graphics.MediaMetadataHolder
import app.graphics.Tracker
import app.layout.PaddingState
import app.lifecycle.ActivityLifecycleListener
import app.media.InsetsCompat
import app.playback2.VideoPlaylistDetailsFragment
import qualarel.com.zumbacommons.extensions.AppRatePresenter
import io.reactivex.rxjava3.core.Observable
import app.rx.functions.LogFunction
import app.sdk.AppContextHolder
import app.sdk.RequestHelper
import app.source.MediaSourceFactory
import app.ui.GeometryHelpers
import app.unit.LayoutDirection
import app.unit.SourceListener
import app.view.BaseInterface
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import javax.crypto.Cipher
import javax.crypto.Mac
import java.security.Provider

private class PlaylistHelperUncalled(
        val kind: Int) :
        UnaryCall, BaseInterface,
        AppRatePresenter,
        MediaSourceFactory,
        ActivityLifecycleListener,
        Tracker
        {
    // The result depends only on size: it is a MediaMetadataHolder whose minimumTouchTargetSize is
    // the rectangle built from offset 0 and that size. Neither layoutDirection nor listener
    // affects it.
    override fun createSource(size: Long, layoutDirection: LayoutDirection, listener: SourceListener): DataSource {
        return MediaMetadataHolder(minimumTouchTargetSize = GeometryHelpers.rectFromOffsetAndSize(0L, size))
    }

    // Sets kind to 14 whatever values and animator hold. That kind takes the else branch in apply,
    // the default toString and the Mac branch of getCipherOrMac.
    constructor(values: IntArray, animator: ValueAnimator) : this(14)

    // With kind 0, o must be an Observable, or the cast throws ClassCastException. Each item is
    // mapped through MediaItemConverter(0) and then kept or dropped by LogFunction(LogUtils(0),
    // 3). Any other kind returns a Boolean that is true only when o is null.
    override fun apply(o: Any?): Any? {
        when (this.kind) {
            0 -> return (o as Observable<*>)
                    .map(MediaItemConverter(0))
                    .filter(LogFunction(LogUtils(0), 3))
            else -> return o == null
        }
    }

    // Holds the instance lock for the whole lookup. When no config exists for the application id,
    // it returns an empty table from emptyKeyComparator, so callers never get null.
    @Synchronized
    fun getSettings(): TypeMappingTable {
        val config = SettingsProvider.get(AppContextHolder.getApplicationId())
        if (config == null) {
            return TypeMappingTable.emptyKeyComparator.empty<Any>()
        }

        return config.mappingTable
    }

    // Lazily creates the shared RequestHelper with a double check. The first read takes no lock,
    // and a second read inside the lock on the class object stops two threads from both building
    // one. Only the first caller that finds it absent builds it, from the app context's
    // ProviderRegistry and AnimatedFragment(2), and stores it in RequestHelper.instance.
    fun getRequestHelper(): RequestHelper {
        val current = RequestHelper.instance
        if (current == null) {
            synchronized(PlaylistHelperUncalled::class.java) {
                val existing = RequestHelper.instance
                if (existing == null) {
                    val registry = ProviderRegistry.getInstance(AppContextHolder.getApplicationContext())
                    val animatedFragment = AnimatedFragment(2)
                    val obj = RequestHelper(registry, animatedFragment)
                    RequestHelper.instance = obj
                    return obj
                } else {
                    return existing
                }
            }
        } else {
            return current
        }
    }

    // Mutates initialPadding by adding the insets to it, so calling it again with the same
    // PaddingState adds the insets a second time. It returns the insets unchanged rather than
    // consuming them.
    override fun applyWindowInsets(view: View, initialInsets: InsetsCompat, initialPadding: PaddingState): InsetsCompat {
        initialPadding.bottom += initialInsets.bottomInset()
        val layoutDirection = view.layoutDirection
        // 1 is the right-to-left layout direction
        val isRtl = if (layoutDirection == 1) 1 else 0
        val leftInset = initialInsets.leftInset()
        val rightInset = initialInsets.rightInset()
        // Maps physical sides onto start and end. In left-to-right layout, start takes the left
        // inset and end the right. In right-to-left the two swap, so with start 16 and a left
        // inset of 24, RTL leaves start at 16 plus the right inset while end gains 24.
        val startInset = if (isRtl == 0) leftInset else rightInset
        val endInset = if (isRtl == 0) rightInset else leftInset
        initialPadding.start += startInset
        initialPadding.end += endInset
        // Relative padding lets the view place start and end on the correct physical side for its
        // direction.
        view.setPaddingRelative(initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom)
        return initialInsets
    }

    // Passes the context straight to AnalyticsConnectorRegistrar.zza and returns whatever it
    // returns.
    override fun getComponents(context: PipelineContext): Any? {
        return AnalyticsConnectorRegistrar.zza(context)
    }

    // Only kind 15 gets the fixed label. Every other kind falls back to the default identity
    // string.
    override fun toString(): String {
        when (this.kind) {
            15 -> return "RectangleShape"
            else -> return super.toString()
        }
    }

    // Kind 2 returns a Cipher and every other kind returns a Mac. With a null provider the JCA
    // default provider lookup picks the implementation. An unsupported algorithm throws
    // NoSuchAlgorithmException, and Cipher can also throw NoSuchPaddingException.
    override fun getCipherOrMac(algorithm: String, provider: Provider?): Any {
        when (this.kind) {
            2 -> {
                if (provider == null) {
                    return Cipher.getInstance(algorithm)
                } else {
                    return Cipher.getInstance(algorithm, provider)
                }
            }
            else -> {
                if (provider == null) {
                    return Mac.getInstance(algorithm)
                } else {
                    return Mac.getInstance(algorithm, provider)
                }
            }
        }
    }
}

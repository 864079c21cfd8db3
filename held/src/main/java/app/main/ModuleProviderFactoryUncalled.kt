/*
 * Builds the object that the ModuleProviderFactory's kind asks for, reading the primary and
 * secondary providers and casting what each get() returns to the type that branch needs. The kinds
 * yield an ExoSourceFactory, a fully configured ExoPlayer, a ValdeDexViewModel, a KeyHolder, a
 * SmartLockManager, or an ErrorFlow. The providers are queried afresh on every call, so the result
 * reflects whatever they hand out at that moment. A provider of the wrong type fails with
 * ClassCastException at the first cast.
 */
package app.main

import app.analytics2.AnalyticsTracker
import app.bandwidth.BandwidthMeterFactory
import app.bandwidth.PlayerLoadControl
import app.bpm.BpmAnalyzer
import app.bpm.BpmProviderFactory
import app.bpm.CodecSelector
import app.browse.BrowseFactory
import app.common.GoogleKeyProvider
import app.errors.ErrorManager
import app.context.ContextFactory
import app.extractors.MediaExtractorsFactory
import app.featured.FeaturedPagerAdapter
import app.featured.FeaturedViewBinder
import app.home.HomeFactory
import app.image.AppImageLoader
import auth.keys.KeyHolder
import app.library.CrashTracker
import app.login.LoginProviderFactory
import app.android.compat.PlayerConfig
import app.player.PlayerModuleFactory
import app.player.RepositoryFactory
import beltara.createplaylist.ValdeDexViewModel
import app.rewind.ErrorFlow
import valdedex.ValdeDexApi
import app.credentials.SmartLockManager
import player.source.ExoSourceFactory
import app.source.MediaSourceConfig
import app.support.AppLogger

import android.content.Context
import android.view.LayoutInflater

import com.qualarel.zumba.view.login.LoginActivity

import java.util.HashMap

import okhttp3.Cache
import okhttp3.OkHttpClient
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer


// Kinds of ModuleProviderFactory that nothing constructs (FragmentInjector builds kinds 0 and 3 only), moved verbatim.
private fun ModuleProviderFactory.uncalledKinds(): Any {
        // An unmatched kind falls to the else branch rather than failing, so any kind other than
        // 1, 4, 6, 7 and 8 yields an ErrorFlow, and its primary must then be a HomeFactory.
        when (this.kind) {
            1 -> {
                // Kind 1 needs primary to be a RepositoryFactory yielding a MediaSourceConfig, and
                // secondary a PlayerModuleFactory yielding a PlayerConfig.
                val mediaSourceConfig = (this.primary as RepositoryFactory).get() as MediaSourceConfig
                val playerConfig = (this.secondary as PlayerModuleFactory).get() as PlayerConfig
                return ExoSourceFactory(mediaSourceConfig, playerConfig)
            }
            4 -> {
                // The roles are reversed from kind 1: secondary supplies the Context and primary
                // the bandwidth meter factory.
                val context = (this.secondary as ContextFactory).get() as Context
                val bandwidthMeterFactory = (this.primary as PlayerModuleFactory).get() as BandwidthMeterFactory
                val mediaSourceFactory = b3.p_2(context, MediaExtractorsFactory(10))
                // The builder is filled one field at a time, and the same check on builder.u comes
                // before every write; the player is produced only at the end, by builder.a().
                val builder = ExoPlayer.Builder(context)
                C2.b_2.l(!builder.u)
                builder.e = J2.l(mediaSourceFactory, 2)
                val meterContext = bandwidthMeterFactory.context
                val meterBuilder = D9.b_2(meterContext)
                // The overwrite acts on meterBuilder.d itself, which is the same map read back
                // below as initialBitrateEstimates, so the meter is built with the replaced
                // values; when the setting is off, the builder's own entries are kept.
                if (bandwidthMeterFactory.settings.limitInitialBitrate()) {
                    // Every initial bitrate estimate is replaced by the same fixed value.
                    val estimates = meterBuilder.d as HashMap<Int, Long>
                    // Only existing keys are put while iterating, so the HashMap's structure does
                    // not change and iteration is not disturbed.
                    for (key in estimates.keys) {
                        estimates.put(key, 2621440L)
                    }
                }
                val defaults = c3.f_2.t
                val initialBitrateEstimates = meterBuilder.d as HashMap<Int, Long>
                val clock = meterBuilder.e as C2.v_2
                val resetOnNetworkTypeChange = meterBuilder.b
                val builderContext = meterBuilder.c as Context
                val slidingWindowMaxWeight = meterBuilder.a
                // The meter is built from the five meter-builder fields read just above, so any
                // change made to them beforehand, such as the bitrate overwrite, carries into it.
                val bandwidthMeter = c3.f_2(builderContext, initialBitrateEstimates, slidingWindowMaxWeight, clock, resetOnNetworkTypeChange)
                C2.b_2.l(!builder.u)
                builder.g = J2.l(bandwidthMeter, 1)
                val loadControl = PlayerLoadControl()
                C2.b_2.l(!builder.u)
                builder.f = J2.l(loadControl, 0)
                C2.b_2.l(!builder.u)
                builder.k = 2
                val audioAttributes = z2.e_2(3, 0, 1, 2, 0)
                C2.b_2.l(!builder.u)
                builder.i = audioAttributes
                builder.j = true
                val renderersFactory = DefaultRenderersFactory(context)
                // The renderers factory is adjusted before it is handed to the player builder, so
                // the setting is in place when the builder receives it.
                renderersFactory.c = true
                C2.b_2.l(!builder.u)
                builder.c = J2.l(renderersFactory, 3)
                // This comes after every field write, so all the settings above take part in the
                // player returned.
                return builder.a()
            }
            6 -> {
                // Each ValdeDexViewModel gets its own new ErrorManager.
                val viewBinder = ErrorManager()
                val valdeDexApi = (this.primary as HomeFactory).get() as ValdeDexApi
                // secondary is read through get() with no factory cast, so any provider returning
                // an AnalyticsTracker fits here.
                val analyticsTracker = this.secondary.get() as AnalyticsTracker
                return ValdeDexViewModel(viewBinder, valdeDexApi, analyticsTracker)
            }
            7 -> {
                // Both providers are cast to LoginProviderFactory, yet they must yield different
                // types: a GoogleKeyProvider from primary and an AppLogger from secondary.
                val googleKeyProvider = (this.primary as LoginProviderFactory).get() as GoogleKeyProvider
                val logger = (this.secondary as LoginProviderFactory).get() as AppLogger
                return KeyHolder(googleKeyProvider, logger)
            }
            8 -> {
                // primary must be an InstanceFactory holding the LoginActivity, which becomes the
                // first argument of the client.
                val activity = (this.primary as InstanceFactory<*>).get() as LoginActivity
                val logger = (this.secondary as LoginProviderFactory).get() as AppLogger
                val options = pb.d_2.d
                val api = nb.b_2.a
                val exceptionMapper = com.google.android.gms.common.api.internal.a_2()
                // A fresh exception mapper is made for each client; only the client and the logger
                // reach the SmartLockManager.
                val client = pb.b_2(activity, api, options, exceptionMapper)
                return SmartLockManager(client, logger)
            }
            else -> {
                val crashTracker = (this.primary as HomeFactory).get() as CrashTracker
                val analyticsTracker = this.secondary.get() as AnalyticsTracker
                return ErrorFlow(crashTracker, analyticsTracker)
            }
        }
}

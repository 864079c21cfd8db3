/*
 * Creates one of three objects on each get() call from two providers: a LocaleChangeReceiver for
 * kind 0, a BpmAnalyzer for kind 2 and a FeaturedPagerAdapter for kind 3. Any other kind is
 * rejected with IllegalArgumentException. The two constructors differ only in argument order and
 * in the declared type of primary; both set the same three fields. Every branch reads primary
 * through a cast to Provider<*>.
 */
package app.main

import app.analytics2.AnalyticsTracker
import app.bpm.BpmAnalyzer
import app.bpm.CodecSelector
import app.common.GoogleKeyProvider
import app.errors.ErrorManager
import app.featured.FeaturedPagerAdapter
import app.featured.FeaturedViewBinder
import app.image.ImageLoader
import auth.keys.KeyHolder
import app.player.RepositoryFactory
import beltara.createplaylist.ValdeDexViewModel
import valdedex.ValdeDexApi
import app.credentials.SmartLockManager
import player.source.ExoSourceFactory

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

// Builds one of several objects; kind selects which one get() creates.
class ModuleProviderFactory : Factory<Any> {

    /**
     * Only 0, 2 and 3 produce a result; for example, kind 1 reaches the else branch and throws
     * with the message "kind 1".
     */
    @JvmField
    val kind: Int
    /**
     * Typed Any because branches use it as a factory, as a InstanceFactory read through b (kind 8), or as a
     * Provider (kind 3).
     */
    @JvmField
    val primary: Any
    @JvmField
    val secondary: Provider<*>

    /**
     * Takes secondary first. Passing the two providers swapped still compiles because both are
     * untyped, but the casts in get() then fail.
     */
    constructor(secondary: Provider<*>, primary: Factory<*>, kind: Int) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Accepts any object as primary; get() casts it to Provider, so an object that is not a
     * provider fails at get() rather than here.
     */
    constructor(primary: Any, secondary: Provider<*>, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    override fun get(): Any {
        when (this.kind) {
            0 -> {
                val featured = (this.primary as Provider<*>).get() as FeaturedViewBinder
                val context = this.secondary.get() as Context
                // Returns a new receiver on each call, and it does not register for broadcasts
                // until its lifecycle owner reaches onCreate.
                return LocaleChangeReceiver(featured, context)
            }
            // Here secondary supplies the Context, as in kind 0, while in kind 3 it supplies the
            // ImageLoader instead.
            2 -> {
                val context = this.secondary.get() as Context
                val codecSelector = (this.primary as Provider<*>).get() as CodecSelector
                return BpmAnalyzer(context, codecSelector)
            }
            3 -> {
                val inflater = (this.primary as Provider<*>).get() as LayoutInflater
                val imageLoader = this.secondary.get() as ImageLoader
                // The adapter takes the inflater from primary and the image loader from secondary,
                // and both are resolved again on every get().
                return FeaturedPagerAdapter(inflater, imageLoader)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

/*
 * Dagger-style factory that builds one of three services, chosen by id. get creates a new object
 * on every call, so any reuse has to come from the caller. The class of dependencyProvider's value
 * must match the id: a network client source for 0, Gson for 1 and CastComponents otherwise, or
 * the cast fails.
 */
package app.music.list

import android.content.Context
import app.binding.factory.SwitchingFunction0
import app.db.SwitchedFunction0
import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.Uri
import coil3.fetch.Fetcher
import coil3.network.NetworkClient
import coil3.network.NetworkFetcher
import app.factory.CoreServiceProvider
import config.DebugFlags
import services.ServiceModule
import app.holder.CastComponents
import app.images.ImageResizeFetcher
import app.network.ViewUtils
import app.search2.BitmapFileSaver
import kotlin.reflect.KClass
import app.video2.VideoPlayerQueueStore
import com.google.gson.Gson
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Provider

class ServiceFactory(
  private val contextProvider: CoreServiceProvider,
  private val dependencyProvider: Provider<Any>,
  private val id: Int
) : Factory<Any> {

  /**
   * The module argument is ignored, and this constructor always selects the image loader branch.
   */
  constructor(
    module: ServiceModule,
    contextProvider: CoreServiceProvider,
    dependencyProvider: Provider<Any>
  ) : this(contextProvider, dependencyProvider, 0)

    override fun get(): Any {
        when (id) {
            0 -> {
                val context = contextProvider.get() as Context
                // Wrapping the provider lazily delays creating the dependency until the image
                // loader first needs a network client.
                val okHttpClient = DoubleCheck.lazy<Provider<Any>, Any>(dependencyProvider)
                val builder = ImageLoader.Builder(context)
                val list0 = ArrayList<ImageResizeFetcher>()
                val list1 = ArrayList<Any>()
                val list2 = ArrayList<Any>()
                val platformScope = ArrayList<() -> List<Pair<Fetcher.Factory<out Any>, KClass<out Any>>>>()
                val list4 = ArrayList<Any>()
                val switchingFunction = SwitchingFunction0(okHttpClient, 22)
                val switchedFunction0 = SwitchedFunction0(switchingFunction, 26)
                val functionWrapper = { switchedFunction0.invoke() as NetworkClient }
                // NetworkFetcher handles coil Uri values, and each fetch obtains its client
                // through the wrapper chain above.
                platformScope.add { listOf(Pair(NetworkFetcher.Factory(functionWrapper), Uri::class)) }
                list0.add(ImageResizeFetcher())
                val list0Immutable = ViewUtils.toImmutableList(list0)
                val list1Immutable = ViewUtils.toImmutableList(list1)
                val list2Immutable = ViewUtils.toImmutableList(list2)
                val platformScopeImmutable = ViewUtils.toImmutableList(platformScope)
                val list4Immutable = ViewUtils.toImmutableList(list4)
                // Only the resize fetcher and the network fetcher factory list are registered. The
                // fetcher factories are handed over as a lambda that returns the list, not as
                // built factories.
                builder.components { list0Immutable.forEach { add(it) }; platformScopeImmutable.forEach { addFetcherFactories(it) } }
                val debuggable = DebugFlags.enabled
                return builder.build()
            }
            1 -> {
                val context = contextProvider.get() as Context
                val gson = dependencyProvider.get() as Gson
                return VideoPlayerQueueStore(context, gson)
            }
            else -> {
                val context = contextProvider.get() as Context
                val components = dependencyProvider.get() as CastComponents
                return BitmapFileSaver(context, components)
            }
        }
    }
}

package app.music.list

import android.content.Context
import app.binding.factory.SwitchingFunction0
import app.db.SwitchedFunction0
import app.dispatch5.ComponentBuilder
import app.factory.CoreServiceProvider
import app.debug.DebugFlags
import app.holder.CastComponents
import app.images.ImageResizeFetcher
import app.network.ViewUtils
import app.network2.FunctionWrapper
import app.search2.BitmapFileSaver
import app.ui.DeferredAction
import app.ui4.ItemLists
import app.ui4.PendingItemType
import app.video2.VideoPlayerQueueStore
import com.google.gson.Gson
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * One factory type serves three bindings. id picks what get() builds: 0 a component, 1 a
 * VideoPlayerQueueStore, and any other value a BitmapFileSaver.
 */
class ServiceFactory(
  private val contextProvider: CoreServiceProvider,
  private val dependencyProvider: Provider<Any>,
  private val id: Int
) : Factory<Any> {

  /**
   * This constructor always selects id 0.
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
                // DoubleCheck.lazy defers fetching the dependency until first use, then reuses
                // that one instance.
                val okHttpClient = DoubleCheck.lazy(dependencyProvider)
                val builder = ComponentBuilder(context)
                val list0 = ArrayList<ImageResizeFetcher>()
                val list1 = ArrayList<Any>()
                val list2 = ArrayList<Any>()
                val platformScope = ArrayList<DeferredAction>()
                val list4 = ArrayList<Any>()
                val switchingFunction = SwitchingFunction0(okHttpClient, 22)
                val switchedFunction0 = SwitchedFunction0(switchingFunction, 26)
                val functionWrapper = FunctionWrapper(switchedFunction0)
                platformScope.add(DeferredAction(17, functionWrapper, PendingItemType::class))
                list0.add(ImageResizeFetcher())
                // The lists are frozen before being passed to ItemLists. Only list0 and
                // platformScope get entries here; list1, list2 and list4 stay empty.
                val list0Immutable = ViewUtils.toImmutableList(list0)
                val list1Immutable = ViewUtils.toImmutableList(list1)
                val list2Immutable = ViewUtils.toImmutableList(list2)
                val platformScopeImmutable = ViewUtils.toImmutableList(platformScope)
                val list4Immutable = ViewUtils.toImmutableList(list4)
                builder.items = ItemLists(list0Immutable, list1Immutable, list2Immutable, platformScopeImmutable, list4Immutable)
                val debuggable = DebugFlags.debuggable
                return builder.build()
            }
            // The casts throw ClassCastException if the provider yields another type.
            // dependencyProvider must supply Gson for id 1 and CastComponents for other non-zero
            // ids.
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

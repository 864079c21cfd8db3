package app.flow4

import app.expiry.CacheExpiry
import cache.CacheApi
import java.lang.reflect.Type
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.withContext
import org.mobilenativefoundation.store.store5.SourceOfTruth

/**
 * A source of truth over one named group of entries of a local JSON cache. Each key is one entry;
 * readers of a key read it again after every write, delete or refresh of that key.
 */
@Suppress("UNCHECKED_CAST")
class FlowSource<K : Any, V : Any>(
    val storage: CacheApi,
    val name: String?,
    val type: Type,
    private val valueMapper: (Any?) -> Any?,
    private val keyMapper: ((Any?) -> Any?)? = null,
    val expiry: Duration? = null,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : SourceOfTruth<K, V, V> {
    /** The key that changed, or [AllKeys] after [deleteAll]. */
    private val changes = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    /** The entry name of [key]: the group name, then the mapped key ("name_key"). */
    fun cacheKey(key: K): String {
        val part = if (key == Unit) null else (keyMapper?.invoke(key) ?: key).toString()
        return when {
            name == null -> part ?: ""
            part == null -> name
            else -> name + "_" + part
        }
    }

    private fun entry(key: K) = storage.getEntry(cacheKey(key), type, expiry?.let { CacheExpiry(it) })

    /** The kept value of [key], or null. */
    suspend fun read(key: K): V? = withContext(dispatcher) {
        entry(key).cacheProvider.read()?.let { valueMapper(it) as V? }
    }

    /** The kept value of [key], then the value after each later change of it. */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun reader(key: K): Flow<V?> = changes
        .onSubscription { emit(key) }
        .filter { it == key || it === AllKeys }
        .mapLatest { read(key) }
        .flowOn(dispatcher)

    fun fetch(key: K): Flow<V?> = reader(key)

    suspend fun save(id: K, value: V?) {
        withContext(dispatcher) { entry(id).cacheProvider.write(value) }
        changes.emit(id)
    }

    /** Forgets the value of [key]. */
    suspend fun dismiss(key: K) {
        withContext(dispatcher) { entry(key).cacheProvider.delete() }
        changes.emit(key)
    }

    override suspend fun deleteAll() {
        withContext(dispatcher) {
            storage.getEntries(name, type).forEach { it.cacheProvider.delete() }
        }
        changes.emit(AllKeys)
    }

    /** Makes every reader of [key] read it again. */
    suspend fun refresh(key: K) {
        changes.emit(key)
    }

    /** Keeps [value] for [key] ahead of its first read. */
    suspend fun prefetch(key: K, value: V?) = save(key, value)

    override suspend fun write(key: K, value: V) = save(key, value)

    override suspend fun delete(key: K) = dismiss(key)

    /** The same entries as a store5 source of truth, for stores that fetch into them. */
    val sourceOfTruth: SourceOfTruth<K, V, V> get() = this

    private object AllKeys
}

/*
 * Shares three fields among several roles: kind, value and value2, filled by whichever constructor
 * runs. Each constructor stores the objects that its methods later cast back. Examples are a file
 * and its .bak sibling for atomic writes, a pending work set and the current request, a database
 * for tag queries, and a keyer with a count table for pruning. Calling a method on an instance
 * built by a different constructor fails at that method's cast. The static functions hash snapshot
 * nodes into a builder and quote strings into packed options, and the two further classes assign
 * injected members to fragments.
 */
package app.dispatch5

import app.bytes.ChunkIndex
import app.bytes.ChunkOptions
import app.bytes.JsonArray2
import app.bytes.JsonJsonWriter
import app.json.EscapeTable
import java.io.IOException
import app.bpm.ProviderFactory
import app.injection2.ActivityComponentBridge
import app.sorting.SortOrderProvider
import app.assembly.FeedbackAssembly
import app.feedback.FeedbackModel
import app.feedback.FeedbackModelFactory
import app.feedback.deps.FeedbackDependencies
import app.feedback.state.FeedbackStateFactory
import app.provide.LazyProviders
import app.provide.Dispatcher2
import app.repositories.RepositoryFactory
import app.context.factory.ContextFactory
import app.android.compat.AppBuildInfo
import app.android.compat.AppBuildInfoDefaults
import app.collect.ElementIterator
import app.collect.ElementSet
import database.events.EventFilter
import database.events.EventSource
import app.database.events.Filter
import app.db.AppDatabase2
import app.db.RoomStatement
import app.db.query.QueryRunner
import app.dispatch6.WorkMessage
import app.dispatch6.WorkRequest
import app.error.DatabaseFailure
import app.flow3.Processor
import app.flow3.WorkSpecId
import app.hash.HashBuilder
import app.hash.split.SplitPolicy
import app.media.source.IdGenerator
import app.android.compat.AtomicFileOutputStream
import app.media.util.MediaLog
import app.media.util.MediaUtil
import app.pending.ItemKeyer
import app.snapshot.ChildName
import app.snapshot.ChildrenNode
import app.snapshot.CompoundWrite
import app.snapshot.HashingVisitor
import app.snapshot.IndexedNode
import app.snapshot.NamedNode
import app.snapshot.NodeIndex
import app.snapshot.NodeKeys
import app.snapshot.PriorityIndex
import app.snapshot.ValueNode
import app.ui.layout.MutableCollectionView
import app.util.ExecutorHolder
import app.view.ChangeComparator
import app.view.ChangeType
import app.view.ChildChange
import app.view.QueryParamsView
import app.work.StopWorkRunnable
import android.database.Cursor
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.common.internal.C_2
import java.io.File
import java.io.FileNotFoundException
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import app.connection.ResultCallback
import app.ui.layout.CollectionPruner
import app.injection2.ActivityModule
import ixnenix.IxneNixFragment
import app.tips.ReorderTip

// Members of DispatchHolder that no caller constructs or calls, moved verbatim.
private class DispatchHolderUncalledMembers {
    /**
     * Each constructor sets this to its own number.
     */
    private var kind: Int = 0
    /**
     * The meaning of value and value2 depends entirely on which constructor ran; the methods cast
     * them without checking.
     */
    private var value: Any? = null
    private var value2: Any? = null

    /**
     * Chains feedback providers. Context, dependencies and a repository factory feed the assembly,
     * which feeds the model factory, then the state factory and finally the model provider kept in
     * value2; value keeps the bridge.
     */
    @Throws(RemoteException::class)
    public constructor(component: AppMembersInjector, bridge: ActivityComponentBridge) {
        kind = 15
        value = bridge
        val contextModule = component.contextModule
        val contextProvider = LazyProviders.create(ContextFactory(contextModule, 2))
        val sourceProvider = component.sourceProvider
        val mapperProvider = component.mapperProvider
        val dependencies = FeedbackDependencies(sourceProvider, mapperProvider, contextProvider, 11)
        val loaderProvider = component.loaderProvider
        val repositoryFactory = RepositoryFactory(loaderProvider, 14)
        val analyticsTrackerProvider = component.analyticsTrackerProvider
        val assembly = FeedbackAssembly(4, dependencies, repositoryFactory, analyticsTrackerProvider, false)
        val modelFactory = Dispatcher2.create(FeedbackModelFactory(assembly))
        val stateFactory = FeedbackStateFactory(modelFactory)
        value2 = Dispatcher2.create(FeedbackModel(stateFactory))
    }

    /**
     * Accepts the binder only when its interface descriptor matches one of two messenger
     * protocols. Exactly one of value and value2 is set and the other stays null; any other
     * descriptor is logged and raised as RemoteException.
     */
    public constructor(service: IBinder) {
        kind = 4
        val interfaceDescriptor = service.interfaceDescriptor
        if ("android.os.IMessenger" == interfaceDescriptor) {
            value = Messenger(service)
            value2 = null
        } else if ("com.google.android.gms.iid.IMessengerCompat" == interfaceDescriptor) {
            value2 = zzd(service)
            value = null
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor)
            throw RemoteException()
        }
    }

    /**
     * value keeps the database, which tags() later casts back, and value2 keeps an insertion
     * adapter on it.
     */
    public constructor(database: WorkDatabase_Impl) {
        kind = 0
        value = database
        value2 = InsertionAdapter(database, 6)
        DatabaseStatement(database, 19)
    }

    /**
     * Requires exactly one post fewer than hashes; for example, 3 hashes need 2 posts, and 3
     * hashes with 3 posts throw IllegalArgumentException.
     */
    public constructor(posts: List<*>, hashes: List<*>) {
        kind = 13
        if (posts.size != hashes.size - 1) {
            throw IllegalArgumentException("Number of posts need to be n-1 for n hashes in CompoundHash")
        }
        value = posts
        value2 = hashes
    }

    /**
     * value2 caches the query's index, which collectEvents accepts alongside the priority index
     * when it checks snapshots.
     */
    public constructor(spec: QueryParamsView) {
        kind = 9
        value = spec
        value2 = spec.params.index
    }

    public constructor(processor: Processor, workTaskExecutor: ExecutorHolder) {
        kind = 7
        value = processor
        value2 = workTaskExecutor
    }

    /**
     * The backup path is the base path with .bak appended, so data.json pairs with data.json.bak
     * in openForWrite.
     */
    public constructor(file: File) {
        kind = 2
        value = file
        value2 = File(file.path + ".bak")
    }

    public constructor(context: Context) {
        kind = 11
        value = context
    }

    /**
     * value2 gets a fresh count table, which pruneCounted clears and fills on every call.
     */
    public constructor(keyer: ItemKeyer) {
        kind = 14
        value = keyer
        val empty = AppBuildInfoDefaults.empty
        value2 = AppBuildInfo()
    }

    /**
     * The source goes into value and the filter into value2, the reverse of the parameter order,
     * to match the casts in dispatchEvent.
     */
    public constructor(filter: EventFilter, source: EventSource) {
        kind = 5
        value2 = filter
        value = source
    }

    /**
     * Starts with an empty set of pending work requests, which enqueue fills and failAll drains.
     */
    public constructor() {
        kind = 29
        value = HashSet<Any?>()
    }

    /**
     * A null memberName skips the status lookup, so handleFailure receives null. The items it
     * returns are then raised through the filter's event raiser.
     */
    fun dispatchEvent(memberName: String?, memberSig: String?) {
        val sig = if (memberName != null) DatabaseFailure.fromStatus(memberName, memberSig) else null
        val annotatedItems = (value as EventSource).handleFailure(sig)
        return (value2 as EventFilter).eventRaiser.raise(annotatedItems)
    }

    /**
     * Two items count as equal when the keyer gives them equal keys; with Kotlin's ==, two null
     * keys also match.
     */
    fun areItemsEqual(itemA: Any?, itemB: Any?): Boolean {
        val keyer = value as ItemKeyer
        return keyer.keyOf(itemA) == keyer.keyOf(itemB)
    }

    /**
     * Clears the table first, so counts start from zero on each call. For each item it reads the
     * key's stored count, taking zero when the key is absent. It removes the item when that count
     * has reached 7, and otherwise stores the count plus one.
     */
    fun pruneCounted(collection: MutableCollectionView<Any?>) {
        val plan = value2 as AppBuildInfo
        plan.clear()
        for (item in collection) {
            val itemId = (value as ItemKeyer).keyOf(item)
            val index = plan.indexOf(itemId)
            var count: Int
            if (index >= 0) {
                count = plan.values[index]
            } else {
                count = 0
            }
            // An item whose key was already counted seven times is dropped.
            if (count == 7) {
                collection.remove(item)
                continue
            }
            count++
            plan.put(count, itemId)
        }
    }

    /**
     * Gathers events for one change type. Matching child changes are sorted with ChangeComparator,
     * then each one is offered to every registration that responds to that type. The output is
     * therefore ordered by change first and by registration second.
     */
    fun collectEvents(result: ArrayList<Any?>, change: ChangeType, changedChildren: ArrayList<ChildChange>, registrations: List<Filter>, snapshot: IndexedNode?) {
        val appendChildChanges = ArrayList<ChildChange>()
        for (childChange in changedChildren) {
            if (childChange.eventType == change) {
                appendChildChanges.add(childChange)
            }
        }
        Collections.sort(appendChildChanges, ChangeComparator(this))
        for (childChange2 in appendChildChanges) {
            for (registration in registrations) {
                if (!registration.respondsTo(change)) {
                    continue
                }
                val childChange3: ChildChange
                // Child additions, changes and moves are checked against the snapshot's index.
                if (childChange2.eventType != ChangeType.VALUE && childChange2.eventType != ChangeType.CHILD_REMOVED) {
                    val indexedNode = childChange2.indexedNode
                    val node = indexedNode.node
                    // For these change types snapshot must be non-null, or !! throws. Its index
                    // must be either the priority index or the one cached in value2.
                    val index = snapshot!!.index
                    if (index != PriorityIndex.instance && index != (value2 as NodeIndex)) {
                        throw IllegalArgumentException("Index not available in IndexedNode!")
                    }
                    snapshot.ensureIndexed()
                    val childKey = childChange2.childKey
                    // When the check against IndexedNode.emptyChildren passes, the previous name
                    // comes from the node's predecessorKey. Otherwise it is the name of the sorted
                    // entry just before this child, or null when the child is first.
                    val prevName = if (C_2.l(snapshot.sortedChildren, IndexedNode.emptyChildren)) {
                        snapshot.node.predecessorKey(childKey)
                    } else {
                        val sortedChildren = snapshot.sortedChildren
                        val namedNode = NamedNode(childKey, node)
                        val predecessor = sortedChildren.entries.predecessorOf(namedNode) as NamedNode?
                        predecessor?.name
                    }
                    // The rebuilt change carries the previous child's name, so the created event
                    // can place the child relative to its sibling.
                    childChange3 = ChildChange(childChange2.eventType, indexedNode, childKey, prevName)
                } else {
                    childChange3 = childChange2
                }
                result.add(registration.createEvent(childChange3, value as QueryParamsView))
            }
        }
    }

    /**
     * Binds the id to the single placeholder and returns the distinct tags in cursor order. The
     * cursor and the statement are released in finally even when reading throws.
     */
    fun tags(workSpecId: String): ArrayList<String> {
        val statement = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"
        val acquire = RoomStatement.acquire(1, statement)
        acquire.bindString(1, workSpecId)

        val database: AppDatabase2 = value as WorkDatabase_Impl
        database.checkThread()
        val query: Cursor = QueryRunner.query(database, acquire, false)
        try {
            val result: ArrayList<String> = ArrayList<String>(query.getCount())
            while (query.moveToNext()) {
                result.add(query.getString(0))
            }
            return result
        } finally {
            query.close()
            acquire.release()
        }
    }

    /**
     * Clears the current request, then copies and empties the pending set. Each copied request is
     * completed with code 1 on success or 3 otherwise, together with e. Because the copy is taken
     * first, requests added during complete go into the emptied set rather than into this loop.
     */
    fun failAll(success: Boolean, e: Exception?) {
        value2 = null
        val pending = value as HashSet<WorkRequest?>
        val pendingWorks = ElementSet.copyOf(pending)
        pending.clear()

        val iterator: ElementIterator = pendingWorks.listIterator(0)
        while (iterator.hasNext()) {
            val workRequest = iterator.next() as WorkRequest
            workRequest.complete(if (success) 1 else 3, e)
        }
    }

    /**
     * Every request joins the pending set, but a request starts only when no request is current.
     * It then becomes current and gets a fresh spec, and a message carrying the next id, the
     * elapsed-realtime clock and the spec is posted to its handler. Later requests wait in the set
     * until value2 is cleared again.
     */
    fun enqueue(workRequest: WorkRequest) {
        (value as HashSet<WorkRequest?>).add(workRequest)
        if (value2 as WorkRequest? != null) {
            return
        }

        value2 = workRequest
        val supplier = workRequest.source.createSpec()
        workRequest.currentSpec = supplier

        val messenger = workRequest.handler
        val sdkLevel = MediaUtil.sdkLevel
        val message = WorkMessage(IdGenerator.counter.getAndIncrement(), true, SystemClock.elapsedRealtime(), supplier)

        messenger.obtainMessage(0, message).sendToTarget()
    }

    /**
     * Before opening, an existing base file is renamed to the backup if no backup exists; a failed
     * rename is only logged. If a backup already exists, the base is deleted instead, so the
     * backup still holds the earlier file.
     */
    @Throws(IOException::class)
    public fun openForWrite(): AtomicFileOutputStream {
        val mBaseName = value as File
        if (mBaseName.exists()) {
            val backupName = value2 as File
            if (!backupName.exists()) {
                if (!mBaseName.renameTo(backupName)) {
                    MediaLog.warn("AtomicFile", "Couldn't rename file $mBaseName to backup file $backupName")
                }
            } else {
                mBaseName.delete()
            }
        }

        // On FileNotFoundException the parent directories are created and opening is tried once
        // more. A null parent, a false mkdirs or a second failure all raise IOException.
        try {
            return AtomicFileOutputStream(mBaseName)
        } catch (e2: FileNotFoundException) {
            val parent = mBaseName.parentFile
            if (parent == null || !parent.mkdirs()) {
                throw IOException("Couldn't create $mBaseName", e2)
            }

            try {
                return AtomicFileOutputStream(mBaseName)
            } catch (e: FileNotFoundException) {
                throw IOException("Couldn't create $mBaseName", e)
            }
        }
    }

    /**
     * Wraps the processor, the id and the reason in a StopWorkRunnable, passing false, and hands
     * it to the executor in value2 to run.
     */
    fun stopWork(workSpecId: WorkSpecId, reason: Int) {
        val x = StopWorkRunnable(value as Processor, workSpecId, false, reason)
        (value2 as ExecutorHolder).execute(x)
    }


        /**
         * A leaf appends its hash representation, records the current depth as the last leaf depth
         * and sets needsComma. The range is closed once the buffer exceeds minSize, unless the
         * path at the current depth ends in the reserved child name. A non-leaf empty node throws,
         * a children node is visited in order through HashingVisitor, and any other node type
         * throws IllegalStateException.
         */
        @JvmStatic
        fun updateHash(node: CompoundWrite, hashBuilder: HashBuilder) {
            if (node.isLeafNode()) {
                val leaf: CompoundWrite = node as ValueNode
                hashBuilder.ensureRange()
                hashBuilder.lastLeafDepth = hashBuilder.currentDepth
                (hashBuilder.buffer as StringBuilder).append(leaf.hashRepresentation(NodeKeys.V2))
                hashBuilder.needsComma = true
                val config = hashBuilder.splitPolicy as SplitPolicy
                if ((hashBuilder.buffer as StringBuilder).length > config.minSize
                    && (hashBuilder.pathAt(hashBuilder.currentDepth).isEmpty()
                        || !hashBuilder.pathAt(hashBuilder.currentDepth).lastKey().equals(ChildName.reserved))
                ) {
                    hashBuilder.finishRange()
                }
                return
            }
            if (node.isEmpty()) {
                throw IllegalArgumentException("Can't calculate hash on empty node!")
            }
            when (node) {
                is ChildrenNode -> {
                    node.forEachChild(HashingVisitor(hashBuilder), true)
                }
                else -> throw IllegalStateException(
                    "Expected children node, but got: $node"
                )
            }
        }
}

// Further members of DispatchHolder that no caller constructs or calls, moved verbatim.
private class DispatchHolderUncalledMembers2 {
            /**
             * Kind 22 sets the feedback dialog's injector from value2 and builds its sender, its
             * rate presenter and its tracker from the providers held by the injector in value.
             */
            22 -> {
                val fragment = candidate as FeedbackDialogFragment
                fragment.androidInjector = (value2 as OffsetTarget).dialogViewModelFactory()
                val injector = value as AppMembersInjector
                fragment.feedbackSender = FeedbackPresenter(injector.schedulerProvider.get() as rx.Scheduler, injector.userRepository.get() as UserDao)
                val injector3 = value as AppMembersInjector
                fragment.appRatePresenter = AppRatePresenter(injector3.appConfigProvider.get() as AppConfigDao, injector3.userRepository.get() as LocalUserDao, injector3.userPreferencesProvider.get() as UserPreferences, FeatureCheck(), injector3.schedulerProvider.get() as TaskScheduler)
                fragment.analyticsTracker = (value as AppMembersInjector).analyticsTrackerProvider.get() as AnalyticsTracker
            }
            /**
             * Kind 24 takes the fragment's view model factory from value2 and its repository from
             * the provider in value.
             */
            24 ->  {
                val fragment = candidate as IxneNixFragment
                fragment.viewModelFactory = (value2 as ComponentHolder).lookBackViewModelFactory()
                fragment.repository = (value as AppMembersInjector).lookBackRepositoryProvider.get()
            }
            else -> {
                // Every other kind sets the tip's view model factory. The provided context is only
                // checked for null, and a null one throws.
                val fragment = candidate as ReorderTip
                fragment.viewModelFactory = (value2 as ActivityModule).viewModelFactory()
                Intrinsics.checkNotNullParameter(ContextModule.provideContext((value as AppMembersInjector).applicationModule), "context")
            }
}

// Lines of DispatchHolder kind 25 that set members PlaylistSortFragment does not have (it declares
// no injected members), moved verbatim.
private class DispatchHolderUncalledKind25 {
    /**
     * value2 becomes a provider factory that wraps another factory around a new SortOrderProvider,
     * passing 1 to the inner one and 2 to the outer one.
     */
    constructor(injector: ActivityMembersInjector) {
        val sortOrderProvider = SortOrderProvider()
        val baseFactory = ProviderFactory(sortOrderProvider, 1)
        value2 = ProviderFactory(baseFactory, 2)
    }

    /**
     * Sets the fragment's view model factory from the injector in value and its provider factory
     * from value2.
     */
    fun onEvent(candidate: Any) {
                fragment.viewModelFactory = (value as ActivityMembersInjector).sortViewModelFactory()
                fragment.providerFactory = value2 as ProviderFactory
    }
}

// DispatchHolder.quoteAll (Lottie's JsonReader.Options.of, inlined): its one caller, app/shape/ShapeDataParser (a copy of
// Lottie's parser that nothing references), is ShapeDataParserUncalled.java. Moved verbatim.
private class DispatchHolderUncalledCompanion {
    public companion object {
        @JvmStatic
        fun quoteAll(vararg strings: String): DispatchHolder {
            try {
                val builder = arrayOfNulls<JsonArray2>(strings.size)
                val quoteStream = JsonJsonWriter()
                for (i in 0 until strings.size) {
                    val value = strings[i]

                    val e = EscapeTable.replacements
                    quoteStream.writeByte(34)

                    // Separate run of characters for efficiency.
                    val length: Int = value.length
                    var last = 0
                    var pos = 0
                    // Characters that need no escape are collected into runs and written with a
                    // single range write. An ASCII character is escaped only when the table has an
                    // entry for it, and U+2028 and U+2029 are always escaped. For "abc" where only
                    // b has an entry, this writes a, then b's replacement, then c.
                    while (pos < length) {
                        val c: Char = value[pos]

                        val replacement: String?
                        if (c.code < 0x80) {
                            replacement = e[c.code]
                            if (replacement == null) {
                                pos++
                                continue
                            }
                        } else if (c == '\u2028') {
                            replacement = "\\u2028"
                        } else if (c == '\u2029') {
                            replacement = "\\u2029"
                        } else {
                            pos++
                            continue
                        }

                        // The pending plain run is flushed before the replacement, so the output
                        // keeps the input order.
                        if (last < pos) {
                            quoteStream.writeRange(last, pos, value)
                        }
                        quoteStream.writeString(replacement)
                        last = pos + 1
                        pos++
                    }

                    // Writes the plain characters left after the last escape, or the whole string
                    // when nothing was escaped.
                    if (last < length) {
                        quoteStream.writeRange(last, length, value)
                    }
                    quoteStream.writeByte(34)
                    quoteStream.readByte()
                    builder[i] = quoteStream.readChunk(quoteStream.size)
                }
                // The vararg array is cloned, so later writes to the caller's array do not change
                // the holder.
                val clone = strings.clone()
                val version = ChunkIndex.version
                val of = ChunkOptions.of(*builder)
                return DispatchHolder(8, clone, of)
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }
    }
}

/*
 * Runs one of many small actions chosen by kind, each casting receiver to the type its branch
 * needs. The actions read intent extras and fragment arguments, build services, fragments and
 * repositories, send store actions, and dispose a held resource. Some drive AndroidX WorkManager
 * internals to prepare and process a work continuation or to cancel and clear all work. A second
 * function of the same shape covers kinds 1 to 3, which hide, dismiss or close player views and
 * services. A receiver of the wrong type throws ClassCastException.
 */
package app.binding.factory

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Messenger
import android.telephony.TelephonyManager
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import app.account.ReloadAction
import app.account.StoreBridge
import com.qualarel.zumba.view.categories.list.CategoriesListFragment
import app.core.CompatHandler
import app.core2.ComponentHolder
import app.coroutine2.CloseAction
import app.coroutine2.RhythmViewModel
import app.dispatch3.AddToPlaylistFragment
import app.favorites.FavoriteVideosSortFilter
import app.feed.ContextHolder
import app.filters.FilterController
import app.filters.SortOption
import app.flow3.BaseInterface
import app.flow3.ContextManager
import app.flow3.Coroutines
import app.flow3.WorkSchedulers
import app.home.SwitchingTask
import app.music.list.MusicSearchStore
import app.pdf.AuthUrlState
import app.analytics2.AnalyticsAction
import app.playlist2.AppRatePresenter
import app.ui.NavBackStackEntry2
import io.reactivex.rxjava3.core.Scheduler
import app.work.ContinuationPreparer
import app.work.ContinuationProcessor
import bundles.BundleReader
import callbacks.FileSource
import com.qualarel.zumba.api.model.CategoryError
import com.qualarel.zumba.view.whatsnew.WhatsNewActivity
import com.meldetor.auth.ipcservice.AuthIpcService
import disposal.Disposable
import disposed.DisposedState
import hosts.TaskHost
import jobs.JobSchedulerProvider
import jobs.SpecialVariant
import lifecycle2.ProviderFactory
import modules.RepositoryModule
import navstate.SavedStateViewModel
import owners.TaskOwner
import playlist.sort.PlaylistSortFragment
import repository.ScheduledRepository
import source.DataSource
import storage.ClearStatement
import storage.ViewModelLookup
import tasks.TaskRunner
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.player.state.DismissibleComposeView
import app.player.state.GmsUtils
import app.player.state.MiniPlayerView

// Branches of SwitchingFunction0 that no caller builds (kinds created: 5,15,19,21,22), moved verbatim.
private fun SwitchingFunction0UncalledBranches(kind: Int, vararg captured: Any?): Any? {
        // Kind 0 gives false when the intent has no "key_ai_playlists_intro" extra; kind 4 returns
        // the telephony system service cast to TelephonyManager.
        return when (kind) {
            /* 0 */
            0 -> {
                (receiver as WhatsNewActivity).intent.getBooleanExtra("key_ai_playlists_intro", false)
            }
            /* 4 */
            4 -> {
                (receiver as ContextHolder).context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            }
            /* 6 */
            6 -> {
                // The ADD_TO_PLAYLIST event with MUSIC is logged before the presenter's
                // clickSubject receives Unit.
                val fragment = receiver as AddToPlaylistFragment
                val analytics = fragment.analytics
                Coroutines.logEvent(analytics, AnalyticsAction.ADD_TO_PLAYLIST, AppRatePresenter.MUSIC)
                val presenter = fragment.presenter
                val fallback = presenter
                presenter.clickSubject.onNext(Unit)
                Unit
            }
            /* 7 */
            7 -> {
                val service: AuthIpcService = receiver as AuthIpcService
                // Messages sent through the returned Messenger go to a Handler on the looper of
                // the service's handlerThread, with CompatHandler kind 2 as its callback.
                Messenger(Handler((service.handlerThread.value as HandlerThread).looper, CompatHandler(service, 2)))
            }
            /* 8 */
            8 -> {
                // Rejects a continuation whose own ids appear among its parent ids, then runs
                // prepare and process between the database's c, x and s calls.
                val continuation = receiver as BaseInterface
                val tag = ContinuationProcessor.tag
                var i = 0
                val set = HashSet<String>()
                set.addAll(continuation.ids)
                val parentIds = BaseInterface.collectParentIds(continuation)
                val iterator = set.iterator()
                // The loop stops at the first id found in parentIds. Example: ids {a} with parent
                // ids {a, b} sets i to 1 and throws, while ids {c} with the same parents exhausts
                // the iterator and continues.
                while (true) {
                    if (!iterator.hasNext()) {
                        set.removeAll(continuation.ids)
                        break
                    }
                    if (parentIds.contains(iterator.next())) {
                        i = 1
                        break
                    }
                }
                if (i != 0) {
                    throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                }
                val manager = continuation.manager
                val database: WorkDatabase = manager.database
                val configuration = manager.configuration
                // c() comes before the try, and x() runs only after prepare and
                // processContinuation both return. s() runs in finally, so it follows even when
                // either of them throws, and x() is then skipped.
                database.c()
                val needsScheduling = try {
                    ContinuationPreparer.prepare(database, configuration, continuation)
                    val result = ContinuationProcessor.processContinuation(continuation)
                    database.x()
                    result
                } finally {
                    database.s()
                }
                if (needsScheduling) {
                    WorkSchedulers.schedule(configuration, manager.database, manager.schedulers)
                }
                Unit
            }
            /* 9 */
            9 -> {
                val manager = receiver as ContextManager
                val sdkInt = Build.VERSION.SDK_INT
                val tag = SpecialVariant.tag
                val context = manager.context
                // On SDK 34 and above, every job is first cancelled through JobSchedulerProvider.
                // On every level, the pending jobs listed by SpecialVariant are then cancelled one
                // id at a time, and a null or empty list skips that loop.
                if (sdkInt >= 34) {
                    JobSchedulerProvider.get(context).cancelAll()
                }
                val systemService =
                    context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?
                val list: List<JobInfo>? = SpecialVariant.getPendingJobs(context, systemService)
                if (!list.isNullOrEmpty()) {
                    for (info in list) {
                        SpecialVariant.cancelJob(systemService, info.id)
                    }
                }
                val database = manager.database
                // b() runs before the statement is acquired. The update sits between c() and s(),
                // with x() only after it succeeds, and the outer finally releases the statement
                // even when the update or s() throws.
                val workSpecs = database.F()
                val roomDatabase = workSpecs.database as WorkDatabase_Impl
                roomDatabase.b()
                val statement = workSpecs.clearStatement as ClearStatement
                val sqliteStatement = statement.acquire()
                try {
                    roomDatabase.c()
                    try {
                        sqliteStatement.executeUpdateDelete()
                        roomDatabase.x()
                    } finally {
                        roomDatabase.s()
                    }
                } finally {
                    statement.release(sqliteStatement)
                }
                // Scheduling starts only after the clear statement has run and been released.
                WorkSchedulers.schedule(manager.configuration, database, manager.schedulers)
                Unit
            }
            /* 10 */
            10 -> {
                val pdfViewer = (receiver as AuthUrlState).pdfViewer
                pdfViewer.i(pdfViewer.actualDefaultPageScale)
                Unit
            }
            /* 11 */
            11 -> {
                (receiver as FilterController).refresh()
                Unit
            }
            /* 12 */
            12 -> {
                val holder = receiver as ComponentHolder
                // The File is returned whatever mkdirs reports, and mkdirs returns false when the
                // directory already exists.
                File((holder.context as Context).filesDir.path, holder.directoryName as String).also {
                    it.mkdirs()
                }
            }
            /* 13 */
            13 -> {
                (receiver as File)
            }
            /* 14 */
            14 -> {
                // Kinds 14 and 16 read a SortOption stored under "sort_option" only when the
                // fragment has arguments.
                val arguments = (receiver as FavoriteVideosSortFilter).arguments
                if (arguments != null) BundleReader.readParcelable(
                    arguments,
                    "sort_option",
                    SortOption::class.java
                ) as SortOption? else fallback
            }
            /* 16 */
            16 -> {
                val arguments = (receiver as PlaylistSortFragment).arguments
                if (arguments != null) BundleReader.readParcelable(
                    arguments,
                    "sort_option",
                    SortOption::class.java
                ) as SortOption? else fallback
            }
            /* 17 */
            17 -> {
                val action = CloseAction.INSTANCE
                (receiver as RhythmViewModel).dispatch(action)
                Unit
            }
            /* 18 */
            18 -> {
                val action = ReloadAction.INSTANCE
                (receiver as StoreBridge).send(action)
                Unit
            }
            /* 20 */
            20 -> {
                val categoryError = receiver as CategoryError
                // The error is stored as a Parcelable under "extras_category_error" in a new
                // Bundle, which becomes the new fragment's arguments.
                CategoriesListFragment().also {
                    it.arguments = Bundle().apply {
                        putParcelable("extras_category_error", categoryError)
                    }
                }
            }
            /* 23 */
            23 -> {
                (receiver as MusicSearchStore).items
            }
            /* 24 */
            24 -> {
                val module = receiver as RepositoryModule
                // Both values are read from module when this branch runs and are cast, so a
                // dataSource or scheduler of another type throws ClassCastException.
                ScheduledRepository(module.dataSource.value as DataSource, module.scheduler.value as Scheduler)
            }
            /* 25 */
            25 -> {
                // Kind 25 submits SwitchingTask kind 1 to TaskRunner.getInstance(); the else
                // branch submits kind 5 the same way.
                TaskRunner.getInstance().submit(SwitchingTask(receiver as TaskOwner, 1))
            }
            /* 26 */
            26 -> {
                val disposedState = DisposedState.INSTANCE
                // getAndSet swaps in DisposedState.INSTANCE atomically, so among concurrent
                // callers only one receives the earlier value and disposes it; a null earlier
                // value is skipped.
                val previous = (receiver as AtomicReference<Any?>).getAndSet(disposedState) as Disposable?
                previous?.dispose()
                Unit
            }
            /* 27 */
            27 -> {
                val state = (receiver as NavBackStackEntry2).impl
                // The handle is reachable only after the entry joins the back stack and before it
                // is destroyed; either violation throws IllegalStateException with its own
                // message.
                if (state.addedToBackStack) {
                    if (state.lifecycleRegistry.state == Lifecycle.State.DESTROYED) {
                        throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                    }
                    val factory = state.defaultFactory.value as ViewModelProvider.Factory
                    val provider = ProviderFactory.create(state.owner, factory, 4)
                    val modelClass = SavedStateViewModel::class
                    val qualifiedName =
                        modelClass.qualifiedName
                            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    // The key uses the same prefix-plus-qualified-name form as AndroidX
                    // ViewModelProvider's default key, so the lookup targets the
                    // SavedStateViewModel stored under that name.
                    val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(qualifiedName)
                    val viewModel =
                        (provider.a as ViewModelLookup).getViewModel(key, modelClass) as SavedStateViewModel
                    viewModel.handle
                } else {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
            }
            /* 28 */
            28 -> {
                (receiver as FileSource).fileProvider.invoke() as File
            }
            /* else */
            else -> {
                TaskRunner.getInstance().submit(SwitchingTask(receiver as TaskHost, 5))
            }
        }
    return null
}


// Kinds 1, 2, 3: built only by app/player/state/ComposeContentLambda, which nothing creates; moved verbatim.
private fun SwitchingFunction0UncalledBranches(kind: Int, vararg captured: Any?): Any? {
        // Kinds other than 1 to 3 match no branch and do nothing.
        when (kind) {
            /* 1 */
            1 -> {
                (receiver as MiniPlayerView).hide()
                Unit
            }
            /* 2 */
            2 -> {
                val view = receiver as DismissibleComposeView
                view.dismiss()
                // onDismissed is invoked only after dismiss() returns.
                view.onDismissed.invoke()
                Unit
            }
            /* 3 */
            3 -> {
                (receiver as GmsUtils).close()
                Unit
            }
        }
    return null
}

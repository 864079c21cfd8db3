/*
 * Builds a RhythmsViewModel from an all-empty RhythmsState, starts its jobs and returns it as the
 * factory's product. get() creates the view model, fills its item lists, launches eleven init jobs
 * in the store's scope, then executes a LaunchTask and attaches error observation through a
 * NotificationInjector. Each get() call yields a new view model with its own set of jobs.
 */
package app.coroutine2

import app.errors.ErrorTask
import app.injection2.NotificationInjector
import app.tasks.LaunchTask
import kotlinx.coroutines.launch
import dagger.internal.Factory

class ViewModelFactory : Factory<Any> {
    override fun get(): Any {
        val errorManager = NotificationInjector(11)
        val empty = emptyList<Any?>()
        // One read-only empty list fills all four list slots of the state and both item fields set
        // below.
        val initialState = RhythmsState(false, null, "", empty, empty, empty, empty, false, false, false)
        val viewModel = RhythmsViewModel(initialState, null, 6)
        viewModel.allItems = empty
        viewModel.sourceItems = empty
        val store = viewModel.store
        // Starts the view model's jobs in the store's scope.
        store.scope.launch(block = FirstInitJob(store, null, viewModel))
        val secondJob = SecondInitJob(store, null, viewModel)
        val scope = store.scope
        // launch returns at once, so get() can return while these jobs are still running.
        scope.launch(block = secondJob)
        scope.launch(block = ThirdInitJob(store, null, viewModel))
        scope.launch(block = FourthInitJob(store, null, viewModel))
        scope.launch(block = FifthInitJob(store, null, viewModel))
        scope.launch(block = SixthInitJob(store, null, viewModel))
        scope.launch(block = SeventhInitJob(store, null, viewModel))
        scope.launch(block = EighthInitJob(store, null, viewModel))
        scope.launch(block = NinthInitJob(store, null, viewModel))
        scope.launch(block = TenthInitJob(store, null, viewModel))
        scope.launch(block = EleventhInitJob(store, null, viewModel))
        viewModel.execute(LaunchTask(6, viewModel, null))
        viewModel.observeErrors(errorManager, ErrorTask(viewModel, null, 2))
        return viewModel
    }
}

package app.coroutine2

import app.errors.ErrorTask
import app.injection2.NotificationInjector
import app.tasks.LaunchTask

class ViewModelFactory : ti.b_2<Any> {
    override fun get(): Any {
        val errorManager = NotificationInjector(11)
        val empty = emptyList<Any?>()
        // Every list field starts as the same empty list, with the flags false and the text empty.
        val initialState = RhythmsState(false, null, "", empty, empty, empty, empty, false, false, false)
        val viewModel = RhythmsViewModel(initialState, null, 6)
        // Both lists are set before any job is launched, so no job starts while they are
        // unassigned.
        viewModel.allItems = empty
        viewModel.sourceItems = empty
        val store = viewModel.store
        // Starts the view model's jobs in the store's scope.
        Jj.F_2.B(store.scope, null, null, FirstInitJob(store, null, viewModel), 3)
        val secondJob = SecondInitJob(store, null, viewModel)
        val scope = store.scope
        Jj.F_2.B(scope, null, null, secondJob, 3)
        Jj.F_2.B(scope, null, null, ThirdInitJob(store, null, viewModel), 3)
        Jj.F_2.B(scope, null, null, FourthInitJob(store, null, viewModel), 3)
        Jj.F_2.B(scope, null, null, FifthInitJob(store, null, viewModel), 3)
        Jj.F_2.B(scope, null, null, SixthInitJob(store, null, viewModel), 3)
        Jj.F_2.B(scope, null, null, SeventhInitJob(store, null, viewModel), 3)
        Jj.F_2.B(scope, null, null, EighthInitJob(store, null, viewModel), 3)
        Jj.F_2.B(scope, null, null, NinthInitJob(store, null, viewModel), 3)
        Jj.F_2.B(scope, null, null, TenthInitJob(store, null, viewModel), 3)
        Jj.F_2.B(scope, null, null, EleventhInitJob(store, null, viewModel), 3)
        // The launch task and error observation begin only after all eleven init jobs have been
        // started in the store's scope.
        viewModel.execute(LaunchTask(6, viewModel, null))
        viewModel.observeErrors(errorManager, ErrorTask(viewModel, null, 2))
        return viewModel
    }
}

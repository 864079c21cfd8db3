package app.database

import Ed.g_2
import Ed.n_2
import Hd.l
import Ni.f_2
import auth.AuthRepository
import app.either.ObservableExtensions
import app.ui.bind.CallbackAdapter
import startup.StartupTask
import tasks.SubscribeTask
import util.lazy.LazyFactory
import app.database3.c_2
import app.database3.e_2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

abstract class AuthenticatedDatabaseSource(firebaseAuthenticator: AuthRepository) {
    companion object {
        @JvmField
        val sharedLazy = LazyFactory.create(StartupTask(3))
    }

    val referenceFlow: Observable
    val valueFlow: Observable

    init {
        val token: Observable = firebaseAuthenticator.token
        val references = ObservableMap(
            token,
            CallbackAdapter(
                {
                    // Reading the value forces the shared startup task to run before the database
                    // is touched.
                    sharedLazy.value
                    // Same steps as FirebaseDatabase.getReference(path): create the repo once, then validate the path.
                    val database = e_2.a()
                    val path: String? = getPath()
                    // Locked on the database so concurrent subscribers create the repo only once.
                    synchronized(database) {
                        if (database.c == null) {
                            database.c = n_2.a(database.b, database.a)
                        }
                    }
                    // Checked after the repo exists; a null path ends this emission with the same
                    // message FirebaseDatabase gives.
                    if (path == null) {
                        throw NullPointerException("Can't pass null for argument 'pathString' in FirebaseDatabase.getReference()")
                    }
                    l.b(path)
                    c_2(database.c, g_2(path))
                },
                8
            ))
        referenceFlow = ObservableExtensions.prepare(references).w().P()
        // Each emitted reference is turned into its own value subscription, so valueFlow follows
        // referenceFlow.
        val values: Observable = ObservableExtensions.asObservable(referenceFlow)
            .G(
                CallbackAdapter(
                    { reference ->
                        f_2(SubscribeTask(8, this, reference as c_2), 1)
                    },
                    9
                )
            )
        valueFlow = ObservableExtensions.prepare(values).w().P()
    }

    abstract fun getPath(): String
}

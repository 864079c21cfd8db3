/*
 * Turns on-demand checks into a stream of maintenance flags. Callers push a trigger with
 * checkForMaintenance, and subscribers read the result from isMaintenanceObservable. Each trigger
 * runs one health request on the network scheduler, and results are delivered on the UI scheduler.
 */
package com.qualarel.zumba.shared

import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.InterceptorsApiService
import com.qualarel.zumba.extensions.toResponseOrError
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException
import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject

@Singleton
class MaintenanceManager @Inject constructor(private val apiService: InterceptorsApiService,
                                             @NetworkScheduler private val networkScheduler: Scheduler,
                                             @UiScheduler private val uiScheduler: Scheduler) {

    /**
     * PublishSubject keeps no history, so a trigger sent before anyone subscribes is lost.
     */
    private val checkForMaintenanceSubject = PublishSubject.create<Unit>()

    fun checkForMaintenance() {
        checkForMaintenanceSubject.onNext(Unit)
    }

    /**
     * switchMap drops an unfinished request when a new trigger arrives, and share lets all
     * subscribers use one upstream. The flag is true only for an HttpException whose status is at
     * least 500: 503 gives true, while 404 or a non-HTTP failure gives false.
     */
    val isMaintenanceObservable: Observable<Boolean> = checkForMaintenanceSubject
            .observeOn(uiScheduler)
            .switchMap { apiService.checkAPIHealth()
                            .subscribeOn(networkScheduler)
                            .observeOn(uiScheduler)
                            .toResponseOrError()
                            .map { response ->
                                !response.isData && response.error() is HttpException &&
                                        (response.error() as HttpException).response()!!.code() >= 500
                            }
            }
            .share()
}

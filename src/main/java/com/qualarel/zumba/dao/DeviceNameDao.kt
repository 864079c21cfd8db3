/*
 * Looks up the device codename once, running the lookup on the network scheduler and delivering it
 * on the UI scheduler. Any failure is replaced by a fixed default, so the stream yields one
 * string, and that value is cached for every later subscriber.
 */
package com.qualarel.zumba.dao

import android.content.Context
import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.toResponseOrError
import com.jaredrummler.android.device.DeviceName
import rx.Observable
import rx.Scheduler
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceNameDao @Inject constructor(@Dagger.ForApplication context: Context,
                                        @NetworkScheduler networkScheduler: Scheduler,
                                        @UiScheduler uiScheduler: Scheduler) {

    private val deviceCodenameObservable: Observable<String>

    init {
        // The lookup starts on the first subscription; replay(1) with autoConnect keeps the one
        // value and hands it to later subscribers without calling DeviceName again, and the
        // connection is never dropped.
        deviceCodenameObservable =
                Observable.fromCallable { DeviceName.getDeviceInfo(context).codename }
                        .subscribeOn(networkScheduler)
                        .observeOn(uiScheduler)
                        .toResponseOrError()
                        .map {
                            // An error from the lookup becomes a success holding the default, so
                            // onlySuccess below has a value to pass on instead of an empty stream.
                            if (it.isError) {
                                ResponseOrError.fromData(DEFAULT_DEVICE_CODENAME)
                            } else {
                                it
                            }
                        }
                        .onlySuccess()
                        .replay(1)
                        .autoConnect()
    }

    fun getDeviceCodenameObservable(): Observable<String> {
        return deviceCodenameObservable
    }

    companion object {

        /**
         * Fallback returned when the codename lookup fails.
         */
        private const val DEFAULT_DEVICE_CODENAME = "device_code_name"
    }
}

/*
 * Unscoped, so each injection builds a new NetworkObservableProviderImpl from the application
 * context.
 */
package com.qualarel.zumba.dagger.modules

import android.content.Context
import com.qualarel.rx.android.NetworkObservableProviderImpl
import com.qualarel.rx.observables.NetworkObservableProvider
import dagger.Module
import dagger.Provides

@Module
class NetworkUtilsModule {

    @Provides
    fun networkObservableProvider(@Dagger.ForApplication context: Context): NetworkObservableProvider {
        return NetworkObservableProviderImpl(context)
    }

}

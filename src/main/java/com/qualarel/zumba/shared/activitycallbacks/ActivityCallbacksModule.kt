/*
 * Provides one ActivityCallbacks per activity scope, so all its consumers share the same streams.
 */
package com.qualarel.zumba.shared.activitycallbacks

import com.qualarel.zumba.dagger.Singleton
import dagger.Module
import dagger.Provides

@Module
class ActivityCallbacksModule {
    @Singleton.Activity
    @Provides
    fun activityCallbacks() = ActivityCallbacks()
}

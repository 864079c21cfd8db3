/*
 * Generates Dagger Android injectors for five services so that each one can receive field
 * injection from the app component. None of the injectors is scoped, so no service gets a
 * subcomponent-level singleton.
 */
package com.qualarel.zumba.dagger.modules

import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService
import com.qualarel.zumba.audio.AudioService
import com.qualarel.zumba.firebase.FirebaseInstanceIDService
import com.qualarel.zumba.services.LogoutService
import com.qualarel.zumba.view.video.player.CastRemoteDisplayService
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceModule {
    @ContributesAndroidInjector
    abstract fun audioService(): AudioService

    @ContributesAndroidInjector
    abstract fun firebaseInstanceService(): FirebaseInstanceIDService

    @ContributesAndroidInjector
    abstract fun logoutService(): LogoutService

    @ContributesAndroidInjector
    abstract fun castService(): CastRemoteDisplayService

    @ContributesAndroidInjector
    abstract fun fenmeLioJobService(): FenmeLioJobService
}

/*
 * Registers dialog fragments with Dagger Android and supplies the Clock they can depend on. Each
 * abstract method makes Dagger generate a subcomponent for the returned dialog, carrying the
 * Singleton.Fragment annotation. The subcomponent pulls in the dialog's own nested Module where
 * one is listed. Bindings from the companion object are available to those subcomponents as well.
 */
package com.qualarel.zumba.shared

import com.qualarel.zumba.apprate.Clock
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.view.dialog.CrossfadeDialog
import com.qualarel.zumba.view.feedback.FeedbackDialog
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog
import com.qualarel.zumba.view.playlist.edit.EditPlaylistDialog
import com.qualarel.zumba.view.playlist.pickimage.PickImageDialog
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import kotlin.jvm.JvmStatic

@Module
abstract class DialogModule {

    @Module
    companion object {
        /**
         * Each injection gets a new anonymous Clock that reads System.currentTimeMillis, so
         * timestamps are wall-clock milliseconds and can shift if the device time changes.
         * JvmStatic exposes a static method that Dagger can call without an instance.
         */
        @Provides
        @JvmStatic
        fun provideSystemClock(): Clock = object : Clock {
            override fun currentTimestamp(): Long = System.currentTimeMillis()
        }
    }

    /**
     * Pulls in CrossfadeDialog.Module for the dialog's own bindings.
     */
    @Singleton.Fragment
    @ContributesAndroidInjector(modules = [ CrossfadeDialog.Module::class ])
    abstract fun crossfadeDialog(): CrossfadeDialog

    /**
     * No extra modules are listed, so FeedbackDialog is injected only from bindings already
     * visible to this component.
     */
    @Singleton.Fragment
    @ContributesAndroidInjector
    abstract fun feedbackDialog(): FeedbackDialog

    @Singleton.Fragment
    @ContributesAndroidInjector(modules = [ AddBreakDialog.Module::class ])
    abstract fun addBreakDialog(): AddBreakDialog

    @Singleton.Fragment
    @ContributesAndroidInjector(modules = [ EditPlaylistDialog.Module::class ])
    abstract fun editPlaylistDialog(): EditPlaylistDialog

    @Singleton.Fragment
    @ContributesAndroidInjector(modules = [ RemovePlaylistDialog.Module::class ])
    abstract fun removePlaylistDialog(): RemovePlaylistDialog

    @Singleton.Fragment
    @ContributesAndroidInjector(modules = [ SoundEffectDialog.Module::class ])
    abstract fun soundEffectDialog(): SoundEffectDialog

    /**
     * Like FeedbackDialog, PickImageDialog gets no dialog-specific modules.
     */
    @Singleton.Fragment
    @ContributesAndroidInjector()
    abstract fun pickImageDialog(): PickImageDialog
}

/*
 * Supplies activity-level bindings and includes the activity-callbacks and dialog modules.
 * Resources, LayoutInflater, InputMethodManager and FragmentManager are all derived from the
 * @ForActivity Activity and cached once per activity scope. The companion providers are marked
 * @JvmStatic, so Dagger calls them statically without a module instance.
 */
package com.qualarel.zumba.dagger.modules

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.miniplayer.MiniPlayerFragment
import com.qualarel.zumba.shared.DialogModule
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacksModule
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import kotlin.jvm.JvmStatic

@Module(includes = [ActivityCallbacksModule::class, DialogModule::class])
abstract class BaseActivityModule {
    /**
     * Generates a fragment-scoped subcomponent injector for MiniPlayerFragment.
     */
    @Singleton.Fragment
    @ContributesAndroidInjector
    abstract fun miniPlayer(): MiniPlayerFragment

    @Binds
    @Dagger.ForActivity
    abstract fun activityContext(@Dagger.ForActivity activity: Activity): Context

    @Module
    companion object {
        @Provides
        @JvmStatic
        @Singleton.Activity
        fun activityResources(@Dagger.ForActivity activity: Activity): Resources {
            return activity.resources
        }

        @Provides
        @JvmStatic
        @Singleton.Activity
        fun activityLayoutInflater(@Dagger.ForActivity activity: Activity): LayoutInflater {
            return LayoutInflater.from(activity)
        }

        @Provides
        @JvmStatic
        @Singleton.Activity
        fun activityInputMethodManager(@Dagger.ForActivity activity: Activity): InputMethodManager {
            // The system service is returned as Any and cast to its concrete type.
            return activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }

        @Singleton.Activity
        @Provides
        @JvmStatic
        fun fragmentManager(@Dagger.ForActivity activity: Activity): FragmentManager {
            // Requires the injected Activity to be an AppCompatActivity; any other Activity throws
            // ClassCastException on the first request for a FragmentManager.
            return (activity as AppCompatActivity).supportFragmentManager
        }
    }
}

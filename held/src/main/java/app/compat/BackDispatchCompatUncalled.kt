/*
 * Wraps platform calls for back-gesture dispatch, typed bundle and intent extras, and
 * accessibility node details behind static helpers, each forwarding to one platform method with no
 * fallback. Each register and unregister pair must be given the same callback, since the
 * dispatcher removes callbacks by the instance that was registered.
 */
package app.compat

import android.content.Intent
import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import androidx.fragment.app.FragmentActivity

import app.effect.ProfileEffect

import java.io.Serializable
import java.util.ArrayList

import app.view.AppComponent

import app.flow.AnimationUtils2

object BackDispatchCompat {
    fun getBackDispatcher(activity: FragmentActivity): OnBackInvokedDispatcher {
        return activity.onBackInvokedDispatcher
    }

    
    fun <T> getParcelableArrayListCompat(bundle: Bundle, key: String?, clazz: Class<out T>): ArrayList<T>? {
        return bundle.getParcelableArrayList(key, clazz)
    }

    
    /**
     * Returns Any? rather than T, so callers must cast the parcelable themselves; the same holds
     * for getParcelableExtraCompat.
     */
    fun <T> getParcelableCompat(bundle: Bundle, key: String?, clazz: Class<T>): Any? {
        return bundle.getParcelable(key, clazz)
    }

    
    fun <T> getParcelableExtraCompat(intent: Intent, key: String?, clazz: Class<T>): Any? {
        return intent.getParcelableExtra(key, clazz)
    }

    
    fun <T : Serializable> getSerializableCompat(bundle: Bundle, key: String?, clazz: Class<T>): T? {
        return bundle.getSerializable(key, clazz)
    }

    
    fun <T : Serializable> getSerializableExtraCompat(intent: Intent, key: String?, clazz: Class<T>): T? {
         return intent.getSerializableExtra(key, clazz)
    }

    
    fun getUniqueIdCompat(info: AccessibilityNodeInfo): String? {
        return info.uniqueId
    }

    
    fun isTextSelectableCompat(info: AccessibilityNodeInfo): Boolean {
        return info.isTextSelectable
    }

    /**
     * Registers only when AnimationUtils2.canRegister accepts the callback, at overlay priority; a
     * view with no dispatcher makes the call do nothing.
     */
    fun registerBackCallback(view: AppComponent, callback: ProfileEffect){
        if(AnimationUtils2.canRegister(callback)){
            val dispatcher:OnBackInvokedDispatcher? = view.findOnBackInvokedDispatcher()
            dispatcher?.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback)
        }
    }

    
    /**
     * Applies the same canRegister check as registration, so a callback it rejects is neither
     * registered nor unregistered.
     */
    fun unregisterBackCallback(view: AppComponent, callback: ProfileEffect){
        if(AnimationUtils2.canRegister(callback)){
            val dispatcher:OnBackInvokedDispatcher? = view.findOnBackInvokedDispatcher()
            dispatcher?.unregisterOnBackInvokedCallback(callback)
        }
    }

    /**
     * Both arguments are cast unchecked, so a wrong type throws ClassCastException. Unlike
     * registerBackCallback, this uses default priority.
     */
    fun registerBackCallbackRaw(dispatcher:Any, callback:Any){
        val dispathcer:OnBackInvokedDispatcher = dispatcher as OnBackInvokedDispatcher
        val callback:OnBackInvokedCallback = callback as OnBackInvokedCallback
        dispathcer.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback)
    }

    /**
     * Removes a callback added by registerBackCallbackRaw; the casts fail the same way.
     */
    fun unregisterBackCallbackRaw(dispatcher:Any, callback:Any){
        val dispathcer:OnBackInvokedDispatcher = dispatcher as OnBackInvokedDispatcher
        val callback:OnBackInvokedCallback = callback as OnBackInvokedCallback
        dispathcer.unregisterOnBackInvokedCallback(callback)
    }
}

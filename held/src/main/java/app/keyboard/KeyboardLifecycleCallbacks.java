/*
 * Application-wide lifecycle callbacks that react only to the destruction of one
 * NavigationActivity. Every other lifecycle hook is empty. When that activity is destroyed, the
 * object unregisters itself. It then reads a weak activity reference and a weak global-layout
 * listener reference from the holder's first and second slots, detaches the listener from the
 * content view's first child if both are still alive, and finally clears both references.
 */
package app.keyboard;

import app.core3.TaggedHolder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.qualarel.zumba.view.navigation.NavigationActivity;

import java.lang.ref.WeakReference;

public final class KeyboardLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final TaggedHolder references;
    public final NavigationActivity activity;

    public KeyboardLifecycleCallbacks(NavigationActivity activity, TaggedHolder references) {
        this.references = references;
        this.activity = activity;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Activity target = this.activity;
        // Identity comparison: the callbacks receive events for every activity in the application,
        // so destroy events for any other activity are ignored.
        if (activity == target) {
            // Unregistering here means the cleanup runs at most once for this object.
            target.getApplication().unregisterActivityLifecycleCallbacks(this);
            TaggedHolder holder = this.references;
            WeakReference activityRef = (WeakReference) holder.first;
            Activity activityObj = (Activity) activityRef.get();
            WeakReference listenerRef = (WeakReference) holder.second;
            ViewTreeObserver.OnGlobalLayoutListener listener = (ViewTreeObserver.OnGlobalLayoutListener) listenerRef.get();
            // If either reference has already been collected, the removal is skipped, but both
            // references are still cleared below.
            if (activityObj != null && listener != null) {
                View contentContainer = activityObj.findViewById(android.R.id.content);
                ViewGroup vg = (ViewGroup) contentContainer;
                // Expects the content view to hold at least one child at this point. The listener
                // is removed through that child's observer.
                View child = vg.getChildAt(0);
                ViewTreeObserver observer = child.getViewTreeObserver();
                observer.removeOnGlobalLayoutListener(listener);
            }
            // Cleared unconditionally, so the holder keeps neither object alive after the activity
            // is gone.
            activityRef.clear();
            listenerRef.clear();
        }
    }
}

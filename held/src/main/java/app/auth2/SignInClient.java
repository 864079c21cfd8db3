/*
 * Extends a Google Play services API client with an availability check and a sign-out call that
 * returns a Task. checkAvailability works out a state once and stores it in the public static
 * field shared by every instance, so later calls return it without checking again. signOut reads
 * that state to choose between a pending result that is completed at once and a write issued
 * through the API client. It then links that pending result to a TaskCompletionSource.
 */
package app.auth2;

import Pb.e_2;

import Yb.s_2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.F_2;
import com.google.android.gms.common.api.j_2;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.api.n_2;
import com.google.android.gms.common.internal.v_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import ub.f_2;
import ub.g_2;

public final class SignInClient extends k_2 {
    // Cached result of the first availability check; 1 means not checked yet
    public static int availability = 1;
    public SignInClient(Activity activity, i_2 api, com.google.android.gms.common.api.e_2 options, com.google.android.gms.common.api.internal.a_2 mapper) {
        super(activity, api, options, mapper);
    }
    public SignInClient(Context context, Activity activity, i_2 api, com.google.android.gms.common.api.e_2 options, j_2 settings) {
        super(context, activity, api, options, settings);
    }
    /**
     * Synchronized, so concurrent first calls cannot both run the check. The result is 4 when d
     * returns 0. Otherwise it is 2 if apiAvailability.a gives non-null for that code or the
     * fallback lookup returns 0, and 3 in every other case.
     */
    public final synchronized int checkAvailability() {
        int result;
        result = availability;
        if (result == 1) {
            Context applicationContext = getApplicationContext();
            com.google.android.gms.common.d_2 apiAvailability = com.google.android.gms.common.c_2.e;
            int code = apiAvailability.d(applicationContext, 12451000);
            if (code == 0) {
                availability = 4;
                result = 4;
            } else {
                int state = 2;
                // Example: d returns a nonzero code, a returns null and the fallback lookup
                // returns nonzero, so the state becomes 3, which signOut takes as its fallback
                // path.
                if (apiAvailability.a(applicationContext, code, null) != null || e_2.a(applicationContext, "com.google.android.gms.auth.api.fallback") == 0) {
                    availability = 2;
                } else {
                    state = 3;
                }
                availability = state;
                result = state;
            }
        }
        return result;
    }
    public final Task signOut() {
        n_2 asGoogleApiClient = asGoogleApiClient();
        Context applicationContext = getApplicationContext();
        // Only state 3 selects the locally completed result; states 2 and 4 both go through the
        // API client.
        boolean useFallback = checkAvailability() == 3;
        Object[] args = new Object[0];
        g_2.a.a("Signing out", args);
        g_2.b(applicationContext);
        BasePendingResult doWrite;
        if (useFallback) {
            // On this path the pending result is already completed with Status.e before the
            // listener below is attached.
            Status status = Status.e;
            doWrite = new Sh.a_2(asGoogleApiClient, 1);
            doWrite.setResult(status);
        } else {
            // The cast to F_2 throws ClassCastException if asGoogleApiClient returns a different
            // n_2 type.
            doWrite = ((F_2) asGoogleApiClient).b.doWrite(new f_2(asGoogleApiClient, 0));
        }
        s_2 mapper = new s_2(13);
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        // The returned Task belongs to this completion source, so it can finish only through the
        // v_2 listener attached to doWrite.
        doWrite.addStatusListener(new v_2(doWrite, taskCompletionSource, mapper));
        return taskCompletionSource.getTask();
    }
}

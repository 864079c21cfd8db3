/*
 * Creates the shared Play services Api named "WorkAccount.API" once at class load, from a new
 * client key and a BaseInterface options object.
 */
package auth2;

import runnable.BaseInterface;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzal;

public abstract class WorkAccountApi {
    public static final Api workAccountApi;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        BaseInterface options = new BaseInterface(5);

        workAccountApi = new Api("WorkAccount.API", options, clientKey);
        new zzal();
    }
}

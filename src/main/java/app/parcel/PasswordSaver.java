/*
 * A single-method contract for saving a password; the outcome arrives through the returned Task.
 */
package app.parcel;

import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.tasks.Task;

public interface PasswordSaver {
    Task savePassword(SavePasswordRequest savePasswordRequest);
}

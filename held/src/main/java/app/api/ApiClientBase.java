/*
 * Abstract base that implements e_2 and adds no members of its own.
 */
package app.api;

import com.google.android.gms.common.api.e_2;

public abstract class ApiClientBase implements e_2 {
}

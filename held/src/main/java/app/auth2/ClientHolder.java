/*
 * Mutable holder for one q_2 reference, which stays null until assigned.
 */
package app.auth2;

import com.google.android.gms.common.api.q_2;

public final class ClientHolder {
    public q_2 client;
}

/*
 * Runnable that runs one of two operations on an event registration against the repo of a database
 * reference. Both branches read the registration's path and pick the repo's field m when the
 * path's last segment equals the key Ed.c_2.a, and field n otherwise. Branch 0 calls j on the
 * chosen field and branch 1 calls c; either way the returned list goes to the repo's f.
 */
package app.database3;

import Ed.F_2;
import Ed.l;
import Ed.z_2;

import java.util.List;

public final class DatabaseTask implements Runnable {

    // Selects which of the two operations run() performs
    public final int kind;
    public final F_2 event;
    public final DatabaseReference repo;

    public DatabaseTask(DatabaseReference databaseReference, F_2 registration, int kind) {
        this.kind = kind;
        this.repo = databaseReference;
        this.event = registration;
    }

    public final void run() {
        int kind = this.kind;
        DatabaseReference databaseReference = this.repo;
        switch (kind) {
            case 0:
                l repoInfoHolder = databaseReference.repo;
                F_2 registration = this.event;
                Md.c_2 key = Ed.c_2.a;
                List list = null;
                Jd.h_2 spec = registration.f;
                // equals is called on the constant key, so a null last segment (the root path) is
                // not dereferenced and selects n.
                if (key.equals(spec.a.x())) {
                    z_2 operationSender = repoInfoHolder.m;
                    list = operationSender.j(spec, registration, null);
                } else {
                    z_2 operationSender2 = repoInfoHolder.n;
                    list = operationSender2.j(spec, registration, null);
                }
                repoInfoHolder.f(list);
                return;
            default:
                l repoInfoHolder2 = databaseReference.repo;
                F_2 registration2 = this.event;
                Md.c_2 lastChild = registration2.f.a.x();
                // This branch checks for null itself before comparing, so the root path also
                // selects n here.
                repoInfoHolder2.f(lastChild != null && lastChild.equals(Ed.c_2.a) ? repoInfoHolder2.m.c(registration2) : repoInfoHolder2.n.c(registration2));
                return;
        }
    }
}

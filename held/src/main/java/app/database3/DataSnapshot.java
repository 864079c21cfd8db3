/*
 * Pairs a database reference with a node value. toString shows the reference's key and the value
 * rendered by C(true).
 */
package app.database3;

import Md.l;

public final class DataSnapshot {

    public final DatabaseReference path;
    public final l value;

    public DataSnapshot(DatabaseReference databaseReference, l node) {
        this.value = node;
        this.path = databaseReference;
    }

    public final String toString() {
        return "DataSnapshot { key = " + this.path.getKey() + ", value = " + this.value.a.C(true) + " }";
    }
}

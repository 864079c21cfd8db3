/*
 * A stateless singleton reached through its INSTANCE field.
 */
package app.sync;

public final class SyncDefaults {

    public static final SyncDefaults INSTANCE = new SyncDefaults();
}

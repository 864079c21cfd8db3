/*
 * Holds one process-wide SharedInstance, created when the class loads, in a static field.
 */
package app.holder2;

public final class Singletons {
    public static final SharedInstance instance = new SharedInstance();
}

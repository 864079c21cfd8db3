/*
 * Provider that returns the object it was built with on every get; of throws a
 * NullPointerException for a null object before building one.
 */
package app.di;

import app.lazy.Lazy;

public final class InstanceFactory implements TypedProvider, Lazy {
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    public static InstanceFactory of(Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new InstanceFactory(instance);
    }

    @Override
    public final Object get() {
        return instance;
    }
}

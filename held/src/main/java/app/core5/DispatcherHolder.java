/*
 * Holds one process-wide lazy value, created on first access from DispatcherFactory(6).
 */
package app.core5;

import util.lazy.Lazy;
import util.lazy.LazyFactory;

import v5.DispatcherFactory;

public abstract class DispatcherHolder {

    public static final Lazy dispatcher = LazyFactory.create(new DispatcherFactory(6));
}

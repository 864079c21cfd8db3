/*
 * Makes DefaultMediaSourceCreator objects, which need no dependencies, so one shared factory is
 * enough.
 */
package com.qualarel.zumba.audio.exoplayer;

import dagger.internal.Factory;

public final class DefaultMediaSourceCreator_Factory implements Factory<DefaultMediaSourceCreator> {
  private static final DefaultMediaSourceCreator_Factory INSTANCE = new DefaultMediaSourceCreator_Factory();

  @Override
  public DefaultMediaSourceCreator get() {
    return new DefaultMediaSourceCreator();
  }

  public static DefaultMediaSourceCreator_Factory create() {
    // Always returns the same factory object, although its get() still builds a new creator on
    // each call.
    return INSTANCE;
  }

  public static DefaultMediaSourceCreator newInstance() {
    return new DefaultMediaSourceCreator();
  }
}

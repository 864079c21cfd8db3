/*
 * Supplies NavigationController objects through one shared, stateless factory instance; get() and
 * newInstance() both build a new controller on every call.
 */
package com.qualarel.zumba.view.navigation;

import dagger.internal.Factory;

public final class NavigationController_Factory implements Factory<NavigationController> {
  private static final NavigationController_Factory INSTANCE = new NavigationController_Factory();

  @Override
  public NavigationController get() {
    return new NavigationController();
  }

  public static NavigationController_Factory create() {
    return INSTANCE;
  }

  public static NavigationController newInstance() {
    return new NavigationController();
  }
}

/*
 * Maps an integer kind, fixed at construction, to a newly built injector factory for a navigation
 * activity component. get() reads the holder's appComponent and self fields on each call, so it
 * sees their values at that moment. Every call builds a new object. The third argument each
 * factory receives is its own number and is separate from the kind.
 */
package app.injection2;

import dagger.internal.Provider;

/** Provider that creates the factory selected by kind for NavigationActivityComponent. */
public final class ComponentProvider2<T, U> implements Provider {
  /**
   * Selects the branch in get(). Cases cover 0 to 28, and any other value reaches the default
   * branch.
   */
  private final int kind;
  private final NavigationActivityComponent holder;

  public ComponentProvider2(NavigationActivityComponent holder, int kind) {
    this.kind = kind;
    this.holder = holder;
  }

  /**
   * Nothing is cached, so two calls with the same kind return two distinct factory instances.
   */
  @Override
  public final Object get() {
    switch(kind) {
      case 0:
      // Kind 0 passes 10, so a factory's number cannot be derived from the kind. Editing one
      // branch leaves the others unchanged.
      return new MainInjectorFactory(holder.appComponent, holder.self, 10);

      case 1:
      // A bound method reference evaluates holder.self when this line runs, so a null self throws
      // NullPointerException here. Branches that pass holder.self directly hand the null on to the
      // constructor instead.
      return new ComponentFactory3(holder.appComponent, holder.self::inject, 25);

      case 2:
      return new MainInjectorFactory(holder.appComponent, holder.self, 5);

      case 3:
      return new ActivityBindingFactory(holder.appComponent, holder.self::inject, 9);

      case 4:
      return new ActivityBindingFactory(holder.appComponent, holder.self::inject, 27);

      case 5:
      return new ActivityBindingFactory(holder.appComponent, holder.self::inject, 24);

      case 6:
      return new ActivityBindingFactory(holder.appComponent, holder.self::inject, 18);

      case 7:
      return new ClassInjectorFactory(2);

      case 8:
      return new ActivityInjectorFactory2(holder.appComponent, holder.self::inject, 0);

      case 9:
      return new ActivityInjectorFactory2(holder.appComponent, holder.self::inject, 3);

      case 10:
      return new MainInjectorFactory(holder.appComponent, holder.self, 11);

      case 11:
      return new ActivityBindingFactory(holder.appComponent, holder.self::inject, 21);

      case 12:
      return new ActivityBindingFactory(holder.appComponent, holder.self::inject, 15);

      case 13:
      return new ActivityBindingFactory(holder.appComponent, holder.self::inject, 6);

      case 14:
      return new ActivityBindingFactory(holder.appComponent, holder.self::inject, 12);

      case 15:
      return new CallbackInjectorFactory(holder.appComponent, holder.self, 3);

      case 16:
      return new MainInjectorFactory(holder.appComponent, holder.self, 15);

      case 17:
      return new MainInjectorFactory(holder.appComponent, holder.self, 17);

      case 18:
      return new MainInjectorFactory(holder.appComponent, holder.self, 29);

      case 19:
      return new MainInjectorFactory(holder.appComponent, holder.self, 14);

      case 20:
      return new MainInjectorFactory(holder.appComponent, holder.self, 13);

      case 21:
      return new ComponentFactory0(holder.appComponent, holder.self::inject, 4);

      case 22:
      return new MainInjectorFactory(holder.appComponent, holder.self, 6);

      case 23:
      return new MainInjectorFactory(holder.appComponent, holder.self, 28);

      case 24:
      return new MainInjectorFactory(holder.appComponent, holder.self, 16);

      case 25:
      return new MainInjectorFactory(holder.appComponent, holder.self, 7);

      case 26:
      return new ListenerFactory(holder.appComponent, holder.self, 2);

      case 27:
      return new MainInjectorFactory(holder.appComponent, holder.self, 18);

      case 28:
      return new ListenerFactory(holder.appComponent, holder.self, 1);

      // Catches every kind other than 0 to 28, including negatives. For example, kind 29 and kind
      // -1 both yield CallbackInjectorFactory with 4, so a mistyped kind does not throw here.
      default:
      return new CallbackInjectorFactory(holder.appComponent, holder.self, 4);

    }
  }
}

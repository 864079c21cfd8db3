/*
 * Maps an integer kind, fixed at construction, to a newly built injector factory for a navigation
 * activity component. Each get() reads holder.appComponent and holder.self at call time and
 * constructs a new object. Nothing is cached between calls, and no branch changes the holder.
 */
package app.injection2;

import dagger.internal.Provider;

/** Provider that creates the factory selected by kind for NavigationActivityComponent. */
public final class FactoryProvider3<T, U> implements Provider {
  /**
   * Selects the branch in get(). Cases cover 0 to 27, and anything else reaches the default.
   */
  private final int kind;
  private final NavigationActivityComponent holder;

  public FactoryProvider3(NavigationActivityComponent holder, int kind) {
    this.kind = kind;
    this.holder = holder;
  }

  @Override
  public final Object get() {
    switch(kind) {
      case 0:
      // The number handed to each factory is independent of kind. Kind 0 passes 25, while kind 22
      // passes 0.
      return new MainInjectorFactory(holder.appComponent, holder.self, 25);

      case 1:
      // This branch reads nothing from the holder.
      return new ClassInjectorFactory(5);

      case 2:
      // The self::inject reference is bound when this line runs, so a null self throws
      // NullPointerException here. The MainInjectorFactory branches, which pass self as it is, do
      // not throw at this point.
      return new ComponentFactory1(holder.appComponent, holder.self::inject, 28);

      case 3:
      return new MainInjectorFactory(holder.appComponent, holder.self, 4);

      case 4:
      return new MainInjectorFactory(holder.appComponent, holder.self, 22);

      case 5:
      return new ListenerFactory(holder.appComponent, holder.self, 0);

      case 6:
      return new MainInjectorFactory(holder.appComponent, holder.self, 26);

      case 7:
      return new MainInjectorFactory(holder.appComponent, holder.self, 2);

      case 8:
      return new MainInjectorFactory(holder.appComponent, holder.self, 8);

      case 9:
      return new MainInjectorFactory(holder.appComponent, holder.self, 27);

      case 10:
      return new MainInjectorFactory(holder.appComponent, holder.self, 12);

      case 11:
      return new MainInjectorFactory(holder.appComponent, holder.self, 21);

      case 12:
      return new MainInjectorFactory(holder.appComponent, holder.self, 20);

      case 13:
      return new ProviderFactoryTwo(holder.appComponent, holder.self::inject, 16);

      case 14:
      return new MainInjectorFactory(holder.appComponent, holder.self, 19);

      case 15:
      return new MainInjectorFactory(holder.appComponent, holder.self, 3);

      case 16:
      return new MainInjectorFactory(holder.appComponent, holder.self, 1);

      case 17:
      return new CallbackInjectorFactory(holder.appComponent, holder.self, 1);

      case 18:
      return new CallbackInjectorFactory(holder.appComponent, holder.self, 0);

      case 19:
      return new CallbackInjectorFactory(holder.appComponent, holder.self, 2);

      case 20:
      return new MainInjectorFactory(holder.appComponent, holder.self, 9);

      case 21:
      return new MainInjectorFactory(holder.appComponent, holder.self, 23);

      case 22:
      return new MainInjectorFactory(holder.appComponent, holder.self, 0);

      case 23:
      return new MainInjectorFactory(holder.appComponent, holder.self, 24);

      case 24:
      return new FactoryDispatcher(holder.appComponent, holder.self::inject, 22);

      case 25:
      return new ProviderFactoryOne(holder.appComponent, holder.self::inject, 19);

      case 26:
      return new ComponentFactory1(holder.appComponent, holder.self::inject, 1);

      case 27:
      return new ProviderFactoryThree(holder.appComponent, holder.self::inject, 13);

      // Covers every kind other than 0 to 27, including negatives. For example, kind 28 gives
      // ActivityInjectorFactory3 with 10.
      default:
      return new ActivityInjectorFactory3(holder.appComponent, holder.self::inject, 10);

    }
  }
}

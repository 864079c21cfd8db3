/*
 * Maps an integer kind to a newly built injector factory. The owner's app and holder fields are
 * cast to AppMembersInjector and ModuleHolder and passed into every constructor. Each get() call
 * reads those fields and builds a new object, and nothing is cached.
 */
package app.injection2;

import dagger.internal.Provider;
import app.dispatch5.ModuleHolder;

/** Provider that creates the factory selected by kind from the module holder's components. */
public final class ObjectProvider4 implements Provider {
  private final int kind;
  /**
   * Its app and holder fields are read on every get(). If either holds another type, the cast
   * throws ClassCastException.
   */
  private final ModuleHolder owner;

  public ObjectProvider4(ModuleHolder owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object get() {
    switch(kind) {
      case 0:
      // The last argument is independent of kind: kind 0 passes 1 and kind 2 passes 0.
      return new ReceiverInjectorFactory((AppMembersInjector) owner.app, (ModuleHolder) owner.holder, 1);

      case 1:
      return new ComponentFactory3((AppMembersInjector) owner.app, (ModuleHolder) owner.holder, 19);

      case 2:
      return new ReceiverInjectorFactory((AppMembersInjector) owner.app, (ModuleHolder) owner.holder, 0);

      case 3:
      return new ReceiverInjectorFactory((AppMembersInjector) owner.app, (ModuleHolder) owner.holder, 2);

      case 4:
      return new ActivityInjectorFactory2((AppMembersInjector) owner.app, (ModuleHolder) owner.holder, 28);

      case 5:
      return new ComponentFactory1((AppMembersInjector) owner.app, (ModuleHolder) owner.holder, 22);

      case 6:
      return new ProviderFactoryTwo((AppMembersInjector) owner.app, (ModuleHolder) owner.holder, 10);

      case 7:
      return new FactoryDispatcher((AppMembersInjector) owner.app, (ModuleHolder) owner.holder, 16);

      case 8:
      return new ProviderFactoryOne((AppMembersInjector) owner.app, (ModuleHolder) owner.holder, 13);

      case 9:
      return new ComponentFactory0((AppMembersInjector) owner.app, (ModuleHolder) owner.holder, 25);

      case 10:
      return new ProviderFactoryThree((AppMembersInjector) owner.app, (ModuleHolder) owner.holder, 7);

      // Handles every kind other than 0 to 10, including negatives. For example, kind 11 yields
      // ActivityInjectorFactory3 with 4.
      default:
      return new ActivityInjectorFactory3((AppMembersInjector) owner.app, (ModuleHolder) owner.holder, 4);

    }
  }
}

/*
 * Builds a new factory object on every get, chosen by a switch id fixed at construction. Each
 * factory receives the same two values read from the held component's component and owner fields,
 * cast to the app component and activity types. The per-case inner id is the only other argument.
 */
package app.injection2;

import dagger.internal.Provider;

/**
 * Creates the dependency selected by {@code switchId}, built from the activity component's
 * application component and the activity component itself.
 */
public final class SwitchingProvider implements Provider {
  public final int switchId;

  /**
   * Its component and owner fields must hold AppMembersInjector and ActivityInjector3 values, or
   * get throws ClassCastException.
   */
  public final ActivityInjector3 component;

  public SwitchingProvider(ActivityInjector3 component, int switchId) {
    this.switchId = switchId;
    this.component = component;
  }

  @Override
  public final Object get() {
    // Id 12 has no case and, like negative ids and ids above 13, falls to the default factory.
    switch (switchId) {
      case 0:
      // ViewFactory serves ids 0, 2, 3, 4 and 13 with inner ids 1, 0, 3, 2 and 4; for example, id
      // 4 returns a ViewFactory with inner id 2.
      return new ViewFactory((AppMembersInjector) component.component, (ActivityInjector3) component.owner, 1);

      case 1:
      return new ComponentFactory3((AppMembersInjector) component.component, (ActivityInjector3) component.owner, 16);

      case 2:
      return new ViewFactory((AppMembersInjector) component.component, (ActivityInjector3) component.owner, 0);

      case 3:
      return new ViewFactory((AppMembersInjector) component.component, (ActivityInjector3) component.owner, 3);

      case 4:
      return new ViewFactory((AppMembersInjector) component.component, (ActivityInjector3) component.owner, 2);

      case 5:
      return new ActivityInjectorFactory2((AppMembersInjector) component.component, (ActivityInjector3) component.owner, 25);

      case 6:
      return new ComponentFactory1((AppMembersInjector) component.component, (ActivityInjector3) component.owner, 19);

      case 7:
      return new ProviderFactoryTwo((AppMembersInjector) component.component, (ActivityInjector3) component.owner, 7);

      case 8:
      return new FactoryDispatcher((AppMembersInjector) component.component, (ActivityInjector3) component.owner, 13);

      case 9:
      return new ProviderFactoryOne((AppMembersInjector) component.component, (ActivityInjector3) component.owner, 10);

      case 10:
      return new ComponentFactory0((AppMembersInjector) component.component, (ActivityInjector3) component.owner, 22);

      case 11:
      return new ProviderFactoryThree((AppMembersInjector) component.component, (ActivityInjector3) component.owner, 4);

      case 13:
      return new ViewFactory((AppMembersInjector) component.component, (ActivityInjector3) component.owner, 4);

      default:
      return new ActivityInjectorFactory3((AppMembersInjector) component.component, (ActivityInjector3) component.owner, 1);
    }
  }
}

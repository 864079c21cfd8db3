package app.feature.config;

import actions.Action;

/** Members of ObserverRegistry that nothing reads, moved here verbatim. */
final class ObserverRegistryUncalled {
   public static final Action defaultFactory = new Action(7);
}

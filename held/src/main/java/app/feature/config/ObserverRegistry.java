package app.feature.config;

import actions.Action;

import java.util.HashMap;

/**
 * sharedRegistry spans the process; registry belongs to each instance. Neither map is
 * synchronized.
 */
public final class ObserverRegistry {
   public static final Action defaultFactory = new Action(7);
   public static final HashMap sharedRegistry = new HashMap();
   public final HashMap registry = new HashMap();
}

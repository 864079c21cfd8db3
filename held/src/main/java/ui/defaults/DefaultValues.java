/*
 * Static empty ComponentHolder built from five results of W_2.d().
 */
package ui.defaults;

import app.core2.ComponentHolder;
import kotlin.collections.W_2;

public abstract class DefaultValues {
    public static final ComponentHolder Empty = new ComponentHolder(W_2.d(), W_2.d(), W_2.d(), W_2.d(), W_2.d());
}

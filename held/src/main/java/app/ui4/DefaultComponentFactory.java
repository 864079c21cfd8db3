/*
 * Creates a Component from a Context by putting one preset attribute into a fresh ComponentBuilder
 * before building it.
 */
package app.ui4;

import app.config.ConfigKey;

import android.content.Context;

import app.dispatch5.ComponentBuilder;

import java.util.Map;

import kotlin.Unit;

public final class DefaultComponentFactory implements ComponentFactory {
    public final Component create(Context context) {
        ComponentBuilder builder = new ComponentBuilder(context);
        Unit unit = Unit.a;
        ConfigKey key = CommonDefaults.defaultUnitKey;
        Map map = ((AttributeMap) builder.attributes).entries;
        // A null value removes the key instead of storing null; otherwise the entry for
        // defaultUnitKey is set or replaced.
        if (unit != null) {
            map.put(key, unit);
        } else {
            map.remove(key);
        }
        return builder.build();
    }
}

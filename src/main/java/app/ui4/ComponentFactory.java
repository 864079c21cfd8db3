/*
 * Creates a Component from an Android Context; DefaultComponentFactory implements it.
 */
package app.ui4;

import android.content.Context;

public interface ComponentFactory {
    Component create(Context context);
}

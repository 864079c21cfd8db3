/*
 * Hands a Bundle and a String to the MultiAdapter constructor, adding no behaviour.
 */
package app.feature.config;

import android.os.Bundle;

import app.dispatch5.MultiAdapter;

public final class BundleStringWrapper extends MultiAdapter {
   public BundleStringWrapper(Bundle bundle, String value) {
      super(bundle, value);
   }
}

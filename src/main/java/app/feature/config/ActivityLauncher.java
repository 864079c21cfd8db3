/*
 * Abstracts starting an activity for a result from an Intent plus a request code.
 */
package app.feature.config;

import android.content.Intent;

public interface ActivityLauncher {
   void startForResult(Intent intent, int requestCode);
}

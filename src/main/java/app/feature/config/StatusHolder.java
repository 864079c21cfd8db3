/*
 * Wraps one int status, fixed when the object is built.
 */
package app.feature.config;

public final class StatusHolder {
   public final int status;

   public StatusHolder(int status) {
      this.status = status;
   }
}

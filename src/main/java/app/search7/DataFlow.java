/*
 * Holds one ContentHolder reference, fixed at construction and never reassigned.
 */
package app.search7;

import app.effects.ContentHolder;

public final class DataFlow {
  public final ContentHolder contentHolder;

  public DataFlow(ContentHolder contentHolder) {
    this.contentHolder = contentHolder;
  }
}

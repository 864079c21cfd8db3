package app.search7;

import app.dispatch5.ComponentBuilder;

/**
 * Holds one ComponentBuilder reference, fixed at construction and never reassigned.
 */
public final class SearchSourceHolder {
  public final ComponentBuilder source;

  public SearchSourceHolder(ComponentBuilder source) {
    this.source = source;
  }
}

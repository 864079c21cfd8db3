package app.search7;

import app.sync.Action;

/** Marker for search events. */
public interface SearchEventType extends Action {}

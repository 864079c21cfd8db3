/*
 * Annotation without members and with default retention, so it is kept in class files but not
 * readable by reflection.
 */
package util.lazy;

public @interface LazyMarker {
}

package app.ui4;

/**
 * The image loader a ComponentFactory builds for a Context; the app keeps one per process.
 */
public interface Component {
}

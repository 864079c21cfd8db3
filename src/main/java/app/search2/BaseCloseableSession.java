/*
 * Abstract type joining AiFeedbackAction and Closeable without adding members.
 */
package app.search2;

import app.store.AiFeedbackAction;
import java.io.Closeable;

public abstract class BaseCloseableSession implements AiFeedbackAction, Closeable {
}

/*
 * Interface that adds nothing to Callable, so implementations are raw Callable tasks.
 */
package app.callbacks;

import java.util.concurrent.Callable;

public interface Task2 extends Callable {
}

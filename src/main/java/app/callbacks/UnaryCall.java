/*
 * Function contract mapping one untyped argument to an untyped result through call.
 */
package app.callbacks;

public interface UnaryCall {
    Object call(Object obj);
}

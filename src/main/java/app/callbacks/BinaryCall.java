/*
 * Function contract taking two untyped arguments and returning one Object.
 */
package app.callbacks;

public interface BinaryCall {
    Object call(Object obj, Object obj2);
}

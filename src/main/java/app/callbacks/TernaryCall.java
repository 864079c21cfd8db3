/*
 * Function contract whose apply3 takes three untyped arguments and returns an Object.
 */
package app.callbacks;

public interface TernaryCall {
    Object apply3(Object obj, Object obj2, Object obj3);
}

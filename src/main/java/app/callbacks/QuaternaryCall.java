/*
 * Function contract whose apply4 takes four untyped arguments and returns an Object.
 */
package app.callbacks;

public interface QuaternaryCall {
    Object apply4(Object obj, Object obj2, Object obj3, Object obj4);
}

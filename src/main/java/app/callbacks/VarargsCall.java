/*
 * Function contract that takes any number of untyped arguments as an array and returns an Object.
 */
package app.callbacks;

public interface VarargsCall {
    Object call(Object... objArr);
}

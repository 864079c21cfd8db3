/*
 * Abstract base implementing Handler2 while adding no members of its own.
 */
package app.handler;

public abstract class AbstractHandler implements Handler2 {}

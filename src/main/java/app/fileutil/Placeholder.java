/*
 * Empty class whose two constructors, the int one included, do nothing.
 */
package app.fileutil;

public class Placeholder {
  public Placeholder() {}

  public Placeholder(int value) {}
}

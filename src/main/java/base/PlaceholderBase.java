/*
 * Empty base class whose two constructors, one taking an ignored int, do nothing.
 */
package base;

public class PlaceholderBase {
  public PlaceholderBase() {
  }

  public PlaceholderBase(int i) {
  }
}

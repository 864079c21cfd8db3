/*
 * Both constructors call the SizedBase constructor with zero, whatever int is passed.
 */
package app.fileutil;

public class DefaultSized extends SizedBase {
  public DefaultSized() {
    super(0);
  }

  public DefaultSized(int value) {
    super(0);
  }
}

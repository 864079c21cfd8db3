/*
 * Mutable record for one page: its item, position, width factor, offset and scrolled flag.
 */
package app.pager;

public final class PageInfo {
    public float offset;
    public int position;
    public float widthFactor;
    public Object item;
    public boolean scrolled;
}

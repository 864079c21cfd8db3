/*
 * Callbacks for page scroll offsets, page selection and scroll state changes.
 */
package app.pager;

public interface PageChangeListener
{
    void onPageScrolled(int position, float positionOffset);
    void onPageSelected(int position);
    void onPageScrollStateChanged(int state);
}

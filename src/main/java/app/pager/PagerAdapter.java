package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Base class providing the adapter to populate pages inside of
 * a {@link ViewPager}.
 */
public abstract class PagerAdapter {
    /**
     * Registered observers are kept here for the adapter's lifetime. The field is final, so the
     * same observable is always used.
     */
    public final DataSetObservable observable = new DataSetObservable();
    /**
     * Holds a single observer. setObserver replaces it rather than adding another.
     */
    public DataSetObserver observer;

    /**
     * Return the number of views available.
     */
    public abstract int getCount();

    /**
     * Creates the page for the given position.
     *
     * @param container The containing View in which the page will be shown.
     * @param position The page position to be instantiated.
     * @return Returns an Object representing the new page.  This does not
     * need to be a View, but can be some other container of the page.
     */
    public abstract Object instantiateItem(ViewPager container, int position);

    /**
     * Remove a page for the given position.
     *
     * @param container The containing View from which the page will be removed.
     * @param position The page position to be removed.
     * @param object The same object that was returned by
     * {@link #instantiateItem(ViewPager, int)}.
     */
    public abstract void destroyItem(ViewPager container, int position,
                                     Object object);

    /**
     * Returns the position of the given page; the default implementation returns -1.
     *
     * @param object Object representing the page in question, as originally
     * returned by {@link #instantiateItem(ViewPager, int)}.
     */
    public int getItemPosition(Object object) {
        // Returns -1 for every object. A subclass that tracks where its pages move must override
        // this.
        return -1;
    }

    /**
     * Set a new observer to receive callbacks, replacing an existing observer if present.
     *
     * @param observer observer to assign
     */
    public final void setObserver(DataSetObserver observer) {
        // The write holds the adapter's own monitor. It is ordered only against other code that
        // also synchronizes on this adapter.
        synchronized (this) {
            this.observer = observer;
        }
    }

    /**
     * Called when a change in the shown pages is going to start being made.
     *
     * @param container The containing View which is displaying this adapter's
     * page views.
     */
    public void startUpdate(ViewPager container) {}

    /**
     * No title by default: every position yields null.
     */
    public CharSequence getPageTitle(int position) {
        return null;
    }

    /**
     * Returns null by default, meaning there is no state to save. restoreState below does nothing
     * to match.
     */
    public Parcelable saveState() {
        return null;
    }

    public void restoreState( Parcelable state,  ClassLoader loader) {}

    /**
     * Does nothing by default; subclasses that care which page is primary override it.
     */
    public void setPrimaryItem(Object object) {}

    /**
     * Called when a change in the shown pages has been completed.
     */
    public void finishUpdate() {}

    /**
     * Returns true if the value returned from {@link #instantiateItem(ViewPager, int)} is
     * associated with the given {@link View}.
     *
     * @param view Page View to check for association with `object`
     * @param object Object to check for association with `view`
     * @return true if `view` is associated with the key object `object`
     */
    public abstract boolean isViewFromObject( View view,  Object object);
}

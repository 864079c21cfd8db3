/*
 * Immutable pair of playlist view flags with value equality: equals compares both flags and
 * hashCode mixes them, so equal configs hash alike.
 */
package app.playlists2;


public final class ViewConfig
{
    public final boolean isMoreButtonVisible;
    public final boolean isSwipeBlocked;

    public ViewConfig(boolean paramBoolean1, boolean paramBoolean2)
    {
        isMoreButtonVisible = paramBoolean1;
        isSwipeBlocked = paramBoolean2;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        boolean flag;
        // The class is final, so instanceof is an exact type check here; null yields false.
        if ((obj instanceof ViewConfig))
        {
            ViewConfig viewConfigCond = (ViewConfig)obj;
            if ((isMoreButtonVisible == viewConfigCond.isMoreButtonVisible) && (isSwipeBlocked == viewConfigCond.isSwipeBlocked))
            {
                flag = true;
            }
            else
            {
                flag = false;
            }
        }
        else
        {
            flag = false;
        }
        return flag;
    }

    @Override
    public final int hashCode()
    {
        boolean bool = isMoreButtonVisible;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int i = 1237;
        int j;
        if (bool)
        {
            j = 1231;
        }
        else
        {
            j = 1237;
        }
        if (isSwipeBlocked) {
            i = 1231;
        }
        // E.g. more button shown, swipe not blocked: 1231 * 31 + 1237 = 39398.
        return j * 31 + i;
    }

    @Override
    public final String toString()
    {
        return new StringBuilder("ViewConfig(isMoreButtonVisible=").append(isMoreButtonVisible).append(", isSwipeBlocked=").append(isSwipeBlocked)
                .append(")").toString();
    }
}

/*
 * Action that passes a fixed pageItem to the NoSwipeableViewPager held in viewPagerHolder.source
 * when it runs.
 */
package app.pager2;

import app.player.state.WidgetEventSubscribe;
import app.rx.actions.ActionBase;
import com.qualarel.zumba.widget.swipe.NoSwipeableViewPager;
import pager.PageItem;

public final class PageSelectAction extends ActionBase {
   public final WidgetEventSubscribe viewPagerHolder;
   public final PageItem pageItem;

   public PageSelectAction(WidgetEventSubscribe viewPagerHolder, PageItem pageItem) {
      this.viewPagerHolder = viewPagerHolder;
      this.pageItem = pageItem;
   }

   @Override
   public final void selectPage() {
      ((NoSwipeableViewPager) viewPagerHolder.source).t(pageItem);
   }
}

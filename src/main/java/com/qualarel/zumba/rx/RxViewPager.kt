package com.qualarel.zumba.rx

import androidx.viewpager.widget.ViewPager
import com.qualarel.zumba.carousel.FeaturedPagerAdapter
import rx.Emitter
import rx.Observable

object RxViewPager {
    /**
     * Position of each newly selected page; the listener is removed on unsubscribe.
     */
    @JvmStatic
    fun pageChanged(viewPager: ViewPager): Observable<Int> = Observable.create({ emitter ->
        val listener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                emitter.onNext(position)
            }
        }
        viewPager.addOnPageChangeListener(listener)
        emitter.setCancellation { viewPager.removeOnPageChangeListener(listener) }
    }, Emitter.BackpressureMode.LATEST)

    /**
     * Emits each time the user starts dragging the pager by hand.
     */
    @JvmStatic
    fun userSwipe(viewPager: ViewPager): Observable<Any> = Observable.create({ emitter ->
        val listener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) emitter.onNext(Unit)
            }
        }
        viewPager.addOnPageChangeListener(listener)
        emitter.setCancellation { viewPager.removeOnPageChangeListener(listener) }
    }, Emitter.BackpressureMode.LATEST)

    /**
     * Link of each clicked page; the adapter's listener is cleared on unsubscribe.
     */
    @JvmStatic
    fun pageClick(adapter: FeaturedPagerAdapter): Observable<String> = Observable.create({ emitter ->
        adapter.register(object : FeaturedPagerAdapter.OnItemClickListener {
            override fun onClick(link: String) {
                emitter.onNext(link)
            }
        })
        emitter.setCancellation { adapter.register(null) }
    }, Emitter.BackpressureMode.LATEST)
}

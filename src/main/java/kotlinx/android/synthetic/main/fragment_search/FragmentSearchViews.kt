package kotlinx.android.synthetic.main.fragment_search

import android.view.View
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.qualarel.zumba.R

/**
 * The views of layout fragment_search, looked up in the fragment's view by id on each access.
 * Valid between onCreateView and onDestroyView.
 */
val Fragment.search_drawer: DrawerLayout
    get() = requireView().requireViewById<DrawerLayout>(R.id.search_drawer)

val Fragment.search_drawer_container: FrameLayout
    get() = requireView().requireViewById<FrameLayout>(R.id.search_drawer_container)

val Fragment.search_reveal_root_layout: View
    get() = requireView().requireViewById<View>(R.id.search_reveal_root_layout)

val Fragment.search_tab_bar: TabLayout
    get() = requireView().requireViewById<TabLayout>(R.id.search_tab_bar)

val Fragment.search_view_pager: ViewPager
    get() = requireView().requireViewById<ViewPager>(R.id.search_view_pager)

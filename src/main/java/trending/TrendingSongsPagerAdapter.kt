/*
 * Supplies the pages of the trending-songs ViewPager: one card per entry of songSelections, in the
 * map's iteration order, then a final "see all" card. The holder sets item and songSelections and
 * then calls notifyDataSetChanged. Both count and every page read the map directly, and
 * getItemPosition answers POSITION_NONE, so every page is rebuilt after a change.
 */
package trending

import com.qualarel.zumba.R
import com.qualarel.zumba.utils.DateTimeUtils
import app.featured.FeaturedClickListener
import app.ui.clicks.ClickRouter
import app.ui3.UiViewHelpers
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.PagerAdapter
import com.meldetor.shared.api.model.ZinMusic

/**
 * Pager adapter for trending songs
 */
internal class TrendingSongsPagerAdapter(private val inflater: LayoutInflater) : PagerAdapter() {

  var item: TrendingSongsAdapterItem? = null
  /**
   * Order matters because position N reads the Nth key and the Nth value. The holder passes a
   * LinkedHashMap, so pages follow insertion order.
   */
  var songSelections: HashMap<ZinMusic, Boolean> = hashMapOf()

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    // Every page but the last shows one song; the last page is the "see all" card
    val view = if (position != count - 1) {
      // Each page build copies the keys into a new list. The keys and values lists come from the
      // same map, so their indexes line up.
      val soundFile = songSelections.keys.toList()[position]
      val songView = inflater.inflate(R.layout.song_view, container, false)
      // All child views are required; a missing one fails with its resource name
      fun <T : View> requireView(id: Int): T =
          ViewBindings.findChildViewById<T>(songView, id)
              ?: throw NullPointerException("Missing required view with ID: " + songView.resources.getResourceName(id))
      val selector = requireView<AppCompatImageView>(R.id.song_selection_indicator)
      val bpmField = requireView<TextView>(R.id.bpm_field)
      val categories = requireView<TextView>(R.id.categories)
      val root = songView as CardView
      val duration = requireView<TextView>(R.id.duration)
      val musicName = requireView<TextView>(R.id.music_name)
      val bpm = soundFile.bpm
      bpmField.text = container.resources.getString(R.string.trending_bpm_metadata, bpm)
      // Joins category names with " | ", so Salsa and Cumbia become "Salsa | Cumbia". A song with
      // no categories gets empty text.
      val categoriesBuilder = StringBuilder()
      for ((i, category) in soundFile.categories.withIndex()) {
        if (i > 0) {
          categoriesBuilder.append(" | ")
        }
        categoriesBuilder.append(category.name)
      }
      categories.text = categoriesBuilder.toString()
      musicName.text = soundFile.name
      val dateString = DateTimeUtils.getTrackTime(soundFile.duration)
      duration.text = dateString
      val selected = songSelections.values.toList()[position]
      val drawable = if (selected) {
        UiViewHelpers.getDrawable(container.context, R.drawable.selected_circle)
      } else {
        UiViewHelpers.getDrawable(container.context, R.drawable.unselected_circle)
      }
      selector.setImageDrawable(drawable)
      root.setOnClickListener(
          FeaturedClickListener(
              1, this, soundFile,
          ),
      )
      root
    }
    else {
      val root = (inflater.inflate(R.layout.root, container, false) ?: throw NullPointerException("rootView")) as CardView
      root.setOnClickListener(
          ClickRouter(
              this,
              7,
          ),
      )
      root
    }
    // The adapter must add the page to the container itself. destroyItem removes it later, and
    // isViewFromObject matches the returned view by identity.
    container.addView(view)
    return view
  }

  override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
    container.removeView((view as View))
  }

  override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

  /**
   * An empty map gives zero pages, so no lone "see all" card appears. Otherwise three songs give
   * four pages: positions 0–2 are songs and 3 is "see all".
   */
  override fun getCount(): Int = when {
    songSelections.isEmpty() -> 0
    else -> songSelections.size + 1
  }

  // Pages are always rebuilt when the data set changes
  override fun getItemPosition(`object`: Any): Int = POSITION_NONE

}

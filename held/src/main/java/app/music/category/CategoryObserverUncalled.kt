/*
 * Routes one value into the category details screen according to a fixed action code. Code 1 fills
 * the header from a MusicCategory, and every other code takes a Unit and pushes it to the matching
 * subject on the presenter's CategoryStateHolder.
 */
package app.music.category

import android.widget.TextView
import app.category.CategoryStateHolder
import com.meldetor.shared.api.model.MusicCategory

class CategoryObserver(
    private val fragment: CategoryDetailsFragment,
    private val action: Int
) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        // Codes 0 to 4 each have their own branch; any other code, such as 7, lands in the repeat
        // branch.
        when (action) {
            0 -> {
                // The cast only checks that a Unit arrived; any other type throws
                // ClassCastException.
                value as Unit
                (fragment.presenter.stateHolder as CategoryStateHolder).loadingSubject.c(Unit)
            }
            1 -> {
                val category = value as MusicCategory
                fragment.analytics.trackMusicCategory(category.name, false)
                val binding = fragment.binding
                (binding.headerInfo.title as TextView).text = category.name
                (binding.headerInfo.description as TextView).text = category.description
                // The source, placeholder, 480 by 300 resize and center crop are all set on the
                // fragment's imageLoader before into hands it the header image view.
                val imageLoader = fragment.imageLoader
                imageLoader.load(category.image)
                imageLoader.placeholder(2131231592)
                imageLoader.resize(480, 300)
                imageLoader.options.centerCrop = true
                imageLoader.into(binding.headerImage.headerDetailsImage)
            }
            2 -> {
                value as Unit
                (fragment.presenter.stateHolder as CategoryStateHolder).playPauseSubject.c(Unit)
            }
            3 -> {
                value as Unit
                (fragment.presenter.stateHolder as CategoryStateHolder).nextSubject.c(Unit)
            }
            4 -> {
                value as Unit
                (fragment.presenter.stateHolder as CategoryStateHolder).previousSubject.c(Unit)
            }
            else -> {
                value as Unit
                (fragment.presenter.stateHolder as CategoryStateHolder).repeatSubject.c(Unit)
            }
        }
    }
}

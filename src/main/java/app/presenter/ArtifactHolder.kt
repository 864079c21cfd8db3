package app.presenter

import app.category.CategoryErrorParser
import app.home.CacheStore
import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.api.model.Category
import com.qualarel.zumba.api.model.CategoryError
import com.qualarel.zumba.dao.MusicCategoryDao
import com.qualarel.zumba.view.categories.CategoryParams
import interop.toV3Observable
import io.reactivex.rxjava3.core.Observable

/**
 * The category container's streams for one category: the loaded category opens either its
 * children list ([secondary]) or its details ([primary], the params themselves); a CTA error opens
 * the list with that error ([tertiary]); [quaternary] is the progress; [quinary] any other error.
 */
class ArtifactHolder(
    categoryParams: CategoryParams,
    musicCategoryDao: MusicCategoryDao,
    videoCategoryDao: CacheStore,
    errorParser: CategoryErrorParser,
) {
    /**
     * One request per subscription wave, shared by every stream below and replayed to late
     * subscribers.
     */
    @Suppress("UNCHECKED_CAST")
    private val categoryOrError: Observable<ResponseOrError<Category>> = Observable.defer {
        val request = if (categoryParams.isFromVideo) videoCategoryDao.observeVideos(categoryParams.id)
        else musicCategoryDao.getCategory(categoryParams.id)
        (request as rx.Observable<ResponseOrError<Category>>).toV3Observable()
    }.replay(1).refCount()

    private val category: Observable<Category> = categoryOrError.filter { it.isData }.map { it.data() }

    /** Each error with the CTA error parsed from it, if it carries one; parsed once per error. */
    private val parsedErrors: Observable<Pair<Throwable, CategoryError?>> = categoryOrError
        .filter { it.isError }
        .map { it.error() to errorParser.parseCategoryError(it.error()) }
        .replay(1)
        .refCount()

    val primary: Observable<CategoryParams> = category.filter { !it.hasChildCategories() }.map { categoryParams }

    val secondary: Observable<Category> = category.filter { it.hasChildCategories() }

    val tertiary: Observable<CategoryError> = parsedErrors.filter { it.second != null }.map { it.second!! }

    /** True until the first success or error. */
    val quaternary: Observable<Boolean> = categoryOrError.map { false }.startWithItem(true)

    val quinary: Observable<Throwable> = parsedErrors.filter { it.second == null }.map { it.first }
}

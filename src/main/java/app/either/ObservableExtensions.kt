package app.either

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.filters.BpmFilters
import app.filters.CategoriesFilters
import app.filters.EXPANDED_CONTENT_FUNCTION
import app.filters.RhythmsFilters
import app.filters.SheetContent
import app.filters.SortFilters
import app.filters.SpecialitiesFilters
import app.sheet.SheetViews
import app.ui.DeferredAction
import com.qualarel.zumba.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Helpers over streams of [Either] results and over absent values, and a section of the filter sheet.
 */
object ObservableExtensions {

    /** The values of the Success results; Left results are dropped. */
    @JvmStatic
    fun <R : Any> successes(results: Observable<out Either<*, R>>): Observable<R> =
        results.ofType(Success::class.java).map {
            @Suppress("UNCHECKED_CAST")
            it.value as R
        }

    /** The values of the Left results; Success results are dropped. */
    @JvmStatic
    fun <L : Any> failures(results: Observable<out Either<L, *>>): Observable<L> =
        results.ofType(Left::class.java).map {
            @Suppress("UNCHECKED_CAST")
            it.value as L
        }

    /** Each Success result mapped by mapper, each Left result as [NoDeviceOption]. */
    @JvmStatic
    fun <R, T> mapSuccess(results: Observable<out Either<*, R>>, mapper: (R) -> T): Observable<BreakTimeOption<T>> =
        results.map { result ->
            @Suppress("UNCHECKED_CAST")
            if (result is Success<*>) BreakTimeValue(mapper(result.value as R)) else NoDeviceOption
        }

    /** value, or [NoDeviceOption] when it is null. */
    @JvmStatic
    fun <T> toOption(value: T?): BreakTimeOption<T> = if (value == null) NoDeviceOption else BreakTimeValue(value)

    /** value, or [NoDeviceOption] when it is null. */
    @JvmStatic
    fun <T> wrapNullable(value: T?): BreakTimeOption<T> = toOption(value)

    /** The Single's value as a [Success], its failure as a [Left]. */
    @JvmStatic
    fun <T : Any> toEither(single: Single<T>): Single<Either<Throwable, T>> =
        single.map<Either<Throwable, T>> { Success(it) }.onErrorReturn { Left(it) }

    /** The call's answer as a [Success], its failure as a [Left]. */
    @JvmStatic
    fun <T : Any> toObservableResult(call: Single<T>): Single<Either<Throwable, T>> = toEither(call)

    /** The call's first answer as a [Success], its failure as a [Left]. */
    @JvmStatic
    fun <T : Any> toObservableResult(call: Observable<T>): Single<Either<Throwable, T>> = toEither(call.firstOrError())

    /** Maps the value of a [Left] result; a [Success] passes unchanged. */
    @JvmStatic
    fun <L, R, M> mapLeft(result: Single<Either<L, R>>, mapper: (L) -> M): Single<Either<M, R>> =
        result.map { either ->
            @Suppress("UNCHECKED_CAST")
            if (either is Left<*>) Left(mapper(either.value as L)) else either as Either<M, R>
        }

    /** Maps the value of a [Success] result; a [Left] passes unchanged. */
    @JvmStatic
    fun <L, R, M> mapRight(result: Single<Either<L, R>>, mapper: (R) -> M): Single<Either<L, M>> =
        result.map { either ->
            @Suppress("UNCHECKED_CAST")
            if (either is Success<*>) Success(mapper(either.value as R)) else either as Either<L, M>
        }

    /** Runs action with the value of a [Success] result, then passes the result on. */
    @JvmStatic
    fun <L, R> doOnRight(result: Single<Either<L, R>>, action: (R) -> Unit): Single<Either<L, R>> =
        result.doOnSuccess { either ->
            @Suppress("UNCHECKED_CAST")
            if (either is Success<*>) action(either.value as R)
        }

    /** Each value as a [Success]; an error ends the stream with one [Left] carrying it instead of failing. */
    @JvmStatic
    fun <T : Any> asEither(source: Observable<T>): Observable<Either<Throwable, T>> =
        source.map<Either<Throwable, T>> { Success(it) }.onErrorReturn { Left(it) }

    /**
     * A section of the filter sheet: its header, named for the group, opens or closes it
     * (SectionClicked to [onEvent]); while [expanded] a rule and its options (SheetViews) show.
     */
    @Composable
    @JvmStatic
    fun SheetContentSection(expanded: Boolean, section: SheetContent, onEvent: (Any?) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val onClick = remember(onEvent, section) { DeferredAction(6, onEvent, section) } as () -> Unit
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            val title = when (section) {
                is SortFilters -> R.string.filters_section_sort
                is BpmFilters -> R.string.filters_section_bpm
                is CategoriesFilters -> R.string.filters_section_categories
                is RhythmsFilters -> R.string.filters_section_rhythms
                is SpecialitiesFilters -> R.string.filters_section_specialities
                else -> R.string.filters_section_music_source
            }
            Text(stringResource(title), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            Icon(if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, contentDescription = null)
        }
        AnimatedVisibility(expanded, content = EXPANDED_CONTENT_FUNCTION)
        AnimatedVisibility(expanded) { SheetViews.sheetContent(section, onEvent) }
    }
}

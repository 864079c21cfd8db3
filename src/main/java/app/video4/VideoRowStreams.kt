package app.video4

import app.video.section.VideoItemViewModel
import io.reactivex.rxjava3.core.Observable

/** The media ids of changed favourites (the row animates its favourite mark when its own id comes). */
internal val VideoItemViewModel.addedToFavsObservable: Observable<*> get() = showFavoriteIndicator

/**
 * No row model carries an actions-enabled flag (VideoItemViewModel has none): the row's buttons stay enabled, as the
 * layout starts them.
 */
internal val VideoItemViewModel.areActionsEnabled: Observable<Boolean> get() = Observable.just(true)

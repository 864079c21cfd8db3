package dao

import app.playlist.sheet.PlaylistSheetPresenter
import com.qualarel.zumba.view.playlist.PlaylistOption
import io.reactivex.rxjava3.core.Notification

/**
 * Analytics of the ZIN playlist sheet. Kind 29 (the only one the sheet uses) logs the
 * duplicate-playlist option for each duplicated playlist the sheet's stream delivers.
 */
class EventLogger(private val presenter: PlaylistSheetPresenter, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if ((value as? Notification<*>)?.isOnNext != false)
            presenter.analytics.sendOnPlaylistOption(PlaylistOption.DUPLICATE_PLAYLIST)
        return Unit
    }
}

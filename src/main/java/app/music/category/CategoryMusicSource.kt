package app.music.category

import app.either.Left
import app.either.Success
import com.meldetor.shared.interfaces.toMusicItem
import com.qualarel.zumba.dao.MusicCategoryDao
import interop.toV3Observable
import io.reactivex.rxjava3.core.Observable

/**
 * The songs of one music category, each load result as an Either (data -> Success with the songs as
 * MusicItem, error -> Left), what the category player (MusicPlayerBase) splits into successes / failures.
 */
fun MusicCategoryDao.observeMusicForCategory(id: Long): Observable<Any> =
    getCategory(id).toV3Observable().map<Any> { r ->
        if (r.isData) Success(r.data().music.orEmpty().map { it.toMusicItem() }) else Left(r.error())
    }

/*
 * Serves as a function object whose behaviour depends on caseIndex. Case 0 starts a fetch from the
 * home store. Case 1 pushes a Throwable into presenter.errors. Any other index maps a
 * HomeResponse's featured playlists to adapter items.
 */
package app.home2

import app.home2.HomePresenter
import com.qualarel.zumba.api.model.HomeResponse

class HomeFunction(val presenter: HomePresenter,
                   val caseIndex: Int): (Any?) -> Any? {
  override fun invoke(i: Any?): Any? {
    return when(caseIndex){
      0 ->{
        i as Unit
        val homeStore = presenter.homeRepository.store
        // counter.value!! needs the counter to hold a value before the first fetch, or the
        // increment throws.
        val counter = presenter.counter
        // counts the request as in progress while it runs
        homeStore.get(Unit)
            .doOnSubscribe { counter.onNext(counter.value!! + 1) }
            .doOnEvent { _, _ -> counter.onNext(counter.value!! - 1) }
            .subscribe({}, { error -> HomeFunction(presenter, 1)(error) })
      }
      1 ->{
        presenter.errors.onNext(i as Throwable)
        Unit
      }
      else -> (i as HomeResponse)
          .run {
            (featuredPlaylists ?: emptyList())
                .map { playlistSimple ->
                  HomePlaylistAdapterItem(
                      id = playlistSimple.id,
                      name = playlistSimple.name,
                      image = playlistSimple.image,
                      itemSelectedObserver = presenter.featuredPlaylistSelected
                  )
                }
          }
    }

  }
}

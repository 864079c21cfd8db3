package app.favourites

import app.rx.observeChanges
import app.video2.PresenterCallback
import com.bumptech.glide.d_2
import app.video.bottomsheet.ConsumerAdapter
import app.ui.bind.CallbackAdapter
import app.lambdas.CommonLambda
import app.video2.PresenterCombiner
import app.video2.PresenterFunction

// Lines of FavouriteVideosPresenter moved out verbatim (out of the build): the base presenter now hands each
// list key to the repository itself (videoDao.forKey(key)), and the legacy block this stood for (add/remove
// clicks -> AddToFavorites) has no click stream in the new screen; the helper imports went with the rewritten
// lines (observeChanges = ObservableExtensions.successes, PresenterCallback(this, 2) = refresh, d_2.L = map to false).
private class FavouriteVideosPresenterUncalled {
    init {
        // Each load request is mapped and pushed into the DAO's page requests. The subscription is
        // kept with the presenter's disposables.
        val disposable = loadRequests
            .map(CallbackAdapter(CommonLambda(19), 11))
            .subscribe(videoDao.pageRequests::onNext)
        disposable.addTo(disposables)
    }
}

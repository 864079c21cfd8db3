/*
 * Shows one category's music in a RecyclerView, driven by an injected player presenter.
 * onCreateView only inflates the layout. onViewCreated attaches the single adapter and subscribes
 * to the presenter's streams, keeping the subscriptions in one bag. onDestroyView disposes them
 * and detaches the adapter.
 */
package app.music.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapters.AdapterFactory
import app.common.createViewBinding
import app.dispatch3.AdapterDelegateFactory
import app.main2.InjectableFragment
import app.player3.MusicPlayerBase
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableBag
import com.qualarel.zumba.R
import com.qualarel.zumba.shared.PreFetchLinearLayoutManager
import com.meldetor.shared.interfaces.MusicItem
import javax.inject.Inject
import com.jakewharton.rxbinding4.view.visibility

class VolumeMusicFragment : InjectableFragment() {

    /**
     * lateinit: it must be set before onViewCreated reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: MusicPlayerBase

    private val binding by createViewBinding(VolumeMusicBinder.BINDER)
    private val disposables = DisposableBag()

    /**
     * Built once per fragment, not per view, so it survives view recreation. The list is
     * reattached to it in each onViewCreated.
     */
    private val adapter = AdapterFactory.create(AdapterDelegateFactory(11), AdapterDelegateFactory(12))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_volume_music, container, false)
    }

    override fun onDestroyView() {
        // clear() disposes the view's subscriptions but leaves the bag usable, so the next
        // onViewCreated can add to it again.
        disposables.clear()
        presenter.disposables.dispose()
        // The adapter outlives the view, so the old list lets go of it. The list is found on the view,
        // as the binding, already released here, would bind the dying view again.
        view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is resolved before the base class handles the view.
        val viewBinding = binding
        super.onViewCreated(view, savedInstanceState)

        binding.list.run {
            layoutManager = PreFetchLinearLayoutManager(requireContext())
            adapter = this@VolumeMusicFragment.adapter
        }
        // Six subscriptions go in. The queue feeds the adapter, the playing status drives the
        // progress view, and four streams go to CategoryActionHandler with indexes 0 to 3.
        disposables.addAll(
            (presenter.queueObservable as io.reactivex.rxjava3.core.Observable<List<managers.adapter.AdapterItem>>)
                .subscribe(adapter),
            presenter.debouncedRequests
                .subscribe { CategoryActionHandler(this, 0)(it) },
            presenter.playingStatus
                .subscribe(viewBinding.recyclerViewCardSeeMore.baseProgress.visibility()),
            presenter.sessionRequests
                .subscribe { CategoryActionHandler(this, 1)(it) },
            presenter.observeCurrentMedia()
                .subscribe { CategoryActionHandler(this, 2)(it) },
            presenter.observeItems()
                .subscribe { CategoryActionHandler(this, 3)(it) }
        )
    }

    companion object

}

/*
 * Wires the name layout to the injected presenter: text edits and save taps go into its subjects,
 * and five presenter streams come back through handlers bound either to the view binding or to
 * this fragment. The dialog type travels in the arguments bundle that the companion factories set.
 * All subscriptions sit in one CompositeDisposable, which is emptied when the view goes away.
 */
package app.playlist.name

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import app.analytics2.AnalyticsTracker
import app.main2.BaseFragment
import com.qualarel.zumba.R
import com.qualarel.zumba.view.playlist.name.PlaylistNameDialogType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Names a new playlist or renames one. The injected presenter saves the name; the host activity
 * hears about the result through the submit and cancel handlers.
 */
class PlaylistNameDialogFragment : BaseFragment() {
    @JvmField
    var presenter: PlaylistNameViewModel? = null

    @JvmField
    var analytics: AnalyticsTracker? = null

    private val disposables = CompositeDisposable()

    /**
     * Read from the arguments on each access. requireArguments throws if the fragment was built
     * without the companion factories, and a missing entry gives null.
     */
    val dialogType: PlaylistNameDialogType?
        get() = requireArguments().getParcelable(ARG_DIALOG_TYPE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_create_playlist, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = view.bindCreatePlaylistBinding()
        // This fails if presenter was not injected before onViewCreated.
        val presenter = presenter!!
        // A null editable is sent as an empty string, so nameSubject always receives a String.
        binding.nameInput.doAfterTextChanged { presenter.nameSubject.onNext(it?.toString().orEmpty()) }
        binding.saveButton.setOnClickListener { presenter.submitSubject.onNext(Unit) }
        // The kind-1 handler runs first with the clicked view, and its result is passed to the
        // kind-0 handler.
        binding.cancelButton.setOnClickListener { CancelNameHandler(this, 0).invoke(CancelNameHandler(this, 1).invoke(it)) }
        subscribe(presenter.mergedSubmissions, NameDialogUpdater(binding, 0))
        subscribe(presenter.emptyEvents, NameDialogUpdater(binding, 1))
        subscribe(presenter.errorMessages, NameDialogUpdater(binding, 2))
        subscribe(presenter.enabledSubmissions, PlaylistNameSubmitHandler(this, 0))
        subscribe(presenter.disabledSubmissions, PlaylistNameSubmitHandler(this, 1))
    }

    /**
     * The handler's return value is discarded. Each subscription is added to disposables.
     */
    private fun <T : Any> subscribe(source: Observable<T>, handler: (Any?) -> Any?) {
        disposables.add(source.subscribe { handler(it) })
    }

    override fun onDestroyView() {
        // Using clear rather than dispose keeps the composite usable, so a recreated view can
        // subscribe again.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        const val ARG_DIALOG_TYPE = "arg_dialog_type"

        @JvmStatic
        fun newInstance(type: PlaylistNameDialogType): PlaylistNameDialogFragment =
            PlaylistNameDialogFragment().apply { arguments = bundleOf(ARG_DIALOG_TYPE to type) }

        @JvmStatic
        fun create(type: PlaylistNameDialogType): PlaylistNameDialogFragment = newInstance(type)
    }
}

/*
 * Shows a dialog fragment where the user types a playlist name, either for a new playlist or to
 * rename one. The arguments set by newInstance drive both the view setup and the nested Dagger
 * Module, which turns them into the named values used to build the presenter. Once the view
 * exists, UI events flow into the presenter's observers, and the presenter's observables flow back
 * into the views and into the host activity. All these subscriptions live in one
 * CompositeSubscription, which is cleared when the view is destroyed.
 */
package com.qualarel.zumba.view.playlist.edit

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.qualarel.rx.functions.Functions1
import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.dao.PlaylistsDao
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.extensions.setVisible
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.utils.MessageHelper
import com.qualarel.zumba.view.base.BaseDialogFragment
import com.qualarel.zumba.view.playlist.create.PlaylistCreateCallbacks
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import dagger.Provides
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Named
import rx.subscriptions.CompositeSubscription

class EditPlaylistDialog : BaseDialogFragment() {

    @Inject
    lateinit var appPreferences: AppPreferences
    @Inject
    lateinit var presenter: EditPlaylistPresenter
    @Inject
    lateinit var analytics: Analytics

    private val nameEt: EditText by bindView(R.id.create_playlist_name_et)
    private val rootView: View by bindView(R.id.create_dialog_root_view)
    private val progress : View by bindView(com.meldetor.zinplay.R.id.base_progress)
    /**
     * Read from the arguments in onViewCreated; it decides whether the old name is filled in.
     */
    private var updatePlaylist : Boolean = false
    private val subscriptions = CompositeSubscription()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme)
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_create_playlist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val playlistName = bundle().getString(ARG_PLAYLIST_NAME)
        updatePlaylist = bundle().getBoolean(ARG_PLAYLIST_UPDATE)

        // The old name is only shown in update mode. In create mode the field starts empty even if
        // a name was passed.
        if (updatePlaylist)
            nameEt.setText(playlistName)

        // Puts the cursor at the end of the text, which is position 0 when the field is empty.
        nameEt.setSelection(nameEt.text.length)

        subscriptions.add(RxView.clicks(requireView().findViewById<TextView>(R.id.create_playlist_save)!!).subscribe(presenter.submitObserver))
        // textChanges emits the current text as soon as it is subscribed. Because setText ran
        // first, the presenter receives the filled-in name without any typing.
        subscriptions.add(RxTextView.textChanges(nameEt).map(Functions1.toStringFunction()).subscribe(presenter.nameObserver))
        // The host activity must implement OnPlaylistOptionChanged, or the cast throws when cancel
        // is tapped.
        subscriptions.add(RxView.clicks(requireView().findViewById<TextView>(R.id.create_playlist_cancel)!!).subscribe { (activity as OnPlaylistOptionChanged).closeActivity() })
        subscriptions.add(presenter.errorObservable.subscribe { MessageHelper.showError(rootView, it) })
        subscriptions.add(presenter.successUpdateResponse.subscribe {
            (activity as OnPlaylistOptionChanged).closeActivity()
        })
        // On creation, the host activity must also implement PlaylistCreateCallbacks. It receives
        // the new playlist id and whether a music item was passed in.
        subscriptions.add(presenter.successCreateResponse.subscribe {
            analytics.sendScreen(ScreenName(activity!!, Screen.NEW_PLAYLIST_NAME))
            val callbacks = activity as PlaylistCreateCallbacks
            callbacks.onNameSubmitted(it.id, hasMusicItem())
        })
        // While the presenter reports work in progress, save and the name field are disabled and
        // the spinner is shown. All three are restored when it reports false.
        subscriptions.add(presenter.progressObservable.subscribe {
            requireView().findViewById<TextView>(R.id.create_playlist_save)!!.isEnabled = !it
            nameEt.isEnabled = !it
            progress.setVisible(it)
        })
        subscriptions.add(presenter.emptyNameErrorObservable.subscribe { MessageHelper.showError(rootView, R.string.create_playlist_empty_name_error) })
    }

    /**
     * This is false when the argument is absent or null, because is-checks fail on null.
     */
    private fun hasMusicItem() = bundle().getSerializable(ARG_MUSIC_TO_ADD) is MusicItem

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() unsubscribes everything but keeps the composite usable, so a recreated view can
        // add new subscriptions.
        subscriptions.clear()
    }

    /**
     * Every provider reads the dialog's own arguments, so they must be set before injection.
     * Missing keys fall back to Bundle defaults: false for the flags and 0 for the id.
     */
    @dagger.Module
    class Module {

        @Singleton.Fragment @Provides @Named("create") fun provideCreate(dialog: EditPlaylistDialog): Boolean {
            return dialog.bundle().getBoolean(ARG_PLAYLIST_CREATE)
        }

        @Singleton.Fragment @Provides @Named("update") fun provideUpdate(dialog: EditPlaylistDialog): Boolean {
            return dialog.bundle().getBoolean(ARG_PLAYLIST_UPDATE)
        }

        @Singleton.Fragment @Provides @Named("playlist_id") fun providePlaylistId(dialog: EditPlaylistDialog): Long {
            return dialog.bundle().getLong(ARG_PLAYLIST_ID)
        }

        @Singleton.Fragment @Provides
        @Named("music_to_add")
        fun provideMusicToAdd(dialog: EditPlaylistDialog): MusicItem? {
            // The safe cast gives null when no music item was passed.
            return dialog.bundle().getSerializable(ARG_MUSIC_TO_ADD) as? MusicItem
        }

        @Singleton.Fragment @Provides
        fun editPlaylistPresenter(playlistDao: PlaylistsDao,
                                  @Named("playlist_id") playlistId: Long,
                                  @Named("create") createPlaylist: Boolean,
                                  @Named("update") updatePlaylist: Boolean,
                                  @Named("music_to_add") musicToAdd: MusicItem?)
        = EditPlaylistPresenter(playlistDao, playlistId, createPlaylist, updatePlaylist, musicToAdd)

    }

    companion object {

        /**
         * A name callers can use as the fragment tag when showing the dialog.
         */
        val TAG: String = EditPlaylistDialog::class.java.simpleName

        private val ARG_PLAYLIST_ID = "arg_playlist_id"
        private val ARG_PLAYLIST_NAME = "arg_playlist_name"
        private val ARG_MUSIC_TO_ADD = "arg_music_to_add"

        private val ARG_PLAYLIST_CREATE = "arg_playlist_create"
        private val ARG_PLAYLIST_UPDATE = "arg_playlist_update"

        @JvmStatic
        fun newInstance(playlistName : String?, playlistId: Long, musicToAdd: MusicItem?, createPlaylist : Boolean, updatePlaylist : Boolean): EditPlaylistDialog {
            val dialog = EditPlaylistDialog()
            val args = Bundle()
            args.putLong(ARG_PLAYLIST_ID, playlistId)
            args.putString(ARG_PLAYLIST_NAME, playlistName)
            args.putBoolean(ARG_PLAYLIST_CREATE, createPlaylist)
            args.putBoolean(ARG_PLAYLIST_UPDATE, updatePlaylist)
            // A non-null musicToAdd must also implement Serializable, or this cast throws.
            args.putSerializable(ARG_MUSIC_TO_ADD, musicToAdd as Serializable?)
            dialog.arguments = args
            return dialog
        }
    }


}

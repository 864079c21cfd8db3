/*
 * Turns the edit dialog's name input and submit events into create or update playlist requests and
 * exposes the outcomes as streams. The view pushes text into the name observer and clicks into the
 * submit observer. Each submit is paired with the latest name: a non-empty name triggers an
 * update, a create, or both depending on the flags, while an empty or null one goes to the
 * empty-name stream. Responses are split into success streams, one merged error stream, and a
 * progress stream that turns true on submit and false when a response arrives.
 */
package com.qualarel.zumba.view.playlist.edit;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.functions.Functions1;
import com.qualarel.rx.functions.Functions2;
import com.qualarel.zumba.api.model.CreatePlaylistRequest;
import com.qualarel.zumba.api.model.CreatePlaylistResponse;
import com.qualarel.zumba.api.model.PlaylistSong;
import com.qualarel.zumba.api.model.PlaylistWithSongs;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.shared.interfaces.MusicItem;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Named;

import rx.Observable;
import rx.Observer;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class EditPlaylistPresenter {

	/**
	 * Submit events carry no data and only their timing matters. A submit made before any name has
	 * arrived is dropped by withLatestFrom and reaches neither the request streams nor the
	 * empty-name stream.
	 */
	private PublishSubject<Object> submitSubject = PublishSubject.create();
	/**
	 * Keeps the latest name so that a later submit can pick it up, even when the text was entered
	 * long before the click.
	 */
	private BehaviorSubject<String> nameSubject = BehaviorSubject.create();

	private final Observable<CreatePlaylistResponse> successCreateResponse;
	private final Observable<PlaylistWithSongs> successUpdateResponse;
	private final Observable<Throwable> errorObservable;
	private final Observable<Object> emptyNameErrorObservable;
	private final Observable<Boolean> progressObservable;

	EditPlaylistPresenter(final PlaylistsDao playlistDao, @Named("playlist_id") final long playlistId,
						  @Named("create") final boolean create,
						  @Named("update") final boolean update,
						  @Nullable @Named("music_to_add") final MusicItem musicToAdd) {

		// For example, entering "Rock" and then submitting emits "Rock" here. Submitting with ""
		// emits nothing here and goes to the empty-name stream instead.
		final Observable<String> nonEmptyNameSubmits = submitSubject
				.withLatestFrom(nameSubject, Functions2.secondParam())
				.filter(Functions1.neg(Functions1.isNullOrEmpty()));

		// switchMap drops an in-flight update when a new submit arrives, so only the latest name's
		// response is delivered. replay(1).refCount() lets the success, error and progress streams
		// share one upstream subscription, so one submit sends one request rather than three.
		final Observable<ResponseOrError<PlaylistWithSongs>> updatePlaylistResponse = nonEmptyNameSubmits
				.filter(__ -> update)
				.switchMap(name -> playlistDao.updatePlaylist(playlistId,
						new PlaylistWithSongs.Builder()
								.name(name)
								.build()))
				.replay(1).refCount();

		// The flags are independent, so with both true a single submit sends both a create request
		// and an update request.
		final Observable<ResponseOrError<CreatePlaylistResponse>> createPlaylistResponse = nonEmptyNameSubmits
				.filter(__ -> create)
				.switchMap(name -> {
					final List<PlaylistSong> songs;
					// With an item to add, the new playlist starts with that one song converted to
					// the API model; otherwise the request carries null for songs.
					if (musicToAdd != null) {
						songs = Collections.singletonList(new PlaylistSong(null, com.meldetor.shared.interfaces.LegacyMusicItemMapperKt.toMusicItem(musicToAdd), null, true));
					} else {
						songs = null;
					}
					return playlistDao.createPlaylistObservable(new CreatePlaylistRequest(name, songs));
				})
				.replay(1).refCount();

		this.successCreateResponse = createPlaylistResponse.compose(ResponseOrError.onlySuccess());
		this.successUpdateResponse = updatePlaylistResponse.compose(ResponseOrError.onlySuccess());

		// Errors from both requests land in one stream, so a subscriber here cannot tell which
		// request failed.
		this.errorObservable = Observable.merge(
				updatePlaylistResponse.compose(ResponseOrError.onlyError()),
				createPlaylistResponse.compose(ResponseOrError.onlyError())
		);

		// This is the inverse of the nonEmptyNameSubmits filter: null or empty names become a
		// plain signal object, and no request or progress event follows.
		emptyNameErrorObservable = submitSubject
				.withLatestFrom(nameSubject, Functions2.secondParam())
				.filter(Functions1.isNullOrEmpty())
                .map(Functions1.toObject());

		// Any response, success or error, turns progress off. Because this stream subscribes to
		// the shared responses, it joins the same request instead of starting another. With both
		// flags true, one submit emits true once and false twice.
		this.progressObservable = Observable.merge(
				nonEmptyNameSubmits.map(Functions1.returnTrue()),
				updatePlaylistResponse.map(Functions1.returnFalse()),
				createPlaylistResponse.map(Functions1.returnFalse())
		);
	}

	@Nonnull
	Observable<CreatePlaylistResponse> getSuccessCreateResponse() {
		return successCreateResponse;
	}

	/**
	 * The subject is exposed only as an Observer, so the view can push events but cannot subscribe
	 * to them.
	 */
	@Nonnull
	Observer<Object> getSubmitObserver() {
		return submitSubject;
	}

	@Nonnull
	Observer<String> getNameObserver() {
		return nameSubject;
	}

	@Nonnull
	public Observable<Throwable> getErrorObservable() {
		return errorObservable;
	}

	@Nonnull
	Observable<PlaylistWithSongs> getSuccessUpdateResponse() {
		return successUpdateResponse;
	}

	@Nonnull
	Observable<Object> getEmptyNameErrorObservable() {
		return emptyNameErrorObservable;
	}

	@Nonnull
	public Observable<Boolean> getProgressObservable() {
		return progressObservable;
	}
}

package trim

import io.reactivex.rxjava3.subjects.PublishSubject

import app.pose.FunctionAdapter
import app.soundeffect2.ConstantLongCallable
import com.qualarel.zumba.audio.model.PlaylistItem
import app.home.ActionMapper
import app.home.CachedApiHolder
import com.qualarel.zumba.dao.PlaylistsDao
import app.either.ObservableExtensions
import helpers.Subjects
import app.lambda.DispatchLambda
import app.playlist.PlaylistMapper
import operators.CallableObservable
import operators.PredicateObservable
import app.player.MusicStreamFactory
import rx.RxObservable
import rx.RxScheduler

class TrimPresenter(playlistDao : PlaylistsDao, playlistItem : PlaylistItem, trimPosition : Long, musicWaveformUrlDaos : CachedApiHolder, soundFileLoader : MusicStreamFactory,
                    val uiScheduler : RxScheduler)
{
    val trigger = PublishSubject.create();
    /**
     * publish().refCount() shares one upstream among subscribers and disposes it when the last one
     * leaves.
     */
    val playlistState = CallableObservable(ConstantLongCallable(2, trimPosition)).switchMap(FunctionAdapter(PlaylistMapper(playlistDao, 17), 16)).publish().refCount();
    /**
     * A new trigger emission drops the previous chain before it completes.
     */
    val songs = trigger.switchMap(FunctionAdapter(DispatchLambda(15, this, playlistItem), 17)).switchMap(FunctionAdapter(PlaylistMapper(playlistDao, 18), 18)).publish().refCount();
    val waveformUrls = trigger.switchMap(FunctionAdapter(ActionMapper(this, 23), 12));
    /**
     * The music item is gated on its isZinSong property before the waveform lookup. The result is
     * wrapped in Either and delivered on uiScheduler.
     */
    val waveform = ObservableExtensions.asEither(PredicateObservable(RxObservable.just(playlistItem.musicItem), FunctionAdapter(ZinSongProperty, 13), 0).switchMap(FunctionAdapter(ActionMapper(musicWaveformUrlDaos, 22), 15)).observeOn(uiScheduler)).publish().refCount();
    /**
     * Unlike waveform, this isn't shared through publish().refCount().
     */
    val soundFile = ObservableExtensions.asEither(soundFileLoader.observeMedia(playlistItem.musicItem));
}

/*
 * Coordinates which of a user's devices may play media by sharing a "currently playing device"
 * record in a Firebase Realtime Database node. It combines this device's id from preferences, the
 * recorded device, the network state and the media session's playing state into Rx streams. When
 * playback starts or a switch is requested, this device's DeviceMeta is written to the node; on
 * pause the node is cleared only if this device is still the recorded one. Callers read
 * canPlayMedia and the dialog streams, and switchDevice takes playback over and then starts
 * playing.
 */
package com.qualarel.zumba.switchdevice

import qualarel.com.zumbacommons.audio.interfaces.MediaAdmin
import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.rx.functions.Functions2
import com.qualarel.zumba.extensions.filterNonNull
import com.qualarel.zumba.extensions.logOnNext
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.passIfFalse
import com.qualarel.zumba.extensions.toAny
import com.qualarel.zumba.extensions.toResponseOrError
import com.qualarel.zumba.extensions.log
import com.qualarel.zumba.firebase.FirebaseAudioSessionNodeDao
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.session.MediaSessionHolder
import com.qualarel.zumba.utils.LogHelper
import com.qualarel.zumba.utils.NetworkStatusManager
import com.google.firebase.database.DatabaseReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import interop.toV3Observable
import rx.Scheduler
import rx.subjects.PublishSubject

@Singleton
class FirebaseAudioSessionManager @Inject constructor(
        appPreferences: AppPreferences,
        mediaSessionHolder: MediaSessionHolder,
        networkManager: NetworkStatusManager,
        firebaseAudioSession: FirebaseAudioSessionNodeDao,
        @NetworkScheduler networkScheduler: Scheduler,
        @UiScheduler uiScheduler: Scheduler
) : MediaAdmin {

    companion object {
        const val TAG = "FirebaseDb"
        // stands in for a missing or blank device id
        const val NO_DEVICE_ID = "NO_ID"
    }

    /**
     * Fed only by switchDevice; each emission forces canPlayMedia to true, writes this device to
     * the database and starts the wait in deviceSwitchedObservable.
     */
    private val switchDeviceToBeActive = PublishSubject.create<Any>()

    /**
     * replay(1).refCount lets the many withLatestFrom users share one upstream subscription while
     * it has subscribers, and late subscribers get the last id at once.
     */
    private val deviceIdObservable = appPreferences.deviceIdObservable
            .observeOn(networkScheduler)
            .subscribeOn(networkScheduler)
            .replay(1)
            .refCount()

    /**
     * A null node value becomes the no-device instance, so an empty record is an ordinary value;
     * wrapping in ResponseOrError keeps failures as values that init routes to the error logger.
     */
    private val currentlyPlayingDeviceObservableOrError = firebaseAudioSession.userIdNodeValue
            .map { it ?: DeviceMeta.noDeviceInstance() }
            .toResponseOrError()
            .replay(1)
            .refCount()

    private val currentlyPlayingDeviceObservable = currentlyPlayingDeviceObservableOrError
            .onlySuccess()
            .logOnNext(tag = TAG) { "currentlyPlayingDevice: $it" }

    // emits only when a device other than this one is playing
    val currentlyPlayingDeviceObservableUI = currentlyPlayingDeviceObservable
            .withLatestFrom(deviceIdObservable) { device, deviceId ->
        device?.takeIf {
            // Example: recorded id "A" and this device "B" emits the device, while a recorded id
            // of NO_ID or "B" is filtered out.
            it.id != NO_DEVICE_ID && deviceId != it.id
        }
    }.filterNonNull().observeOn(uiScheduler)

    /**
     * Null or blank ids are normalized to NO_DEVICE_ID, so later checks only compare against one
     * sentinel.
     */
    private val currentlyPlayingDeviceIdObservable = currentlyPlayingDeviceObservable
            .map { deviceMeta -> deviceMeta?.id }
            .map { if (it.isNullOrBlank()) NO_DEVICE_ID else it }
            .logOnNext(tag = TAG) { "currentlyPlayingDeviceId: $it" }
            .replay(1).refCount()

    /**
     * Holds two consecutive recorded ids; the scan below seeds it with (null, null), and skip(1)
     * drops that seed.
     */
    data class PlayingDevices(
        val previous: String?,
        val current: String?
    ) {
        fun hasSomeoneSwitchedDevice(thisDeviceId: String): Boolean {
            // Example with thisDeviceId "B": (B, A) is true, while (B, NO_ID), (B, B) and (A, C)
            // are false, so a plain pause elsewhere is not reported as a takeover.
            return previous == thisDeviceId && current != null && current != NO_DEVICE_ID && current != thisDeviceId
        }

    }

    // emits when playback was taken over by another device while this device was the playing one
    private val showOtherDevicePlayingDialogObservable = currentlyPlayingDeviceIdObservable
            .scan(PlayingDevices(null, null)) { previous, current ->
                PlayingDevices(previous.current, current)
            }
            .skip(1)
            .withLatestFrom(deviceIdObservable.filterNonNull()) { currentDevices, thisDeviceId ->
                currentDevices.hasSomeoneSwitchedDevice(thisDeviceId!!)
            }
            .filter { it }

    /**
     * When offline, playing is always allowed; when online, it is allowed if no device is recorded
     * or the recorded one is this device. switchMap restarts the inner stream on every
     * connectivity change, and switch requests merge in a forced true.
     */
    private val canPlayMediaObservable = networkManager.hasInternetConnectionObservable()
            .switchMap { hasInternet ->
                when {
                    // startWith(true) gives an immediate value on coming online, before any
                    // recorded-device update arrives.
                    hasInternet -> currentlyPlayingDeviceIdObservable
                            .withLatestFrom(deviceIdObservable) { playingDeviceId, deviceId ->
                                playingDeviceId == NO_DEVICE_ID || playingDeviceId == deviceId
                            }.startWith(true) // need to start not waiting for deviceId changes should emit true when application starts and is online
                    else -> Observable.just(true)
                }
            }.mergeWith(switchDeviceToBeActive.map { true })
            .logOnNext(tag = TAG) { "canPlayMedia: $it" }
            .observeOn(uiScheduler)
            // canPlayMediaObservable is used in withLatestFrom, so it needs to be replayed and connected
            .replay(1)

    /**
     * Follows the playing state of whichever session is current; throttleLast emits only the last
     * value of each 300 ms window, so quick play/pause flicker collapses into one value.
     */
    private val isPlayingObservable = mediaSessionHolder.sessionObservable
            .switchMap { session -> session.isPlayingObservable }
            .throttleLast(300, TimeUnit.MILLISECONDS)
            .replay(1)
            .refCount()

    private val mediaPlayingObservable = isPlayingObservable
            .filter { it }
            .logOnNext(tag = TAG) { "mediaPlaying" }

    private val mediaPausedObservable = isPlayingObservable
            .filter { !it }
            .logOnNext(tag = TAG) { "mediaStoppedPlaying" }

    /**
     * After a switch request, waits up to 3 seconds for the first true from canPlayMedia,
     * including its replayed latest value; a new request cancels the previous wait through
     * switchMap.
     */
    private val deviceSwitchedObservable = switchDeviceToBeActive.switchMap {
        canPlayMediaObservable.take(3, TimeUnit.SECONDS).filter { it }.take(1)
    }.logOnNext(tag = TAG) { "deviceSwitchedObservable: $it" }

    init {
        // canPlayMediaObservable is a connectable replay, so it emits nothing to subscribers until
        // connected; connecting here keeps it live for this object's lifetime.
        canPlayMediaObservable.connect()

        // handle media playing by setting this device as playing and holding unique deviceId of the device
        mediaPlayingObservable
                .withLatestFrom(firebaseAudioSession.nodeReference, Functions2.secondParam<Any, DatabaseReference>())
                .withLatestFrom(deviceIdObservable) { nodeRef, deviceId ->
                    setDeviceId(nodeRef, DeviceMeta(deviceId))
                }
                .subscribe()

        // handle media stopped playing
        mediaPausedObservable
                .withLatestFrom(firebaseAudioSession.nodeReference, Functions2.secondParam<Any, DatabaseReference>())
                .withLatestFrom(currentlyPlayingDeviceIdObservable, Functions2.bothParams())
                .withLatestFrom(deviceIdObservable.filterNonNull()) { nodeReferenceAndCurrentlyPlayingDeviceId, deviceId ->
                    clearMyDeviceId(
                            nodeReferenceAndCurrentlyPlayingDeviceId.param1(),
                            nodeReferenceAndCurrentlyPlayingDeviceId.param2(),
                            deviceId!!)
                }
                .subscribe()

        // changes currently active device on request
        switchDeviceToBeActive
                .withLatestFrom(firebaseAudioSession.nodeReference, Functions2.secondParam<Any, DatabaseReference>())
                .withLatestFrom(deviceIdObservable) { nodeRef, deviceId ->
                    setDeviceId(nodeRef, DeviceMeta(deviceId))
                    log(TAG, "switching active deviceId $deviceId")
                }
                .subscribe()

        // after a switch request, start playing once this device is allowed to play
        deviceSwitchedObservable
                .toAny()
                .subscribe { mediaSessionHolder.session?.play() }

        // handle errors
        Observable.merge(
                firebaseAudioSession.errorObservable,
                currentlyPlayingDeviceObservableOrError.compose(ResponseOrError.onlyError())
        ).subscribe { error ->
            LogHelper.logThrowableAndCrashlytics(TAG, "", error)
        }
    }

    /**
     * Writes only the "device" child of the node passed in, leaving the node's other children
     * alone.
     */
    private fun setDeviceId(userIdNodeReference: DatabaseReference, deviceToSetMeta: DeviceMeta) {
        log(TAG, "setting active deviceId to: ${deviceToSetMeta.id}")
        userIdNodeReference.child("device").setValue(deviceToSetMeta)
    }

    /**
     * Clears only when this device is the recorded one. Example: this device "B" pauses after "A"
     * took over, so the record still says "A" and is kept. The clear sets the whole node passed in
     * to null, not just its "device" child.
     */
    private fun clearMyDeviceId(userIdNodeReference: DatabaseReference, currentDeviceIdInDb: String?, deviceId: String) {
        if (deviceId == currentDeviceIdInDb) {
            log(TAG, "clearing active deviceId: $currentDeviceIdInDb")
            userIdNodeReference.setValue(null)
        }
    }

    /**
     * Emits into the subject; the write and the later play happen on the subscriptions set up in
     * init.
     */
    fun switchDevice() {
        switchDeviceToBeActive.onNext(Any())
    }

    /**
     * Returns the shared, already connected stream, so new subscribers get the latest value at
     * once.
     */
    override fun canPlayMedia(): Observable<Boolean> = canPlayMediaObservable

    /**
     * Combines the current session's play requests, passed through passIfFalse against
     * canPlayMediaObservable, with takeover events, and delivers both on the UI scheduler.
     */
    val showOtherDevicePlayingDialog = mediaSessionHolder.sessionObservable
            .switchMap { it.playRequestedObservable() }
            .passIfFalse(canPlayMediaObservable) // TODO: possible declare own observable based on canPlay()
            .mergeWith(showOtherDevicePlayingDialogObservable)
            .observeOn(uiScheduler)

    /**
     * Emits on the UI scheduler each time another device takes playback over from this one.
     */
    val deviceEvents: io.reactivex.rxjava3.core.Observable<Boolean> = showOtherDevicePlayingDialogObservable
            .observeOn(uiScheduler)
            .toV3Observable()

}

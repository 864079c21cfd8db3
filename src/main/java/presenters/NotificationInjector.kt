package presenters

/**
 * The volume video list's presenter as volume.video.VolumeVideoFragment reads it (one holder of three streams):
 * [primary] = app.player3.VideoListViewModel (rows, swipe actions, loading), [secondary] = rx.Observable of
 * Triple(title, Video, Notes?) (open a video: VolumeVideoActions 0), [tertiary] = rx.Observable of
 * Pair(title, Notes?) (start the session: VolumeVideoActions 2), as the legacy VolumeVideoPresenter's
 * showBottomSheet / playVideoObservable. Its injector (ServiceInjectorFactory 1: SearchPagingState) is lost.
 */
class NotificationInjector(val primary: Any, val secondary: Any, val tertiary: Any)

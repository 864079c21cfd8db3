package app.video.bottomsheet

/**
 * The video sheet of a video list that the activity graphs register under its own class
 * (ActivityBindingFactory kind 28 and above; MemberInjector 12 and 13 fill its presenter, session,
 * analytics and ratings). It shows the base video sheet as it is.
 */
class VideoListBottomSheet : VideoBottomSheetFragment() {

    companion object {
        val TAG = VideoListBottomSheet::class.java.name
    }
}

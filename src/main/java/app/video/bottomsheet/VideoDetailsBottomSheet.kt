package app.video.bottomsheet

/**
 * The video sheet that the activity graphs register under its own class (ActivityBindingFactory
 * kinds 22 to 24; MemberInjector 9 to 11 fill its presenter, session, analytics and ratings).
 * It shows the base video sheet as it is.
 */
class VideoDetailsBottomSheet : VideoBottomSheetFragment() {

    companion object {
        val TAG = VideoDetailsBottomSheet::class.java.name
    }
}

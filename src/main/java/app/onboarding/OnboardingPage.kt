package app.onboarding

/** One page of the onboarding pager: its title and text string ids and its image. */
data class OnboardingPage(val titleResId: Int, val descriptionResId: Int, val imageResId: Int)

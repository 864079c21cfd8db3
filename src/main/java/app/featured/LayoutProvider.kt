package app.featured

/** Which screen's featured carousel a presenter serves (FeaturedPresenter picks the matching cache). */
enum class LayoutProvider { HOME, MUSIC, VIDEO }

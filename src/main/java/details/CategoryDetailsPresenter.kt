package details

/**
 * What the video category header reads: [category] emits the loaded category (an RxJava 3 Observable of
 * com.meldetor.shared.api.model.VideoCategory, shown by CategoryDetailsCallback kind 0) and [eventsForwarder] is the
 * category screen's app.category.CategoryStateHolder, which takes the header's play toggle clicks. Both are typed Any,
 * as the fragment casts them (like app.music.category.CategoryPresenter's fields).
 */
class CategoryDetailsPresenter(val category: Any, val eventsForwarder: Any)

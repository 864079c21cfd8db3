package app.rating

import android.content.Context
import app.core.ColorScheme
import app.db.InvalidationObserver
import app.db.InvalidationTracker
import app.db.MediaServer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

// The second constructor of RatingStarsView (Room's multi-instance invalidation client merged into the class by
// R8), which nothing calls; moved verbatim. Its fields are those of RatingStarsView.
private class RatingStarsViewUncalledMembers {
    val mediaTitle: String
    val presenter: Any
    val ratingsBinding: Any?
    val errorHandler: Any
    val disposables: Any
    val ratingCounter: Any
    val clearButton: Any
    val ratingLabel: Any
    val overlayFrame: Any

    // Reuses the same fields to hold invalidation tracking state.
    constructor(context: Context, name: String, invalidationTracker: InvalidationTracker) {
        // An instance built here holds tracker state in the view fields, so the view casts in
        // bind, updateStars and showRatingLabel do not hold for it.
        mediaTitle = name
        presenter = invalidationTracker
        ratingsBinding = context.applicationContext
        errorHandler = invalidationTracker.database.createOpenHelper()
        disposables = AtomicBoolean(true)
        ratingCounter = MutableSharedFlow<Any?>(0, 0, BufferOverflow.SUSPEND)
        clearButton = InvalidationObserver(this, invalidationTracker.tableNames)
        ratingLabel = MediaServer(this)
        overlayFrame = ColorScheme(this, 3)
    }
}

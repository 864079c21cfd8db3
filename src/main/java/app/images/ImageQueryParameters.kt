package app.images

import coil3.Extras

/** Name of an extra query parameter appended to a resized image URL. */
@JvmInline
value class ImageQueryName(val value: String)

/** Value of an extra query parameter appended to a resized image URL. */
@JvmInline
value class ImageQueryValue(val value: String)

/** Extra query parameters that [ImageResizeFetcher] appends after the size parameters. */
val imageQueryParametersKey = Extras.Key<Map<ImageQueryName, ImageQueryValue>>(default = emptyMap())

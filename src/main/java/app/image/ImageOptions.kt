package app.image

/**
 * Flags read by ImageLoader.buildUrl; when several fit flags are set, cropFaces wins over cropFit,
 * and cropFit over fillFit.
 */
class ImageOptions {
    var fillFit: Boolean = false

    var cropFit: Boolean = false

    var cropFaces: Boolean = false

    var background: Boolean = false

    /** Crops the loaded image to a circle (Glide's circleCrop). */
    var circleCrop: Boolean = false

    var placeholder: Int? = null

    /** Set by the video category header with its placeholder; the loader draws placeholders as they are. */
    var isPlaceHolderFitCenter: Boolean = false

    var size = ImageSize(0, 0)
}

/*
 * Turns an image path plus sizing and crop choices into an imgix URL, then has Glide load it into
 * a view, into a bitmap target, or as a blocking bitmap fetch. The loader's own url and options,
 * set through setUrl and the setters, feed load(ImageView). Each Request from load(String) keeps
 * its own options and extra parameters. Both paths end in buildUrl, which turns the options into
 * query parameters and passes them, with the domain, scheme and key of the config, to
 * ImgixUrlHelper.
 */
package app.image

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.Target
import com.meldetor.shared.AppConstants
import app.glide2.GlideRequestListener
import common.LogUtils
import com.qualarel.zumba.utils.dpToPx
import java.util.TreeMap
import java.util.regex.Pattern

class ImageLoader(private val resources: Resources) {
    /**
     * Built once for each loader, and the host-name check below runs during construction, so a
     * domain that fails the pattern makes the ImageLoader constructor throw.
     */
    private val config = ImgixUrlConfig().apply {
        val domain = "imageproxy.example"
        // Imgix expects a bare host name without protocol or path
        if (!Pattern.compile("^(?:[a-z\\d\\-_]{1,62}\\.){0,125}(?:[a-z\\d](?:\\-(?=\\-*[a-z\\d])|[a-z]|\\d){0,62}\\.)[a-z\\d]{1,63}$")
                .matcher(domain).matches()
        ) {
            throw IllegalArgumentException("Domain must be passed in as a fully-qualified domain name and should not include a protocol or any path element, i.e. \"example.imgix.net\".")
        }
        this.domain = domain
        // config.useHttps selects the https scheme in buildUrl.
        useHttps = true
        // buildUrl casts this key to String and hands it to ImgixUrlHelper along with the domain
        // and scheme.
        signKey = AppConstants.sprigKeys.value
        // config.includeLibraryParam adds the ixlib parameter in buildUrl.
        includeLibraryParam = true
    }
    /**
     * Path that buildUrl uses when no imageUrl is passed; it stays empty until setUrl is called,
     * and a blank value makes buildUrl return an empty string.
     */
    private var url: String = ""
    /**
     * setUrl replaces these options with fresh defaults, so call setUrl first and the setters
     * after it, or the setters' values are lost before load(ImageView).
     */
    var options: ImageOptions = createOptions()

    /**
     * Only this path applies circleCrop; the same placeholder is shown while loading and again on
     * error.
     */
    fun load(imageView: ImageView) {
        val glideRequest = Glide.with(imageView.context).load(buildUrl(options))
        val placeholder = options.placeholder
        if (placeholder != null) {
            glideRequest.placeholder(placeholder)
        }
        if (options.circleCrop) glideRequest.circleCrop()
        // A null model clears the error request, otherwise the placeholder is loaded on error
        glideRequest
            .error(placeholder as Any?)
            .listener(GlideRequestListener())
            .into(imageView)
    }

    /**
     * Starts a request for one url with its own options, so requests made from the same loader do
     * not share state; nothing loads until into, intoTarget or fetchBitmap.
     */
    fun load(url: String?): Request = Request(url ?: "")

    inner class Request(private val imageUrl: String) {
        private val requestOptions = createOptions()
        // imgix parameters that ImageOptions has no flag for; they override the flags' values.
        private val extraParams = mutableMapOf<String, String>()
        private var lowerQuality = false

        fun placeholder(value: Int) = apply { requestOptions.placeholder = value }

        fun resize(width: Int, height: Int) = apply { requestOptions.size = ImageSize(width, height) }

        fun resizeDimen(width: Int, height: Int) = apply {
            requestOptions.size = ImageSize(width.dpToPx(resources), height.dpToPx(resources))
        }

        // Puts fit=crop through cropFit, but extraParams are applied after the flags, so
        // centerCrop().centerInside() ends with fit=clip.
        fun centerCrop() = apply { requestOptions.cropFit = true }

        // fit=clip scales the image to fit inside the size, keeping its aspect ratio.
        fun centerInside() = apply { extraParams["fit"] = "clip" }

        fun faceDetection() = apply { requestOptions.cropFaces = true }

        // imgix blur radius, 0 to 2000.
        fun blur(radius: Int) = apply { extraParams["blur"] = radius.toString() }

        fun applyLowerQualityBitmap() = apply { lowerQuality = true }

        fun into(imageView: ImageView) {
            // Unlike load(ImageView), this path never applies circleCrop.
            prepare(Glide.with(imageView.context).load(buildUrl(requestOptions, imageUrl, extraParams)))
                .listener(GlideRequestListener())
                .into(imageView)
        }

        fun intoTarget(context: Context, target: Target<Bitmap>) {
            prepare(Glide.with(context).asBitmap().load(buildUrl(requestOptions, imageUrl, extraParams))).into(target)
        }

        /**
         * Blocks until the bitmap is loaded, so call it off the main thread; null when the load
         * fails.
         */
        fun fetchBitmap(context: Context): Bitmap? =
            runCatching {
                // submit().get() waits on the calling thread, and runCatching turns any exception,
                // a failed load included, into the null result.
                prepare(Glide.with(context).asBitmap().load(buildUrl(requestOptions, imageUrl, extraParams))).submit().get()
            }.getOrNull()

        // All three Request outputs go through here, so they share the same placeholder, error and
        // decode-format handling; each Glide call's returned builder is kept.
        private fun <T> prepare(request: RequestBuilder<T>): RequestBuilder<T> {
            var glideRequest = request
            val placeholder = requestOptions.placeholder
            if (placeholder != null) {
                glideRequest = glideRequest.placeholder(placeholder)
            }
            if (lowerQuality) {
                glideRequest = glideRequest.format(DecodeFormat.PREFER_RGB_565)
            }
            return glideRequest.error(placeholder as Any?)
        }
    }

    /**
     * Resets every option to the createOptions defaults before storing the new path; null is
     * stored as an empty string.
     */
    fun setUrl(value: String?) {
        options = createOptions()
        url = value ?: ""
    }

    fun setPlaceholder(value: Int) {
        options.placeholder = value
    }

    fun setSize(width: Int, height: Int) {
        options.size = ImageSize(width, height)
    }

    fun setSizeDp(width: Int, height: Int) {
        options.size = ImageSize(width.dpToPx(resources), height.dpToPx(resources))
    }

    /**
     * Later writes win: fillFit sets fit, then cropFit overwrites it, then cropFaces, and extra is
     * applied after all three. For example, size 600x600 with cropFit and an extra fit=clip gives
     * w=600, h=600, fit=clip. A width or height of 0 adds no w or h.
     */
    fun buildUrl(options: ImageOptions, imageUrl: String = url, extra: Map<String, String> = emptyMap()): String {
        val params = mutableMapOf<String, String>()
        if (options.size.width > 0) params["w"] = options.size.width.toString()
        if (options.size.height > 0) params["h"] = options.size.height.toString()
        if (options.fillFit) params["fit"] = "fill"
        if (options.cropFit) params["fit"] = "crop"
        if (options.cropFaces) {
            params["fit"] = "crop"
            params["crop"] = "faces"
        }
        if (options.background) {
            params["bg"] = "00000000"
        }
        params.putAll(extra)

        // The ifBlank lambda is inline, so this return leaves buildUrl itself with an empty string
        // before any config value is read.
        val path = imageUrl.ifBlank {
            LogUtils.logDebug("ImageLoader", "Url is not present")
            return ""
        }

        val scheme = if (config.useHttps) "https" else "http"

        // Written after extra, so an ixlib entry passed in extra is replaced.
        if (config.includeLibraryParam) {
            params["ixlib"] = "java-2.3.2"
        }

        val urlHelper = ImgixUrlHelper()
        urlHelper.domain = config.domain as String
        urlHelper.path = path
        urlHelper.scheme = scheme
        urlHelper.signKey = config.signKey as String
        // Hands the helper the parameters sorted by key, for example fit, h, ixlib, w, whatever
        // order they were added in.
        urlHelper.parameters = TreeMap(params)
        return urlHelper.getURL()!!
    }

    /**
     * Defaults for both entry points: every flag false, no placeholder, and 300.dpToPx(resources)
     * on each side; the ImageSize(0, 0) set first is overwritten at once.
     */
    fun createOptions(): ImageOptions {
        return ImageOptions().apply {
            this.size = ImageSize(0, 0)
            this.size = ImageSize(
                300.dpToPx(resources),
                300.dpToPx(resources)
            )
        }
    }

}

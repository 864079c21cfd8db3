/*
 * A Coil interceptor that rewrites http and https image requests into URLs that carry resize query
 * parameters. Data that is neither a Uri nor a String, and any other scheme, passes through
 * unchanged. For the rest, it resolves the target size, appends width, height, fit, format,
 * lossless and any extras stored under imageQueryParametersKey, then proceeds with the rebuilt
 * request.
 */
package app.images

import android.net.Uri
import coil3.intercept.Interceptor
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.size.Dimension
import coil3.size.Scale

class ImageResizeFetcher : Interceptor {

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        val uri = when (val data = request.data) {
            is Uri -> data
            is String -> Uri.parse(data)
            else -> null
        }

        // Bypass non-http data.
        if (uri == null || uri.scheme?.startsWith("http") != true) {
            // A null scheme, or a scheme not starting with "http"
            // (which also matches "https"), skips resizing.
            return chain.withRequest(request).proceed()
        }

        val size = request.sizeResolver.size()
        val context = request.context
        val newBuilder = ImageRequest.Builder(request, context)
        val newUri = uri.buildUpon().apply {
            // Only pixel dimensions are sent, and an undefined dimension becomes -1 and is
            // skipped. For example, a 300px width with an undefined height adds only w=300.
            val width = (size.width as? Dimension.Pixels)?.px ?: -1
            val height = (size.height as? Dimension.Pixels)?.px ?: -1
            if (width > 0) appendQueryParameter("w", width.toString())
            if (height > 0) appendQueryParameter("h", height.toString())
            val fit = when (request.scale) {
                Scale.FILL -> "crop"
                Scale.FIT -> "clip"
            }
            appendQueryParameter("fit", fit)
            appendQueryParameter("format", "auto")
            appendQueryParameter("lossless", "1")
            // Extras are appended after the fixed parameters, so a key that repeats one of them
            // appears twice in the query.
            request.extras[imageQueryParametersKey]?.forEach { (imageUrl, action) ->
                appendQueryParameter(imageUrl.value, action.value)
            }
        }.build()
        val newRequest = newBuilder.data(newUri.toString()).build()
        return chain.withRequest(newRequest).proceed()
    }
}

package app.image

import java.net.URLEncoder
import java.security.MessageDigest

/**
 * Source settings for imgix URLs: host, scheme choice, the ixlib parameter and the signing key.
 */
class ImgixUrlConfig {
    var useHttps: Boolean = true
    var includeLibraryParam: Boolean = true
    var domain: Any? = null
    var signKey: Any? = null
}

/**
 * Builds one imgix URL from its parts. Parameters are written in the map's order; with a
 * non-empty sign key an "s" parameter (MD5 of key, path and query) is appended.
 */
class ImgixUrlHelper {
    var domain: String = ""
    var path: String = ""
    var scheme: String = "https"
    var signKey: String = ""
    var parameters: Map<String, String> = emptyMap()

    fun getURL(): String? {
        val fullPath = if (path.startsWith("/")) path else "/$path"
        var query = parameters.entries.joinToString("&") { (key, value) ->
            key + "=" + URLEncoder.encode(value, "UTF-8").replace("+", "%20")
        }
        if (signKey.isNotEmpty()) {
            val toSign = signKey + fullPath + (if (query.isEmpty()) "" else "?$query")
            val signature = MessageDigest.getInstance("MD5").digest(toSign.toByteArray())
                .joinToString("") { "%02x".format(it) }
            query = if (query.isEmpty()) "s=$signature" else "$query&s=$signature"
        }
        return "$scheme://$domain$fullPath" + (if (query.isEmpty()) "" else "?$query")
    }
}

// Out of the build: nothing references MediaItemConverter (its one user, PlaylistHelper kind 0, is in PlaylistHelperUncalled.kt).
package app.media2

import android.net.Uri
import android.util.Log
import androidx.cardview.widget.CardView
import app.callbacks.BinaryCall
import app.callbacks.UnaryCall
import app.cardview.CardDrawable
import app.cardview.CardMath
import app.collect.MapBuilderFactory
import app.crypto.CryptoFactory
import app.drm.DrmSchemeBuilder
import app.feature.config.GraphRequestCallback
import app.injection3.CheckedChangeAdapter
import app.mediaitem.DrmConfiguration
import app.mediaitem.DrmSchemes
import app.mediaitem.MediaItem
import app.mediaitem.MediaItemBuilder
import app.mediaitem.MediaMetadata2
import app.mediaitem.MimeTypes
import app.menu.ItemState
import app.menu.StateListener
import qualarel.com.zumbacommons.extensions.AppRatePresenter
import app.remote.CrossAppTokenRequest
import app.scale.ScaleConfig
import app.sdk.ListFactory
import app.sdk.ProfileManager
import app.sheet.SheetBehavior
import app.tuple.ObjectPair
import com.facebook.FacebookException
import com.facebook.Profile
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.common.images.WebImage
import java.security.KeyFactory
import java.security.Provider
import java.security.Signature
import java.util.Arrays
import java.util.UUID
import org.apache.thrift.protocol.TProtocol
import org.apache.thrift.protocol.TProtocolFactory
import org.apache.thrift.protocol.c_2
import org.apache.thrift.transport.TTransport
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements many unrelated interfaces, and kind affects only getInstance, which returns a
 * KeyFactory for kind 2 and a Signature for any other kind; all other members ignore kind. The
 * companion converts between MediaItem and the cast MediaQueueItem, with the item carried as JSON
 * under KEY in the queue item's custom data.
 */
class MediaItemConverter(val kind: Int) : UnaryCall, CryptoFactory, AppRatePresenter,
        BinaryCall, TProtocolFactory,
        StateListener,
        ListFactory,
        GraphRequestCallback,
        ScaleConfig {

    override fun canHandle(x: Float): Boolean {
        // Gives no answer for any x: every call throws IllegalStateException, as
        // getDefaultInstance does.
        throw IllegalStateException("not implemented")
    }

    override fun apply(value: Any?): Any? {
        return ValueWrapper.wrap(value)
    }

    override fun getAccessTokenKey(): String {
        return "refresh_access_token"
    }

    override fun getIgRefreshTokenKey(): String {
        return "ig_refresh_token"
    }

    override fun getProtocol(transport: TTransport): TProtocol {
        return c_2(transport)
    }

    override fun create(): Any {
        // Each call returns a new empty list, so callers never share one.
        return ArrayList<Any>()
    }

    override fun call(first: Any?, second: Any?): Any? {
        // Pairs the two arguments in order, first then second, nulls included.
        return ObjectPair(first, second)
    }

    override fun getInstance(algorithm: String, provider: Provider?): Any {
        when (this.kind) {
            2 -> {
                // A null provider uses the default provider lookup, otherwise the given Provider
                // is used; an unknown algorithm raises NoSuchAlgorithmException from getInstance.
                if (provider == null) {
                    return KeyFactory.getInstance(algorithm)
                } else {
                    return KeyFactory.getInstance(algorithm, provider)
                }
            }
            else -> {
                if (provider == null) {
                    return Signature.getInstance(algorithm)
                } else {
                    return Signature.getInstance(algorithm, provider)
                }
            }
        }
    }

    override val defaultScale: Float
        get() = 1.0f

    override val minScale: Float
        get() = 0.0f

    override fun isValid(x: Float): Boolean {
        return false
    }

    /**
     * Every state change is ignored and no item is ever reported visible; isEmpty likewise always
     * returns true.
     */
    override fun onStateChanged(item: ItemState, allVisible: Boolean) {
    }

    override fun isVisible(item: ItemState): Boolean {
        return false
    }

    /**
     * Builds a Profile from the response fields and makes it the current profile through the
     * ProfileManager singleton.
     */
    override fun onSuccess(`object`: JSONObject?) {
        val json = `object`
        val userId = json?.optString("id")
        // Only a null response reaches the warning, since optString returns an empty string rather
        // than null for an absent key.
        if (json == null || userId == null) {
            Log.w("Profile", "No user ID returned on Me request")
            return
        }
        val userName = json.optString("first_name")
        val middleName = json.optString("middle_name")
        val lastName = json.optString("last_name")
        val userFullName = json.optString("name")
        val link = json.optString("link")
        val userLinkUri = if (link != null) Uri.parse(link)
        else null
        // The overload with a null fallback returns null for an absent key, so pictureUri stays
        // null rather than becoming a parsed empty string.
        val pictureUri = json.optString("profile_picture", null)?.let { Uri.parse(it) }
        val profile = Profile(
            userId,
            userName,
            middleName,
            lastName,
            userFullName,
            userLinkUri,
            pictureUri
        )
        ProfileManager.Companion.getInstance().setCurrent(profile, true)
    }

    override fun onError(error: FacebookException) {
        Log.e("Profile", "Got unexpected exception: $error")
    }

    /**
     * Brings the card background in line with the CardView's elevation, compat-padding and
     * corner-overlap settings, then sets the shadow padding.
     */
    fun updateCardPadding(cardViewDelegate: CrossAppTokenRequest, elevation: Float) {
        val background = cardViewDelegate.cardBackground as CardDrawable
        val cardView = cardViewDelegate.cardView as CardView
        val useCompatPadding = cardView.getUseCompatPadding()
        val preventCornerOverlap = cardView.getPreventCornerOverlap()
        // The background is updated and redrawn only when one of the three values differs, so
        // repeated calls with unchanged settings skip invalidateSelf.
        if (elevation != background.elevation
                || background.useCompatPadding != useCompatPadding
                || background.preventCornerOverlap != preventCornerOverlap) {
            background.elevation = elevation
            background.useCompatPadding = useCompatPadding
            background.preventCornerOverlap = preventCornerOverlap
            background.setPaddingRect(null)
            background.invalidateSelf()
        }
        // Without compat padding, the shadow padding is zero on all sides and no padding is
        // computed.
        if (!cardView.getUseCompatPadding()) {
            cardViewDelegate.setShadowPadding(0, 0, 0, 0)
            return
        }
        val drawable = cardViewDelegate.cardBackground as CardDrawable
        val shadowElevation = drawable.elevation
        val radius = drawable.radius
        // Padding is rounded up, so a computed 2.1 becomes 3. Left and right share the horizontal
        // value, and top and bottom share the vertical one.
        val horizontalPadding = Math.ceil(CardMath.horizontalPadding(shadowElevation, radius, cardView.getPreventCornerOverlap()).toDouble()).toInt()
        val verticalPadding = Math.ceil(CardMath.verticalPadding(shadowElevation, radius, cardView.getPreventCornerOverlap()).toDouble()).toInt()
        cardViewDelegate.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    override fun getDefaultInstance(): SheetBehavior {
        throw IllegalStateException("not implemented")
    }

    override fun isEmpty(): Boolean {
        return true
    }

    companion object {
        // Piecewise-linear lookup of |x| in the curve, keeping the sign of x;
        // past the last point the last point's ratio is extrapolated.
        @JvmStatic
        fun interpolateCurve(x: Float, curveX: FloatArray, curveY: FloatArray): Float {
            val absX = Math.abs(x)
            val negativeX = Math.signum(x)
            // binarySearch requires curveX to be sorted ascending; curveY is indexed by the same
            // positions, so it must be at least as long. An empty curveX ends in an index out of
            // bounds.
            var index = Arrays.binarySearch(curveX, absX)
            // An exact hit returns the stored y with the sign of x; x = 0 gives 0 because
            // signum(0) is 0.
            if (index >= 0) {
                return negativeX * curveY[index]
            }
            // Decodes the negative result of binarySearch into the insertion point, the first
            // index whose x exceeds absX.
            index = -(index + 1)
            val lowerIndex = index - 1

            // Reached when absX is past every point. The ratio is multiplied by x rather than
            // absX, so the sign comes through directly: with last point (2, 30) and x = -4, the
            // result is 15 * -4 = -60.
            if (lowerIndex >= curveX.size - 1) {
                val lastX = curveX[curveX.size - 1]
                val lastY = curveY[curveX.size - 1]
                // A last x of zero returns 0 instead of dividing by zero.
                if (lastX == 0f) {
                    return 0f
                }
                return lastY / lastX * x
            }

            val x1: Float
            val y1: Float
            val x2: Float
            val y2: Float
            // Below the first point, the segment starts at the origin, so x = 0.5 with first point
            // (1, 10) gives 5.
            if (lowerIndex == -1) {
                x2 = curveX[0]
                y2 = curveY[0]
                x1 = 0f
                y1 = 0f
            } else {
                x1 = curveX[lowerIndex]
                x2 = curveX[index]
                y1 = curveY[lowerIndex]
                y2 = curveY[index]
            }

            // t is clamped to [0, 1], and a zero-width segment gives t = 0, so duplicate x values
            // return y1 without dividing by zero.
            val factorT = Math.max(0f, Math.min(1f, if (x1 == x2) {
                0f
            } else {
                (absX - x1) / (x2 - x1)
            }))
            // Example: with curveX [1, 2], curveY [10, 30] and x = -1.5, the insertion point is 1,
            // so t = 0.5, y = 20, and the result is -20.
            return ((y2 - y1) * factorT + y1) * negativeX
        }

        /**
         * Names the custom-data entry holding toJson's output; toQueueItem writes it and
         * fromQueueItem reads it.
         */
        const val KEY = "mediaItem"

        @JvmStatic
        @Throws(JSONException::class)
        fun toJson(item: MediaItem): JSONObject {
            // A MediaItem without a spec throws NullPointerException here.
            val spec = item.spec!!
            val jsonObject = JSONObject()
            jsonObject.put("mediaId", item.mediaId)
            jsonObject.put("title", item.metadata.title)

            jsonObject.put("uri", spec.uri.toString())
            // With Android's JSONObject, putting a null mimeType removes the key, which is why
            // fromQueueItem checks has("mimeType").
            jsonObject.put("mimeType", spec.mimeType)
            val drmConfig = spec.drmConfiguration
            // drmConfiguration is written only when present, and fromQueueItem parses it back only
            // when the key exists.
            if (drmConfig != null) {
                val drmConfigJson = JSONObject()
                drmConfigJson.put("uuid", drmConfig.uuid)
                drmConfigJson.put("licenseUri", drmConfig.licenseUri)
                // The header map becomes a nested JSON object, which parseDrmConfig reads back as
                // string pairs.
                drmConfigJson.put("requestHeaders", JSONObject(drmConfig.requestHeaders))
                jsonObject.put("drmConfiguration", drmConfigJson)
            }
            return jsonObject
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildExoPlayerConfig(item: MediaItem): JSONObject? {
            // Returns null unless the item has a spec whose DRM scheme is Widevine or PlayReady;
            // any other UUID also returns null.
            val spec = item.spec ?: return null

            val drmConfig = spec.drmConfiguration
            if (drmConfig == null) {
                return null
            }

            val protectionSystem = when {
                DrmSchemes.WIDEVINE_UUID == drmConfig.uuid -> "widevine"
                DrmSchemes.PLAYREADY_UUID == drmConfig.uuid -> "playready"
                else -> return null
            }

            val config = JSONObject()
            config.put("withCredentials", false)
            config.put("protectionSystem", protectionSystem)
            // licenseUrl is added only when a license URI is set, and headers only when the map
            // has entries.
            drmConfig.licenseUri?.let { config.put("licenseUrl", it) }

            val headers = drmConfig.requestHeaders
            if (headers.isNotEmpty()) {
                config.put("headers", JSONObject(headers))
            }

            return config
        }

        @JvmStatic
        fun toQueueItem(item: MediaItem): MediaQueueItem {
            val spec = item.spec!!
            // mimeType is needed up front because it selects the cast metadata type: 3 for audio,
            // 1 otherwise.
            require(spec.mimeType != null) { "The item must specify its mimeType" }
            val mediaMetadata = MediaMetadata(
                if (MimeTypes.isAudio(spec.mimeType)) 3 else 1
            )
            val metadata = item.metadata
            val title = metadata.title
            // Each text field is stored only when set, so an absent field leaves no key, which
            // matches the containsKey checks in fromQueueItem.
            if (title != null) {
                mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", title.toString())
            }
            val subtitle = metadata.subtitle
            if (subtitle != null) {
                mediaMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", subtitle.toString())
            }
            val artist = metadata.artist
            if (artist != null) {
                mediaMetadata.putString("com.google.android.gms.cast.metadata.ARTIST", artist.toString())
            }
            val albumArtist = metadata.albumArtist
            if (albumArtist != null) {
                mediaMetadata.putString("com.google.android.gms.cast.metadata.ALBUM_ARTIST", albumArtist.toString())
            }
            val albumTitle = metadata.albumTitle
            if (albumTitle != null) {
                mediaMetadata.putString("com.google.android.gms.cast.metadata.ALBUM_TITLE", albumTitle.toString())
            }
            val artworkUri = metadata.artworkUri
            // Only the artwork URI is kept as an image; fromQueueItem reads back the first image
            // only.
            if (artworkUri != null) {
                val webImage = WebImage(artworkUri, 0, 0)
                mediaMetadata.a.add(webImage)
            }
            val composer = metadata.composer
            if (composer != null) {
                mediaMetadata.putString("com.google.android.gms.cast.metadata.COMPOSER", composer.toString())
            }
            val bundle = mediaMetadata.b
            val discNumber = metadata.discNumber
            // Disc and track numbers go into the metadata bundle as ints, and fromQueueItem reads
            // them back with getInt.
            if (discNumber != null) {
                MediaMetadata.x(2, "com.google.android.gms.cast.metadata.DISC_NUMBER")
                bundle.putInt("com.google.android.gms.cast.metadata.DISC_NUMBER", discNumber.toInt())
            }
            val trackNumber = metadata.trackNumber
            if (trackNumber != null) {
                val num = trackNumber.toInt()
                MediaMetadata.x(2, "com.google.android.gms.cast.metadata.TRACK_NUMBER")
                bundle.putInt("com.google.android.gms.cast.metadata.TRACK_NUMBER", num)
            }
            val uri = spec.uri.toString()
            var mediaId = item.mediaId
            // An empty mediaId falls back to the URI string.
            if (mediaId == "") {
                mediaId = uri
            }
            val json = JSONObject()
            // The JSON is built inside this try so that a JSONException surfaces as an unchecked
            // RuntimeException and callers need not catch it.
            try {
                json.put(KEY, toJson(item))
                val exoPlayerConfig = buildExoPlayerConfig(item)
                if (exoPlayerConfig != null) {
                    json.put("exoPlayerConfig", exoPlayerConfig)
                }
            } catch (e: JSONException) {
                throw RuntimeException(e)
            }
            // The custom data JSON is passed as a string, and the URI string appears as its own
            // argument as well as inside that JSON.
            val mediaInfo = MediaInfo(
                mediaId,
                1,
                spec.mimeType,
                mediaMetadata,
                -1L,
                null,
                null,
                json.toString(),
                null,
                null,
                null,
                null,
                -1L,
                null,
                uri,
                null,
                null
            )
            val checkedChangeAdapter = CheckedChangeAdapter(mediaInfo)
            return checkedChangeAdapter.build()
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseDrmConfig(jsonObject: JSONObject, builder: MediaItemBuilder) {
            // uuid, licenseUri and requestHeaders are read with get methods, so a missing key
            // throws JSONException, and an unparsable uuid throws from UUID.fromString.
            val uuidKey = jsonObject.getString("uuid")
            val drmSchemeBuilder = DrmSchemeBuilder(UUID.fromString(uuidKey))
            val licenseUriString = jsonObject.getString("licenseUri")
            drmSchemeBuilder.licenseUri = if (licenseUriString == null) null else Uri.parse(licenseUriString)
            val headersJson = jsonObject.getJSONObject("requestHeaders")
            val map = HashMap<String, String>()
            val keys = headersJson.keys()
            while (keys.hasNext()) {
                val key: String = keys.next()!!
                // Every header value is read as a string, and the collected map is copied through
                // MapBuilderFactory.copyOf before being set.
                map[key] = headersJson.getString(key)
            }
            drmSchemeBuilder.requestHeaders = MapBuilderFactory.copyOf(map)
            // The result is attached to the caller's builder rather than returned.
            builder.drmConfiguration = DrmConfiguration(drmSchemeBuilder).build()
        }

        @JvmStatic
        fun fromQueueItem(item: MediaQueueItem): MediaItem {
            // A queue item without this value throws NullPointerException.
            val mediaInfo = item.a!!
            val builder = androidx.media3.common.c_2()
            val metadata = mediaInfo.d
            // Without cast metadata, the metadata builder stays empty.
            if (metadata != null) {
                val bundle = metadata.b
                if (bundle.containsKey("com.google.android.gms.cast.metadata.TITLE")) {
                    builder.a = metadata.c("com.google.android.gms.cast.metadata.TITLE")
                }
                if (bundle.containsKey("com.google.android.gms.cast.metadata.SUBTITLE")) {
                    builder.f = metadata.c("com.google.android.gms.cast.metadata.SUBTITLE")
                }
                if (bundle.containsKey("com.google.android.gms.cast.metadata.ARTIST")) {
                    builder.b = metadata.c("com.google.android.gms.cast.metadata.ARTIST")
                }
                if (bundle.containsKey("com.google.android.gms.cast.metadata.ALBUM_ARTIST")) {
                    builder.d = metadata.c("com.google.android.gms.cast.metadata.ALBUM_ARTIST")
                }
                if (bundle.containsKey("com.google.android.gms.cast.metadata.ALBUM_TITLE")) {
                    builder.c = metadata.c("com.google.android.gms.cast.metadata.ALBUM_TITLE")
                }
                val images = metadata.a
                // Only the first image is used; an empty list leaves the artwork unset.
                if (!images.isEmpty()) {
                    builder.l = (images[0] as WebImage).b
                }
                if (bundle.containsKey("com.google.android.gms.cast.metadata.COMPOSER")) {
                    builder.y = metadata.c("com.google.android.gms.cast.metadata.COMPOSER")
                }
                if (bundle.containsKey("com.google.android.gms.cast.metadata.DISC_NUMBER")) {
                    MediaMetadata.x(2, "com.google.android.gms.cast.metadata.DISC_NUMBER")
                    builder.A = bundle.getInt("com.google.android.gms.cast.metadata.DISC_NUMBER")
                }
                if (bundle.containsKey("com.google.android.gms.cast.metadata.TRACK_NUMBER")) {
                    MediaMetadata.x(2, "com.google.android.gms.cast.metadata.TRACK_NUMBER")
                    builder.m = bundle.getInt("com.google.android.gms.cast.metadata.TRACK_NUMBER")
                }
            }
            // The custom data must be present, and its KEY entry must hold what toJson wrote,
            // since uri and mediaId are read with getString and a missing one throws.
            val customData = mediaInfo.F!!
            val metadata2 = MediaMetadata2(builder)
            // Any JSONException in the parse is rethrown wrapped in RuntimeException, as
            // toQueueItem does.
            return try {
                val albumSpecObj = customData.getJSONObject(KEY)
                val albumSpecBuilder = MediaItemBuilder()
                    val uriStr = albumSpecObj.getString("uri")
                    albumSpecBuilder.uri = Uri.parse(uriStr)
                    val mediaId = albumSpecObj.getString("mediaId")!!
                    albumSpecBuilder.mediaId = mediaId
                    // Metadata comes from the cast metadata, so the title stored by toJson is not
                    // read back.
                    albumSpecBuilder.metadata = metadata2
                    if (albumSpecObj.has("mimeType")) {
                        albumSpecBuilder.mimeType = albumSpecObj.getString("mimeType")
                    }
                    // DRM is parsed only when the key exists, matching toJson, which writes it
                    // only for items with a DRM configuration.
                    if (albumSpecObj.has("drmConfiguration")) {
                        val drmConfig = albumSpecObj.getJSONObject("drmConfiguration")
                        parseDrmConfig(drmConfig, albumSpecBuilder)
                    }
                    albumSpecBuilder.build()
            } catch (e: JSONException) {
                throw RuntimeException(e)
            }
        }
    }
}

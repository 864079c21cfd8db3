package app.network

import A.a0_2
import F.b0_2
import Fg.j0_2
import Fg.k0_2
import Hg.M_2
import L.G0_2
import L.n0_2
import L.p0_2
import L.w0_2
import Lg.u0_2
import kotlinx.coroutines.flow.MutableSharedFlow
import N0.U_2
import Q0.P0_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui.lambda.A1_2
import app.ui.lambda.E1_2
import app.ui.lambda.G_2
import app.ui.lambda.K2_2
import app.ui.lambda.N2_2
import app.ui.lambda.P2_2
import app.ui.lambda.c2_2
import app.ui.lambda.l1_2
import app.ui.lambda.t0_2
import app.ui.lambda.v1_2
import com.qualarel.zumba.view.settingstips.TipActivity
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.gms.internal.firebase_auth_api.zzait
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthCredential
import com.google.firebase.auth.GithubAuthCredential
import com.google.firebase.auth.GoogleAuthCredential
import com.google.firebase.auth.PlayGamesAuthCredential
import com.google.firebase.auth.TwitterAuthCredential
import com.google.firebase.auth.zzc
import com.userleap.internal.data.SdkConfig
import com.meldetor.appcompose.api.model.Facet
import com.meldetor.utils.error.DetailedHttpException
import retrofit2.HttpException
import x0.N_2
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.util.Collections
import java.util.zip.ZipException
import kotlin.math.max
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

abstract class ViewUtilsUncalled {
    companion object {
        /**
         * Estimates a byte size for a tree of Md.u_2 nodes by recursion. An empty node counts 4,
         * and a node whose z() is true is priced by estimateLeafSize. Any other node counts 1,
         * plus, for each child, the length of ns.a.a, plus 4, plus the child's own size. Example:
         * one child with a 3-character ns.a.a and an empty value gives 1 + 3 + 4 + 4 = 12.
         */
        @JvmStatic
        fun Md.u_2.size(): Long {
            if (isEmpty()) return 4L

            // The cast assumes that every node reporting z() is an Md.p_2; a node of any other
            // type throws ClassCastException here.
            if (z()) return estimateLeafSize(this as Md.p_2)

            Hd.k_2.b("Unexpected node type: " + javaClass, this is Md.f_2)
            var count = 1L
            for (child in this) {
                // Each child is cast to Md.r_2, and its b is priced by a recursive call, so the
                // recursion depth follows the depth of the tree.
                val ns = child as Md.r_2
                count = count + ns.a.a.length + 4L + ns.b.size()
            }
            // A non-empty e() is priced as a leaf, and 12 more is added on top of the children
            // total. Example: with count 12 and e() an Md.a_2 whose a is empty, the result is 4 +
            // (12 + 12) = 28.
            if (!e().isEmpty()) {
                return estimateLeafSize(e() as Md.p_2) + (count + 12L)
            }
            return count
        }

        /**
         * Prices a leaf node. Md.i_2 and Md.q_2 keep the base of 8, Md.a_2 costs 4, and Md.z_2
         * costs the length of its c plus 2. Any other type throws IllegalArgumentException. A
         * non-empty node.a is priced by recursion and adds 24. Example: a z_2 with a 5-character c
         * and an empty a gives 7. Give it an a that is an a_2 with an empty a, and the result
         * becomes 4 + (7 + 24) = 35.
         */
        @JvmStatic
        fun estimateLeafSize(node: Md.p_2): Long {
            var size = 8L
            if (node !is Md.i_2 && node !is Md.q_2) {
                if (node is Md.a_2) {
                    size = 4L
                } else {
                    if (node !is Md.z_2) {
                        throw IllegalArgumentException("Unknown leaf node type: " + node.javaClass)
                    }
                    size = node.c.length + 2L
                }
            }
            // The chain through node.a ends at the first empty a; each link adds its own price
            // plus 24.
            if (node.a.isEmpty()) return size
            return estimateLeafSize(node.a as Md.p_2) + (size + 24L)
        }

        /**
         * Given a file, assumed to be a zip file, this reads the End Of Central Directory record and returns
         * the size (b) and offset (a) of the central directory. If the record can't be found, an exception
         * is thrown.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readZipEndRecord(file: RandomAccessFile): R3.e_2 {
            // The end record is at least 22 bytes long, so the last offset where it can start is
            // the file length minus 22. The scan moves backward from there because a trailing zip
            // comment may follow the record.
            val curPos = file.length()
            var curIdx = curPos - 22
            if (curIdx < 0) {
                throw ZipException("File too short to be a zip file: ${file.length()}")
            }
            // readInt reads big-endian, while zip fields are little-endian, so the signature is
            // byte-swapped once here instead of swapping every int the loop reads.
            val endOfCentralDirSignature = Integer.reverseBytes(0x06054b50)

            // The search window reaches 0x10000 bytes below the last candidate, clamped at 0. For
            // a 100-byte file, curIdx starts at 78 and minPos is 0, so offsets 78 down to 0 are
            // tried.
            val minPos = max(curIdx - 0x10000, 0L)
            while (curIdx >= minPos) {
                // Each step seeks one byte back and rereads four bytes, so the scan goes byte by
                // byte rather than on 4-byte boundaries.
                file.seek(curIdx)
                val header = file.readInt()
                if (header == endOfCentralDirSignature) {
                    file.skipBytes(2) // skip number of this disk
                    file.skipBytes(2) // skip number of the disk with the start of the central directory
                    file.skipBytes(2) // skip total number of entries on this disk
                    file.skipBytes(2) // skip total number of entries in the central directory
                    // Both fields are little-endian unsigned 32-bit values. Reversing the bytes
                    // and masking with 0xffffffffL keeps values above Integer.MAX_VALUE positive
                    // once widened to Long.
                    val totalSize = Integer.reverseBytes(file.readInt()).toLong() and 0xffffffffL
                    val offset = Integer.reverseBytes(file.readInt()).toLong() and 0xffffffffL
                    val info = R3.e_2(0)
                    info.b = totalSize
                    info.a = offset
                    return info
                }
                curIdx--
            }
            // Reached when no offset in the window matched, which includes files long enough to
            // scan that are not zip archives.
            throw ZipException("End Of Central Directory signature not found")
        }

        /**
         * Asks each parser, in list order, for an orientation and returns the first result other
         * than -1. A null stream returns -1 without touching the parsers. All parsers read the
         * same stream, so the single mark set before the loop and the reset after each attempt
         * make every parser start at the same byte.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getImageOrientation(
                parsers: ArrayList<O9.f_2>,
                `is`: InputStream?,
                byteArrayPool: R9.f_2): Int {
            if (`is` == null) return -1

            var exifInputStream: InputStream = `is`
            // A stream without mark support is replaced by X9.w_2(is, byteArrayPool) before mark
            // is called; a stream that supports marking is used directly.
            if (!`is`.markSupported()) {
                exifInputStream = X9.w_2(`is`, byteArrayPool)
            }

            // Each parser may read up to 5 MB before the stream is reset for the next one.
            exifInputStream.mark(5 * 1024 * 1024)
            val parsersCount = parsers.size
            for (i in 0 until parsersCount) {
                val parser = parsers[i]
                // The reset sits in finally, so it runs even when parser.d throws; that exception
                // then leaves this method after the stream has been rewound. reset itself can
                // throw IOException when a parser has read past the mark limit.
                val result: Int = try {
                    parser.d(exifInputStream, byteArrayPool)
                } finally {
                    exifInputStream.reset()
                }
                // A parser that answers -1 passes the turn to the next one; an empty parser list
                // skips the loop and returns -1 after only marking the stream.
                if (result != -1) {
                    return result
                }
            }
            return -1
        }

        /**
         * Uses the same mark, try and reset loop as getImageOrientation, but calls each parser's b
         * and treats ImageType.UNKNOWN as a signal to keep looking. A null stream, an empty list,
         * or a list in which every parser answers UNKNOWN yields UNKNOWN.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getImageType(
                parsers: ArrayList<O9.f_2>, `is`: InputStream?, byteArrayPool: R9.f_2): ImageType {
            if (`is` == null) {
                return ImageType.UNKNOWN
            }

            var imageTypeStream: InputStream = `is`
            if (!`is`.markSupported()) {
                imageTypeStream = X9.w_2(`is`, byteArrayPool)
            }
            // The stream is marked once before the loop, and every reset below returns to this
            // point.
            imageTypeStream.mark(5 * 1024 * 1024)
            val parsersCount = parsers.size
            for (i in 0 until parsersCount) {
                val parser = parsers[i]
                val result: ImageType = try {
                    parser.b(imageTypeStream)
                } finally {
                    imageTypeStream.reset()
                }
                if (result != ImageType.UNKNOWN) {
                    return result
                }
            }

            return ImageType.UNKNOWN
        }

        /**
         * The buffer variant needs no mark. After each parser, the position is set to 0 in
         * finally, so each parser reads from the start and the buffer is left at position 0 when
         * this returns, whatever its position was on entry. A null buffer yields UNKNOWN before
         * any parser runs.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getImageTypeFromBuffer(parsers: ArrayList<O9.f_2>, imageTypeBuffer: ByteBuffer?): ImageType {
            if (imageTypeBuffer == null) {
                return ImageType.UNKNOWN
            }

            val parsersCount = parsers.size
            for (i in 0 until parsersCount) {
                val parser = parsers[i]
                val result: ImageType = try {
                    parser.a(imageTypeBuffer)
                } finally {
                    imageTypeBuffer.position(0)
                }
                if (result != ImageType.UNKNOWN) {
                    return result
                }
            }

            return ImageType.UNKNOWN
        }

        /**
         * Only the sign matters: any negative receiver gives Aj.d_2.d, while zero or any positive
         * receiver gives Aj.d_2.c, and the magnitude is ignored.
         */
        @JvmStatic
        fun Long.toSaturatedDuration(): Long {
            if (this < 0L) {
                return Aj.d_2.d
            }
            return Aj.d_2.c
        }

        /**
         * Wraps the HTTP failure in DetailedHttpException and picks a variant by status code. Only
         * codes 500..599 yield li.c_2. The listed client codes, the rest of 400..499, and every
         * other code, such as 302 or 600, yield li.b_2. The arms are tried top to bottom, so the
         * explicit list matches before the 4xx range, with the same result.
         */
        @JvmStatic
        fun toApiError(throwable: HttpException): li.d_2 {
            val error = DetailedHttpException(throwable)
            return when (throwable.code()) {
                400, 401, 403, 404, 406, 409 -> li.b_2(error)
                in 500..599 -> li.c_2(error)
                in 400..499 -> li.b_2(error)
                else -> {
                    li.b_2(error)
                }
            }
        }

        /**
         * Builds an explicit Intent that targets TipActivity and carries the tip under the key
         * extra_tip.
         */
        @JvmStatic
        fun createTipIntent(context: Context?, tip: c9.d_2): Intent = Intent(context, TipActivity::class.java)
            .putExtra("extra_tip", tip)

        /**
         * Counts leaves in the same Md.u_2 tree that size walks. Empty nodes count 0, a node whose
         * z() is true counts 1, and any other node sums countLeaves over each child's b. Unlike
         * size, this never visits e(). Example: two children, one a leaf and one empty, give 1.
         */
        @JvmStatic
        fun Md.u_2.countLeaves(): Int {
            if (isEmpty()) return 0

            if (z()) return 1

            Hd.k_2.b("Unexpected node type: " + javaClass, this is Md.f_2)
            var count = 0
            for (child in this) {
                count += (child as Md.r_2).b.countLeaves()
            }
            return count
        }

        /**
         * Builds an n0.f_2 through Pb.g_2.C, with an empty key array, n0.f_2.e and n0.g_2.b, then
         * sets its c from impl.k(n0.k_2.a). impl.T(-796079677) is paired with the impl.p(false) at
         * the end. Casting the composer to e0.n_2 throws ClassCastException for any other e0.k_2.
         */
        @JvmStatic
        fun rememberStateHolder(composer: e0.k_2): n0.f_2 {
            val impl = composer as e0.n_2
            impl.T(-796079677)
            val holder = Pb.g_2.C(arrayOf<Any>(), n0.f_2.e, n0.g_2.b, impl, 3072, 4) as n0.f_2
            holder.c = impl.k(n0.k_2.a) as n0.i_2
            impl.p(false)
            return holder
        }

        /**
         * Subtracts two raw values in the given unit and hands the result to Aj.f_2.h. The
         * overflow branch is taken only when the Long subtraction wrapped.
         */
        @JvmStatic
        fun Long.safeSubtractDuration(other: Long, unit: Aj.g_2): Long {
            val value = this - other
            // The subtraction overflowed.
            if (((value xor this) and (value xor other).inv()) < 0L) {
                val containedUnit = Aj.g_2.MILLISECONDS
                // For units ordered before Aj.g_2.MILLISECONDS, each operand is split by
                // unitsPerMilli into a quotient and a remainder. The two differences are taken
                // separately and combined by Aj.d_2.n from two Aj.f_2.h values, one in
                // milliseconds and one in the given unit.
                if (unit < containedUnit) {
                    val unitsPerMilli = Aj.h_2.b(1L, containedUnit, unit)
                    val millis = this / unitsPerMilli - other / unitsPerMilli
                    val remainder = this % unitsPerMilli - other % unitsPerMilli
                    return Aj.d_2.n(Aj.f_2.h(millis, containedUnit), Aj.f_2.h(remainder, unit))
                }
                // Otherwise the wrapped value goes through toSaturatedDuration, which looks only
                // at its sign, and that result goes through Aj.d_2.x.
                return Aj.d_2.x(value.toSaturatedDuration())
            }
            return Aj.f_2.h(value, unit)
        }

        /**
         * Long.MAX_VALUE and Long.MIN_VALUE stand for infinite values.
         */
        @JvmStatic
        fun Long.subtractDurations(other: Long, unit: Aj.g_2): Long {
            // ((x - 1) or 1) equals Long.MAX_VALUE only for Long.MAX_VALUE, where MAX - 1 gets its
            // low bit set back, and for Long.MIN_VALUE, where MIN - 1 wraps to MAX. This one
            // comparison therefore detects either infinite marker. other is tested first: equal
            // infinities give 0, and any other receiver gets Aj.d_2.x of other's saturated value.
            if (((other - 1) or 1L) == Long.MAX_VALUE) {
                if (this == other) {
                    return 0L
                }
                return Aj.d_2.x(other.toSaturatedDuration())
            }
            // Reached only when other is finite. An infinite receiver maps straight to its
            // saturated value, so Long.MAX_VALUE minus any finite value gives Aj.d_2.c.
            if (((this - 1) or 1L) == Long.MAX_VALUE) {
                return this.toSaturatedDuration()
            }
            return this.safeSubtractDuration(other, unit)
        }

        /**
         * Turns a Firebase AuthCredential into a zzait by testing the runtime class against each
         * supported type in turn; the first assignable type wins. Each fixed branch puts a fixed
         * provider string in the third position and passes uid through unchanged, null included.
         * Any credential type not listed throws IllegalArgumentException.
         */
        @JvmStatic
        fun AuthCredential.toIdpCredential(uid: String?): zzait {
            return when {
                // Check for Google credential.
                GoogleAuthCredential::class.java.isAssignableFrom(this.javaClass) -> {
                    // The Google branch is the only fixed branch that fills the first position,
                    // with a, and it puts b in the second.
                    this as GoogleAuthCredential
                    zzait(a, b, "google.com", null, null, null, uid, null, null)
                }

                // Check for Facebook credential.
                FacebookAuthCredential::class.java.isAssignableFrom(this.javaClass) -> {
                    val accessToken = (this as FacebookAuthCredential).a
                    zzait(
                        null, accessToken, "facebook.com", null, null, null, uid, null, null
                    )
                }

                // Check for Twitter credential.
                TwitterAuthCredential::class.java.isAssignableFrom(this.javaClass) -> {
                    // Twitter is the only branch that fills the fifth position, with b; its a goes
                    // to the second position, as in the Facebook and GitHub branches.
                    this as TwitterAuthCredential
                    val secret = b
                    val token = a
                    zzait(
                        null, token, "twitter.com", null, secret, null, uid, null, null
                    )
                }

                // Check for Github credential.
                GithubAuthCredential::class.java.isAssignableFrom(this.javaClass) -> {
                    val token = (this as GithubAuthCredential).a
                    zzait(
                        null, token, "github.com", null, null, null, uid, null, null
                    )
                }

                // Check for Play Games credential.
                PlayGamesAuthCredential::class.java.isAssignableFrom(this.javaClass) -> {
                    // Play Games leaves the first two positions null and puts a in the sixth.
                    val serverAuthCode = (this as PlayGamesAuthCredential).a
                    zzait(
                        null, null, "playgames.google.com", null, null, serverAuthCode, uid, null, null
                    )
                }

                // Check for OAuth credential.
                zzc::class.java.isAssignableFrom(this.javaClass) -> {
                    this as zzc
                    // For zzc, a non-null d is returned as it is. Only when d is null is a new
                    // zzait built from b, c, a, f, e and i. Here a takes the third position, where
                    // the other branches put their fixed provider string.
                    d ?: zzait(
                        b, c, a, null, f, null, uid, e, i
                    )
                }

                // Otherwise the credential type is unsupported.
                else -> throw IllegalArgumentException("Unsupported credential type.")
            }
        }

        /**
         * Renders this view into a new ARGB_8888 bitmap of its current size, paints over masked
         * areas, and reports every problem as Result.failure instead of throwing. Checks run in
         * this order: attached to a window, non-zero width and height, bitmap allocation, drawing,
         * redaction. Each failure message names the view's simple class name.
         */
        @JvmStatic
        fun View.captureBitmap(): Result<Bitmap> {
            // The attachment test comes before the size test, so a detached view of zero size
            // reports the attachment message.
            if (!isAttachedToWindow) {
                val message = "View ${javaClass.simpleName} is not attached to window."
                return Result.failure(IllegalStateException(message))
            }
            if (width != 0 && height != 0) {
                val bitmap: Bitmap
                try {
                    // Any Exception thrown during allocation becomes the cause of the returned
                    // failure; Errors are not caught.
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                } catch (e: Exception) {
                    val message = "Failed to create bitmap: ".plus(javaClass.simpleName)
                    return Result.failure(RuntimeException(message, e))
                }
                val canvas = Canvas(bitmap)
                try {
                    draw(canvas)
                } catch (e: Exception) {
                    val message = "Failed to draw view on canvas: ".plus(javaClass.simpleName)
                    return Result.failure(RuntimeException(message, e))
                }
                // Redaction draws on the same canvas after the view has drawn, so masked
                // rectangles cover what draw produced. If redaction throws, no bitmap is returned
                // even though drawing succeeded.
                try {
                    redactSensitiveViews(canvas)
                } catch (e: Exception) {
                    val message = "Redaction failed for view: ".plus(javaClass.simpleName)
                    return Result.failure(RuntimeException(message, e))
                }
                return Result.success(bitmap)
            }
            val simpleName = javaClass.simpleName
            val message = "View $simpleName has invalid dimensions: width=$width, height=$height"
            return Result.failure(IllegalStateException(message))
        }

        /**
         * Fills a rectangle for each entry, collected from this view and its descendants, whose b
         * flag is set, using one shared FILL paint. Entries whose b is false leave the drawn
         * pixels untouched.
         */
        @JvmStatic
        fun View.redactSensitiveViews(canvas: Canvas) {
            val paint = Paint()
            paint.color = -16777216
            paint.style = Paint.Style.FILL
            val views = ArrayList<Vk.l>()
            // Collection starts at this view itself, so when the root is masked, its whole area is
            // covered.
            collectViewInfo(this, views)
            for (info in views) {
                if (info.b) {
                    canvas.drawRect(info.c, paint)
                }
            }
        }

        /**
         * Walks the view tree depth-first in pre-order, adding each view before its children. For
         * each view it records the simple class name, the shouldMask result, and a rectangle from
         * getLocationOnScreen plus the view's width and height. Example: a 100x50 view at screen
         * position (10, 20) gives Rect(10, 20, 110, 70). Every child index up to childCount is
         * visited, with no visibility check.
         */
        @JvmStatic
        fun collectViewInfo(view: View, list: ArrayList<Vk.l>) {
            val location = IntArray(2)
            // getLocationOnScreen writes the left and top in screen coordinates, so rectangles
            // from all views share one coordinate space.
            view.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val right = view.width + left
            val bottom = view.height + location[1]
            val rect = Rect(left, top, right, bottom)
            val simpleName = view.javaClass.simpleName
            list.add(Vk.l(simpleName, view.shouldMask(), rect))
            if (view is ViewGroup) {
                val childCount = view.childCount
                for (i in 0 until childCount) {
                    collectViewInfo(view.getChildAt(i), list)
                }
            }
        }

        /**
         * Returns whether every permission is already granted. If not, it scans in order for the
         * first permission for which A1.c_2.b returns true. For that permission it shows a
         * snackbar with rationaleRes and an OK action built by D7.v_2 from the request code,
         * activity and permissions, then returns false. If no permission qualifies, it calls
         * A1.c_2.a with all the permissions and returns false. An empty array counts as granted
         * and triggers nothing.
         */
        @JvmStatic
        fun checkPermissions(
            activity: Activity,
            requestCode: Int,
            permissions: Array<String>,
            snackBarParent: View,
            rationaleRes: Int
        ): Boolean {
            // all stops at the first permission that hasPermission rejects.
            val granted = permissions.all { hasPermission(activity, it) }
            if (!granted) {
                for (permission in permissions) {
                    if (A1.c_2.b(activity, permission)) {
                        // Only one snackbar is shown, for the first matching permission; the
                        // method returns right after showing it, so the direct request below is
                        // skipped.
                        val snackbar = Ec.l.g(snackBarParent, rationaleRes, -2)
                        snackbar.i(android.R.string.ok, D7.v_2(requestCode, activity, permissions))
                        snackbar.j()
                        return granted
                    }
                }
                // The full array is requested, including permissions that are already granted.
                A1.c_2.a(requestCode, activity, permissions)
            }
            return granted
        }

        /**
         * Resolves a pair of chip colors into an R3.e_2, with a as the container and b as the
         * content. Bit 1 of defaults replaces containerColor with field a of the b0.E_2 read
         * through impl.k(G_2.a). Bit 2 replaces contentColor with G_2.b applied to the resolved
         * container. Example: defaults 3 ignores both color arguments; defaults 0 uses both as
         * given.
         */
        @JvmStatic
        fun chipColors(containerColor: Long, contentColor: Long, composer: e0.k_2, defaults: Int): R3.e_2 {
            val impl = composer as e0.n_2
            impl.T(1316143169)
            var container = containerColor
            // The bit decides, not the value: a containerColor of 0L is used as it is when bit 1
            // is clear.
            if ((defaults and 1) != 0) {
                container = (impl.k(G_2.a) as b0.E_2).a
            }
            // The content color is derived after the container is settled, so with defaults 2 it
            // follows the caller's containerColor.
            val content = if ((defaults and 2) != 0) G_2.b(container, impl) else contentColor
            val colors = R3.e_2(0)
            colors.a = container
            colors.b = content
            impl.p(false)
            return colors
        }

        /**
         * Edges count as inside: rect.a..rect.c bounds x and rect.b..rect.d bounds y, all
         * inclusive. Example: for a, b, c, d = 0, 0, 10, 10, the point (10, 5) is inside and
         * (10.1, 5) is not. If c is less than a, no x passes both tests.
         */
        @JvmStatic
        fun containsPoint(rect: w0.c_2, x: Float, y: Float): Boolean {
            val left = rect.a
            return x <= rect.c && left <= x && y <= rect.d && rect.b <= y
        }

        /**
         * Decides whether a view is masked in captures, in this order of precedence. First come
         * the three EditText input variations. Next, the exact simple name is looked up in
         * unmaskClasses and then in maskClasses. Then come the group names EditText and TextView,
         * and then every class up the superclass chain, with all unmask names tested before any
         * mask name. Last is whether the view is a WebView. With no SdkConfig instance, both sets
         * are null, so only the first check and the WebView test can return true.
         */
        @JvmStatic
        fun View.shouldMask(): Boolean {
            if (this is EditText) {
                // Password-style input variations are always masked.
                val variation = inputType and 0xff0
                if (variation == 128 || variation == 224 || variation == 16) {
                    return true
                }
            }
            // SdkConfig.instance is read twice. A null instance or null settings makes the
            // corresponding set null, and every test of that set below is then false.
            val maskClasses: Set<String>? = SdkConfig.instance?.mobileReplaySettings?.maskClasses
            val unmaskClasses: Set<String>? = SdkConfig.instance?.mobileReplaySettings?.unmaskClasses
            val simpleName = javaClass.simpleName
            // An exact simple-name match in unmaskClasses skips every later check and returns
            // false, even for a WebView or for a name also listed in maskClasses.
            if (unmaskClasses == null || !unmaskClasses.contains(simpleName)) {
                if (maskClasses != null && maskClasses.contains(simpleName)) {
                    return true
                }
                // The literal names EditText and TextView switch whole groups. Unmask is checked
                // before mask, so a group named in both sets is unmasked.
                if (this is EditText) {
                    if (unmaskClasses != null && unmaskClasses.contains("EditText")) {
                        return false
                    }
                    if (maskClasses != null && maskClasses.contains("EditText")) {
                        return true
                    }
                }
                val isTextView = this is TextView
                // This applies to plain TextViews only: EditText and Button are excluded here even
                // though both are TextView subclasses.
                if (isTextView && this !is EditText && this !is Button) {
                    if (unmaskClasses != null && unmaskClasses.contains("TextView")) {
                        return false
                    }
                    if (maskClasses != null && maskClasses.contains("TextView")) {
                        return true
                    }
                }
                // The hierarchy walk is skipped, and false returned, only for an EditText or
                // Button when maskClasses contains TextView; every other view reaches the walk.
                if (!isTextView || (this !is EditText && this !is Button) || maskClasses == null ||
                    !maskClasses.contains("TextView")
                ) {
                    // The whole chain is checked for unmask names before any mask name, so an
                    // unmasked ancestor wins over a masked one. Example: with unmaskClasses {View}
                    // and maskClasses {ImageView}, a subclass of ImageView whose own name is in
                    // neither set returns false.
                    var type: Class<*>? = javaClass
                    while (type != null) {
                        if (unmaskClasses != null && unmaskClasses.contains(type.simpleName)) {
                            return false
                        }
                        type = type.superclass
                    }
                    type = javaClass
                    while (type != null) {
                        if (maskClasses != null && maskClasses.contains(type.simpleName)) {
                            return true
                        }
                        type = type.superclass
                    }
                    // A view that no rule matched is masked only if it is a WebView.
                    return this is WebView
                }
            }
            return false
        }

        /**
         * Emits content through v1_2.b, with a lambda keyed 1821924486 that wraps Ag.r_2(content,
         * 8). When the masked changed bits equal 18 and impl.x() is true, impl.N() is called
         * instead. The object stored in scope.d afterwards captures modifier, content and the
         * original changed value.
         */
        @JvmStatic
        fun ContentContainer(modifier: q0.p_2?, content: m0.d_2, composer: e0.k_2, changed: Int) {
            val impl = composer as e0.n_2
            impl.V(-1290921288)
            // 0x13 keeps bit 0 plus one bit from each of the two parameter slots; 18 is 0x12,
            // meaning bit 0 is clear and both of those bits are set.
            if ((changed and 0x13) == 18 && impl.x()) {
                impl.N()
            } else {
                v1_2.b(modifier, null, null, null, m0.i_2.d(1821924486, Ag.r_2(content, 8), impl), impl, 196614)
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = j0_2(modifier, content, changed, 16)
            }
        }

        /**
         * Emits a column. When showRotation is true, it starts with Pb.g_2.b. Then comes a row
         * holding the text slot, a weight element, and an image whose layer follows a value
         * animated by B.j_2.b. After the row come AnimatedVisibilityContent and a 16 spacer. Only
         * expanded, onSectionClick and showRotation feed the dirty bits; a change in weight, text
         * or content alone leaves dirty unchanged.
         */
        @JvmStatic
        fun ExpandableSection(
                expanded: Boolean,
                weight: Float,
                onSectionClick: () -> Unit,
                text: m0.d_2,
                showRotation: Boolean,
                content: m0.d_2,
                composer: e0.k_2,
                changed: Int
        ) {
            val impl = composer as e0.n_2
            impl.V(1103944641)
            // Each compared parameter adds one of two values: one when impl.h or impl.i returns
            // true and another when it returns false. Those pairs are 4 or 2 for expanded, 2048 or
            // 1024 for onSectionClick, and 131072 or 65536 for showRotation. They are ORed onto
            // the caller's changed, so any bit the caller set survives.
            val dirty = changed or (if (impl.h(expanded)) 4 else 2) or
                (if (impl.i(onSectionClick)) 2048 else 1024) or (if (impl.h(showRotation)) 131072 else 65536)
            // 0x92493 keeps bit 0 and the lower bit of each 3-bit slot, and 599186 is 0x92492. The
            // test therefore holds when bit 0 is clear and every slot carries its 'returned false'
            // value, in which case impl.N() runs instead of the body.
            if ((0x92493 and dirty) == 599186 && impl.x()) {
                impl.N()
            } else {
                val companion = q0.m_2.a
                // The column's setup reads the measure policy, impl.P, impl.m() and the modifier
                // from q0.a_2.c before impl.X(). impl.O then chooses impl.l(constructor) over
                // impl.h0(), and the values are applied through e0.b_2.r and A.a_2.v in this
                // order: policy, locals, key hash, modifier. The row below repeats the sequence.
                val columnPolicy = L.v_2.a(L.j_2.c, q0.c_2.A, impl, 0)
                val columnKeyHash = impl.P
                val columnLocals = impl.m()
                val columnModifier = q0.a_2.c(impl, companion)
                val constructor = P0.k_2.b
                impl.X()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.h0()
                }
                val setMeasurePolicy = P0.k_2.f
                e0.b_2.r(impl, columnPolicy, setMeasurePolicy)
                val setLocals = P0.k_2.e
                e0.b_2.r(impl, columnLocals, setLocals)
                val setKeyHash = P0.k_2.g
                // The key hash is written only when impl.O is true or the value from impl.H()
                // differs from it.
                if (impl.O || impl.H() != columnKeyHash) {
                    A.a_2.v(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                val setModifier = P0.k_2.d
                e0.b_2.r(impl, columnModifier, setModifier)
                impl.T(-415330297)
                // impl.T(-415330297) and the impl.p(false) after it bracket this call whether or
                // not showRotation lets it run.
                if (showRotation) {
                    Pb.g_2.b(0f, 0, 6, 0L, impl, androidx.compose.foundation.layout.a_2.j(companion, weight, 0f, 2))
                }
                impl.p(false)
                impl.T(-415324492)
                // (dirty and 0x1c00) == 2048 holds when onSectionClick's slot carries only its
                // 'impl.i returned true' value. The wrapper from Ag.m_2 is rebuilt then, or when
                // impl.H() returns e0.j_2.a; otherwise the stored wrapper is reused.
                val clickChanged = (dirty and 0x1c00) == 2048
                var rememberedClick = impl.H()
                val empty = e0.j_2.a
                if (clickChanged || rememberedClick === empty) {
                    rememberedClick = Ag.m_2(3, onSectionClick)
                    impl.e0(rememberedClick)
                }
                val onClick = rememberedClick as () -> Unit
                impl.p(false)
                val clickable = Ag.q_2(7, onClick)
                val rowBase = androidx.compose.foundation.layout.a_2.j(
                    q0.a_2.a(companion, P0_2.a, clickable), weight, 0f, 2
                )
                val sixteen = 16f
                val eight = 8f
                val rowModifier = androidx.compose.foundation.layout.a_2.l(rowBase, 0f, sixteen, 0f, eight, 5)
                val verticalAlignment = q0.c_2.y
                val rowPolicy = w0_2.a(L.j_2.a, verticalAlignment, impl, 48)
                val rowKeyHash = impl.P
                val rowLocals = impl.m()
                val materializedRow = q0.a_2.c(impl, rowModifier)
                impl.X()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.h0()
                }
                e0.b_2.r(impl, rowPolicy, setMeasurePolicy)
                e0.b_2.r(impl, rowLocals, setLocals)
                if (impl.O || impl.H() != rowKeyHash) {
                    A.a_2.v(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                e0.b_2.r(impl, materializedRow, setModifier)
                // text is invoked with flag 6 inside the row, before the weight element and the
                // image are emitted.
                text.invoke(impl, 6)
                if (!(1.0f > 0.0)) {
                    M.a_2.a("invalid weight; must be greater than zero")
                }
                L.d_2.b(impl, LayoutWeightElement(1.0f, true))
                // The target is 180 when expanded and 0 otherwise. B.j_2.b receives it together
                // with B.f_2.k(300, 2, B.E_2.a) and the label rotation.
                val targetRotation = if (expanded) 180.0f else 0.0f
                val rotation = B.j_2.b(targetRotation, B.f_2.k(300, 2, B.E_2.a), "rotation", impl, 3072, 20)
                val iconModifier = androidx.compose.foundation.layout.a_2.l(companion, eight, 0f, 0f, 0f, 14)
                impl.T(-924631861)
                // The layer lambda from Sg.A_2 captures the rotation object, so it is rebuilt
                // whenever impl.g reports that the object changed.
                val rotationChanged = impl.g(rotation)
                var rememberedLayer = impl.H()
                if (rotationChanged || rememberedLayer === empty) {
                    rememberedLayer = Sg.A_2(rotation, 0)
                    impl.e0(rememberedLayer)
                }
                val layerBlock = rememberedLayer as (Any?) -> Unit
                impl.p(false)
                val rotatedIcon = androidx.compose.ui.graphics.a_2.a(iconModifier, layerBlock)
                t0_2.a(com.bumptech.glide.d_2.X(2131231158, 0, impl), null, rotatedIcon, 0L, impl, 48, 8)
                // This impl.p(true) pairs with the row's impl.X(), so AnimatedVisibilityContent
                // and the spacer that follow belong to the column, which the second impl.p(true)
                // closes.
                impl.p(true)
                // expanded's bits (0xe of dirty), shifted left by 6, land in 0x380, the slot where
                // AnimatedVisibilityContent checks visible. 0xc36 fills its first, second and
                // fourth slots, so that function does not itself compare its column scope, the
                // constant true, or content.
                AnimatedVisibilityContent(expanded, content, impl, ((dirty shl 6) and 0x380) or 0xc36)
                L.d_2.b(impl, androidx.compose.foundation.layout.d_2.c(companion, sixteen))
                impl.p(true)
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = Sg.B_2(expanded, weight, onSectionClick, text, showRotation, content, changed)
            }
        }

        /**
         * Places v1_2.i for hostState inside a modifier chain: full width combined with alignment,
         * A.g_2(insets, 6), an L.d_2.f wrapper, and 16 padding, with the caller's modifier
         * appended through e. Only the boxScope, hostState and insets slots are compared; the
         * constant ORs 0x180 and 0x6000 fill the modifier and alignment slots.
         */
        @JvmStatic
        fun HostedSnackbar(
            hostState: c2_2,
            modifier: q0.m_2,
            insets: G0_2,
            alignment: q0.h_2,
            composer: e0.k_2,
            changed: Int
        ) {
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val impl = composer as e0.n_2
            impl.V(698833669)
            var modifier = modifier
            var alignment = alignment
            // boxScope is the fixed instance androidx.compose.foundation.layout.b_2.a, yet its
            // slot is still filled from impl.g when the caller left that slot at zero.
            val dirty = if ((changed and 6) == 0) {
                (if (impl.g(boxScope)) 4 else 2) or changed
            } else {
                changed
            }
            val dirtyWithState = (if ((changed and 0x30) == 0) {
                dirty or (if (impl.g(hostState)) 32 else 16)
            } else {
                dirty
            }) or 0x180
            val dirtyWithInsets = (if ((changed and 0xc00) == 0) {
                dirtyWithState or (if (impl.g(insets)) 2048 else 1024)
            } else {
                dirtyWithState
            }) or 0x6000
            // 0x2493 keeps bit 0 and one bit from each of the first five slots, and 9362 is
            // 0x2492.
            if ((dirtyWithInsets and 0x2493) == 9362 && impl.x()) {
                impl.N()
            } else {
                impl.P()
                val companion = q0.m_2.a
                // When bit 0 of changed is clear, or impl.w() is true, the passed alignment and
                // modifier are replaced by q0.c_2.v and the q0.m_2 companion. Only when bit 0 is
                // set and impl.w() is false are the caller's values kept, with impl.N() called.
                // Whichever values result are the ones scope.d captures.
                if ((changed and 1) != 0 && !impl.w()) {
                    impl.N()
                } else {
                    alignment = q0.c_2.v
                    modifier = companion
                }
                impl.q()
                val aligned = boxScope.a(androidx.compose.foundation.layout.d_2.b(companion, 1.0f), alignment)
                // ((dirtyWithInsets shr 3) and 0xe) moves hostState's slot, 0x70, down to 0xe, the
                // first slot of v1_2.i, and 0x180 fills its third slot.
                v1_2.i(
                    hostState,
                    androidx.compose.foundation.layout.a_2.h(
                        L.d_2.f(q0.a_2.a(aligned, P0_2.a, A.g_2(insets, 6))), 16f
                    ).e(modifier),
                    Xg.g_2.a,
                    impl,
                    ((dirtyWithInsets shr 3) and 0xe) or 0x180
                )
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = Gg.h_2(hostState, modifier, insets, alignment, changed, 2)
            }
        }

        /**
         * Shows the content lambda M_2(1, state, onDismiss) through
         * androidx.compose.animation.b_2.c, gated by visible. The enter and exit values come from
         * a0_2.k and a0_2.m, each applied to an offset lambda. Each of modifier, state, visible
         * and onDismiss is compared only when the caller left its slot in changed at zero.
         */
        @JvmStatic
        fun AnimatedPanel(
                modifier: q0.p_2,
                state: n0_2,
                visible: Boolean,
                onDismiss: () -> Unit,
                composer: e0.k_2,
                changed: Int
        ) {
            val impl = composer as e0.n_2
            impl.V(-427367403)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.g(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.h(visible)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.i(onDismiss)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && impl.x()) {
                impl.N()
            } else {
                impl.T(-1620192654)
                var rememberedEnter = impl.H()
                val empty = e0.j_2.a
                // No key is checked: a kg.a_2(0) lambda is created only when impl.H() returns
                // e0.j_2.a and reused otherwise. The exit lambda below follows the same rule.
                if (rememberedEnter === empty) {
                    rememberedEnter = kg.a_2(0)
                    impl.e0(rememberedEnter)
                }
                val enterOffset = rememberedEnter as (Any?) -> Any?
                impl.p(false)
                val enter = a0_2.k(enterOffset)
                impl.T(-1620190062)
                var rememberedExit = impl.H()
                if (rememberedExit === empty) {
                    rememberedExit = kg.a_2(0)
                    impl.e0(rememberedExit)
                }
                val exitOffset = rememberedExit as (Any?) -> Any?
                impl.p(false)
                // ((dirty shr 6) and 0xe) carries visible's slot, 0x180, into the callee's first
                // slot, and ((dirty shl 3) and 0x70) carries modifier's slot, 0xe, into its
                // second, matching the argument order visible, modifier.
                androidx.compose.animation.b_2.c(
                    visible, modifier, enter, a0_2.m(exitOffset), null,
                    m0.i_2.d(-992093459, M_2(1, state, onDismiss), impl), impl,
                    ((dirty shr 6) and 0xe) or 0x30d80 or ((dirty shl 3) and 0x70),
                    16
                )
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = Ag.i_2(modifier, state, visible, onDismiss, changed)
            }
        }

        /**
         * Runs the block qg.h_2(effect, onBack, onNext, null) through e0.b_2.f, with Unit as the
         * key. The block stored through impl.e0 is replaced when onBack's or onNext's slot reads
         * as changed, when impl.i(effect) is true, or when nothing has been stored yet.
         */
        @JvmStatic
        fun ViewModelEffect(
                effect: MutableSharedFlow<Any?>,
                onBack: () -> Unit,
                onNext: () -> Unit,
                composer: e0.k_2,
                changed: Int
        ) {
            val impl = composer as e0.n_2
            impl.V(-617338532)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.i(effect)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.i(onBack)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.i(onNext)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && impl.x()) {
                impl.N()
            } else {
                impl.T(-184600324)
                // effect is tested directly with impl.i rather than through its dirty slot, so a
                // new flow instance is noticed even when the caller filled that slot.
                val invalid = ((dirty and 0x70) == 32) or impl.i(effect) or ((dirty and 0x380) == 256)
                var rememberedBlock = impl.H()
                if (invalid || rememberedBlock === e0.j_2.a) {
                    rememberedBlock = qg.h_2(effect, onBack, onNext, null)
                    impl.e0(rememberedBlock)
                }
                val block = rememberedBlock as Function2<Any?, Any?, Any?>
                impl.p(false)
                e0.b_2.f(impl, Unit, block)
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = fg.t_2(effect, onBack, onNext, changed, 1)
            }
        }

        /**
         * Passes E1_2.a a single content lambda, lg.k_2(2, onDismiss) wrapped by m0.i_2.d; every
         * other argument is null or zero, and 511 is the last argument. The skip test looks only
         * at bit 0 and onDismiss's value from impl.i.
         */
        @JvmStatic
        fun BottomSheetHost(onDismiss: (Any?) -> Unit, composer: e0.k_2, changed: Int) {
            val impl = composer as e0.n_2
            impl.V(2115632231)
            if ((((if (impl.i(onDismiss)) 4 else 2) or changed) and 3) == 2 && impl.x()) {
                impl.N()
            } else {
                E1_2.a(
                    null, null, null, null, null, 0, 0L, 0L, null,
                    m0.i_2.d(-210626824, lg.k_2(2, onDismiss), impl), impl,
                    805306368, 511
                )
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = Lg.q_2(onDismiss, changed, 3)
            }
        }

        /**
         * Connects a qg.t_2 to three children in order. BottomSheetHost receives a function
         * reference to viewModel.submitAction, ViewModelEffect receives viewModel.b.e with the two
         * back callbacks, and Pb.g_2.f receives a handler built from action. The reference and the
         * handler are kept through impl.e0 and rebuilt only when the viewModel or action slot
         * reads as changed.
         */
        @JvmStatic
        fun CustomizeScreen(
                viewModel: qg.t_2,
                action: fg.a_2,
                onBackToCustomize: () -> Unit,
                onBackToRecommendations: () -> Unit,
                composer: e0.k_2,
                changed: Int
        ) {
            val impl = composer as e0.n_2
            impl.V(1242297768)
            val dirty = changed or (if (impl.g(viewModel)) 4 else 2) or (if (impl.g(action)) 32 else 16) or
                (if (impl.i(onBackToCustomize)) 256 else 128) or (if (impl.i(onBackToRecommendations)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && impl.x()) {
                impl.N()
            } else {
                impl.T(-1180214663)
                val viewModelChanged = (dirty and 0xe) == 4
                var rememberedSubmit = impl.H()
                val empty = e0.j_2.a
                if (viewModelChanged || rememberedSubmit === empty) {
                    val reference = o9.f_2(
                        1, viewModel, qg.t_2::class.java, "submitAction",
                        "submitAction(Lcom/meldetor/appcompose/core/mvi/UIAction;)V", 0, 3
                    )
                    impl.e0(reference)
                    rememberedSubmit = reference
                }
                val submitAction = rememberedSubmit as yj.f_2
                impl.p(false)
                // The cast to (Any?) -> Unit requires the stored reference object to implement
                // that function type; otherwise it throws ClassCastException.
                BottomSheetHost(submitAction as (Any?) -> Unit, impl, 0)
                // (dirty shr 3) and 0x3f0 moves onBackToCustomize's bits, 0x380, to 0x70, and
                // onBackToRecommendations' bits, 0x1c00, to 0x380; these are ViewModelEffect's
                // onBack and onNext slots. The effect slot ends up 0, so ViewModelEffect compares
                // the flow itself.
                ViewModelEffect(viewModel.b.e, onBackToCustomize, onBackToRecommendations, impl, (dirty shr 3) and 0x3f0)
                impl.T(-1180208277)
                val actionChanged = (dirty and 0x70) == 32
                var rememberedHandler = impl.H()
                if (actionChanged || rememberedHandler === empty) {
                    rememberedHandler = pg.r_2(action, 1)
                    impl.e0(rememberedHandler)
                }
                val handler = rememberedHandler as (Any?) -> Unit
                impl.p(false)
                Pb.g_2.f(null, handler, impl, 0)
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = Cg.j_2(viewModel, action, onBackToCustomize, onBackToRecommendations, changed, 13)
            }
        }

        /**
         * Draws the painter on the modifier through androidx.compose.ui.draw.a_2.d and emits a box
         * node with F.a0_2.a as its policy and no children. On the drawing path, alignment is
         * replaced by q0.c_2.e and alpha by 1.0f, and 1.0f is what the draw call receives. When
         * bit 0x10 of defaults is set, contentScale is replaced by N0.k_2.b.
         */
        @JvmStatic
        fun ImageBox(
                painter: C0.b_2,
                modifier: q0.p_2,
                alignment: q0.h_2,
                contentScale: U_2,
                alpha: Float,
                composer: e0.k_2,
                changed: Int,
                defaults: Int
        ) {
            val impl = composer as e0.n_2
            impl.V(1142754848)
            var dirty = (if (impl.i(painter)) 4 else 2) or changed
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.g(modifier)) 256 else 128)
            }
            var dirtyWithScale = dirty or 0xc00
            val scaleDefaultBit = defaults and 0x10
            var scale: U_2
            // A defaulted scale ORs in 0x6c00 and skips comparing contentScale. Otherwise,
            // contentScale is compared only when the caller left slot 0x6000 at zero.
            if (scaleDefaultBit != 0) {
                dirtyWithScale = dirty or 0x6c00
                scale = contentScale
            } else if ((changed and 0x6000) == 0) {
                scale = contentScale
                dirtyWithScale = dirtyWithScale or (if (impl.g(contentScale)) 16384 else 8192)
            } else {
                scale = contentScale
            }
            val finalDirty = dirtyWithScale or 0x1b0000
            val usedAlignment: q0.h_2
            var usedAlpha = alpha
            // impl.K receives bit 0 and whether the masked flags differ from 599186. When it
            // returns false, impl.N() runs, and the caller's alignment and alpha are what scope.d
            // captures.
            if (impl.K(finalDirty and 1, (0x92493 and finalDirty) != 599186)) {
                val companion = q0.m_2.a
                usedAlignment = q0.c_2.e
                scale = if (scaleDefaultBit != 0) N0.k_2.b else scale
                impl.T(1040583841)
                impl.p(false)
                val painted = androidx.compose.ui.draw.a_2.d(
                    xb.c_2.B(modifier.e(companion)), painter, scale, 1.0f, null, 2
                )
                val boxPolicy = F.a0_2.a
                val keyHash = impl.P
                val materialized = q0.a_2.c(impl, painted)
                val locals = impl.m()
                val constructor = P0.k_2.b
                impl.X()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.h0()
                }
                e0.b_2.r(impl, boxPolicy, P0.k_2.f)
                e0.b_2.r(impl, locals, P0.k_2.e)
                e0.b_2.r(impl, materialized, P0.k_2.d)
                val setKeyHash = P0.k_2.g
                if (impl.O || impl.H() != keyHash) {
                    A.a_2.v(keyHash, impl, keyHash, setKeyHash)
                }
                impl.p(true)
                usedAlpha = 1.0f
            } else {
                impl.N()
                usedAlignment = alignment
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = b0_2(painter, modifier, usedAlignment, scale, usedAlpha, changed, defaults)
            }
        }

        /**
         * Calls androidx.compose.animation.b_2.d with visible and a content lambda built from
         * Ag.r_2(content, 3) under key -540953420, passing 30 as the last argument. The four dirty
         * slots cover the column scope L.y_2.a, the constant true, visible and content; the first
         * two are fixed inside this function.
         */
        @JvmStatic
        fun AnimatedVisibilityContent(
                visible: Boolean,
                content: m0.d_2,
                composer: e0.k_2,
                changed: Int
        ) {
            val columnScope = L.y_2.a
            val impl = composer as e0.n_2
            impl.V(-538106303)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.g(columnScope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.h(true)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.h(visible)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.i(content)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && impl.x()) {
                impl.N()
            } else {
                impl.T(1912278381)
                androidx.compose.animation.b_2.d(
                    visible, null, null, null, null,
                    m0.i_2.d(-540953420, Ag.r_2(content, 3), impl), impl,
                    (dirty and 0xe) or 0x180000 or ((dirty shr 3) and 0x70),
                    30
                )
                impl.p(false)
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = Sg.z_2(visible, content, changed)
            }
        }

        /**
         * Shows the library list through xb.c_2.m, using libraries?.a, or Ej.i_2.c when libraries
         * is null. It tracks the clicked entry in a remembered holder that starts at null, and
         * shows LibraryDialog while that holder has an entry and a dialog body exists. When bit 0
         * of changed is clear or impl.w() is true, every argument from lazyModifier to confirmText
         * is overwritten with defaults built here; otherwise the caller's values are used.
         */
        @JvmStatic
        fun LibraryScreen(
                libraries: nf.c_2?,
                modifier: q0.p_2,
                lazyModifier: q0.m_2,
                listState: N.w_2,
                contentPadding: p0_2,
                showAuthor: Boolean,
                showVersion: Boolean,
                showLicenseBadges: Boolean,
                typography: N2_2,
                colors: pf.a_2,
                padding: pf.c_2,
                dimensions: pf.b_2,
                textStyles: pf.e_2,
                shapes: pf.d_2,
                nameContent: m0.d_2,
                versionContent: m0.d_2,
                authorContent: m0.d_2,
                descriptionContent: m0.d_2,
                badgesContent: m0.d_2,
                footerContent: m0.d_2,
                licenseDialogBody: m0.d_2?,
                confirmText: String,
                composer: e0.k_2,
                changed: Int
        ) {
            val impl = composer as e0.n_2
            impl.V(-1273023922)
            // Only libraries and modifier are compared; 0x36db6580 puts fixed bits in the
            // remaining slots instead of comparing those parameters.
            val dirty = changed or (if (impl.i(libraries)) 4 else 2) or (if (impl.g(modifier)) 32 else 16) or 0x36db6580
            var lazyModifier = lazyModifier
            var listState = listState
            var contentPadding = contentPadding
            var showAuthor = showAuthor
            var showVersion = showVersion
            var showLicenseBadges = showLicenseBadges
            var typography = typography
            var colors = colors
            var padding = padding
            var dimensions = dimensions
            var textStyles = textStyles
            var shapes = shapes
            var nameContent = nameContent
            var versionContent = versionContent
            var authorContent = authorContent
            var descriptionContent = descriptionContent
            var badgesContent = badgesContent
            var footerContent = footerContent
            var licenseDialogBody = licenseDialogBody
            var confirmText = confirmText
            // 0x12492493 keeps bit 0 and one bit from each of ten slots, and 306783378 is that
            // mask with bit 0 clear.
            if ((0x12492493 and dirty) == 306783378 && impl.x()) {
                impl.N()
            } else {
                impl.P()
                val defaultsDirty: Int
                if ((changed and 1) != 0 && !impl.w()) {
                    impl.N()
                    // Both branches clear 0x1c00, the fourth slot, which belongs to listState, in
                    // defaultsDirty before it is passed down.
                    defaultsDirty = dirty and 0x1c00.inv()
                } else {
                    lazyModifier = q0.m_2.a
                    listState = N.z_2.a(impl)
                    defaultsDirty = dirty and 0x1c00.inv()
                    val zero = 0f
                    contentPadding = p0_2(zero, zero, zero, zero)
                    typography = impl.k(P2_2.a) as N2_2
                    impl.T(1727515308)
                    val colorScheme = G_2.a
                    val backgroundColor = (impl.k(colorScheme) as b0.E_2).n
                    val contentColor = G_2.b(backgroundColor, impl)
                    // Three chipColors calls differ by their defaults argument. With 2,
                    // backgroundColor is kept and the content color derived from it. With 3, both
                    // colors come from the scheme and the 0L arguments are ignored. With 0, field
                    // f and its derived content are used as given.
                    val backgroundChipColors = chipColors(backgroundColor, 0L, impl, 2)
                    val defaultChipColors = chipColors(0L, 0L, impl, 3)
                    val secondaryChipColors = chipColors(
                        (impl.k(colorScheme) as b0.E_2).f,
                        G_2.b((impl.k(colorScheme) as b0.E_2).f, impl),
                        impl,
                        0
                    )
                    val primaryColor = (impl.k(colorScheme) as b0.E_2).a
                    val defaultColors = pf.a_2(
                        backgroundColor, contentColor, backgroundChipColors, defaultChipColors,
                        secondaryChipColors, primaryColor
                    )
                    impl.p(false)
                    impl.T(-344310198)
                    val sixteen = 16f
                    val containerPadding = p0_2(sixteen, sixteen, sixteen, sixteen)
                    val none = 0f
                    val noPadding = p0_2(none, none, none, none)
                    val startPadding = pf.k_2.a(
                        androidx.compose.foundation.layout.a_2.c(8f, 0f, 0f, 0f, 14), impl, 2
                    )
                    val secondPadding = pf.k_2.a(null, impl, 3)
                    val thirdPadding = pf.k_2.a(null, impl, 3)
                    val defaultPadding = pf.c_2(containerPadding, noPadding, startPadding, secondPadding, thirdPadding, 2, 8)
                    impl.p(false)
                    impl.T(-2049849559)
                    val defaultDimensions = pf.b_2(0, 16)
                    impl.p(false)
                    impl.T(-235742573)
                    val defaultTextStyles = pf.e_2()
                    impl.p(false)
                    impl.T(884048584)
                    val halfCorner = S.d_2(50)
                    val roundedShape = S.e_2(halfCorner, halfCorner, halfCorner, halfCorner)
                    val defaultShapes = pf.d_2(roundedShape)
                    impl.p(false)
                    // nameContent and authorContent share sf.b_2 and differ only in its last
                    // argument, 0 versus 1.
                    nameContent = m0.i_2.d(1413045025, sf.b_2(defaultTextStyles, defaultColors, typography, 0), impl)
                    versionContent = m0.i_2.d(
                        1772986656,
                        sf.c_2(defaultTextStyles, defaultColors, typography, defaultPadding, defaultDimensions, defaultShapes),
                        impl
                    )
                    authorContent = m0.i_2.d(290506849, sf.b_2(defaultTextStyles, defaultColors, typography, 1), impl)
                    descriptionContent = m0.i_2.d(-933075260, sf.d_2(defaultTextStyles, defaultColors, typography), impl)
                    textStyles = defaultTextStyles
                    dimensions = defaultDimensions
                    shapes = defaultShapes
                    badgesContent = m0.i_2.d(
                        389827426,
                        T3.y_2(defaultTextStyles, defaultColors, defaultPadding, defaultDimensions, defaultShapes, 1),
                        impl
                    )
                    colors = defaultColors
                    padding = defaultPadding
                    footerContent = m0.i_2.d(
                        214292962,
                        sf.d_2(defaultTextStyles, defaultColors, defaultPadding, defaultDimensions, defaultShapes),
                        impl
                    )
                    licenseDialogBody = m0.i_2.d(-694452475, Fg.p0_2(defaultColors, 2), impl)
                    // The default confirm text is the literal OK, not a string resource.
                    confirmText = "OK"
                    showVersion = true
                    showAuthor = true
                    showLicenseBadges = true
                }
                impl.q()
                // A null libraries falls back to Ej.i_2.c, so the list call receives a non-null
                // value in every case.
                val libraryList: Dj.b_2 = libraries?.a ?: Ej.i_2.c
                impl.T(1849434622)
                var rememberedSelection = impl.H()
                val empty = e0.j_2.a
                if (rememberedSelection === empty) {
                    // The selection holder is created once, with null. Both Sg.m_2, the click
                    // lambda, and T3.t_2, the dismiss lambda, capture this same holder, and its
                    // value is read below.
                    rememberedSelection = androidx.compose.runtime.d_2.j(null)
                    impl.e0(rememberedSelection)
                }
                val selectedLibrary = rememberedSelection as e0.W_2
                // Receives the result of h2.a_2.B, which is compared with e0.j_2.a the same way
                // impl.H() results are elsewhere; the lambda is created only on first use.
                var rememberedClick = h2.a_2.B(impl, false, -1633490746)
                if (rememberedClick === empty) {
                    rememberedClick = Sg.m_2(selectedLibrary, 6)
                    impl.e0(rememberedClick)
                }
                val onLibraryClick = rememberedClick as (Any?) -> Unit
                impl.p(false)
                // (defaultsDirty and 0xfff0) keeps bits 4 to 15, dropping bit 0 and the libraries
                // slot; the listState slot inside that range was already cleared.
                xb.c_2.m(
                    libraryList, modifier, lazyModifier, listState, contentPadding, padding, dimensions,
                    nameContent, versionContent, authorContent, descriptionContent, badgesContent, footerContent,
                    onLibraryClick, impl, (defaultsDirty and 0xfff0) or 0x36c00000, 1797558
                )
                // The dialog needs both a selected of.i_2 and a non-null body. A caller that keeps
                // bit 0 set and passes a null licenseDialogBody never sees the dialog.
                val selected = selectedLibrary.value as of.i_2?
                val dialogBody = licenseDialogBody
                if (selected != null && dialogBody != null) {
                    impl.T(5004770)
                    var rememberedDismiss = impl.H()
                    if (rememberedDismiss === empty) {
                        rememberedDismiss = T3.t_2(selectedLibrary, 3)
                        impl.e0(rememberedDismiss)
                    }
                    val onDismiss = rememberedDismiss as () -> Unit
                    impl.p(false)
                    LibraryDialog(selected, colors, padding, confirmText, dialogBody, onDismiss, impl, 224256)
                }
            }
            val scope = impl.r()
            if (scope != null) {
                // scope.d captures the possibly defaulted local values, not the original
                // arguments, together with the original changed.
                scope.d = sf.a_2(
                    libraries, modifier, lazyModifier, listState, contentPadding, showAuthor, showVersion,
                    showLicenseBadges, typography, colors, padding, dimensions, textStyles, shapes, nameContent,
                    versionContent, authorContent, descriptionContent, badgesContent, footerContent,
                    licenseDialogBody, confirmText, changed
                )
            }
        }

        /**
         * Hands Mc.b_2.e onDismiss as its first argument, q1.n_2() as its second, and a body built
         * by sf.e_2. sf.e_2 receives colors, a scroll state from S5.k_2.I, onDismiss, body, the
         * library, padding and confirmText. Each of the six parameters is compared only when its
         * slot in changed is zero.
         */
        @JvmStatic
        fun LibraryDialog(
            library: of.i_2,
            colors: pf.a_2,
            padding: pf.c_2,
            confirmText: String,
            body: tj.m_2,
            onDismiss: () -> Unit,
            composer: e0.k_2,
            changed: Int
        ) {
            val impl = composer as e0.n_2
            impl.V(2053295505)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.i(library)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.g(colors)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.g(padding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.g(confirmText)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.i(body)) 16384 else 8192)
            }
            val dirtyWithDismiss = if ((0x30000 and changed) == 0) {
                dirty or (if (impl.i(onDismiss)) 131072 else 65536)
            } else {
                dirty
            }
            if ((0x12493 and dirtyWithDismiss) == 74898 && impl.x()) {
                impl.N()
            } else {
                impl.P()
                // Unlike HostedSnackbar and LibraryScreen, neither branch assigns defaults here;
                // impl.P(), the optional impl.N() and impl.q() run without changing any value.
                if ((changed and 1) != 0 && !impl.w()) {
                    impl.N()
                }
                impl.q()
                val scrollState = S5.k_2.I(impl)
                // ((dirtyWithDismiss shr 15) and 0xe) moves onDismiss's slot, 0x70000, into the
                // first slot, where Mc.b_2.e takes onDismiss.
                Mc.b_2.e(
                    onDismiss,
                    q1.n_2(),
                    m0.i_2.d(270683354, sf.e_2(colors, scrollState, onDismiss, body, library, padding, confirmText), impl),
                    impl,
                    ((dirtyWithDismiss shr 15) and 0xe) or 0x1b0,
                    0
                )
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = A1_2(library, colors, padding, confirmText, body, onDismiss, changed)
            }
        }

        /**
         * Shows facet.a.label through c5.g_2.s when enabled is true and through c5.g_2.f
         * otherwise. Each call sits in its own impl.T key and receives the same selected and
         * onClick.
         */
        @JvmStatic
        fun FacetChip(
                facet: Hg.o_2,
                selected: Boolean,
                enabled: Boolean,
                onClick: () -> Unit,
                composer: e0.k_2,
                changed: Int
        ) {
            val impl = composer as e0.n_2
            impl.V(-211138703)
            val dirty = (if (impl.g(facet)) 4 else 2) or changed or (if (impl.h(selected)) 32 else 16) or
                (if (impl.h(enabled)) 256 else 128) or (if (impl.i(onClick)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && impl.x()) {
                impl.N()
            } else {
                val facetValue: Facet = facet.a
                if (enabled) {
                    impl.T(-1724231953)
                    // (dirty and 0x70) keeps selected's slot as the second, and ((dirty shr 3) and
                    // 0x380) moves onClick's slot, 0x1c00, into the third, matching the argument
                    // order label, selected, onClick. The label slot is left at zero.
                    c5.g_2.s(facetValue.label, selected, onClick, impl, ((dirty shr 3) and 0x380) or (dirty and 0x70))
                    impl.p(false)
                } else {
                    impl.T(-1724067405)
                    c5.g_2.f(facetValue.label, selected, onClick, impl, ((dirty shr 3) and 0x380) or (dirty and 0x70))
                    impl.p(false)
                }
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = Lg.p_2(facet, selected, enabled, onClick, changed, 0)
            }
        }

        /**
         * Passes E1_2.a the value androidx.compose.foundation.layout.d_2.c first, the lambda
         * Lg.s_2(0, onBack) second, and Lg.t_2(state, onBack, 1) as the content. state and onBack
         * are compared by impl.g and impl.i without first checking the caller's slots.
         */
        @JvmStatic
        fun ScaffoldContent(
            state: Lg.w_2,
            onBack: (Any?) -> Unit,
            composer: e0.k_2,
            changed: Int
        ) {
            val impl = composer as e0.n_2
            impl.V(836478819)
            if ((((if (impl.g(state)) 4 else 2) or changed or (if (impl.i(onBack)) 32 else 16)) and 0x13) == 18 &&
                impl.x()
            ) {
                impl.N()
            } else {
                E1_2.a(
                    androidx.compose.foundation.layout.d_2.c,
                    m0.i_2.d(562421543, Lg.s_2(0, onBack), impl),
                    null, null, null, 0, 0L, 0L, null,
                    m0.i_2.d(606499378, Lg.t_2(state, onBack, 1), impl),
                    impl,
                    805306422,
                    508
                )
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = j0_2(state, onBack, changed, 3)
            }
        }

        /**
         * Reads rhythmsStateManager.d through S5.k_2.p and passes field h of the current Lg.w_2
         * value to Mc.b_2.a. Alongside it go a dismiss lambda, A9.a_2(manager, 17), and a content
         * lambda, Dg.n_2(4, manager, state). The dismiss lambda is rebuilt whenever impl.i reports
         * a different manager.
         */
        @JvmStatic
        fun RhythmsScreen(
                rhythmsStateManager: u0_2,
                composer: e0.k_2,
                changed: Int
        ) {
            val impl = composer as e0.n_2
            impl.V(-635500859)
            // Mask 3 keeps bit 0 and bit 1, and the test holds when bit 1 is set and bit 0 is
            // clear.
            if ((((if (impl.i(rhythmsStateManager)) 4 else 2) or changed) and 3) == 2 && impl.x()) {
                impl.N()
            } else {
                val state = S5.k_2.p(rhythmsStateManager.d, impl, 0)
                impl.T(332247370)
                val managerChanged = impl.i(rhythmsStateManager)
                var rememberedDismiss = impl.H()
                if (managerChanged || rememberedDismiss === e0.j_2.a) {
                    rememberedDismiss = A9.a_2(rhythmsStateManager, 17)
                    impl.e0(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as () -> Unit
                impl.p(false)
                // state.value is read in this body, and the cast to Lg.w_2 throws
                // ClassCastException if the value has another type.
                Mc.b_2.a(
                    onDismiss,
                    (state.value as Lg.w_2).h,
                    m0.i_2.d(792104848, Dg.n_2(4, rhythmsStateManager, state), impl),
                    impl,
                    384
                )
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = A6.e_2(rhythmsStateManager, changed, 10)
            }
        }

        /**
         * Keeps a remembered holder that starts as an empty list and runs the block
         * Ug.g_2(listItems, receiver, holder, null) through e0.b_2.f, with listItems as the key.
         * The holder is created once; the block is rebuilt when the receiver's slot reads as
         * changed or impl.i reports new listItems.
         */
        @JvmStatic
        fun N.w_2.ItemsColumn(
            listItems: List<*>,
            composer: e0.k_2,
            changed: Int
        ) {
            val impl = composer as e0.n_2
            impl.V(-1851859550)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.g(this)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.i(listItems)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && impl.x()) {
                impl.N()
            } else {
                impl.T(-1001092546)
                var rememberedItems = impl.H()
                val empty = e0.j_2.a
                if (rememberedItems === empty) {
                    rememberedItems = androidx.compose.runtime.d_2.j(emptyList<Any?>())
                    impl.e0(rememberedItems)
                }
                val previousItems = rememberedItems as e0.W_2
                impl.p(false)
                impl.T(-1001089281)
                // The receiver's slot, read as (dirty and 0xe) == 4, and impl.i(listItems) decide
                // a rebuild; the listItems slot in dirty is not consulted here.
                val invalid = ((dirty and 0xe) == 4) or impl.i(listItems)
                var rememberedBlock = impl.H()
                if (invalid || rememberedBlock === empty) {
                    rememberedBlock = Ug.g_2(listItems, this, previousItems, null)
                    impl.e0(rememberedBlock)
                }
                val block = rememberedBlock as Function2<Any?, Any?, Any?>
                impl.p(false)
                e0.b_2.f(impl, listItems, block)
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = k0_2(this, listItems, changed, 6)
            }
        }

        /**
         * Passes title and three callbacks to Xc.s_2.c, together with a modifier padded by 16 and
         * a label read from a string resource through gi.d_2.I. B6.m_2(12, onBack) and Dg.l(15,
         * onBack) both wrap onBack and are rebuilt when its slot reads as changed. C8.y_2(7)
         * captures no argument and is created only once.
         */
        @JvmStatic
        fun TitleBar(title: String, onBack: (Any?) -> Unit, composer: e0.k_2, changed: Int) {
            val impl = composer as e0.n_2
            impl.V(1576728943)
            val dirty = changed or (if (impl.g(title)) 4 else 2) or (if (impl.i(onBack)) 32 else 16)
            if ((dirty and 0x13) == 18 && impl.x()) {
                impl.N()
            } else {
                val fieldModifier = androidx.compose.foundation.layout.a_2.h(q0.m_2.a, 16f)
                val label = gi.d_2.I(impl, 2131886480)
                impl.T(-201249174)
                val onBackChanged = (dirty and 0x70) == 32
                var rememberedChange = impl.H()
                val empty = e0.j_2.a
                if (onBackChanged || rememberedChange === empty) {
                    rememberedChange = B6.m_2(12, onBack)
                    impl.e0(rememberedChange)
                }
                val onValueChange = rememberedChange as (Any?) -> Unit
                impl.p(false)
                impl.T(-201247228)
                var rememberedDone = impl.H()
                if (onBackChanged || rememberedDone === empty) {
                    rememberedDone = Dg.l(15, onBack)
                    impl.e0(rememberedDone)
                }
                val onDone = rememberedDone as () -> Unit
                var rememberedAction = h2.a_2.B(impl, false, -201245461)
                if (rememberedAction === empty) {
                    rememberedAction = C8.y_2(7)
                    impl.e0(rememberedAction)
                }
                val onAction = rememberedAction as () -> Unit
                impl.p(false)
                Xc.s_2.c(
                    title, fieldModifier, null, false, onValueChange, onDone, onAction, label, 0, 7, null, false,
                    impl, (dirty and 0xe) or 0x30180030, 0, 3340
                )
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = Lg.r_2(title, onBack, changed, 0)
            }
        }

        /**
         * Emits a column whose background is field n of the scheme read from G_2.a, combined with
         * N_2.a. Inside the column, b0.e_2.a gets the actions lambda Lg.s_2(1, onBack) and colors
         * from K2_2.a, followed by Pb.g_2.b with flag 7. Node setup matches the column in
         * ExpandableSection, except that locals are read before the modifier is materialized.
         */
        @JvmStatic
        fun ScreenContainer(
            onBack: (Any?) -> Unit,
            composer: e0.k_2,
            changed: Int
        ) {
            val impl = composer as e0.n_2
            impl.V(-1618133708)
            if ((((if (impl.i(onBack)) 4 else 2) or changed) and 3) == 2 && impl.x()) {
                impl.N()
            } else {
                val companion = q0.m_2.a
                val colorScheme = G_2.a
                val background = androidx.compose.foundation.a_2.b(
                    companion, (impl.k(colorScheme) as b0.E_2).n, N_2.a
                )
                val columnPolicy = L.v_2.a(L.j_2.c, q0.c_2.A, impl, 0)
                val keyHash = impl.P
                val locals = impl.m()
                val materialized = q0.a_2.c(impl, background)
                val constructor = P0.k_2.b
                impl.X()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.h0()
                }
                e0.b_2.r(impl, columnPolicy, P0.k_2.f)
                e0.b_2.r(impl, locals, P0.k_2.e)
                val setKeyHash = P0.k_2.g
                if (impl.O || impl.H() != keyHash) {
                    A.a_2.v(keyHash, impl, keyHash, setKeyHash)
                }
                e0.b_2.r(impl, materialized, P0.k_2.d)
                val actions = m0.i_2.d(532662161, Lg.s_2(1, onBack), impl)
                b0.e_2.a(
                    null, actions, null, 0f, null,
                    K2_2.a((impl.k(colorScheme) as b0.E_2).n, impl), impl, 390
                )
                Pb.g_2.b(0f, 0, 7, 0L, impl, null)
                impl.p(true)
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = Lg.q_2(onBack, changed, 0)
            }
        }


        /**
         * Maps this number linearly from the range from.a()..from.c() onto to.a()..to.c(), as a
         * Float. Example: 5 mapped from 0..10 onto 100..200 gives ratio 0.5 and result 150. Values
         * outside the source range extrapolate, so 15 gives 250. When from.a() equals from.c(),
         * the division is by zero and the result is NaN or infinite by float rules. A bound that
         * is not a Number throws ClassCastException.
         */
        @JvmStatic
        fun Number.remap(from: xj.f_2, to: xj.f_2): Float {
            val fromLinearRatio =
                (this.toFloat() - (from.a() as Number).toFloat()) /
                    ((from.c() as Number).toFloat() - (from.a() as Number).toFloat())
            val scaled =
                ((to.c() as Number).toFloat() - (to.a() as Number).toFloat()) * fromLinearRatio
            return (to.a() as Number).toFloat() + scaled
        }
    }
}

/*
 * Rebuilds Parcelable objects from a Parcel, with one creator instance per target type and an
 * integer index choosing which type it handles. Most Google identity and proxy types are read
 * field by field. Each of them is a loop that reads a header int, dispatches on the field id kept
 * in that header, and stores the value through ParcelReader until the parcel reaches the end
 * position returned by validateObjectHeader. The media3, Facebook and PerfSession types are
 * instead handed the parcel through their own Parcel constructors. newArray and createFromParcel
 * must agree on what each index means, so an index added to one must be added to the other.
 */
package app.parcel

import android.app.PendingIntent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.media3.extractor.metadata.flac.PictureFrame
import androidx.media3.extractor.metadata.flac.VorbisComment
import androidx.media3.extractor.metadata.icy.IcyHeaders
import androidx.media3.extractor.metadata.icy.IcyInfo
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.id3.ChapterFrame
import androidx.media3.extractor.metadata.id3.ChapterTocFrame
import androidx.media3.extractor.metadata.id3.CommentFrame
import androidx.media3.extractor.metadata.id3.GeobFrame
import androidx.media3.extractor.metadata.id3.InternalFrame
import androidx.media3.extractor.metadata.id3.MlltFrame
import androidx.media3.extractor.metadata.id3.PrivFrame
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenClaims
import com.facebook.AuthenticationTokenHeader
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.Profile
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.auth.api.identity.SavePasswordResult
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.auth.api.identity.SignInPassword
import com.google.android.gms.auth.api.proxy.ProxyRequest
import com.google.android.gms.auth.api.proxy.ProxyResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.firebase.perf.session.PerfSession
import app.network2.ParcelReader

/**
 * The index is fixed at construction and checked on every call. Indices 0 to 28 each name one
 * type, and any other value, including negative ones, falls through to PrivFrame in both methods.
 */
class ParcelableCreator(private val type: Int) : Parcelable.Creator<Any> {

    /**
     * Returns an all-null array whose element type matches the index, so callers get a correctly
     * typed array. A negative size makes the array allocation throw NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<GetSignInIntentRequest>(size)
            1 -> arrayOfNulls<SaveAccountLinkingTokenRequest>(size)
            2 -> arrayOfNulls<SaveAccountLinkingTokenResult>(size)
            3 -> arrayOfNulls<SavePasswordRequest>(size)
            4 -> arrayOfNulls<SavePasswordResult>(size)
            5 -> arrayOfNulls<SignInCredential>(size)
            6 -> arrayOfNulls<SignInPassword>(size)
            7 -> arrayOfNulls<PerfSession>(size)
            8 -> arrayOfNulls<PictureFrame>(size)
            9 -> arrayOfNulls<VorbisComment>(size)
            10 -> arrayOfNulls<AccessToken>(size)
            11 -> arrayOfNulls<AuthenticationToken>(size)
            12 -> arrayOfNulls<AuthenticationTokenClaims>(size)
            13 -> arrayOfNulls<AuthenticationTokenHeader>(size)
            14 -> arrayOfNulls<FacebookRequestError>(size)
            15 -> arrayOfNulls<GraphRequest.ParcelableResourceWithMimeType<*>>(size)
            16 -> arrayOfNulls<Profile>(size)
            17 -> arrayOfNulls<IcyHeaders>(size)
            18 -> arrayOfNulls<IcyInfo>(size)
            19 -> arrayOfNulls<ProxyRequest>(size)
            20 -> arrayOfNulls<ProxyResponse>(size)
            21 -> arrayOfNulls<ApicFrame>(size)
            22 -> arrayOfNulls<BinaryFrame>(size)
            23 -> arrayOfNulls<ChapterFrame>(size)
            24 -> arrayOfNulls<ChapterTocFrame>(size)
            25 -> arrayOfNulls<CommentFrame>(size)
            26 -> arrayOfNulls<GeobFrame>(size)
            27 -> arrayOfNulls<InternalFrame>(size)
            28 -> arrayOfNulls<MlltFrame>(size)
            else -> arrayOfNulls<PrivFrame>(size)
        }
    }

    /**
     * Reads exactly one object, starting at the parcel's current data position. For the
     * header-driven types, fields may arrive in any order, and ids that are not recognized are
     * skipped rather than rejected.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        when (type) {
            0 -> {
                // The returned value is used as the end position of this object's data: the loop
                // below stops once dataPosition reaches it.
                val validateObjectHeader = ParcelReader.validateObjectHeader(parcel)
                // Any field that never appears keeps these defaults (null, false or 0). If an id
                // appears twice, the later value overwrites the earlier one.
                var callingAppPackageName: String? = null
                var callingAppCertSha256: String? = null
                var callingAuthPackageName: String? = null
                var callingAuthCertSha256: String? = null
                var callingPackageNamespace = false
                var apiVersion = 0
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readHeader = parcel.readInt()
                    // Int.toChar keeps only the low 16 bits, so the field id comes from those
                    // bits. For example, header 0x00050003 becomes char 3 and selects
                    // callingAuthPackageName. The full header is still passed to ParcelReader for
                    // each read.
                    when (readHeader.toChar()) {
                        1.toChar() -> callingAppPackageName = ParcelReader.createString(readHeader, parcel)
                        2.toChar() -> callingAppCertSha256 = ParcelReader.createString(readHeader, parcel)
                        3.toChar() -> callingAuthPackageName = ParcelReader.createString(readHeader, parcel)
                        4.toChar() -> callingAuthCertSha256 = ParcelReader.createString(readHeader, parcel)
                        5.toChar() -> callingPackageNamespace = ParcelReader.readBoolean(readHeader, parcel)
                        6.toChar() -> apiVersion = ParcelReader.readInt(readHeader, parcel)
                        else -> ParcelReader.skipUnknownField(readHeader, parcel)
                    }
                }
                // Called with the same end bound once the loop exits, so the parcel's position is
                // checked against the object's end before the object is built.
                ParcelReader.ensureAtEnd(validateObjectHeader, parcel)
                // The constructor takes apiVersion (field 6) first and then fields 1 to 5 in id
                // order. It is not the same as the order of the switch.
                return GetSignInIntentRequest(apiVersion, callingAppPackageName, callingAppCertSha256, callingAuthPackageName, callingAuthCertSha256, callingPackageNamespace)
            }
            1 -> {
                val validateObjectHeader2 = ParcelReader.validateObjectHeader(parcel)
                var account: PendingIntent? = null
                var audience: String? = null
                var service: String? = null
                var scopes: ArrayList<String>? = null
                var consentBehavior: String? = null
                var version = 0
                while (parcel.dataPosition() < validateObjectHeader2) {
                    val readHeader2 = parcel.readInt()
                    when (readHeader2.toChar()) {
                        // The nested object is built by PendingIntent.CREATOR, and the cast allows
                        // null.
                        1.toChar() -> account = ParcelReader.createParcelable(parcel, readHeader2, PendingIntent.CREATOR) as PendingIntent?
                        2.toChar() -> audience = ParcelReader.createString(readHeader2, parcel)
                        3.toChar() -> service = ParcelReader.createString(readHeader2, parcel)
                        4.toChar() -> scopes = ParcelReader.createStringList(readHeader2, parcel)
                        5.toChar() -> consentBehavior = ParcelReader.createString(readHeader2, parcel)
                        6.toChar() -> version = ParcelReader.readInt(readHeader2, parcel)
                        else -> ParcelReader.skipUnknownField(readHeader2, parcel)
                    }
                }
                ParcelReader.ensureAtEnd(validateObjectHeader2, parcel)
                // The constructor arguments follow field ids 1 to 6 in order.
                return SaveAccountLinkingTokenRequest(account, audience, service, scopes, consentBehavior, version)
            }
            2 -> {
                val validateObjectHeader3 = ParcelReader.validateObjectHeader(parcel)
                var account2: PendingIntent? = null
                while (parcel.dataPosition() < validateObjectHeader3) {
                    val readHeader3 = parcel.readInt()
                    // This type has only one known field, id 1. Every other id is skipped, and if
                    // field 1 never arrives the result holds a null account.
                    if (readHeader3.toChar() != 1.toChar()) {
                        ParcelReader.skipUnknownField(readHeader3, parcel)
                    } else {
                        account2 = ParcelReader.createParcelable(parcel, readHeader3, PendingIntent.CREATOR) as PendingIntent?
                    }
                }
                ParcelReader.ensureAtEnd(validateObjectHeader3, parcel)
                return SaveAccountLinkingTokenResult(account2)
            }
            3 -> {
                val validateObjectHeader4 = ParcelReader.validateObjectHeader(parcel)
                var signInPassword: SignInPassword? = null
                var password: String? = null
                var version2 = 0
                while (parcel.dataPosition() < validateObjectHeader4) {
                    val readHeader4 = parcel.readInt()
                    when (readHeader4.toChar()) {
                        // The nested SignInPassword is built by its own CREATOR, not by the type-6
                        // branch of this class.
                        1.toChar() -> signInPassword = ParcelReader.createParcelable(parcel, readHeader4, SignInPassword.CREATOR) as SignInPassword?
                        2.toChar() -> password = ParcelReader.createString(readHeader4, parcel)
                        3.toChar() -> version2 = ParcelReader.readInt(readHeader4, parcel)
                        else -> ParcelReader.skipUnknownField(readHeader4, parcel)
                    }
                }
                ParcelReader.ensureAtEnd(validateObjectHeader4, parcel)
                // The constructor arguments follow field ids 1 to 3 in order.
                return SavePasswordRequest(signInPassword, password, version2)
            }
            4 -> {
                val validateObjectHeader5 = ParcelReader.validateObjectHeader(parcel)
                var account3: PendingIntent? = null
                while (parcel.dataPosition() < validateObjectHeader5) {
                    val readHeader5 = parcel.readInt()
                    // This follows the same one-field pattern as index 2, but it builds a
                    // SavePasswordResult.
                    if (readHeader5.toChar() != 1.toChar()) {
                        ParcelReader.skipUnknownField(readHeader5, parcel)
                    } else {
                        account3 = ParcelReader.createParcelable(parcel, readHeader5, PendingIntent.CREATOR) as PendingIntent?
                    }
                }
                ParcelReader.ensureAtEnd(validateObjectHeader5, parcel)
                return SavePasswordResult(account3)
            }
            5 -> {
                val validateObjectHeader6 = ParcelReader.validateObjectHeader(parcel)
                var givenName: String? = null
                var familyName: String? = null
                var account4: String? = null
                var password2: String? = null
                var profilePictureUri: Uri? = null
                var phoneNumber: String? = null
                var id: String? = null
                var googleIdToken: String? = null
                var publicKeyCredential: PublicKeyCredential? = null
                while (parcel.dataPosition() < validateObjectHeader6) {
                    val readHeader6 = parcel.readInt()
                    when (readHeader6.toChar()) {
                        // The variables are declared in a different order from the ids, so the
                        // id-to-variable mapping in this switch is the one that counts.
                        1.toChar() -> id = ParcelReader.createString(readHeader6, parcel)
                        2.toChar() -> givenName = ParcelReader.createString(readHeader6, parcel)
                        3.toChar() -> familyName = ParcelReader.createString(readHeader6, parcel)
                        4.toChar() -> account4 = ParcelReader.createString(readHeader6, parcel)
                        5.toChar() -> profilePictureUri = ParcelReader.createParcelable(parcel, readHeader6, Uri.CREATOR) as Uri?
                        6.toChar() -> password2 = ParcelReader.createString(readHeader6, parcel)
                        7.toChar() -> googleIdToken = ParcelReader.createString(readHeader6, parcel)
                        8.toChar() -> phoneNumber = ParcelReader.createString(readHeader6, parcel)
                        9.toChar() -> publicKeyCredential = ParcelReader.createParcelable(parcel, readHeader6, PublicKeyCredential.CREATOR) as PublicKeyCredential?
                        else -> ParcelReader.skipUnknownField(readHeader6, parcel)
                    }
                }
                ParcelReader.ensureAtEnd(validateObjectHeader6, parcel)
                // The constructor arguments follow field ids 1 to 9 in order.
                return SignInCredential(id, givenName, familyName, account4, profilePictureUri, password2, googleIdToken, phoneNumber, publicKeyCredential)
            }
            6 -> {
                val validateObjectHeader7 = ParcelReader.validateObjectHeader(parcel)
                var id2: String? = null
                var password3: String? = null
                while (parcel.dataPosition() < validateObjectHeader7) {
                    val readHeader7 = parcel.readInt()
                    when (readHeader7.toChar()) {
                        1.toChar() -> id2 = ParcelReader.createString(readHeader7, parcel)
                        2.toChar() -> password3 = ParcelReader.createString(readHeader7, parcel)
                        else -> ParcelReader.skipUnknownField(readHeader7, parcel)
                    }
                }
                ParcelReader.ensureAtEnd(validateObjectHeader7, parcel)
                // The constructor arguments are field 1 (id) and field 2 (password).
                return SignInPassword(id2, password3)
            }
            // From here through index 13, the parcel goes straight to each type's Parcel
            // constructor, which reads its own layout. No header or end check is done in this
            // class for these types.
            7 -> return PerfSession(parcel)
            8 -> return PictureFrame(parcel)
            9 -> return VorbisComment(parcel)
            10 -> return AccessToken(parcel)
            11 -> return AuthenticationToken(parcel)
            12 -> return AuthenticationTokenClaims(parcel)
            13 -> return AuthenticationTokenHeader(parcel)
            14 -> {
                // There are no headers here. The values are read in a fixed sequence, three ints
                // followed by four strings, so the order must match the way the object was
                // written. One missing value would shift every read after it.
                val code = parcel.readInt()
                val parsed = parcel.readInt()
                val errorType = parcel.readInt()
                val errorMessage = parcel.readString()
                val errorDescription = parcel.readString()
                val errorCode = parcel.readString()
                val subErrorCode = parcel.readString()
                // The last three constructor arguments are not read from the parcel and are always
                // null, null and false.
                return FacebookRequestError(
                    code,
                    parsed,
                    errorType,
                    errorMessage,
                    errorDescription,
                    errorCode,
                    subErrorCode,
                    null,
                    null,
                    false
                )
            }
            // The wildcard type used in newArray is fixed to Parcelable here so that the
            // constructor can be called.
            15 -> return GraphRequest.ParcelableResourceWithMimeType<Parcelable>(parcel)
            16 -> return Profile(parcel)
            17 -> return IcyHeaders(parcel)
            18 -> return IcyInfo(parcel)
            19 -> {
                val validateObjectHeader8 = ParcelReader.validateObjectHeader(parcel)
                var callingAppPackageName2: String? = null
                var callingAppCertSha2562: ByteArray? = null
                var callingAuthCertSha2562: Bundle? = null
                var apiVersion2: Long = 0
                var version3 = 0
                var versionCode = 0
                while (parcel.dataPosition() < validateObjectHeader8) {
                    val readHeader8 = parcel.readInt()
                    when (readHeader8.toChar()) {
                        // Field ids 1 to 5 are handled in this switch, plus id 1000 below.
                        1.toChar() -> callingAppPackageName2 = ParcelReader.createString(readHeader8, parcel)
                        2.toChar() -> version3 = ParcelReader.readInt(readHeader8, parcel)
                        // Field 3 is read as a Long, not an Int, so its stored width differs from
                        // the neighbouring int fields.
                        3.toChar() -> apiVersion2 = ParcelReader.readLong(readHeader8, parcel)
                        4.toChar() -> callingAppCertSha2562 = ParcelReader.createByteArray(readHeader8, parcel)
                        5.toChar() -> callingAuthCertSha2562 = ParcelReader.createBundle(readHeader8, parcel)
                        // This matches a header whose low 16 bits equal 1000 (0x03E8), for example
                        // 0x000403E8.
                        1000.toChar() -> versionCode = ParcelReader.readInt(readHeader8, parcel)
                        else -> ParcelReader.skipUnknownField(readHeader8, parcel)
                    }
                }
                ParcelReader.ensureAtEnd(validateObjectHeader8, parcel)
                // The constructor takes field 1000 first and then fields 1 to 5 in id order.
                return ProxyRequest(versionCode, callingAppPackageName2, version3, apiVersion2, callingAppCertSha2562, callingAuthCertSha2562)
            }
            20 -> {
                val validateObjectHeader9 = ParcelReader.validateObjectHeader(parcel)
                var statusCode: Int = 0
                var password4: Int = 0
                var version4: Int = 0
                var password5: PendingIntent? = null
                var audience0: Bundle? = null
                var service0: ByteArray? = null
                while (parcel.dataPosition() < validateObjectHeader9) {
                    val readHeader9 = parcel.readInt()
                    when (readHeader9.toChar()) {
                        // Field ids map to constructor positions, not to the variable names. Field
                        // 1 is the second argument, field 2 the third, and so on.
                        1.toChar() -> password4 = ParcelReader.readInt(readHeader9, parcel)
                        2.toChar() -> password5 = ParcelReader.createParcelable(parcel, readHeader9, PendingIntent.CREATOR) as PendingIntent?
                        3.toChar() -> version4 = ParcelReader.readInt(readHeader9, parcel)
                        4.toChar() -> audience0 = ParcelReader.createBundle(readHeader9, parcel)
                        5.toChar() -> service0 = ParcelReader.createByteArray(readHeader9, parcel)
                        // Field 1000 becomes the first constructor argument, just as in index 19.
                        1000.toChar() -> statusCode = ParcelReader.readInt(readHeader9, parcel)
                        else -> ParcelReader.skipUnknownField(readHeader9, parcel)
                    }
                }
                ParcelReader.ensureAtEnd(validateObjectHeader9, parcel)
                // The argument order is field 1000 followed by fields 1 to 5 in id order.
                return ProxyResponse(statusCode, password4, password5, version4, audience0, service0)
            }
            // Indices 21 to 28, and every unlisted index, delegate to the ID3 frame constructors,
            // matching newArray.
            21 -> return ApicFrame(parcel)
            22 -> return BinaryFrame(parcel)
            23 -> return ChapterFrame(parcel)
            24 -> return ChapterTocFrame(parcel)
            25 -> return CommentFrame(parcel)
            26 -> return GeobFrame(parcel)
            27 -> return InternalFrame(parcel)
            28 -> return MlltFrame(parcel)
            else -> return PrivFrame(parcel)
        }
    }

}

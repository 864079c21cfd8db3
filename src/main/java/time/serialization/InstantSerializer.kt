package time.serialization

import kotlinx.datetime.Instant
import kotlinx.datetime.toKotlinInstant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException

object InstantSerializer : KSerializer<Instant> {

  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): Instant {
    var string = decoder.decodeString()
    return try {
      // The 'T' search ignores case, so a lowercase 't' separator also counts as date-time input.
      val t = string.indexOf('T', 0, true)
      if (t != -1) {
        // Date hyphens come before 'T', so only a sign found after it is taken as an offset, e.g.
        // "2020-01-01T10:00+02" becomes "...+02:00".
        val zOrOffset = string.indexOfLast { it == '+' || it == '-' }
        // An offset given in hours only gets its minutes appended so that OffsetDateTime can parse it
        if (zOrOffset >= t && string.indexOf(':', zOrOffset) == -1) {
          string += ":00"
        }
      }
      OffsetDateTime.parse(string).toInstant().toKotlinInstant()
    } catch (expected: DateTimeParseException) {
      // Parse failures surface as IllegalArgumentException (kotlinx DateTimeFormatException is internal), not java.time exceptions.
      throw IllegalArgumentException(expected)
    }
  }

  override fun serialize(
    encoder: Encoder,
    value: Instant,
  ) {
    encoder.encodeString(value.toString())
  }
}

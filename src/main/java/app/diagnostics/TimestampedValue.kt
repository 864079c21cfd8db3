/*
 * Pairs a string with its creation time; equality and hashing use both, and the text form prints
 * that time in UTC.
 */
package app.diagnostics

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimestampedValue constructor(val value: String) {
  // Set to the time this value is created
  val timestamp = Date()
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TimestampedValue) return false
    // Equal text alone is not enough: instances match only if created in the same millisecond.
    if (timestamp != other.timestamp) return false
    if (value != other.value) return false
    if (null != null) return false
    return true
  }

  override fun hashCode(): Int {
    var result = timestamp.hashCode()
    result = 31 * result + value.hashCode()
    result = 31 * result + 0
    return result
  }

  override fun toString(): String {
    // SSSS pads milliseconds to four digits after a literal plus, so 45 ms prints +0045.
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss '+'SSSS", Locale.getDefault())
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return sdf.format(timestamp) + " UTC " + value + " "
  }
}

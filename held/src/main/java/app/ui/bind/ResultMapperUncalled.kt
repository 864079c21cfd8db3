/*
 * Reads captured[0] as a one-argument function and captured[1] as its input, and kind decides how
 * they meet. Most kinds wrap the input in an event object and call the function for its effect,
 * yielding Unit. Kinds 9 to 11, 14 to 16, 19 and 20 read the input as an Either and apply the
 * function to one side only.
 */
package app.ui.bind

import capture.CaptureController
import captureevents.CaptureChanged
import com.google.firebase.crashlytics.FirebaseCrashlytics
import config.DebugFlags
import editor.CheckedChanged
import editor.TextChanged
import app.either.Either
import app.either.Left
import app.either.Success
import entry.EntryCheckedChanged
import entry.EntryTextChanged
import feedback.FeedbackEntered
import keyboard.KeyboardScope
import query.QueryChanged
import query.QuerySubmitted
import rx.SingleValue
import rx.Stream
import settings.SettingTextChanged
import settings.SettingToggled
import toggles.ToggleChanged
import toggles.ToggleTextChanged

// Branches of ResultMapper that no caller builds (kinds created: 0), moved verbatim.
private fun ResultMapperUncalledBranches(kind: Int, vararg captured: Any?): Any? {
    // Fewer than two captured values throws ArrayIndexOutOfBoundsException, and a first value that
    // is not a function throws ClassCastException.
    @Suppress("UNCHECKED_CAST")
    val function = captured[0] as (Any?) -> Any?
    val value = captured[1]
    return when (kind) {
      1 -> {
        val message = function(value) as String
        DebugFlags.log("VideoPlayer", message)
        FirebaseCrashlytics.getInstance().log("VideoPlayer: " + function(value))
        Unit
      }
      2 -> {
        function(TextChanged(value as String))
        Unit
      }
      3 -> {
        function(CheckedChanged(value as Boolean))
        Unit
      }
      4 -> {
        function(EntryTextChanged(value as String))
        Unit
      }
      5 -> {
        function(EntryCheckedChanged(value as Boolean))
        Unit
      }
      6 -> {
        value as KeyboardScope
        function(QuerySubmitted)
        Unit
      }
      7 -> {
        function(QueryChanged(value as String))
        Unit
      }
      8 -> {
        val feedbackText = value as String
        function(FeedbackEntered(feedbackText))
        Unit
      }
      // Success passes its value on and returns the function's result; Left skips the function and
      // comes back as a new Left inside Stream.just.
      9 -> when (val result = value as Either<*, *>) {
        is Success -> function(result.value)
        is Left<*> -> Stream.just(Left(result.value))
      }
      // Only the Left side is mapped: Left(e) becomes Left(function(e)), and a Success is rebuilt
      // with its value unchanged.
      10, 20 -> when (val result = value as Either<*, *>) {
        is Success -> Success(result.value)
        is Left<*> -> Left(function(result.value))
      }
      11 -> when (val result = value as Either<*, *>) {
        is Success -> function(result.value)
        is Left<*> -> SingleValue.just(Left(result.value))
      }
      12, 13, 17, 18 -> {
        function(value)
        value
      }
      // Success(v) becomes Success(function(v)); a Left is returned as the same object.
      14, 16, 19 -> when (val result = value as Either<*, *>) {
        is Success -> Success(function(result.value))
        is Left<*> -> result
      }
      15 -> {
        // A null input, like a Left, skips the function, and the result is Unit either way.
        val result = value as Either<*, *>?
        if (result is Success) {
          function(result.value)
        }
        Unit
      }
      21 -> {
        function(SettingTextChanged(value as String))
        Unit
      }
      22 -> {
        function(SettingToggled(value as Boolean))
        Unit
      }
      23 -> {
        function(ToggleTextChanged(value as String))
        Unit
      }
      24 -> {
        function(ToggleChanged(value as Boolean))
        Unit
      }
      else -> {
        // Every kind not matched above, including 0, ends here and must carry a CaptureController.
        function(CaptureChanged(value as CaptureController))
        Unit
      }
    }
    return null
}

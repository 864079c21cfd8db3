/*
 * Gathers unrelated helpers in the companion of an abstract class. They cover view compatibility
 * shims that cache reflection results, Compose dialog, button, text field and back-press pieces,
 * file and reader text I/O, TextView baseline and line spacing setters, bit packing of numbers,
 * action mode callback wrapping, and Lottie loading. The cached fields transitionAlphaSupported,
 * viewFlagsField, viewFlagsFetched and unityPlayerClass are shared by all callers for the life of
 * the process. loadLottieComposition builds its task through createLottieTask and then waits on
 * it, and ConfirmDialogButtons places TextActionButton beside a PrimaryButton.
 */
package app.support

import P0.O_2
import actionmode.CallbackWrapper
import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.ActionMode
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.text.PrecomputedTextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import arrow.core.raise.RaiseCancellationException
import buttons.PrimaryButton
import checks.Arguments
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.meldetor.shared.api.model.Video
import common.Closeables
import common.FutureState
import common.ListenerNode
import common.WaiterNode
import compat.Api28Calls
import compat.LocaleCalls
import components.Separator
import config.DebugFlags
import app.raise.a_2
import effects.drawShadow
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Locale
import keys.NamedKey
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import notes.ChoreoNotes
import app.theme.Palette
import palette.TextStyles
import player.PlayerFragment
import resources.text
import theme.AppTheme

abstract class UiUtilsUncalled {
    companion object {
    /**
     * Reads transitionAlpha while the platform has it. The first NoSuchMethodError clears
     * transitionAlphaSupported, and from then on every call, in this method and in setAlphaCompat,
     * uses plain alpha.
     */
    open fun getAlphaCompat(view: View): Float {
        if (transitionAlphaSupported) {
            try {
                return view.transitionAlpha
            } catch (e: NoSuchMethodError) {
                transitionAlphaSupported = false
            }
        }
        return view.alpha;
    }

    /**
     * Shares its flag with getAlphaCompat, so a failure in either method switches both to alpha.
     */
    open fun setAlphaCompat(view: View, alpha: Float) {
        if (transitionAlphaSupported) {
            try {
                view.transitionAlpha = alpha
                return
            } catch (e: NoSuchMethodError) {
                transitionAlphaSupported = false
            }
        }
        view.alpha = alpha
    }

    /** Replaces bits 2-3 of the view's private mViewFlags with [value] via reflection. */
    open fun setViewFlagsCompat(view: View, value: Int) {
        // The reflective lookup of mViewFlags runs once per process. viewFlagsFetched is set even
        // when the field is missing, which leaves viewFlagsField null.
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags").apply {
                    isAccessible = true
                }
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFetched = true
        }

        // With no field the call does nothing. An IllegalAccessException on get or set is
        // swallowed and leaves the flags unchanged.
        viewFlagsField?.let { viewFlagsField ->
            try {
                val mViewFlags = viewFlagsField.getInt(view)
                // The mask clears bits 2 and 3 (value 12) before value is ORed in. For example,
                // flags 0b1111 with value 0b0100 become 0b0011, then 0b0111.
                val flags = mViewFlags and (0b00000000_00000000_00000000_00001100).inv()
                viewFlagsField.setInt(view, flags or value)
            } catch (e: IllegalAccessException) { }
        }
    }

        /**
         * Clips the content to 12 dp rounded corners and draws the panel background behind it
         * inside that clip. It then applies drawShadow with 1.8 dp and a 13.8 dp rounded shape
         * alongside the 12 dp one.
         */
        @Composable
        fun PanelContent(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
            val shape = RoundedCornerShape(12.dp)

            Box(
                modifier = modifier
                    .clip(shape)
                    .drawBehind { drawPanelBackground() }
                    .drawShadow(1.8.dp, RoundedCornerShape(13.8.dp), shape),
            ) {
                content()
            }
        }

        @Composable
        fun DismissableDialog(
            onDismissRequest: () -> Unit,
            properties: DialogProperties,
            content: @Composable () -> Unit
        ) {
            // Passes the dismiss callback and properties straight to Compose Dialog, which calls
            // onDismissRequest on back press or outside tap when the properties allow it.
            Dialog(
                onDismissRequest = onDismissRequest,
                properties = properties,
                content = { content() }
            )
        }

        @Composable
        fun ConfirmDialogButtons(
            onOkClicked: () -> Unit,
            onCancelClicked: () -> Unit
        ) {
            // Builds a 52 dp row with only the bottom corners rounded, by 12 dp. Cancel and OK
            // each get weight 1, so each takes half the width, with cancel on the start side.
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = 12.dp,
                            bottomStart = 12.dp
                        )
                    ),
                horizontalArrangement = Arrangement.Center
            ) {
                TextActionButton(Modifier.Companion.weight(1f), onCancelClicked)
                // The OK label is upper-cased with the default locale, as TextActionButton does
                // for its own label.
                PrimaryButton(
                    R.string.ok_action.text.uppercase(Locale.getDefault()),
                    onOkClicked,
                    Modifier.Companion.weight(1f)
                )
            }
        }

        /**
         * Shows white text and cursor on the current text style. The field displays only the text
         * passed in, so callers keep it as state and update it in onValueChanged.
         */
        @Composable
        fun InputTextField(
            text: String,
            hint: String,
            onValueChanged: (String) -> Unit,
            modifier: Modifier,
            singleLine: Boolean = false,
            keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
            contentPadding: PaddingValues = PaddingValues(start = 4.dp, top = 16.dp, end = 4.dp, bottom = 6.dp)
        ) {
            val textColor = Color.White
            BasicTextField(
                value = text,
                onValueChange = onValueChanged,
                modifier = modifier,
                textStyle = LocalTextStyle.current.copy(color = textColor),
                keyboardOptions = keyboardOptions,
                singleLine = singleLine,
                cursorBrush = SolidColor(textColor),
                decorationBox = { innerTextField ->
                    Box(Modifier.padding(contentPadding)) {
                        // The hint is drawn only while text is empty. It sits in the same padded
                        // Box before the inner field, so the field draws over it.
                        if (text.isEmpty()) {
                            Text(hint)
                        }
                        innerTextField()
                    }
                }
            )
        }

        @Composable
        fun BackPressHandler(
            enabled: Boolean,
            function: () -> Unit
        ) {
            // rememberUpdatedState lets the callback, created once by remember, always call the
            // latest function without being rebuilt.
            val currentFunction by rememberUpdatedState(function)
            val backCallback = remember {
                object : OnBackPressedCallback(enabled) {
                    override fun handleOnBackPressed() {
                        currentFunction()
                    }
                }
            }
            // The callback takes the first enabled value at creation. SideEffect copies each later
            // value after every successful recomposition.
            SideEffect {
                backCallback.isEnabled = enabled
            }

            // Composing this outside an OnBackPressedDispatcherOwner throws IllegalStateException
            // through error.
            val onBackPressedDispatcher =
                LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                    ?: error("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")

            val lifecycleOwner = LocalLifecycleOwner.current

            // Registers the callback tied to lifecycleOwner and removes it on dispose. A new owner
            // or dispatcher removes the callback and adds it again.
            DisposableEffect(lifecycleOwner, onBackPressedDispatcher) {
                onBackPressedDispatcher.addCallback(lifecycleOwner, backCallback)
                onDispose { backCallback.remove() }
            }
        }

        @Composable
        fun TextActionButton(modifier: Modifier, function: () -> Unit) {
            // Builds a 52 dp clickable box with a separator at its top start and a one-line,
            // upper-cased label centered in it.
            Box(
                modifier
                    .height(52.dp)
                    .clickable(onClick = function)
            ) {
                Separator(color = Palette.label2.copy(alpha = 0.2f))
                Text(
                    R.string.action_button_default.text.uppercase(Locale.getDefault()),
                    Modifier.align(Alignment.Center),
                    color = AppTheme.colors.label1,
                    maxLines = 1,
                    style = AppTheme.colors.label1Style
                )
            }
        }

        /**
         * Calls UnitySendMessage by reflection with the fixed object name UnityFacebookSDKPlugin,
         * gameId and message. The class is looked up once and cached, but the method is looked up
         * on every call. Any failure, including a missing class, is only logged.
         */
        fun sendUnityMessage(gameId: String, message: String) {
            try {
                if (unityPlayerClass == null) {
                    unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer")
                }
                val meth: Method = unityPlayerClass!!.getMethod(
                    "UnitySendMessage",
                    String::class.java,
                    String::class.java,
                    String::class.java
                )
                meth.invoke(
                    unityPlayerClass,
                    "UnityFacebookSDKPlugin",
                    gameId,
                    message
                )
            } catch (ex: Exception){
                Log.e("H0.c", "Failed to send message to Unity", ex)
            }
        }

        /**
         * Stays null until the first sendUnityMessage loads it, and stays null if loading fails.
         */
        var unityPlayerClass: Class<*>? = null

        /**
         * Reads file as string
         */
        fun readFileText(file: File?): String? {
            // Returns the file's lines joined with no separator, because readLine drops line
            // terminators, or null after logging any exception. All three streams are closed
            // quietly in finally, whether or not reading succeeded.
            var fileInputStream: FileInputStream? = null
            var inputStreamReader: InputStreamReader? = null
            var bufferedReader: BufferedReader? = null

            try {
                fileInputStream = FileInputStream(file)
                inputStreamReader = InputStreamReader(fileInputStream)
                bufferedReader = BufferedReader(inputStreamReader)

                return buildString {
                    var line: String?
                    while ((bufferedReader.readLine().also { line = it }) != null)
                        append(line)
                }
            } catch (exception: Exception) {
                ErrorLogger.logError(exception, "IterableUtilImpl", "Error while reading file: " + file.toString());

                return null
            } finally {
                Closeables.closeQuietly(fileInputStream)
                Closeables.closeQuietly(inputStreamReader)
                Closeables.closeQuietly(bufferedReader)
            }
        }

        /**
         * Writes to file string
         */
        fun writeFileText(file: File?, content: String?): Boolean {
            // use closes the writer and then the stream, even on failure. The text is written in
            // the platform default charset, and any exception is logged and reported as false.
            return try {
                FileOutputStream(file).use { fileOutputStream ->
                    val outputStreamWriter = OutputStreamWriter(fileOutputStream)
                    outputStreamWriter.use { it.write(content) }
                }

                true
            } catch (exception: Exception) {
                ErrorLogger.logError(exception, "IterableUtilImpl", "Error while writing to file: " + file.toString());
                false
            }
        }

        /**
         * Copies the reader to a string in DEFAULT_BUFFER_SIZE chunks until read returns -1. The
         * reader is not closed here, and an IOException reaches the caller.
         */
        @Throws(IOException::class)
        fun readAllText(reader: Reader): String {
            val sb = StringWriter()
            val buffer = CharArray(DEFAULT_BUFFER_SIZE)
            var n: Int
            while (reader.read(buffer).also { n = it } >= 0) {
                sb.write(buffer, 0, n)
            }
            return sb.toString()
        }

        /**
         * Holds the cached result of the mViewFlags lookup; it is null when not yet fetched or not
         * found.
         */
        var viewFlagsField: Field? = null

        /**
         * Set after the first lookup attempt, so that attempt is never repeated.
         */
        var viewFlagsFetched: Boolean = false

        /**
         * Starts true and only ever becomes false, once transitionAlpha throws NoSuchMethodError.
         */
        var transitionAlphaSupported = true

        /**
         * From API 28 the platform setter is used. Below it, the top padding is set so the first
         * baseline sits firstBaselineToTopHeight from the top. fontMetricsTop is negative, so a
         * target of 40 with ascent -30 (no font padding) gives a top padding of 10. A target no
         * larger than the metric leaves the padding untouched.
         */
        fun TextView.setFirstBaselineToTopHeightCompat(firstBaselineToTopHeight: Int) {
            Arguments.checkNonNegative(firstBaselineToTopHeight);
            if (Build.VERSION.SDK_INT >= 28) {
                Api28Calls.setFirstBaselineToTopHeight(this, firstBaselineToTopHeight);
            } else {
                val fontMetricsInt = paint.fontMetricsInt;
                var fontMetricsTop: Int = if (includeFontPadding) {
                    fontMetricsInt.top;
                } else {
                    fontMetricsInt.ascent
                };
                if (firstBaselineToTopHeight > Math.abs(fontMetricsTop)
                ) {
                    setPadding(
                        paddingLeft, firstBaselineToTopHeight + fontMetricsTop, paddingRight, paddingBottom
                    );
                }
            }
        }

        /**
         * Bottom padding is the target minus the positive bottom or descent metric, so a target of
         * 20 with descent 8 gives 12. There is no API 28 branch here, and a target no larger than
         * the metric changes nothing.
         */
        fun TextView.setLastBaselineToBottomHeightCompat(
            lastBaselineToBottomHeight: Int
        ) {
            Arguments.checkNonNegative(lastBaselineToBottomHeight);

            val fontMetricsInt: Paint.FontMetricsInt = paint.getFontMetricsInt();
            var fontMetricsBottom: Int = if (includeFontPadding) {
                fontMetricsInt.bottom;
            } else {
                fontMetricsInt.descent;
            }
            if (lastBaselineToBottomHeight > Math.abs(fontMetricsBottom)) {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    lastBaselineToBottomHeight - fontMetricsBottom
                );
            }
        }

        /**
         * Sets a fixed line height.
         */
        fun TextView.setLineHeightPx(lineHeight: Int) {
            // getFontMetricsInt(null) returns the font's recommended line spacing in pixels, and
            // the difference is added as extra spacing with multiplier 1. A height of 24 over a
            // spacing of 19 adds 5; a smaller height adds a negative amount.
            Arguments.checkNonNegative(lineHeight);
            val fontMetricsInt = getPaint().getFontMetricsInt(null);
            if (lineHeight != fontMetricsInt) {
                setLineSpacing((lineHeight - fontMetricsInt).toFloat(), 1f);
            }
        }

        /**
         * Below API 28 the params are built by hand from a copy of the paint, the view's break
         * strategy, its hyphenation frequency and a direction heuristic chosen below.
         */
        fun AppCompatTextView.buildTextLayoutParams(): PrecomputedTextCompat.Params  {
            return if (Build.VERSION.SDK_INT >= 28) {
                PrecomputedTextCompat.Params(Api28Calls.getTextMetricsParams(this))
            } else {
                val textPaint: TextPaint = TextPaint(this.paint)

                var textDir: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
                val breakStrategy = this.breakStrategy
                val hyphenationFrequency = this.hyphenationFrequency

                // Password fields always use LTR.
                if (this.transformationMethod is PasswordTransformationMethod) {

                    textDir = TextDirectionHeuristics.LTR

                } else if (Build.VERSION.SDK_INT >= 28
                    && (this.inputType and EditorInfo.TYPE_MASK_CLASS)
                    == EditorInfo.TYPE_CLASS_PHONE
                ) {
                    // Now, we can select the heuristic
                    val digitString: String = Api28Calls.getDigitStrings(LocaleCalls.getDecimalFormatSymbols(this.textLocale))[0]
                    val digitDirection = Character.getDirectionality(digitString.codePointAt(0))
                    textDir = if (digitDirection == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                        || digitDirection == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
                    ) {
                        TextDirectionHeuristics.RTL
                    } else {
                        TextDirectionHeuristics.LTR
                    }
                } else {
                    // Other views map textDirection to the matching heuristic. INHERIT and any
                    // unknown value fall back to first-strong, starting RTL when the layout
                    // direction is RTL.
                    val isRtlLocale = this.layoutDirection == View.LAYOUT_DIRECTION_RTL
                    textDir = when (this.textDirection) {
                        View.TEXT_DIRECTION_RTL -> TextDirectionHeuristics.RTL
                        View.TEXT_DIRECTION_LTR -> TextDirectionHeuristics.LTR
                        View.TEXT_DIRECTION_ANY_RTL -> TextDirectionHeuristics.ANYRTL_LTR
                        View.TEXT_DIRECTION_LOCALE -> TextDirectionHeuristics.LOCALE
                        View.TEXT_DIRECTION_FIRST_STRONG_LTR -> TextDirectionHeuristics.FIRSTSTRONG_LTR
                        View.TEXT_DIRECTION_FIRST_STRONG_RTL -> TextDirectionHeuristics.FIRSTSTRONG_RTL
                        View.TEXT_DIRECTION_INHERIT -> if (isRtlLocale)
                            TextDirectionHeuristics.FIRSTSTRONG_RTL else
                            TextDirectionHeuristics.FIRSTSTRONG_LTR
                        // Defaults to LTR if the layout direction is LTR or unknown
                        else -> if (isRtlLocale)
                            TextDirectionHeuristics.FIRSTSTRONG_RTL else
                            TextDirectionHeuristics.FIRSTSTRONG_LTR
                    }
                }

                PrecomputedTextCompat.Params(textPaint, textDir, breakStrategy, hyphenationFrequency)
            }
        }

        /**
         * fontNameOf, fontNameFrom and fontNameFor are identical: each wraps name in a new
         * NamedKey.
         */
        fun fontNameOf(name: String) = NamedKey(name)

        fun fontNameFrom(name: String) = NamedKey(name)

        fun fontNameFor(name: String) = NamedKey(name)

        fun CompositionLocalConsumerModifierNode.useDrawContext(block: (GraphicsLayer) -> Unit) {
            // Creates a graphics layer from the node's LocalGraphicsContext, lends it to block,
            // and releases it in finally even when block throws. block must not keep the layer
            // after it returns.
            val graphicsContext = currentValueOf(LocalGraphicsContext)

            val layer = graphicsContext.createGraphicsLayer()

            try {
                block(layer)
            } finally {
                graphicsContext.releaseGraphicsLayer(layer)
            }
        }

        /** Packs [value] into the high 32 bits and zero into the low 32 bits. */
        fun packOffsetToLong(value: Int): Long {
            // For example, 5 becomes 5 shl 32 = 21474836480; the low half is always zero.
            return (value.toLong() shl 32) or (0L and 0xffffffffL)
        }

        /**
         * Reads x as unsigned. The top 53 bits (x ushr 11) convert to double exactly and are
         * scaled by 2048, then the low 11 bits are added. So -1 gives about 1.8446744073709552e19
         * instead of -1.0.
         */
        fun unsignedLongToDouble(x: Long): Double =
            (x ushr 11).toDouble() * 2048 + (x and 0x7ff.toLong()).toDouble()

        /**
         * Prints negative longs as unsigned values. With radix 10 and value -1 (2^64 - 1), halving
         * gives 9223372036854775807 and dividing then doubling gives 1844674407370955160. The
         * remainder is 15, which is at least 10, so it becomes 5 and the quotient
         * 1844674407370955161, joining to 18446744073709551615. The remainder is always below
         * radix, so it adds exactly one digit.
         */
        fun unsignedLongToString(
            radix: Int,
            value: Long,
        ): String = when {
            value >= 0 -> value.toString(radix)
            else -> {
                // Halve the value first so the division runs on a non-negative number,
                // then correct the remainder and quotient by at most one step.
                val divisor = radix
                var quotient = (value ushr 1) / divisor shl 1
                var remainder = value - quotient * divisor

                if (remainder >= divisor) {
                    remainder -= divisor;
                    quotient += 1;
                }

                quotient.toString(radix) + remainder.toString(radix)
            }
        }

        /** Runs a layout pass, ignoring failures caused by inconsistent view or layout node state. */
        fun O_2.runIgnoringLayoutErrors() {
            // Calls a() and swallows only exceptions whose message mentions mViewFlags or
            // LayoutNode. Any other exception, including one with a null message, is rethrown.
            try {
                a()
            } catch (e: Exception) {
                val message = e.message ?: ""
                if (!message.contains("mViewFlags") && !message.contains("LayoutNode")) {
                    throw e
                }
            }
        }

        /**
         * Wraps only on API 26 and 27, and never wraps null or an existing CallbackWrapper, so
         * calling it twice does not nest wrappers.
         */
        fun wrapActionModeCallback(
            callback: ActionMode.Callback?,
            textView: TextView
        ): ActionMode.Callback? {
            if (Build.VERSION.SDK_INT in 26..27
                && callback !is CallbackWrapper && callback != null
            ) {
                return CallbackWrapper(callback, textView)
            }
            return callback
        }

        /**
         * From API 26 a CallbackWrapper is replaced by its wrappedCallback. Anything else, or any
         * wrapper below API 26, is returned as is.
         */
        fun unwrapActionModeCallback(
            callback: ActionMode.Callback?
        ): ActionMode.Callback? {
            return if (callback is CallbackWrapper && Build.VERSION.SDK_INT >= 26) {
                callback.wrappedCallback
            } else {
                callback
            }
        }

        /**
         * The key code goes into the high 32 bits, so keyCode 29 becomes 29 shl 32.
         */
        fun keyEventToLong(keyEvent: KeyEvent) = packOffsetToLong(keyEvent.keyCode)

        /**
         * ACTION_DOWN maps to 2, ACTION_UP to 1, and any other action, such as ACTION_MULTIPLE, to
         * 0.
         */
        fun keyActionToCode(keyEvent: KeyEvent): Int = when(keyEvent.action) {
            KeyEvent.ACTION_DOWN -> 2
            KeyEvent.ACTION_UP -> 1
            else -> 0
        }

        /** [size] holds two floats as raw bits (high and low 32 bits); both are reduced by [value], not below zero. */
        fun subtractSizeClamped(value: Float, size: Long): Long {
            // For a size holding width 10f and height 3f with value 4f, the result holds 6f and
            // 0f, with the height clamped at zero.
            val width = max(
                0.0f,
                Float.fromBits((size shr 32).toInt()) - value
            )
            val height = max(
                0.0f,
                Float.fromBits((size and 0xffffffffL).toInt()) - value
            )
            return (width.toRawBits().toLong() shl 32) or
                    (height.toRawBits().toLong() and 0xffffffffL)
        }

        inline fun valueOrRethrow(e: RaiseCancellationException, raise: a_2): Any? {
            // Returns e.a only when e.b equals raise; an exception carrying any other a_2 is
            // rethrown.
            if (e.b != raise) {
                throw e
            }

            return e.a
        }

        /**
         * Waits for the task from createLottieTask, resuming with the composition or with the
         * task's failure. It then loads referenced images and fonts on Dispatchers.IO, each only
         * when the composition declares some.
         */
        suspend fun loadLottieComposition(
            context: Context,
            spec: LottieCompositionSpec,
            imageAssetsFolder: String?,
            fontAssetsFolder: String?,
            fontFileExtension: String?,
            cacheKey: String?,
        ): LottieComposition {
            val task = createLottieTask(
                context = context,
                spec = spec,
                cacheKey = cacheKey
            )

            val result = suspendCancellableCoroutine<LottieComposition> { continuation ->
                task.addListener { continuation.resume(it) }
                task.addFailureListener { continuation.resumeWithException(it) }
            }

            if (result.images.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    loadImagesFromAssets(result, context, imageAssetsFolder)
                }
            }
            if (result.fonts.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    loadFontsFromAssets(result, context, fontAssetsFolder, fontFileExtension)
                }
            }

            return result
        }

        fun createLottieTask(
            context: Context,
            spec: LottieCompositionSpec,
            cacheKey: String?
        ): LottieTask<LottieComposition> {
            // Only LottieCompositionSpec.RawRes is supported; every other spec throws
            // NoWhenBranchMatchedException.
            if (spec !is LottieCompositionSpec.RawRes) {
                throw NoWhenBranchMatchedException()
            }
            // Replaces the default cache key with one that includes day or night mode and the
            // resource id, so each mode is cached separately. For example, resId 7 in night mode
            // gives rawRes_night_7.
            if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                val isNight = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                        Configuration.UI_MODE_NIGHT_YES
                val rawResCacheKey = "rawRes" + (if (isNight) "_night_" else "_day_") + spec.resId
                return LottieCompositionFactory.fromRawRes(context, spec.resId, rawResCacheKey)
            }
            return LottieCompositionFactory.fromRawRes(context, spec.resId, cacheKey)
        }

    }

    /**
     * The abstract members below have no body here; subclasses supply them, and no companion
     * helper calls them.
     */
    abstract fun linkWaiters(waiter: WaiterNode?, next: WaiterNode?)

    abstract fun setWaiterThread(waiter: WaiterNode?, thread: Thread?)

    abstract fun compareAndSetListeners(future: FutureState?, expect: ListenerNode?, update: ListenerNode?): Boolean

    abstract fun compareAndSetValue(future: FutureState?, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiters(future: FutureState?, expect: WaiterNode?, update: WaiterNode?): Boolean

    abstract fun listenersOf(future: FutureState?): ListenerNode?

    abstract fun waitersOf(future: FutureState?): WaiterNode?

    abstract fun accessorOf(type: Class<*>?, field: Field?): Method?

    abstract fun constructorOf(type: Class<*>?): Constructor<*>?

    abstract fun componentNamesOf(type: Class<*>?): Array<String>?

    abstract fun isRecordClass(type: Class<*>?): Boolean
}

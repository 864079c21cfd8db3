/*
 * Static helpers for views, text layout, Compose screens, key dispatch, reactive streams and
 * sign-in challenges; the only shared state is the four reflection caches that
 * dispatchKeyEventCompat fills. A 2D offset is one Long: x's float bits sit in the high 32 bits
 * and y's in the low 32. packPoint builds this layout, getXComponent and getYComponent read it,
 * and the offset arithmetic and text hit tests build on those two readers. Text-field helpers
 * chain: getOffsetForPosition relies on findLineForPosition, and mergeTextRange calls
 * resolveTextOffset once for each rectangle. The composables nest: renderShareSection draws
 * gradientBackground and volumeDetails, which draws volumeCover, while bpmChart feeds interpolated
 * points to chartCanvas, and createCodeChallenge accepts only verifiers that isValidCodeVerifier
 * passes.
 */
package app.ui3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.GLES20
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import android.view.Window
import android.webkit.MimeTypeMap
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.ui.ZIndexElement
import androidx.fragment.app.Fragment
import androidx.mediarouter.media.MediaRouter
import animated.AnimatedElement
import animated.TransformLayer
import animation.Animatable
import animation.AnimationFunctions
import animation.Easings
import animation.InfiniteTransition
import animation.RepeatMode
import asyncimage.AsyncImagePainter
import auth.AuthDao
import binding.ViewEventObservable
import border.BorderStrokes
import canvas.Canvases
import capture.Capturables
import cast.CastDeviceType
import chart.ChartAnimation
import chart.ChartDrawing
import chart.ValueRange
import checks.Preconditions
import closeables.ResourceHandle
import com.facebook.FacebookException
import com.meldetor.appcompose.api.model.RewindFavoriteVolume
import content.ContextCompat
import density.LinearFontScaleConverter
import density.ScaledDensity
import distinct.DistinctObservable
import errors.ErrorMessages
import fontscaling.FontScaleConverters
import functions.FunctionHelpers
import geometry.OffsetCopies
import geometry.Rect
import gradients.Gradients
import graphics.Color
import graphics.Colors
import graphics.ShaderBrush
import graphicscompat.Insets
import helpers.CompilerHelpers
import image.Images
import imageloading.AsyncPainters
import injection.HasInjector
import interaction.InteractionSourceImpl
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.MessageDigest
import java.util.Locale
import keys.CompositeKeys
import lambdas.ComposableLambdas
import layers.AlphaLayer
import layout.Arrangements
import layout.BoxMeasure
import layout.ColumnMeasure
import layout.PaddingValues
import login.CodeChallengeMethod
import mapping.FunctionAdapter
import material.Ripples
import material.Texts
import measure.ContentScales
import mime.MimeTypes
import modifiers.ModifierExtensions
import node.NodeSetters
import observables.SourceWrapper
import platform.ViewConfiguration
import resources.AppCompatResources
import rewind.RevealSequence
import rewind.RewindSingletons
import rewind.VolumeContent
import androidx.compose.runtime.Composer
import runtime.ComposerCompanion
import androidx.compose.runtime.ComposerImpl
import runtime.MutableState
import runtime.RuntimeFunctions
import scaling.OffsetScale
import shape.Shapes
import share.ShareButtons
import single.DeferredValue
import singles.ValueSupplier
import snackbar.MessageBar
import spacing.Spacers
import stream.EventStream
import text.AnnotatedRange
import text.AnnotatedString
import text.InclusionStrategies
import text.LinkAnnotation
import text.MultiParagraph
import text.Ranges
import text.TextLayoutResult
import text.TextRangeFactory
import text.TextRanges
import text.TextStyle
import textfield.TextFieldState
import app.theme.Palette
import app.theme.Typography
import tooltip.TooltipApi26
import tooltip.TooltipHandler
import transform.UpstreamSource
import ui.Alignments
import ui.ComposedModifiers
import ui.Modifier
import ui.ModifierCompanion
import vector.Offsets
import viewcompat.KeyEventComponent
import viewcompat.UnhandledKeyEventManager
import viewcompat.ViewCompat
import widget.TintTypedArray

    /**
     * Set to true after the first attempt to look up onMenuKeyEvent on an action bar class,
     * whether or not it was found, so dispatchKeyEventCompat does not repeat the reflective lookup
     * while it stays true.
     */
    @JvmField
    var menuKeyMethodChecked = false

    /**
     * Result of that lookup, or null when the method was missing; it comes from the class of the
     * first action bar that reached the lookup and is reused for later events.
     */
    @JvmField
    var menuKeyMethod: Method? = null

    /**
     * Set after the first attempt to find Dialog's private mOnKeyListener field, found or not, so
     * the reflective lookup is not repeated while it stays true.
     */
    @JvmField
    var keyListenerFieldChecked = false

    /**
     * The Dialog field made accessible by that lookup, or null when it does not exist; it is read
     * on each Dialog dispatch.
     */
    @JvmField
    var keyListenerField: Field? = null

    /**
     * Prefers the list that ContextCompat.getColorStateList loads for the attribute's resource id.
     * When the attribute has no value, its id is 0, or that lookup returns null, the array's own
     * getColorStateList answers instead.
     */
    @JvmStatic
    fun resolveColorStateList(context: android.content.Context, typedArray: TypedArray, styleableId: Int): ColorStateList? {
        if (!typedArray.hasValue(styleableId)) {
            return typedArray.getColorStateList(styleableId)
        }
        // getResourceId returns the default 0 when the value is not a resource reference, such as
        // an inline color, and that skips the ContextCompat path.
        val id = typedArray.getResourceId(styleableId, 0)
        if (id != 0) {
            val list = ContextCompat.getColorStateList(context, id)
            if (list != null) {
                return list
            }
        }
        return typedArray.getColorStateList(styleableId)
    }

    /**
     * Uses the same lookup order as resolveColorStateList. hasValue and getResourceId are read
     * from the wrapped TypedArray, while the fallback goes through the TintTypedArray wrapper
     * itself. The cast throws ClassCastException if wrappedArray is not a TypedArray.
     */
    @JvmStatic
    fun resolveWrappedColorStateList(context: Context, tintTypedArray: TintTypedArray, styleableId: Int): ColorStateList? {
        val typedArray = tintTypedArray.wrappedArray as TypedArray
        if (typedArray.hasValue(styleableId)) {
            val id = typedArray.getResourceId(styleableId, 0)
            if (id != 0) {
                val list = ContextCompat.getColorStateList(context, id)
                if (list != null) {
                    return list
                }
            }
        }
        return tintTypedArray.getColorStateList(styleableId)
    }

    /**
     * Returns the unit vector in the same direction by dividing both components by the Euclidean
     * length: (3, 4) has length 5 and becomes (0.6, 0.8).
     */
    @JvmStatic
    fun normalizeOffset(offset: Long): Long {
        val xComponent = getXComponent(offset)
        val v3 = (getXComponent(offset) * xComponent)
        val yComponent = getYComponent(offset)
        val v6 = Math.sqrt((getYComponent(offset) * yComponent + v3).toDouble()).toFloat()
        // Written as !(length > 0) so that a NaN length, which comes from a NaN component, throws
        // just as a zero vector does.
        if (!(v6 > 0.0F)) {
            throw IllegalArgumentException("Can't get the direction of a 0-length vector")
        }
        return divideOffset(v6, offset)
    }

    /**
     * Uses the same order as resolveColorStateList, for drawables. AppCompatResources.getDrawable
     * by resource id comes first. typedArray.getDrawable answers when there is no value, the id is
     * 0, or that lookup returns null.
     */
    @JvmStatic
    fun resolveDrawable(context: android.content.Context, typedArray: TypedArray, styleableId: Int): Drawable? {
        val v4 = if (!typedArray.hasValue(styleableId)) {
            typedArray.getDrawable(styleableId)
        } else {
            val id = typedArray.getResourceId(styleableId, 0)
            val v5 = if (!(id != 0)) {
                typedArray.getDrawable(styleableId)
            } else {
                val android = AppCompatResources.getDrawable(context, id)
                val v7 = android ?: typedArray.getDrawable(styleableId)
                v7
            }
            v5
        }
        return v4
    }

    /** Returns the line under [offset], or -1 when the position lies outside the text by more than the margin. */
    @JvmStatic
    fun findLineForPosition(multiParagraph: MultiParagraph, offset: Long, viewConfiguration: ViewConfiguration?): Int {
        // Without a view configuration the margin is 0. Then only points inside the line's exact
        // vertical bounds and within 0..width horizontally count.
        val margin = if (viewConfiguration != null) viewConfiguration.lineMargin() else 0.0F
        val y = java.lang.Float.intBitsToFloat((offset and 0xFFFFFFFFL).toInt())
        val line = multiParagraph.lineForVerticalPosition(y)
        // The line found for y is kept only if y lies within the margin of its top and bottom.
        // With margin 8, top 20 and bottom 40, y = 45 passes and y = 50 returns -1.
        if (!(y < multiParagraph.lineTop(line) - margin) && !(y > multiParagraph.lineBottom(line) + margin)) {
            // x comes from the high 32 bits, as in getXComponent, and must lie within the margin
            // of the paragraph's left edge 0 and its right edge width.
            val x = java.lang.Float.intBitsToFloat((offset shr 32).toInt())
            if (!(x < -margin) && !(x > multiParagraph.width + margin)) {
                return line
            }
        }
        return -1
    }

    /**
     * Sets up an EGL display connection, a pbuffer surface and an OpenGL ES context so that a GL
     * query has a current context. It reads the maximum texture size, then unbinds and tears
     * everything down.
     */
    @JvmStatic
    fun queryMaxTextureSize(): Int {
        val display = EGL14.eglGetDisplay(0)
        val version = IntArray(2)
        // The major and minor EGL versions are written into slots 0 and 1 of the same array.
        EGL14.eglInitialize(display, version, 0, version, 1)
        // Pbuffer-capable OpenGL ES 2 configuration
        val ints = intArrayOf(12351, 12430, 12329, 0, 12352, 4, 12339, 1, 12344)
        val eGLConfigs = arrayOfNulls<EGLConfig>(1)
        val numConfigs = IntArray(1)
        EGL14.eglChooseConfig(display, ints, 0, eGLConfigs, 0, 1, numConfigs, 0)
        // Returns 0 before any surface or context is created, so 0 means no size was read.
        if (numConfigs[0] == 0) {
            return 0
        }
        val eGLConfig = eGLConfigs[0]
        val eGLSurface = EGL14.eglCreatePbufferSurface(display, eGLConfig, intArrayOf(12375, 64, 12374, 64, 12344), 0)
        val contextAttributes = intArrayOf(12440, 2, 12344)
        val eGLContext = EGL14.eglCreateContext(display, eGLConfig, EGL14.EGL_NO_CONTEXT, contextAttributes, 0)
        EGL14.eglMakeCurrent(display, eGLSurface, eGLSurface, eGLContext)
        // 3379 is GL_MAX_TEXTURE_SIZE
        val maxSize = IntArray(1)
        GLES20.glGetIntegerv(3379, maxSize, 0)
        val noSurface = EGL14.EGL_NO_SURFACE
        // Unbinding first lets the destroy calls that follow free the surface and the context at
        // once, instead of deferring while they are current; eglTerminate then releases the
        // display.
        EGL14.eglMakeCurrent(display, noSurface, noSurface, EGL14.EGL_NO_CONTEXT)
        EGL14.eglDestroySurface(display, eGLSurface)
        EGL14.eglDestroyContext(display, eGLContext)
        EGL14.eglTerminate(display)
        return maxSize[0]
    }

    /**
     * Derives a MIME type from the extension of a path or URL. The MimeTypes.overrides table wins,
     * then the platform MimeTypeMap is asked. Blank input or a name without an extension gives
     * null.
     */
    @JvmStatic
    fun getMimeType(path: String): String? {
        if (path.isBlank()) {
            return null
        }
        // Extension of the last path segment, without fragment and query
        val withoutQuery = path.substringBefore('#').substringBefore('?')
        // Example: "docs/Photo.JPG?w=1#top" is cut to "docs/Photo.JPG", its last segment is
        // "Photo.JPG", and the extension becomes "jpg" after lowercasing. "dir.v2/readme" gives an
        // empty extension because only the last segment is searched for a dot.
        val extension = withoutQuery.substringAfterLast('/', withoutQuery).substringAfterLast('.', "")
        if (extension.isBlank()) {
            return null
        }
        // Locale.ROOT keeps the lowercasing independent of the device locale, where a Turkish
        // locale would turn "I" into a dotless i.
        val lowerCase = extension.lowercase(Locale.ROOT)
        val mimeType = MimeTypes.overrides.get(lowerCase) as String?
        if (mimeType == null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerCase)
        }
        return mimeType
    }

    /**
     * Asks the laid-out text which range the rectangle covers, under the overlapping inclusion
     * strategy. The rectangle is first translated by the position that
     * coordinates.transformPosition gives for the origin. The result is a packed range, and
     * TextRanges.ZERO comes back while the field has no layout result or no coordinates.
     */
    @JvmStatic
    fun resolveTextOffset(state: TextFieldState, rect: Rect, granularity: Int): Long {
        val strategy = InclusionStrategies.overlapping
        val proxy = state.layoutResult()
        val multiParagraph = if (proxy != null) proxy.value.multiParagraph else null
        val coordinates = state.layoutCoordinates()
        if (multiParagraph != null && coordinates != null) {
            return multiParagraph.rangeForRect(rect.translate(coordinates.transformPosition(0L)), granularity, strategy)
        }
        return TextRanges.ZERO
    }

    /**
     * Reads x from a packed offset by reinterpreting the upper 32 bits as float bits, which
     * inverts the shift in packPoint.
     */
    @JvmStatic
    fun getXComponent(offset: Long): Float {
        val v2 = offset shr 32
        val intBitsToFloat = java.lang.Float.intBitsToFloat(v2.toInt())
        return intBitsToFloat
    }

    /**
     * The low 32 bits hold y's float bits, so for packPoint(PointF(1.5f, 2f)) this returns 2.0.
     */
    @JvmStatic
    fun getYComponent(offset: Long): Float {
        val v3 = offset and 4294967295L
        val v4 = v3.toInt()
        val intBitsToFloat = java.lang.Float.intBitsToFloat(v4)
        return intBitsToFloat
    }

    /**
     * Scans the annotations in order and stops at the first LinkAnnotation whose range
     * Ranges.intersects reports against 0..text length. A null annotation list, or no such item,
     * gives false.
     */
    @JvmStatic
    fun hasLinkAnnotation(annotatedString: AnnotatedString): Boolean {
        val length = annotatedString.text.length
        val annotations = annotatedString.annotations
        if (annotations != null) {
            val size = annotations.size
            for (i in 0 until size) {
                val range = annotations.get(i) as AnnotatedRange
                if (range.item is LinkAnnotation && Ranges.intersects(0, length, range.start, range.end)) {
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun injectFragment(fragment: Fragment) {
        Preconditions.checkNotNull(fragment, "fragment")
        // The closest parent fragment that has an injector wins, then the activity, then the application
        var found: HasInjector? = null
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is HasInjector) {
                found = parent
                break
            }
            parent = parent.parentFragment
        }
        val hasInjector: HasInjector = found ?: run {
            // The fragment must be attached. When activity is null the is-check fails, and
            // activity!! throws NullPointerException before the application is consulted.
            val activity = fragment.activity
            if (activity is HasInjector) {
                activity
            } else {
                if (activity!!.application !is HasInjector) {
                    throw IllegalArgumentException(CompilerHelpers.concat("No injector was found for ",
                            fragment.javaClass.canonicalName))
                }
                activity.application as HasInjector
            }
        }
        // Level 3 is Log.DEBUG, so the lookup result is logged only when this tag is loggable at
        // debug level.
        if (Log.isLoggable("dagger.android.support", 3)) {
            Log.d("dagger.android.support",
                    "An injector for " + fragment.javaClass.canonicalName + " was found in "
                            + hasInjector.javaClass.canonicalName)
        }
        val injector = hasInjector.androidInjector()
        // A null injector from androidInjector() is rejected, with a message naming the holder
        // class, before inject is called.
        Preconditions.checkNotNullWithFormat(injector, "%s.androidInjector() returned null", hasInjector.javaClass)
        injector.inject(fragment)
    }

    /**
     * True when the system font scale is at least 1.3: a scale of 1.3 counts as large and 1.15
     * does not.
     */
    @JvmStatic
    fun isLargeFontScale(context: android.content.Context): Boolean {
        val configuration = context.resources.configuration
        val fontScale = configuration.fontScale
        val v2 = (fontScale >= 1.3F)
        return v2
    }

    /**
     * True for the seven Unicode punctuation general categories, such as '-' (dash), '(' (start),
     * '_' (connector) and '!' (other). Symbols such as '$' or '+' give false.
     */
    @JvmStatic
    fun isPunctuationCodePoint(codePoint: Int): Boolean {
        val type = Character.getType(codePoint)
        return type == Character.CONNECTOR_PUNCTUATION.toInt() || type == Character.DASH_PUNCTUATION.toInt() || type == Character.END_PUNCTUATION.toInt() || type == Character.FINAL_QUOTE_PUNCTUATION.toInt() || type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() || type == Character.OTHER_PUNCTUATION.toInt() || type == Character.START_PUNCTUATION.toInt()
    }

    /**
     * Same seven-category test as isPunctuationCodePoint.
     */
    @JvmStatic
    fun isPunctuationChar(codePoint: Int): Boolean {
        val type = Character.getType(codePoint)
        return type == Character.CONNECTOR_PUNCTUATION.toInt() || type == Character.DASH_PUNCTUATION.toInt() || type == Character.END_PUNCTUATION.toInt() || type == Character.FINAL_QUOTE_PUNCTUATION.toInt() || type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() || type == Character.OTHER_PUNCTUATION.toInt() || type == Character.START_PUNCTUATION.toInt()
    }

    /**
     * Accepts only strings of 43 to 128 characters drawn from letters, digits and - . _ ~, and
     * null fails. A 42-character string fails on length, and a 43-character one containing '+'
     * fails the pattern.
     */
    @JvmStatic
    fun isValidCodeVerifier(codeVerifier: String?): Boolean {
        if (codeVerifier != null && codeVerifier.length != 0 && codeVerifier.length >= 43 && codeVerifier.length <= 128) {
            return Regex("^[-._~A-Za-z0-9]+$").matches(codeVerifier)
        }
        return false
    }

    /**
     * 160 is U+00A0, the no-break space, which Character.isWhitespace does not count as
     * whitespace, so it is added explicitly.
     */
    @JvmStatic
    fun isWhitespaceOrNbsp(codePoint: Int): Boolean {
        return Character.isWhitespace(codePoint) || codePoint == 160
    }

    /**
     * Accepts whitespace that does not break a line. Space, tab and no-break space pass, while
     * '\n' (10), the line separator U+2028 and the paragraph separator U+2029 are excluded. '\r'
     * is not excluded and counts as a space.
     */
    @JvmStatic
    fun isSpaceCharacter(codePoint: Int): Boolean {
        val isWhitespaceOrNbsp = isWhitespaceOrNbsp(codePoint)
        val v2 = (isWhitespaceOrNbsp && Character.getType(codePoint) != Character.PARAGRAPH_SEPARATOR.toInt() && Character.getType(codePoint) != Character.LINE_SEPARATOR.toInt() && codePoint != 10)
        return v2
    }

    /**
     * Subtracts component by component: (5, 7) minus (2, 3) gives (3, 4).
     */
    @JvmStatic
    fun minusOffset(a: Long, b: Long): Long {
        val getXComponent = getXComponent(a)
        val getXComponent2 = getXComponent(b)
        val v2 = (getXComponent - getXComponent2)
        val v5 = getYComponent(a)
        val v6 = getYComponent(b)
        return Offsets.pack(v2, v5 - v6)
    }

    /**
     * Adds component by component in packed form: (1, 2) plus (3, 4) gives (4, 6).
     */
    @JvmStatic
    fun plusOffset(a: Long, b: Long): Long {
        val xComponent = getXComponent(a)
        val xComponent2 = getXComponent(b)
        return Offsets.pack(xComponent + xComponent2, getYComponent(a) + getYComponent(b))
    }

    /**
     * Composes one box and, inside it, every AnimatedElement entry in declaration order, each
     * driven by the same infinite transition.
     */
    @JvmStatic
    fun animatedElements(transition: InfiniteTransition, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-1022055437)
        // The transition contributes 4 when its instance differs from the last composition and 2
        // when it is the same, and OR-ing in changed lets bit 0 force work. The body is skipped
        // only when the low two bits equal 2, meaning unchanged with bit 0 clear, and the composer
        // allows skipping.
        val dirty = (if (impl.changedInstance(transition)) 4 else 2) or changed
        if ((dirty and 3) == 2 && impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            impl.startDefaults()
            if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                impl.skipToGroupEnd()
            }
            impl.endDefaults()
            val modifier = androidx.compose.foundation.layout.d_2.i(ModifierCompanion.INSTANCE, 345.0f, 392.0f)
            val measurePolicy = BoxMeasure.boxMeasurePolicy(Alignments.topStart, false)
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentLocalMap()
            val materialized = ComposedModifiers.materialize(impl, modifier)
            val factory = NodeSetters.constructor
            // Node emission goes in a fixed order, and the other composables here repeat it.
            // startReusableNode opens the slot, then the node is created while inserting and
            // reused otherwise. Next, the measure policy, the local map and the modifier are set,
            // and the composite key hash only when inserting or when the remembered hash differs.
            // end(true) closes the node.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            RuntimeFunctions.set(impl, measurePolicy, NodeSetters.setMeasurePolicy)
            RuntimeFunctions.set(impl, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                CompositeKeys.apply(keyHash, impl, keyHash, setKeyHash)
            }
            RuntimeFunctions.set(impl, materialized, NodeSetters.setModifier)
            impl.startReplaceGroup(1641344158)
            for (element in AnimatedElement.entries) {
                element.ElementWithAnimationComposable(transition, impl, (dirty and 0xe) or 8)
            }
            impl.end(false)
            impl.end(true)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // Recomposition re-enters through this block with bit 0 of changed set, so the skip
            // test fails and the body runs again with the same transition.
            scope.block = { c, _ -> animatedElements(transition, c, changed or 1) }
        }
    }

    @JvmStatic
    fun setGone(view: View) {
        // 8 is View.GONE: the view is hidden and takes no layout space.
        view.visibility = 8
    }

    /**
     * Draws a line chart of the values, animating from earlier points toward new ones. An empty
     * list draws nothing.
     */
    @JvmStatic
    fun bpmChart(bpmValues: List<*>, modifier: Modifier, lineWidth: Float, durationMillis: Int, delayMillis: Int, composer: Composer, changed: Int) {
        var lineWidth = lineWidth
        var durationMillis = durationMillis
        var delayMillis = delayMillis
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-1930127235)
        // Skips only when all of these hold: bpmValues is unchanged, changed marks the modifier as
        // unchanged (its 16 bit), bit 0 is clear, and the composer is skipping. The constant fills
        // the slots of the remaining parameters.
        if ((((if (impl.changedInstance(bpmValues)) 4 else 2) or changed or 0x6d80) and 0x2493) == 9362 && impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            lineWidth = 5.0f
            // On this early exit, endRestartGroup must still match startRestartGroup, and the
            // restart block is installed before returning; nothing is remembered or drawn.
            if (bpmValues.isEmpty()) {
                val scope = impl.endRestartGroup()
                if (scope != null) {
                    scope.block = { c, _ -> bpmChart(bpmValues, modifier, lineWidth, 1600, 300, c, changed or 1) }
                    return
                }
                return
            }
            impl.startReplaceGroup(-719817471)
            val bpmChanged = impl.changed(bpmValues)
            var values = impl.rememberedValue()
            val empty = ComposerCompanion.empty
            if (bpmChanged || values === empty) {
                // The values are remembered as floats and rebuilt only when bpmValues changes.
                // toInt truncates first, so 72.9 becomes 72.0, and an element that is not a Number
                // fails the cast.
                values = bpmValues.map { (it as Number).toInt().toFloat() }
                impl.updateRememberedValue(values)
            }
            @Suppress("UNCHECKED_CAST")
            val list = values as List<Float>
            impl.end(false)
            impl.startReplaceGroup(-719815164)
            val listChanged = impl.changed(list)
            var rangeValue = impl.rememberedValue()
            if (listChanged || rangeValue === empty) {
                // The fallbacks 0 and 1 apply only to an empty list, which cannot get this far.
                // Values spanning 60..100 give a padding of 2 and the range 58..102. A single
                // value of 70 gives the zero-width range 70..70.
                val min = list.minOrNull() ?: 0.0f
                val max = list.maxOrNull() ?: 1.0f
                // Five percent headroom above and below the values
                val padding = (max - min) * 0.05f
                val range = ValueRange(min - padding, max + padding)
                impl.updateRememberedValue(range)
                rangeValue = range
            }
            val range = rangeValue as ValueRange
            // from, to and progress are remembered without keys, so they survive changes to the
            // list. from and to both start as the first list seen, and progress starts at 1.
            var fromValue = CompilerHelpers.nextRememberedValue(impl, false, -719812590)
            if (fromValue === empty) {
                fromValue = androidx.compose.runtime.d_2.j(list)
                impl.updateRememberedValue(fromValue)
            }
            val from = fromValue as MutableState<*>
            var toValue = CompilerHelpers.nextRememberedValue(impl, false, -719810670)
            if (toValue === empty) {
                toValue = androidx.compose.runtime.d_2.j(list)
                impl.updateRememberedValue(toValue)
            }
            val to = toValue as MutableState<*>
            var progressValue = CompilerHelpers.nextRememberedValue(impl, false, -719808794)
            if (progressValue === empty) {
                progressValue = AnimationFunctions.animatable(1.0f)
                impl.updateRememberedValue(progressValue)
            }
            val progress = progressValue as Animatable
            impl.end(false)
            impl.startReplaceGroup(-719806686)
            val progressChanged = impl.changedInstance(progress)
            var effect = impl.rememberedValue()
            if (progressChanged || effect === empty) {
                // The animation effect is rebuilt only when the progress instance changes, and it
                // is launched under the constant key Unit.
                effect = ChartAnimation(progress, to, from, null)
                impl.updateRememberedValue(effect)
            }
            val block = effect as Function2<*, *, *>
            impl.end(false)
            RuntimeFunctions.launchedEffect(impl, Unit, block)
            val points: List<Float>
            // A one-point list draws the first value of from, or 0 when from is empty.
            if (list.size <= 1) {
                val first = (from.value as List<*>).firstOrNull() as Float?
                points = listOf(if (first != null) first else 0.0f)
            } else {
                val size = list.size
                val interpolated = ArrayList<Float>(size)
                // Each point is interpolated linearly as start + (end - start) * progress, so from
                // 60 and to 80 at progress 0.25 give 65. from.value and to.value must each hold at
                // least list.size entries, or get(i) throws.
                for (i in 0 until size) {
                    val start = ((from.value as List<*>).get(i) as Number).toFloat()
                    interpolated.add((((to.value as List<*>).get(i) as Number).toFloat() - start)
                            * (progress.currentValue() as Number).toFloat() + start)
                }
                points = interpolated
            }
            chartCanvas(points, range, modifier, lineWidth, impl, 3456)
            delayMillis = 300
            durationMillis = 1600
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = { c, _ -> bpmChart(bpmValues, modifier, lineWidth, durationMillis, delayMillis, c, changed or 1) }
        }
    }

    /**
     * Before API 26 the tooltip is emulated. A pending handler for this view is cancelled first.
     * Empty text then removes the tooltip and its long-click and hover listeners, while non-empty
     * text builds a new TooltipHandler for the view.
     */
    @JvmStatic
    fun setTooltipTextCompat(view: View, text: CharSequence?) {
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipApi26.setTooltipText(view, text)
            return
        }
        val pending = TooltipHandler.pendingHandler
        if (pending != null && pending.anchor === view) {
            TooltipHandler.setPendingHandler(null)
        }
        // TextUtils.isEmpty treats null and "" alike, so both clear the tooltip.
        if (TextUtils.isEmpty(text)) {
            val active = TooltipHandler.activeHandler
            // The active tooltip is hidden only if it is anchored to this view; another view's
            // tooltip stays up.
            if (active != null && active.anchor === view) {
                active.hide()
            }
            view.setOnLongClickListener(null)
            view.isLongClickable = false
            view.setOnHoverListener(null)
            return
        }
        TooltipHandler(view, text)
    }

    /**
     * Clickable text with a rounded clip. Bits 2, 8 and 0x20 of defaults mean the modifier, the
     * style and the padding were not supplied, and the defaults ModifierCompanion.INSTANCE,
     * Typography.label and an inset of 6 are used instead.
     */
    @JvmStatic
    fun pillButton(text: String, modifier: Modifier, color: Long, style: TextStyle, onClick: () -> Unit, padding: PaddingValues, composer: Composer, changed: Int, defaults: Int) {
        var color = color
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-1421157486)
        var dirty = if ((changed and 6) == 0) {
            (if (impl.changed(text)) 4 else 2) or changed
        } else {
            changed
        }
        val modifierDefault = defaults and 2
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
        }
        var flags = dirty or 0x180
        val styleDefault = defaults and 8
        var currentStyle = style
        if (styleDefault != 0) {
            flags = dirty or 0xd80
        } else if ((changed and 0xc00) == 0) {
            flags = flags or (if (impl.changed(style)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            flags = flags or (if (impl.changedInstance(onClick)) 16384 else 8192)
        }
        val paddingDefault = defaults and 0x20
        var currentPadding = padding
        if (paddingDefault != 0) {
            flags = flags or 0x30000
        } else if ((0x30000 and changed) == 0) {
            flags = flags or (if (impl.changed(padding)) 131072 else 65536)
        }
        // 0x12493 masks bit 0 plus the low bit of each parameter's three-bit slot. 74898 means
        // every slot reads unchanged or static and bit 0 is clear, which is the only case where
        // the body is skipped.
        if ((0x12493 and flags) == 74898 && impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            if (modifierDefault != 0) {
                currentModifier = ModifierCompanion.INSTANCE
            }
            color = Palette.accent
            currentStyle = if (styleDefault != 0) Typography.label else currentStyle
            if (paddingDefault != 0) {
                val inset = 6.0f
                currentPadding = PaddingValues(inset, inset, inset, inset)
            }
            // The clip is applied before the click handling and padding are chained on, so those
            // later modifiers draw inside the rounded shape.
            val clipped = ModifierExtensions.clip(currentModifier, Shapes.rounded(20.0f))
            impl.startReplaceGroup(-1700826426)
            var source = impl.rememberedValue()
            // The interaction source is created once for this call site and passed along with
            // onClick on every recomposition.
            if (source === ComposerCompanion.empty) {
                source = InteractionSourceImpl()
                impl.updateRememberedValue(source)
            }
            val interactionSource = source as InteractionSourceImpl
            impl.end(false)
            Texts.text(text,
                    androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.d_2.a(clipped, interactionSource,
                            Ripples.create(0.0f, 3, color, false), false, null, onClick, 28), currentPadding), color, 0L, null, 0L, null, 0L, 0, false,
                    0, 0, currentStyle, impl, flags and 0x38e, (flags shl 9) and 0x380000, 65528)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // Restarts reuse the resolved modifier, style and padding together with the original
            // defaults mask, so the defaulted parameters resolve the same way again.
            scope.block = { c, _ -> pillButton(text, currentModifier, color, currentStyle, onClick, currentPadding, c, changed or 1, defaults) }
        }
    }

    @JvmStatic
    fun setVisibilityOrDefault(view: View, visibility: Int, visible: Boolean) {
        // 0 is View.VISIBLE; the given visibility applies only when visible is false.
        view.visibility = if (visible) 0 else visibility
    }

    /**
     * Draws a full-size box with a two-stop gradient background, under an image whose graphics
     * layer follows two endlessly reversing float animations.
     */
    @JvmStatic
    fun gradientBackground(composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(2033257804)
        // With no parameters, changed is the only input: any nonzero bit, such as the 1 set by the
        // restart block, forces the body to run.
        if (changed == 0 && impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            val fill = androidx.compose.foundation.layout.d_2.c
            // The color stops sit at positions 0 and 0.5 of the gradient.
            val firstStop = Pair(0.0f, Color(Colors.fromArgb(4294917480L)))
            val secondStop = Pair(0.5f, Color(Colors.fromArgb(4289797724L)))
            val background = ModifierExtensions.decorated(androidx.compose.foundation.a_2.a(fill,
                    Gradients.fromColorStops(arrayOf(firstStop, secondStop), 0L, 9187343241974906880L), null, 6))
            val alignment = Alignments.topStart
            val measurePolicy = BoxMeasure.boxMeasurePolicy(alignment, false)
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentLocalMap()
            val materialized = ComposedModifiers.materialize(impl, background)
            val factory = NodeSetters.constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            RuntimeFunctions.set(impl, measurePolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.setLocalMap
            RuntimeFunctions.set(impl, localMap, setLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                CompositeKeys.apply(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            RuntimeFunctions.set(impl, materialized, setModifier)
            val transition = AnimationFunctions.rememberInfiniteTransition(impl)
            val easing = Easings.linear
            val swingSpec = AnimationFunctions.tween(6000, 2, easing)
            val reverse = RepeatMode.Reverse
            // swing runs from 0.05 to -0.05 and scale from 2.0 to 2.5, each reversing at its ends
            // with linear easing, using tween lengths 6000 and 3500.
            val swing = AnimationFunctions.animateFloat(transition, 0.05f, -0.05f, AnimationFunctions.infiniteRepeatable(swingSpec, reverse, 4), impl, 4152)
            val scale = AnimationFunctions.animateFloat(transition, 2.0f, 2.5f, AnimationFunctions.infiniteRepeatable(AnimationFunctions.tween(3500, 2, easing), reverse, 4), impl, 4536)
            val innerPolicy = BoxMeasure.boxMeasurePolicy(alignment, false)
            val innerKeyHash = impl.compoundKeyHash
            val innerLocalMap = impl.currentLocalMap()
            val innerModifier = ComposedModifiers.materialize(impl, fill)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            RuntimeFunctions.set(impl, innerPolicy, setMeasurePolicy)
            RuntimeFunctions.set(impl, innerLocalMap, setLocalMap)
            if (impl.inserting || impl.rememberedValue() != innerKeyHash) {
                CompositeKeys.apply(innerKeyHash, impl, innerKeyHash, setKeyHash)
            }
            RuntimeFunctions.set(impl, innerModifier, setModifier)
            val painter = com.bumptech.glide.d_2.X(2131231657, 0, impl)
            val contentScale = ContentScales.standard
            impl.startReplaceGroup(-896158229)
            // The layer block is rebuilt when the composer reports a change in swing or scale;
            // TransformLayer receives both as animateFloat returned them.
            val stateChanged = impl.changed(swing) or impl.changed(scale)
            var layer = impl.rememberedValue()
            if (stateChanged || layer === ComposerCompanion.empty) {
                layer = TransformLayer(swing, scale, 2)
                impl.updateRememberedValue(layer)
            }
            val layerBlock = layer as Function1<*, *>
            impl.end(false)
            Images.image(painter, androidx.compose.ui.graphics.a_2.a(fill, layerBlock), null, contentScale, 0.0f, impl, 24624, 104)
            // The two end(true) calls close the inner image box first and then the outer gradient
            // box.
            impl.end(true)
            impl.end(true)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = { c, _ -> gradientBackground(c, changed or 1) }
        }
    }

    @JvmStatic
    fun setVisibilityOrHide(view: android.view.View, visibility: Int, show: Boolean) {
        // Bit 0 of visibility forces the view visible whatever show says; otherwise show decides,
        // and the hidden state is 8 (View.GONE). Visibility 1 with show false stays visible, while
        // visibility 2 with show false becomes gone.
        setVisibilityOrDefault(view, 8, if ((visibility and 1) != 0) true else show)
    }

    /**
     * Shows a centered column: the volume's cover when it has an image URL, then three sections
     * separated by spacers. Each section's visibility flag starts hidden when animate is true and
     * shown when it is false.
     */
    @JvmStatic
    fun volumeDetails(volume: RewindFavoriteVolume, animate: Boolean, composer: Composer, changed: Int, defaults: Int) {
        var animate = animate
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-1783021462)
        var dirty = changed or (if (impl.changed(volume)) 4 else 2)
        val animateDefault = defaults and 2
        // Bit 2 of defaults means animate was not supplied, and animate then becomes true.
        if (animateDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changedBoolean(animate)) 32 else 16)
        }
        if ((dirty and 0x13) == 18 && impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            if (animateDefault != 0) {
                animate = true
            }
            impl.startReplaceGroup(1705602580)
            var first = impl.rememberedValue()
            val empty = ComposerCompanion.empty
            // The three flags are remembered without keys, so only the first animate value seeds
            // them; later changes to animate do not reset them.
            if (first === empty) {
                first = androidx.compose.runtime.d_2.j(!animate)
                impl.updateRememberedValue(first)
            }
            val firstVisible = first as MutableState<*>
            var second = CompilerHelpers.nextRememberedValue(impl, false, 1705604788)
            if (second === empty) {
                second = androidx.compose.runtime.d_2.j(!animate)
                impl.updateRememberedValue(second)
            }
            val secondVisible = second as MutableState<*>
            var third = CompilerHelpers.nextRememberedValue(impl, false, 1705606996)
            if (third === empty) {
                third = androidx.compose.runtime.d_2.j(!animate)
                impl.updateRememberedValue(third)
            }
            val thirdVisible = third as MutableState<*>
            impl.end(false)
            impl.startReplaceGroup(1705609312)
            var effect = impl.rememberedValue()
            if (effect === empty) {
                // RevealSequence receives all three flags and is launched under the constant key
                // Unit; the flags change only through what it sets on them.
                effect = RevealSequence(firstVisible, secondVisible, thirdVisible, null)
                impl.updateRememberedValue(effect)
            }
            val block = effect as Function2<*, *, *>
            impl.end(false)
            RuntimeFunctions.launchedEffect(impl, Unit, block)
            val companion = ModifierCompanion.INSTANCE
            val columnModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.b(companion, 1.0f), 24.0f, 0.0f, 2)
            val measurePolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.center, Alignments.centerHorizontally, impl, 54)
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentLocalMap()
            val materialized = ComposedModifiers.materialize(impl, columnModifier)
            val factory = NodeSetters.constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            RuntimeFunctions.set(impl, measurePolicy, NodeSetters.setMeasurePolicy)
            RuntimeFunctions.set(impl, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                CompositeKeys.apply(keyHash, impl, keyHash, setKeyHash)
            }
            RuntimeFunctions.set(impl, materialized, NodeSetters.setModifier)
            val imageUrl = volume.media.imageUrl
            // The optional cover sits in its own replace group, so the slots of the three sections
            // after it keep the same positions whether or not an image URL exists.
            impl.startReplaceGroup(-1020184203)
            if (imageUrl != null) {
                impl.startReplaceGroup(-1020183262)
                // When animating, the cover's alpha comes from animateAlpha with 1000; otherwise
                // the cover is fully opaque at 1.
                val alpha = if (animate) {
                    com.bumptech.glide.animateAlpha(1000L, null, impl, 6, 2)
                } else {
                    1.0f
                }
                impl.end(false)
                impl.startReplaceGroup(-664862302)
                val alphaChanged = impl.changedFloat(alpha)
                var layer = impl.rememberedValue()
                if (alphaChanged || layer === empty) {
                    layer = AlphaLayer(7, alpha)
                    impl.updateRememberedValue(layer)
                }
                val layerBlock = layer as Function1<*, *>
                impl.end(false)
                volumeCover(androidx.compose.ui.graphics.a_2.a(companion, layerBlock), imageUrl, impl, 0)
                Spacers.verticalSpace(32.0f, impl, 6)
            }
            impl.end(false)
            SharedFunctions.animatedVisibility(firstVisible.value as Boolean, RewindSingletons.topContent, impl, 48)
            val spacing = 16.0f
            Spacers.verticalSpace(spacing, impl, 6)
            SharedFunctions.animatedVisibility(secondVisible.value as Boolean, ComposableLambdas.remember(660737695, VolumeContent(volume, 0), impl), impl, 48)
            Spacers.verticalSpace(spacing, impl, 6)
            SharedFunctions.animatedVisibility(thirdVisible.value as Boolean, RewindSingletons.bottomContent, impl, 48)
            impl.end(true)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = { c, _ -> volumeDetails(volume, animate, c, changed or 1, defaults) }
        }
    }

    /**
     * Multiplies both components by the factor: (2, -3) scaled by 1.5 gives (3, -4.5).
     */
    @JvmStatic
    fun scaleOffset(factor: Float, offset: Long): Long {
        val xComponent = getXComponent(offset)
        val v2 = (xComponent * factor)
        val yComponent = getYComponent(offset)
        return Offsets.pack(v2, yComponent * factor)
    }

    /**
     * Reads the font scale and the screen density from the context's current resources. When
     * FontScaleConverters has no converter for that scale, a linear converter built from the scale
     * is used.
     */
    @JvmStatic
    fun createDensityScale(context: Context): ScaledDensity {
        val fontScale = context.getResources().getConfiguration().fontScale
        val density = context.getResources().getDisplayMetrics().density
        val converter = FontScaleConverters.forScale(fontScale)

        return ScaledDensity(
            density,
            fontScale,
            converter ?: LinearFontScaleConverter(fontScale)
        )
    }

    /**
     * Classifies a route by case-sensitive substrings of its id. "firetv" is checked first, so an
     * id holding both markers is FIRE_STICK. "FireTV" matches neither check and gives UNSUPPORTED.
     */
    @JvmStatic
    fun getCastDeviceType(routeInfo: MediaRouter.RouteInfo): CastDeviceType {
        val deviceId = routeInfo.getId()
        val contains = deviceId.contains("firetv", false)
        if (contains) {
            return CastDeviceType.FIRE_STICK
        } else {
            val deviceId2 = routeInfo.getId()
            val contains2 = deviceId2.contains("google", false)
            if (contains2) {
                return CastDeviceType.CHROME_CAST
            } else {
                return CastDeviceType.UNSUPPORTED
            }
        }
    }

    /**
     * Draws the values into a canvas with a remembered gradient brush and a draw block that is
     * rebuilt as the inputs change.
     */
    @JvmStatic
    fun chartCanvas(values: List<*>, range: ValueRange, modifier: Modifier, lineWidth: Float, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-304251555)
        var dirty = if ((changed and 6) == 0) {
            (if (impl.changedInstance(values)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changed(range)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (impl.changedFloat(lineWidth)) 2048 else 1024)
        }
        // 1170 requires every parameter slot to read unchanged (values 2, range 16, modifier 128,
        // lineWidth 1024) with bit 0 clear.
        if ((dirty and 0x493) == 1170 && impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            impl.startReplaceGroup(1224134102)
            var brushValue = impl.rememberedValue()
            val empty = ComposerCompanion.empty
            // The brush, a gradient from Palette.accent to Palette.base, is built once for this
            // call site and never rebuilt.
            if (brushValue === empty) {
                val first = Color(Palette.accent)
                brushValue = Gradients.fromColors(listOf(first, Color(Palette.base)))
                impl.updateRememberedValue(brushValue)
            }
            val brush = brushValue as ShaderBrush
            impl.end(false)
            impl.startReplaceGroup(1224140893)
            // The draw block is rebuilt when values is a different instance, when range changed
            // (slot bits 32), or when lineWidth changed (2048). A change to the modifier alone
            // keeps the old block, because the modifier goes only to the canvas.
            val inputsChanged = impl.changedInstance(values) or ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048)
            var draw = impl.rememberedValue()
            if (inputsChanged || draw === empty) {
                draw = ChartDrawing(values, range, brush, lineWidth)
                impl.updateRememberedValue(draw)
            }
            val drawBlock = draw as Function1<*, *>
            impl.end(false)
            // (dirty shr 6) and 0xe moves the modifier's slot down into the first parameter slot
            // of Canvases.canvas.
            Canvases.canvas(modifier, drawBlock, impl, (dirty shr 6) and 0xe)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = { c, _ -> chartCanvas(values, range, modifier, lineWidth, c, changed or 1) }
        }
    }

    /**
     * Shifts by the offsets, then divides by the scale: (10, 20) with offsetX 2, offsetY 4 and
     * scale 2 gives (6, 12). A scale of 0 yields infinities or NaN under float division.
     */
    @JvmStatic
    fun transformOffset(offset: Long, densityScale: OffsetScale): Long {
        val x = (getXComponent(offset) + densityScale.offsetX) / densityScale.scale
        val v5 = getYComponent(offset)
        val v6 = (v5 + densityScale.offsetY) / densityScale.scale
        val packed = Offsets.pack(x, v6)
        return Offsets.pack(getXComponent(packed), getYComponent(packed))
    }

    /**
     * Maps a data value to a y coordinate with larger values higher up. The value is clamped to
     * the range, then min maps to height and min + span maps to 0.
     */
    @JvmStatic
    fun scaleValue(range: ValueRange, span: Float, height: Float, value: Float): Float {
        val bVal = value.coerceIn(range.min, range.max)
        val v6 = (bVal - range.min)
        val v7 = (v6 / span)
        // Example: range 58..102, span 44, height 200 and value 80 give (22 / 44) * 200 = 100, so
        // y is 100. A value of 120 clamps to 102 and gives 0. A span of 0 makes the division yield
        // NaN or an infinity.
        val v8 = (v7 * height)
        return height - v8
    }

    /**
     * Chains the view events from ViewEventObservable through SourceWrapper into a
     * DistinctObservable, with the identity function as its key function.
     */
    @JvmStatic
    fun visibilityChanges(view: View): DistinctObservable {
        val events = ViewEventObservable(view)
        val wrapper = SourceWrapper(events, 1)
        val identity = FunctionHelpers.identity
        return DistinctObservable(wrapper, identity, 0)
    }

    /**
     * Builds a full-size box with gradientBackground behind a padded, centered column. The column
     * holds volumeDetails between two equal weighted spacers, followed by a share button whose
     * alpha comes from animateAlpha with 2400.
     */
    @JvmStatic
    fun renderShareSection(favoriteVolume: RewindFavoriteVolume, shareEnabled: Boolean, onShareClicked: () -> Unit, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-592430878)
        var dirty = (if (impl.changed(favoriteVolume)) 4 else 2) or changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changedBoolean(shareEnabled)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changedInstance(onShareClicked)) 256 else 128)
        }
        // 146 = 2 + 16 + 128, meaning all three parameters are unchanged and bit 0 is clear.
        if ((dirty and 0x93) == 146 && impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            val companion = ModifierCompanion.INSTANCE
            val fill = androidx.compose.foundation.layout.d_2.c
            val measurePolicy = BoxMeasure.boxMeasurePolicy(Alignments.topStart, false)
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentLocalMap()
            val materialized = ComposedModifiers.materialize(impl, fill)
            val factory = NodeSetters.constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            RuntimeFunctions.set(impl, measurePolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.setLocalMap
            RuntimeFunctions.set(impl, localMap, setLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                CompositeKeys.apply(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            RuntimeFunctions.set(impl, materialized, setModifier)
            // The background is emitted as the box's first child, ahead of the column in the same
            // box.
            gradientBackground(impl, 0)
            val columnModifier = androidx.compose.foundation.layout.a_2.l(fill, 0.0f, 96.0f, 0.0f, 48.0f, 5)
            val columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.center, Alignments.centerHorizontally, impl, 54)
            val columnKeyHash = impl.compoundKeyHash
            val columnLocalMap = impl.currentLocalMap()
            val columnMaterialized = ComposedModifiers.materialize(impl, columnModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            RuntimeFunctions.set(impl, columnPolicy, setMeasurePolicy)
            RuntimeFunctions.set(impl, columnLocalMap, setLocalMap)
            if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                CompositeKeys.apply(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            RuntimeFunctions.set(impl, columnMaterialized, setModifier)
            Spacers.weightedSpace(1.0f, impl, 54, 0)
            // Passing defaults 2 marks animate as not supplied, so volumeDetails replaces the
            // false given here with true and animates. Only the volume's change bits (dirty and
            // 0xe) are forwarded.
            volumeDetails(favoriteVolume, false, impl, dirty and 0xe, 2)
            Spacers.weightedSpace(1.0f, impl, 54, 0)
            val alpha = com.bumptech.glide.animateAlpha(2400L, null, impl, 6, 2)
            impl.startReplaceGroup(-1416509669)
            val alphaChanged = impl.changedFloat(alpha)
            var layer = impl.rememberedValue()
            if (alphaChanged || layer === ComposerCompanion.empty) {
                layer = AlphaLayer(6, alpha)
                impl.updateRememberedValue(layer)
            }
            val layerBlock = layer as Function1<*, *>
            impl.end(false)
            // The share button gets shareEnabled's bits (dirty and 0x70) and onShareClicked's
            // bits, shifted down from 0x380 into 0xe.
            ShareButtons.shareButton(0, (dirty and 0x70) or ((dirty shr 6) and 0xe), 8, impl, onShareClicked,
                    androidx.compose.ui.graphics.a_2.a(companion, layerBlock), shareEnabled)
            impl.end(true)
            impl.end(true)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = { c, _ -> renderShareSection(favoriteVolume, shareEnabled, onShareClicked, c, changed or 1) }
        }
    }

    /**
     * Passes captureContent and a remembered VolumeContent lambda for the volume to
     * Capturables.capturable. The body is skipped when both inputs are unchanged and bit 0 is
     * clear.
     */
    @JvmStatic
    fun capturableShareCard(favoriteVolume: RewindFavoriteVolume, captureContent: Function1<Any?, Unit>, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-740739577)
        var dirty = (if (impl.changed(favoriteVolume)) 4 else 2) or changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changedInstance(captureContent)) 32 else 16)
        }
        if ((dirty and 0x13) == 18 && impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            // ((dirty shr 3) and 0xe) moves captureContent's slot down into the first slot of
            // capturable.
            Capturables.capturable(captureContent, ComposableLambdas.remember(1666752014, VolumeContent(favoriteVolume, 1), impl), impl, ((dirty shr 3) and 0xe) or 0x30)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = { c, _ -> capturableShareCard(favoriteVolume, captureContent, c, changed or 1) }
        }
    }

    /**
     * Builds a centered box. It holds an image resource overlay carrying a ZIndexElement, and the
     * cover loaded from imageUrl, clipped to a circle with a 7-wide border in Palette.outline.
     */
    @JvmStatic
    fun volumeCover(modifier: Modifier, imageUrl: String, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-2101338223)
        // 18 = 2 + 16: the body is skipped only when the modifier and imageUrl are unchanged, bit
        // 0 is clear, and the composer is skipping.
        if ((((if (impl.changed(modifier)) 4 else 2) or changed or (if (impl.changed(imageUrl)) 32 else 16)) and 0x13) == 18 && impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            val measurePolicy = BoxMeasure.boxMeasurePolicy(Alignments.center, false)
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentLocalMap()
            val materialized = ComposedModifiers.materialize(impl, modifier)
            val factory = NodeSetters.constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            RuntimeFunctions.set(impl, measurePolicy, NodeSetters.setMeasurePolicy)
            RuntimeFunctions.set(impl, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                CompositeKeys.apply(keyHash, impl, keyHash, setKeyHash)
            }
            RuntimeFunctions.set(impl, materialized, NodeSetters.setModifier)
            val overlay = androidx.compose.foundation.layout.b_2.a.b(ModifierCompanion.INSTANCE).then(ZIndexElement())
            Images.image(com.bumptech.glide.d_2.X(2131231660, 0, impl), overlay, null, null, 0.0f, impl, 48, 120)
            val borderWidth = 7.0f
            val imagePainter: AsyncImagePainter = AsyncPainters.remember(imageUrl, impl)
            val contentScale = ContentScales.standard
            val stroke = BorderStrokes.create(borderWidth, Palette.outline)
            val shape = Shapes.circle
            val brush = stroke.brush
            Images.image(imagePainter,
                    androidx.compose.foundation.layout.d_2.h(ModifierExtensions.clip(androidx.compose.foundation.layout.a_2.h(BorderModifierNodeElement(stroke.width, brush, shape),
                            borderWidth), shape), 250.0f), null, contentScale, 0.0f, impl, 24624, 104)
            impl.end(true)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = { c, _ -> volumeCover(modifier, imageUrl, c, changed or 1) }
        }
    }

    @JvmStatic
    fun getOffsetForPosition(state: TextFieldState, position: Long, viewConfiguration: ViewConfiguration?): Int {
        // Returns -1 when the field has no layout result or no coordinates, or when the position
        // lies outside every line by more than the margin.
        val proxy = state.layoutResult()
        if (proxy != null) {
            val multiParagraph = proxy.value.multiParagraph
            val coordinates = state.layoutCoordinates()
            if (coordinates != null) {
                // The position is converted into the text's local coordinates before the line test
                // and the offset lookup.
                val local = coordinates.transformPosition(position)
                val line = findLineForPosition(multiParagraph, local, viewConfiguration)
                if (line != -1) {
                    val top = multiParagraph.lineTop(line)
                    // Snap vertically to the middle of the line
                    return multiParagraph.offsetForPosition(OffsetCopies.copy(1, local, (multiParagraph.lineBottom(line) + top) / 2.0F))
                }
            }
        }
        return -1
    }

    @JvmStatic
    fun mergeTextRange(state: TextFieldState, startRect: Rect, endRect: Rect, granularity: Int): Long {
        // The start rectangle is resolved first; a collapsed result returns TextRanges.ZERO
        // without resolving the end rectangle.
        val start = resolveTextOffset(state, startRect, granularity)
        if (TextRanges.isCollapsed(start)) {
            return TextRanges.ZERO
        }
        val end = resolveTextOffset(state, endRect, granularity)
        if (TextRanges.isCollapsed(end)) {
            return TextRanges.ZERO
        }
        // The result runs from the smaller start to the larger end of the two ranges: (3,
        // 7) and (12, 15) give (3, 15).
        val startIndex = (start shr 32).toInt()
        // Range starts are read from the high 32 bits and range ends from the low 32 bits.
        val min = Math.min(startIndex, (end shr 32).toInt())
        val endIndex = (end and 0xFFFFFFFFL).toInt()
        return TextRangeFactory.create(min, Math.max(endIndex, (start and 0xFFFFFFFFL).toInt()))
    }

    /**
     * True where the caret sits at a direction change. Inside a line, that means the bidi runs at
     * offset and offset - 1 differ. At a line's start or end, it means the paragraph direction
     * differs from the run at offset. Offset 0 is a line start, so offset - 1 is never read there.
     */
    @JvmStatic
    fun isCursorAtLineBoundary(layoutResult: TextLayoutResult, offset: Int): Boolean {
        val multiParagraph = layoutResult.multiParagraph
        val line = multiParagraph.lineForOffset(offset)
        return if (offset != layoutResult.lineStart(line) && offset != multiParagraph.lineEnd(line, false)) {
            layoutResult.bidiRunDirection(offset) != layoutResult.bidiRunDirection(offset - 1)
        } else {
            layoutResult.paragraphDirection(offset) != layoutResult.bidiRunDirection(offset)
        }
    }

    /**
     * Packs x into the high 32 bits and y into the low 32 bits as raw float bits, so getXComponent
     * and getYComponent read them back exactly.
     */
    @JvmStatic
    fun packPoint(point: PointF): Long {
        val x = point.x
        val intBits = java.lang.Float.floatToRawIntBits(x).toLong()
        val actualValue = point.y
        val v7 = java.lang.Float.floatToRawIntBits(actualValue).toLong()
        // The mask stops sign extension: y = -1.0f has the bits 0xBF800000, and toLong would fill
        // the top half with ones and overwrite x without the mask.
        return intBits shl 32 or (v7 and 4294967295L)
    }

    /** Sets [span] on the range, replacing an identical exclusive-exclusive span of the same type. */
    @JvmStatic
    fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
        // Only spans of the same class with exactly this start, end and flags 33 are removed. When
        // the new span covers 2..5, an existing span at 2..6 survives.
        for (existing in builder.getSpans(start, end, span.javaClass)) {
            if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end && builder.getSpanFlags(existing) == 33) {
                builder.removeSpan(existing)
            }
        }
        builder.setSpan(span, start, end, 33)
    }

    @JvmStatic
    fun applyInsetsPadding(view: android.view.View, insets: Insets) {
        val left = insets.left
        val bottom = insets.bottom
        view.setPadding(left, insets.top, insets.right, bottom)
    }

    /**
     * Each value from authStream is switch-mapped through a FunctionAdapter built around the
     * upstream wrapper. The result is observed on streamScheduler and wrapped as an EventStream.
     */
    @JvmStatic
    fun <T> composeAuthenticated(upstream: EventStream<T>, authDao: AuthDao): EventStream<T> {
        val source = UpstreamSource(upstream, 1)
        val adapter = FunctionAdapter(19, source)
        val result = EventStream.wrap(authDao.authStream.switchMap(adapter).observeOn(authDao.streamScheduler))
        return result
    }

    /**
     * authSingle is flat-mapped through a FunctionAdapter built around the source supplier, with
     * subscription moved to singleScheduler.
     */
    @JvmStatic
    fun <T> composeAuthenticatedMaybe(source: DeferredValue<T>, authDao: AuthDao): DeferredValue<T> {
        val authSingle = authDao.authSingle
        val supplier = ValueSupplier(source, 1)
        val result = authSingle.flatMap(FunctionAdapter(20, supplier)).subscribeOn(authDao.singleScheduler)
        return result
    }

    /**
     * A null handle is a no-op and an IOException from close is swallowed; any other exception
     * thrown by close propagates.
     */
    @JvmStatic
    fun closeQuietly(closeable: ResourceHandle?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (ignored: IOException) {
            }
        }
    }

    /**
     * Before API 28, key state is tracked by an UnhandledKeyEventManager stored in the view's tag.
     * On API 28 and later this returns false without doing any work.
     */
    @JvmStatic
    fun dispatchUnhandledKeyEvent(v: View, event: KeyEvent): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // The manager kept in the view tag remembers which view captured each key code
            var manager = v.getTag(2131362981) as UnhandledKeyEventManager?
            var pressedView: WeakReference<*>? = null
            if (manager == null) {
                manager = UnhandledKeyEventManager()
                manager.viewsWithListeners = null
                manager.capturedKeys = null
                manager.lastDispatchedEvent = null
                v.setTag(2131362981, manager)
            }
            val lastEvent = manager.lastDispatchedEvent
            // If the same KeyEvent object comes back, compared by identity through the weak
            // reference, the method returns false, so each event is processed once per manager.
            if (lastEvent == null || lastEvent.get() !== event) {
                manager.lastDispatchedEvent = WeakReference(event)
                if (manager.capturedKeys == null) {
                    manager.capturedKeys = SparseArray()
                }
                val capturedKeys = manager.capturedKeys
                // On key up, the captured entry for that key code is taken and removed, so the
                // release ends the capture; for other actions the entry stays in place.
                if (event.action == KeyEvent.ACTION_UP) {
                    val pressedViewIndex = capturedKeys.indexOfKey(event.keyCode)
                    if (pressedViewIndex >= 0) {
                        pressedView = capturedKeys.valueAt(pressedViewIndex) as WeakReference<*>
                        capturedKeys.removeAt(pressedViewIndex)
                    }
                }
                if (pressedView == null) {
                    pressedView = capturedKeys.get(event.keyCode) as WeakReference<*>?
                }
                if (pressedView != null) {
                    val view = pressedView.get() as View?
                    if (view != null && view.isAttachedToWindow) {
                        val listeners = view.getTag(2131362982) as ArrayList<*>?
                        if (listeners != null) {
                            val last = listeners.size - 1
                            if (last >= 0) {
                                throw CompilerHelpers.unhandledListenerError(last, listeners)
                            }
                        }
                    }
                    // true is returned whenever an entry for the key code existed, even when its
                    // view has been collected or is detached.
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun dispatchKeyEventCompat(keyHelper: KeyEventComponent?, view: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
        // handled starts as true, so it stays true when the window or the unhandled-event hook
        // consumes the event before KeyEvent.dispatch runs.
        var handled = true
        var menuHandled = false
        // With no key helper nothing is dispatched and false is returned. On API 28 and later the
        // helper's superDispatchKeyEvent handles everything. In the final fallback, && binds
        // tighter than ||, so the view hook runs only for a non-null view, and the helper is tried
        // only when that hook did not consume the event.
        if (keyHelper != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return keyHelper.superDispatchKeyEvent(event)
            }

            // 1. If the callback is an Activity, the action bar gets the menu key first.
            if (callback is Activity) {
                // onUserInteraction is called for every key event that reaches an Activity, before
                // the menu shortcut is tried.
                callback.onUserInteraction()
                val window = callback.getWindow()
                if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    val actionBar = callback.getActionBar()
                    if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                        // The reflective lookup runs while the flag is false;
                        // NoSuchMethodException leaves menuKeyMethod null, and the menu shortcut
                        // is then skipped for later events.
                        if (!menuKeyMethodChecked) {
                            try {
                                menuKeyMethod = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                            } catch (ignored: NoSuchMethodException) {
                            }
                            menuKeyMethodChecked = true
                        }

                        val method1 = menuKeyMethod
                        if (method1 != null) {
                            try {
                                // IllegalAccessException, InvocationTargetException and a null
                                // result all leave menuHandled false, so the event continues to
                                // the window.
                                val result = method1.invoke(actionBar, event)
                                if (result != null) {
                                    menuHandled = result as Boolean
                                }
                            } catch (ignored: IllegalAccessException) {
                            } catch (ignored: InvocationTargetException) {
                            }
                        }
                        if (menuHandled) {
                            return handled
                        }
                    }
                }
                if (!window.superDispatchKeyEvent(event)) {
                    val decor = window.getDecorView()
                    if (!ViewCompat.dispatchUnhandledBeforeHierarchy(decor, event)) {
                        // KeyEvent.dispatch calls the callback's key methods and uses the decor's
                        // dispatcher state for tracking long presses.
                        handled = event.dispatch(callback, decor?.getKeyDispatcherState(), callback)
                    }
                }
                return handled
            }
            // 2. If the callback is a Dialog, its key listener is read through reflection.
            else if (callback is Dialog) {
                val dialog = callback
                if (!keyListenerFieldChecked) {
                    try {
                        // setAccessible(true) is needed because mOnKeyListener is a private Dialog
                        // field; a missing field leaves keyListenerField null and no listener is
                        // consulted.
                        val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                        keyListenerField = field
                        field.setAccessible(true)
                    } catch (ignored: NoSuchFieldException) {
                    }
                    keyListenerFieldChecked = true
                }

                val field = keyListenerField
                var keyListener: DialogInterface.OnKeyListener? = null
                if (field != null) {
                    try {
                        keyListener = field.get(dialog) as DialogInterface.OnKeyListener?
                    } catch (ignored: IllegalAccessException) {
                        keyListener = null
                    }
                }

                // A listener that returns true from onKey ends dispatch as handled. Otherwise the
                // dialog's window, the unhandled hook on its decor and KeyEvent.dispatch are tried
                // in that order.
                if (keyListener == null || !keyListener.onKey(dialog, event.keyCode, event)) {
                    val window = dialog.getWindow()!!
                    if (!window.superDispatchKeyEvent(event)) {
                        val decor = window.getDecorView()
                        if (!ViewCompat.dispatchUnhandledBeforeHierarchy(decor, event)) {
                            handled = event.dispatch(dialog, decor?.getKeyDispatcherState(), dialog)
                        }
                    }
                }
                return handled
            }
            // 3. Otherwise the view and then the key helper get the event.
            if (view != null && ViewCompat.dispatchUnhandledBeforeHierarchy(view, event) || keyHelper.superDispatchKeyEvent(event)) {
                return true
            }
        }
        return false
    }

    /**
     * Divides both components: (6, -3) divided by 3 gives (2, -1). A divisor of 0 gives infinities
     * or NaN under float rules.
     */
    @JvmStatic
    fun divideOffset(divisor: Float, offset: Long): Long {
        return Offsets.pack(getXComponent(offset) / divisor, getYComponent(offset) / divisor)
    }

    /**
     * Computes x1 * x2 + y1 * y2: (1, 2) and (3, 4) give 3 + 8 = 11.
     */
    @JvmStatic
    fun dotProduct(a: Long, b: Long): Float {
        val xComponent = getXComponent(a)
        val xProduct = getXComponent(b) * xComponent
        val yComponent = getYComponent(a)
        return getYComponent(b) * yComponent + xProduct
    }

    /**
     * Builds, but does not show, a message bar on the view with text that ErrorMessages.describe
     * derives from the error. The same color is applied both as the background tint list and as
     * the background color.
     */
    @JvmStatic
    fun errorSnackbar(view: View, error: Throwable): MessageBar {
        val resources = view.getContext().getResources()
        val text = ErrorMessages.describe(error, resources)
        val color = ContextCompat.getColor(view.getContext(), 2131100409)
        val bar = MessageBar.make(view, text, 0)
        val list = ColorStateList.valueOf(color)
        val barView = bar.view
        barView.setBackgroundTintList(list)
        barView.setBackgroundColor(color)
        return bar
    }

    /**
     * Every method other than PLAIN takes the hash path. The verifier's ASCII bytes are hashed
     * with SHA-256 and encoded as URL-safe Base64 without padding or line breaks, so the 32-byte
     * digest becomes 43 characters.
     */
    @JvmStatic
    fun createCodeChallenge(codeVerifier: String, codeChallengeMethod: CodeChallengeMethod): String {
        if (!isValidCodeVerifier(codeVerifier)) {
            // An invalid verifier fails before the method is examined, even when the method is
            // PLAIN.
            throw FacebookException("Invalid Code Verifier.")
        }
        if (codeChallengeMethod == CodeChallengeMethod.PLAIN) {
            return codeVerifier
        }

        return try {
            val bytes = codeVerifier.toByteArray(kotlin.text.Charsets.US_ASCII)
            val md = MessageDigest.getInstance("SHA-256")
            md.update(bytes, 0, bytes.size)
            val digest = md.digest()
            android.util.Base64.encodeToString(digest, android.util.Base64.URL_SAFE or android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP)
        } catch (e: Exception) {
            throw FacebookException(e)
        }
    }

/*
 * Gathers static helpers that stand on their own: JSON conversion between org.json types and plain
 * maps, lists and strings; class and access-level lookups; packed layout-constraint builders;
 * matching of Android views against a path description; a depth-first walk over semantics nodes;
 * an image-transformation step; and hand-expanded composable functions that take their composer
 * and change flags as explicit arguments. The only field is the cached arrow icon. jsonToJava and
 * jsonObjectToMap recurse into each other, toJsonString hands maps and collections to
 * writeJsonValue, and findViewsByPath descends through visibleChildren. RewindTopBar emits
 * SplashContent and then a column holding ColumnWeightSpacer and RewindTopContent, which in turn
 * uses ShapedImageBadge.
 */
package app.util2

import D0.A_2
import D0.o_2
import D0.v_2
import Fg.i0_2
import Fg.j0_2
import Fg.k0_2
import N0.h0_2
import Q0.J0_2
import Sg.z_2
import X0.p_2
import X0.s_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import android.graphics.Bitmap
import android.os.Build
import android.view.Window
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.ZIndexElement
import qualarel.com.zumbacommons.api.model.Benefit
import arrow.continuations.generic.ControlThrowable
import app.ui.lambda.x0_2
import com.meldetor.appcompose.api.model.RewindTopPresenter
import galvinix.GalviNixSectionStateManager
import galvinix.MusicSectionState
import compose.runtime.I0_2
import compose.runtime.W_2
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import membership.AccessLevel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer
import app.rewind2.x_2
import app.rewind2.y_2
import x0.N_2
import x0.V_2
import x0.u_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.core.Observable

        /**
         * Null until ArrowBackIcon is first read; after that it holds the built icon and is never
         * cleared.
         */
        private var _arrowBackIcon: D0.f_2? = null

        @JvmStatic
        val ArrowBackIcon: D0.f_2
            get() {
                // Only the first read builds the vector; every later read returns this same cached
                // instance.
                _arrowBackIcon?.let { return it }
                val builder = D0.e_2("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                val fill = V_2(u_2.b)
                // Arrow pointing to the left
                val nodes = ArrayList<Any>(32)
                nodes.add(o_2(20.0f, 11.0f))
                nodes.add(D0.m_2(7.83f))
                nodes.add(v_2(5.59f, -5.59f))
                nodes.add(D0.n_2(12.0f, 4.0f))
                nodes.add(v_2(-8.0f, 8.0f))
                nodes.add(v_2(8.0f, 8.0f))
                nodes.add(v_2(1.41f, -1.41f))
                nodes.add(D0.n_2(7.83f, 13.0f))
                nodes.add(D0.m_2(20.0f))
                nodes.add(A_2(-2.0f))
                nodes.add(D0.k_2.c)
                // All path nodes are handed over in a single call together with the one fill, and
                // the value of builder.b() is what gets cached and returned.
                D0.e_2.a(builder, nodes, fill)
                val icon = builder.b()

                _arrowBackIcon = icon
                return icon
            }

        @JvmStatic
        fun getAutofillTypes(structure: r0.l): Array<String> {
            // Accepts only r0.e_2 values, such as the ones contentTypeOf builds; any other r0.l
            // throws ClassCastException before b is read.
            return (structure as r0.e_2).b.toTypedArray()
        }

        @JvmStatic
        fun javaClassOf(c: yj.c_2): Class<*> {
            // Returns jClass unchanged, so a primitive stays primitive (for Int that is the int
            // class); javaObjectClassOf is the boxing variant. Arguments that are not
            // ClassBasedDeclarationContainer throw ClassCastException.
            return (c as ClassBasedDeclarationContainer).jClass
        }

        @JvmStatic
        fun javaObjectClassOf(c: yj.c_2): Class<*> {
            val jClass = (c as ClassBasedDeclarationContainer).jClass
            // Reference types return at once; only primitives go through the name lookup. For
            // example, "int" becomes java.lang.Integer, "void" becomes java.lang.Void, and an
            // unlisted name falls back to jClass itself.
            if (!jClass.isPrimitive) {
                return jClass // already an object type
            }

            return when (jClass.name) {
                "double" -> Double::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "void" -> Void::class.java
                "boolean" -> Boolean::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "short" -> Short::class.javaObjectType
                else -> jClass
            }
        }

        @JvmStatic
        fun accessStateOf(benefits: List<Benefit>?): AccessLevel {
            // find stops at the first benefit with the slug, so duplicates change nothing; a null
            // list makes both flags false.
            val hasMedia = benefits?.find { it.slug == "media-platform" } != null
            val hasApp = benefits?.find { it.slug == "dcd-mobile-app-access" } != null

            // Outcomes: media and app give BASE, and app alone gives DELINQUENT. Media alone,
            // neither, or a null list all give NO_ACCESS.
            return if (hasMedia && hasApp) {
                AccessLevel.BASE
            } else if (hasApp) {
                AccessLevel.DELINQUENT
            } else {
                AccessLevel.NO_ACCESS
            }
        }

        @JvmStatic
        fun throwIfFatal(t: Throwable) {
            // Only the listed kinds are rethrown unchanged; every other Throwable, ordinary
            // exceptions included, returns normally so the caller can handle it. The
            // CancellationException here is the java.util.concurrent type, which on the JVM is
            // also the type Kotlin coroutine cancellation throws.
            when (t) {
                is VirtualMachineError, is ThreadDeath, is InterruptedException,
                is LinkageError, is ControlThrowable, is CancellationException -> {
                    throw t
                }
                else -> return
            }
        }

        @JvmStatic
        fun createDataStore(
            name: String,
            corruptionHandler: Y1.a_2? = null,
            produceMigrations: Function1<*, *> = a2.a_2.a
        ): a2.c_2 {
            // Each call creates its own scope on Dispatchers.IO. SupervisorJob keeps one failed
            // child from cancelling the others, and nothing in this method ever cancels the scope.
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            return a2.c_2(name, corruptionHandler, produceMigrations, scope)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseJsonToMap(json: String): HashMap<String, Any?> {
            return try {
                // JSONObject(json) throws JSONException for text that is not a single JSON object,
                // such as "[1,2]" or "abc". That exception is rethrown wrapped in IOException, so
                // callers see one checked exception type.
                jsonObjectToMap(JSONObject(json))
            } catch (e: JSONException) {
                throw IOException(e)
            }
        }

        /**
         * Serializes a Kotlin object to a JSON string.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun toJsonString(value: Any?): String {
            // Scalars are handled before any JSONStringer is created: null gives the bare text
            // null, and a string is quoted and escaped, so hi becomes "hi".
            if (value == null) return "null"
            if (value is String) return JSONObject.quote(value)
            if (value is Number) {
                return try {
                    // org.json rejects NaN and infinite numbers with JSONException, which surfaces
                    // here as IOException. Finite values come back as text, with a whole double
                    // such as 3.0 written as 3.
                    JSONObject.numberToString(value)
                } catch (e: JSONException) {
                    throw IOException("Could not serialize number", e)
                }
            }
            if (value is Boolean) return if (value) "true" else "false"

            // For Maps and Lists, use JSONStringer
            return try {
                // Maps, collections and any other value go through writeJsonValue. A non-String
                // map key there throws ClassCastException, which this catch block does not turn
                // into IOException.
                val stringer = JSONStringer()
                writeJsonValue(value, stringer)
                stringer.toString()
            } catch (e: JSONException) {
                throw IOException("Failed to serialize JSON", e)
            }
        }

        @JvmStatic
        fun inputTypeName(type: Int): String {
            // Fixed table for 0 through 9; for example, 7 gives "Password". Any other value,
            // negative ones included, gives "Invalid".
            return when (type) {
                0 -> "Unspecified"
                1 -> "Text"
                2 -> "Ascii"
                3 -> "Number"
                4 -> "Phone"
                5 -> "Uri"
                6 -> "Email"
                7 -> "Password"
                8 -> "NumberPassword"
                9 -> "Decimal"
                else -> "Invalid"
            }
        }

        @JvmStatic
        suspend fun applyTransformations(
            result: k5.a_2,
            request: s5.h_2,
            options: s5.m_2,
            eventListener: e5.f_2
        ): k5.a_2 {
            // An empty transformation list returns the original result untouched, before any
            // bitmap work is done.
            val transformations = e5.n_2.d(request, s5.i_2.a) as List<*>
            if (transformations.isEmpty()) {
                return result
            }
            val image = result.a
            val isBitmap = image is e5.a_2
            // Images other than e5.a_2 go further only when the request's s5.i_2.d value is true;
            // otherwise the result is returned unchanged.
            if (!isBitmap && !(e5.n_2.d(request, s5.i_2.d) as Boolean)) {
                return result
            }
            // An existing bitmap is reused only when its config is in v5.o_2.a, and a null config
            // is checked as ARGB_8888. Any other image is converted into a new bitmap instead.
            val bitmap: Bitmap =
                if (image is e5.a_2 && v5.o_2.a.contains(image.a.config ?: Bitmap.Config.ARGB_8888)) {
                    image.a
                } else {
                    // The drawable for the conversion comes from e5.n_2.b with the resources held
                    // in options.a.
                    val drawable = e5.n_2.b(image, options.a.resources)
                    val config = e5.n_2.e(options, s5.j_2.b) as Bitmap.Config
                    // The config comes from options via s5.j_2.b, and options.b and options.c are
                    // passed as they are. The last flag is true only when options.d equals
                    // t5.d_2.INEXACT.
                    v5.c_2.a(drawable, config, options.b, options.c, options.d == t5.d_2.INEXACT)
                }
            val count = transformations.size
            for (index in 0 until count) {
                // No transformation type is ever created, so every element has to be null
                if (transformations[index] != null) {
                    throw ClassCastException()
                }
                throw NullPointerException()
            }
            return k5.a_2(e5.a_2(bitmap), result.b, result.c, result.d)
        }

        // Converts parsed JSON values into maps, lists and plain values
        @JvmStatic
        @Throws(JSONException::class)
        fun jsonToJava(value: Any?): Any? {
            // Walks nested values depth first. For example, the array [1, null, {"a":2}] becomes
            // an ArrayList of 1, null and a HashMap mapping a to 2. JSONObject.NULL becomes Kotlin
            // null, other scalars pass through as org.json produced them, and a Kotlin null
            // argument throws NullPointerException at !!.
            return when (value) {
                is JSONObject -> jsonObjectToMap(value)
                is JSONArray -> {
                    // Elements are read by index in order, so list positions match the array's.
                    val list = ArrayList<Any?>(value.length())
                    for (i in 0 until value.length()) {
                        list.add(jsonToJava(value.get(i)))
                    }
                    list
                }
                else -> if (value!!.equals(JSONObject.NULL)) null else value
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun jsonObjectToMap(obj: JSONObject): HashMap<String, Any?> {
            // Sized to the key count. HashMap does not keep the object's key order, so callers
            // must not rely on it.
            val map = HashMap<String, Any?>(obj.length())
            val keys: Iterator<String> = obj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // obj.get(key) feeds jsonToJava, which calls back here for nested objects, so the
                // recursion depth equals the input's nesting depth.
                map[key] = jsonToJava(obj.get(key))
            }
            return map
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun writeJsonValue(value: Any?, stringer: JSONStringer) {
            when (value) {
                is Map<*, *> -> {
                    // Each object and array is opened and closed around its contents. For example,
                    // {"a":[1,2]} produces object, key a, array, value 1, value 2, endArray,
                    // endObject.
                    stringer.`object`()
                    for ((k, v) in value) {
                        // Keys must be Strings; any other key type throws ClassCastException here.
                        stringer.key(k as String)
                        writeJsonValue(v, stringer)
                    }
                    stringer.endObject()
                }
                is Collection<*> -> {
                    stringer.array()
                    for (item in value) {
                        writeJsonValue(item, stringer)
                    }
                    stringer.endArray()
                }
                else -> {
                    // For primitives, JSONStringer.value() handles the rest
                    stringer.value(value)
                }
            }
        }

        @JvmStatic
        fun setLightStatusBars(window: Window, enableLight: Boolean) {
            // Picks a path by platform level: API 35 and above uses B1.d_2.h, API 30 to 34 uses
            // B1.d_2.g, and older versions edit the decor view's systemUiVisibility flags
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                B1.d_2.h(window, enableLight)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                B1.d_2.g(window, enableLight)
            } else {
                val decorView = window.decorView
                val flags = decorView.systemUiVisibility
                val layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                val newFlags = if (enableLight) {
                    flags and layoutFlags.inv()
                } else {
                    flags or layoutFlags
                }
                decorView.systemUiVisibility = newFlags
            }
        }

        @JvmStatic
        fun visitSemanticsNodes(parent: p_2, index: Int, visitor: Q6.n_2) {
            // An explicit stack with initial room for 16 nodes keeps the walk over plain children
            // iterative; recursion happens only below nodes that pass the scroll test.
            val stack = g0.e_2(arrayOfNulls<p_2>(16))
            var children = parent.g(false, false)
            while (true) {
                // Each pass of the outer loop appends one node's children at position stack.c:
                // first the parent's children, later those of a node chosen for descent.
                stack.d(stack.c, children)
                while (true) {
                    var size = stack.c
                    // The walk ends when stack.c reaches zero. Nothing is returned; results reach
                    // the caller only through visitor.
                    if (size == 0) {
                        return
                    }
                    // The node at index stack.c - 1 is taken, so the most recently appended
                    // children are examined first.
                    size--
                    val node = stack.l(size) as p_2
                    // A node rejected by J0_2.h, or whose config holds s_2.j, is dropped together
                    // with all its descendants.
                    if (J0_2.h(node)) continue
                    val config = node.d
                    if (config.a.b(s_2.j)) continue

                    // Every node that gets this far must have a coordinator; one without a
                    // coordinator stops the whole walk with the exception from h2.a_2.P.
                    val coordinator = node.c()
                        ?: throw h2.a_2.P("Expected semantics node to have a coordinator.")
                    val rect = gi.d_2.E(h0_2.e(coordinator))
                    // Only rectangles with positive width and height count. For example, a = 0 and
                    // c = 0 (zero width) drops the node and its whole subtree.
                    if (rect.a < rect.c && rect.b < rect.d) {
                        val scrollAction = Ai.i_2.y(config, X0.i_2.e) as Function2<*, *, *>?
                        val scrollRange = Ai.i_2.y(config, s_2.u) as X0.h_2?
                        if (scrollAction != null && scrollRange != null &&
                            ((scrollRange.b as Function0<*>).invoke() as Number).toFloat() > 0.0f
                        ) {
                            // A node with both scrollAction and a scrollRange whose b() returns
                            // more than 0 is reported with depth index + 1, and then its subtree
                            // is walked by a recursive call at that depth. For example, starting
                            // from index 0, a scrollable node gets 1 and a scrollable node inside
                            // it gets 2.
                            val currentIndex = index + 1
                            visitor.invoke(W0.j_2(node, currentIndex, rect, coordinator))
                            visitSemanticsNodes(node, currentIndex, visitor)
                            // The recursive call has already covered this node's subtree, so its
                            // children are not appended here.
                            continue
                        }
                        // Other visible nodes pass their children on: break returns to the outer
                        // loop, which appends them before taking the next node.
                        children = node.g(false, false)
                        break
                    }
                }
            }
        }

        @JvmStatic
        fun newImageLoaderExecutor(virtual: Boolean): ExecutorService {
            val threadFactory = F4.d_2(virtual)
            // The pool size is availableProcessors - 1, clamped to the range 2 to 4. One or two
            // cores give 2, four cores give 3, and eight cores give 4.
            return Executors.newFixedThreadPool(
                max(2, min(Runtime.getRuntime().availableProcessors() - 1, 4)),
                threadFactory
            )
        }

        @JvmStatic
        fun contentTypeOf(hint: String): r0.e_2 {
            // Wraps the single hint in a one-element set; getAutofillTypes accepts the value this
            // returns.
            return r0.e_2(setOf(hint))
        }

        @JvmStatic
        fun GalviNixSection(
            galviNixSectionStateManager: GalviNixSectionStateManager,
            composer: e0.k_2,
            changed: Int
        ) {
            val composerImpl = composer as e0.n_2
            composerImpl.V(-267213951)
            // composerImpl.i on the manager contributes 4 or 2, and this is ORed with changed.
            // When the low two bits come out as exactly 2 and composerImpl.x() also returns true,
            // only composerImpl.N() runs instead of the body.
            if ((((if (composerImpl.i(galviNixSectionStateManager)) 4 else 2) or changed) and 3) == 2 &&
                composerImpl.x()
            ) {
                composerImpl.N()
            } else {
                val musicSection = galviNixSectionStateManager.musicSection
                // The section is emitted only while the collected MusicSectionState has isVisible
                // set; otherwise nothing is drawn.
                if ((S5.k_2.p(musicSection.state, composerImpl, 0).value as MusicSectionState).isVisible) {
                    composerImpl.T(859994494)
                    val managerChanged = composerImpl.i(galviNixSectionStateManager)
                    var onClose = composerImpl.H()
                    // onClose is rebuilt from H6.h_2 and stored through composerImpl.e0 when the
                    // manager changed or the slot holds e0.j_2.a. Otherwise the stored instance is
                    // reused.
                    if (managerChanged || onClose === e0.j_2.a) {
                        onClose = H6.h_2(galviNixSectionStateManager, 4)
                        composerImpl.e0(onClose)
                    }
                    composerImpl.p(false)
                    c5.g_2.x(musicSection, onClose as Function1<*, *>, null, null, composerImpl, 0, 12)
                }
            }
            // When composerImpl.r() is not null, its d receives a block built from the same
            // manager and changed value; the other composables below end the same way with their
            // own arguments.
            composerImpl.r()?.d = A6.e_2(galviNixSectionStateManager, changed, 4)
        }

        @JvmStatic
        fun PulseAnimatedIcon(transition: B.P_2, composer: e0.k_2, changed: Int) {
            val composerImpl = composer as e0.n_2
            composerImpl.V(-164606057)
            // Bit 4 or 2 comes from composerImpl.i on the transition. When dirty's low bits are 2
            // and composerImpl.x() is true, nothing below runs.
            val dirty = (if (composerImpl.i(transition)) 4 else 2) or changed
            if ((dirty and 3) == 2 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val easing = B.D_2.b
                // Each animation gets its own 1300 tween with the same easing, repeated with
                // Reverse. alpha goes from 0.8 to 1.0 and scale from 1.0 to 1.15.
                val pulseTween = B.f_2.k(1300, 2, easing)
                val reverse = B.c0_2.Reverse
                val repeatable = B.f_2.f(pulseTween, reverse, 4)
                // The transition's bits (dirty and 0xe) are merged with a fixed 0x11b8, so dirty 4
                // gives 0x11bc; both animations receive the same flags.
                val animationFlags = (dirty and 0xe) or 0x11b8
                val alpha = B.f_2.c(transition, 0.8f, 1.0f, repeatable, composerImpl, animationFlags)
                val scale = B.f_2.c(
                    transition, 1.0f, 1.15f, B.f_2.f(B.f_2.k(1300, 2, easing), reverse, 4), composerImpl, animationFlags
                )
                val background = va.i_2.h(
                    androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, u_2.b, N_2.a), 350f
                )
                composerImpl.T(-600283549)
                // The layer block captures both animated values, so it is rebuilt whenever either
                // one reports a change through composerImpl.g and reused otherwise.
                val animationChanged = composerImpl.g(alpha) or composerImpl.g(scale)
                var layerBlock = composerImpl.H()
                val empty = e0.j_2.a
                if (animationChanged || layerBlock === empty) {
                    layerBlock = ng.g_2(alpha, scale, 0)
                    composerImpl.e0(layerBlock)
                }
                composerImpl.p(false)
                val layered = androidx.compose.ui.graphics.a_2.a(background, layerBlock as Function1<*, *>)
                composerImpl.T(-600277644)
                var drawBlock = composerImpl.H()
                // The draw block takes nothing from this call, so it is made once, when the slot
                // holds e0.j_2.a, and reused on every later pass.
                if (drawBlock === empty) {
                    drawBlock = n7.g_2(12)
                    composerImpl.e0(drawBlock)
                }
                composerImpl.p(false)
                L.p_2.a(androidx.compose.ui.draw.a_2.a(layered, drawBlock as Function1<*, *>), composerImpl, 0)
            }
            composerImpl.r()?.d = ng.b_2(transition, changed, 1)
        }

        @JvmStatic
        fun FadeInBox(
            modifier: q0.p_2,
            visible: Boolean,
            composer: e0.k_2,
            changed: Int,
            defaults: Int
        ) {
            var boxModifier = modifier
            var initiallyVisible = visible
            val composerImpl = composer as e0.n_2
            composerImpl.V(-604094976)
            val withModifier = changed or 6
            val visibleDefault = defaults and 2
            // With defaults bit 2 set, visible is treated as defaulted and 0x36 is added;
            // otherwise bit 32 or 16 reflects composerImpl.h(visible). Example: changed 0 with h
            // true gives 6 or 32 = 38, whose bits under 0x13 are 2, not 18, so the body runs.
            val dirty = if (visibleDefault != 0) {
                changed or 0x36
            } else {
                withModifier or (if (composerImpl.h(initiallyVisible)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                boxModifier = q0.m_2.a
                if (visibleDefault != 0) {
                    // An omitted visible argument is taken as false.
                    initiallyVisible = false
                }
                composerImpl.T(403514399)
                val visibleChanged = (dirty and 0x70) == 32
                var state = composerImpl.H()
                val empty = e0.j_2.a
                // A new B.W_2 is built from !initiallyVisible whenever visible's bits equal 32 or
                // the slot holds e0.j_2.a; otherwise the stored one is reused.
                if (visibleChanged || state === empty) {
                    val newState = B.W_2(!initiallyVisible)
                    state = newState
                    // Start animation immediately.
                    (newState.d as I0_2).setValue(true)
                    composerImpl.e0(state)
                }
                val visibleState = state as B.W_2
                composerImpl.p(false)
                val rewindIconTransition = B.R0_2.d(visibleState, composerImpl, 0, 2)
                val converter = B.V0_2.a
                val currentVisible = rewindIconTransition.a.k() as Boolean
                composerImpl.T(47194322)
                // The transition's current and target values each map to alpha 1.0 when true and
                // 0.0 when false. B.R0_2.c gets both alpha values together with a 1500 tween spec.
                val initialAlpha = if (currentVisible) 1.0f else 0.0f
                composerImpl.p(false)
                val targetVisible = (rewindIconTransition.d as I0_2).getValue() as Boolean
                composerImpl.T(47194322)
                val targetAlpha = if (!targetVisible) 0.0f else 1.0f
                composerImpl.p(false)
                composerImpl.T(571219159)
                val alphaSpec = B.f_2.k(1500, 2, B.E_2.a)
                composerImpl.p(false)
                val alpha = B.R0_2.c(rewindIconTransition, initialAlpha, targetAlpha, alphaSpec, converter, composerImpl, 0)
                val background = va.i_2.h(
                    androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, u_2.b, N_2.a), 200f
                )
                composerImpl.T(403530975)
                val alphaChanged = composerImpl.g(alpha)
                var drawBlock = composerImpl.H()
                // The draw block captures alpha, so it is rebuilt only when composerImpl.g reports
                // alpha as changed or the slot holds e0.j_2.a.
                if (alphaChanged || drawBlock === empty) {
                    drawBlock = gg.m_2(alpha, 0)
                    composerImpl.e0(drawBlock)
                }
                composerImpl.p(false)
                L.p_2.a(androidx.compose.ui.draw.a_2.a(background, drawBlock as Function1<*, *>), composerImpl, 0)
            }
            composerImpl.r()?.d = z_2(boxModifier, initiallyVisible, changed, defaults)
        }

        @Composable
        @JvmStatic
        fun LogoImage() {
            // Fills all available space and crops the drawable to it. The content description is
            // null, so the image carries no label for accessibility services.
            Image(painterResource(2131231497), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }

        @JvmStatic
        fun RowWeightSpacer(weight: Float, composer: e0.k_2, changed: Int, defaults: Int) {
            var spacerWeight = weight
            val composerImpl = composer as e0.n_2
            composerImpl.V(2084056535)
            val weightDefault = defaults and 1
            // Defaults bit 1 means weight was omitted: 0x30 is set and weight becomes 1.0 below.
            // Otherwise, unless changed already sets bits in 0x30, bit 32 or 16 records
            // composerImpl.d(weight). Example: weight 2.0, changed 0 and d true give 32; its bits
            // under 0x13 are 0, not 18, so the body runs.
            val dirty = if (weightDefault != 0) {
                changed or 0x30
            } else if ((changed and 0x30) == 0) {
                (if (composerImpl.d(spacerWeight)) 32 else 16) or changed
            } else {
                changed
            }
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                if (weightDefault != 0) {
                    spacerWeight = 1.0f
                }
                // L.d_2.b receives A.a_2.D of the weight. Unlike ColumnWeightSpacer, there is no
                // positivity check here.
                L.d_2.b(composerImpl, A.a_2.D(spacerWeight))
            }
            composerImpl.r()?.d = Sg.Q_2(spacerWeight, changed, defaults, 0)
        }

        @JvmStatic
        fun Observable.filterUnavailable(): Pi.z_2 {
            // Returns a new ObservableFilter around this observable; the source itself is left as
            // it is, and only items the predicate accepts pass through. filterAvailable differs
            // only in passing 0 and 22 instead of 1 and 23.
            val predicate = Y8.c_2(ai.b_2(1), 23)
            return ObservableFilter(this, predicate)
        }

        @JvmStatic
        fun Observable.filterAvailable(): Pi.z_2 {
            val predicate = Y8.c_2(ai.b_2(0), 22)
            return ObservableFilter(this, predicate)
        }

        @JvmStatic
        fun containsPoint(rect: w0.c_2, x: Float, y: Float): Boolean {
            val left = rect.a
            // Edges count as inside, with a and c bounding x and b and d bounding y. For a = 0, b
            // = 0, c = 10, d = 10, the point (10, 5) is inside and (10.1, 5) is not.
            return x <= rect.c && left <= x && y <= rect.d && rect.b <= y
        }

        @JvmStatic
        fun findViewsByPath(
            view: View?,
            path: List<wa.f_2>,
            pathIndex: Int,
            childIndex: Int,
            mapKey: String
        ): ArrayList<va.e_2> {
            // nodePath extends the parent's path with this view's index, so mapKey "0" and
            // childIndex 2 give "0.2". Every match is recorded together with this path.
            val nodePath = "$mapKey.$childIndex"
            val elements = ArrayList<va.e_2>()

            // A null view matches nothing and ends this branch of the search.
            if (view == null) {
                return elements
            }

            var i: Int
            var size: Int
            var size2: Int

            if (pathIndex < path.size) {
                val node = path[pathIndex]

                // ".." does not test this view. Instead, the parent's visible children, this view
                // among them, are matched against the next path element, each with its index among
                // those children, and the search does not continue into this view's own children
                // from here.
                if (node.a == "..") {
                    // Follow the path upwards and match the parent's children against the rest of it
                    if (view.parent is ViewGroup) {
                        val parent = view.parent as ViewGroup

                        // Use only visible child elements
                        val children: List<View> = parent.visibleChildren()

                        if (children.isNotEmpty()) {
                            i = 0
                            size = children.size
                            while (i < size) {
                                elements.addAll(findViewsByPath(children[i], path, pathIndex + 1, i, nodePath))
                                i++
                            }

                            return elements
                        }
                    }

                    return elements
                } else if (node.a == ".") {
                    // Matches exactly
                    elements.add(va.e_2(view, nodePath))

                    // "." records this view and stops; its children are not searched even when
                    // more path elements follow.
                    return elements
                } else {
                    // The element must be at the given index within its parent
                    if (node.b != -1) {
                        // node.b of -1 accepts any position. Otherwise the view's index among its
                        // parent's visible children must equal node.b.
                        if (childIndex != node.b) {
                            return elements
                        }
                    }

                    // Check class name
                    if (view.javaClass.canonicalName != node.a) {
                        // Android classes may also match by their simple name
                        if (Regex(".*android\\..*").matches(node.a)) {
                            // The canonical name is compared first, and the simple-name fallback
                            // applies only when node.a contains "android.". In that case the last
                            // dot-separated part must equal the simple name. For example,
                            // "android.widget.Button" matches any class named Button, while
                            // "androidx.appcompat.widget.AppCompatButton" contains no "android."
                            // and needs an exact canonical match.
                            val classList = node.a.split(".")

                            if (classList.isEmpty()) {
                                return elements
                            }

                            val className = classList[classList.size - 1]

                            if (view.javaClass.simpleName != className) {
                                return elements
                            }
                        } else {
                            return elements
                        }
                    }

                    // Check ID constraint
                    if ((node.h and wa.e_2.ID.value) > 0) {
                        // node.h is a bit set of wa.e_2 values. Each set bit adds one check, and
                        // the first failing check discards this view together with its subtree.
                        if (node.c != view.id) {
                            return elements
                        }
                    }

                    // Check text constraint, raw or hashed
                    if ((node.h and wa.e_2.TEXT.value) > 0) {
                        // node.d may hold either the raw text from wa.h_2.i or that text passed
                        // through Ga.Q_2.Q and then Ga.Q_2.e; either form matches.
                        val nodeText = wa.h_2.i(view)
                        val pathNode = Ga.Q_2.e(Ga.Q_2.Q(nodeText))

                        if (node.d != nodeText && node.d != pathNode) {
                            return elements
                        }
                    }

                    // Check description constraint, raw or hashed
                    if ((node.h and wa.e_2.DESCRIPTION.value) > 0) {
                        var nodeDesc = ""

                        // A missing content description is compared as the empty string; a missing
                        // tag below is handled the same way.
                        if (view.contentDescription != null) {
                            nodeDesc = view.contentDescription.toString()
                        }

                        val pathDesc = Ga.Q_2.e(Ga.Q_2.Q(nodeDesc))

                        if (node.f != nodeDesc && node.f != pathDesc) {
                            return elements
                        }
                    }

                    // Check hint constraint, raw or hashed
                    if ((node.h and wa.e_2.HINT.value) > 0) {
                        val nodeHint = wa.h_2.g(view)
                        val pathHint = Ga.Q_2.e(Ga.Q_2.Q(nodeHint))

                        if (node.g != nodeHint && node.g != pathHint) {
                            return elements
                        }
                    }

                    // Check tag constraint, raw or hashed
                    if ((node.h and wa.e_2.TAG.value) > 0) {
                        var nodeTag = ""

                        if (view.tag != null) {
                            nodeTag = view.tag.toString()
                        }

                        val pathTag = Ga.Q_2.e(Ga.Q_2.Q(nodeTag))

                        if (node.e != nodeTag && node.e != pathTag) {
                            return elements
                        }
                    }

                    // A view that passes every check is added only when it matches the last path
                    // element. A match on an earlier element just lets its children be tested
                    // against the next one.
                    if (pathIndex == path.size - 1) {
                        // The whole path has matched
                        elements.add(va.e_2(view, nodePath))
                    }
                }
            } else {
                // Past the end of the path every view matches
                elements.add(va.e_2(view, nodePath))
            }

            // Reached after a full or partial match and after the past-end case, but not after
            // "..", "." or a failed check, since those all return earlier. Once past the end,
            // every visible descendant is added as the recursion continues.
            if (view is ViewGroup) {
                // Use only visible child elements
                val children: List<View> = view.visibleChildren()

                i = 0
                size2 = children.size
                while (i < size2) {
                    elements.addAll(findViewsByPath(children[i], path, pathIndex + 1, i, nodePath))
                    i++
                }
            }

            return elements
        }

        @JvmStatic
        fun ViewGroup.visibleChildren(): ArrayList<View> {
            // Positions in the returned list are what findViewsByPath uses as childIndex, so a
            // hidden sibling shifts them: children [GONE, A] give A index 0, not 1.
            val elements = ArrayList<View>()

            var i = 0
            val size = this.childCount

            while (i < size) {
                val child = this.getChildAt(i)

                // Only use children that are visible
                if (child.visibility == View.VISIBLE) {
                    // INVISIBLE and GONE children are both left out, and the order follows
                    // getChildAt.
                    elements.add(child)
                }

                i++
            }
            return elements
        }

        @JvmStatic
        fun createConstraintsWidth(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int
        ): Long {
            var maxAllowed = 262142
            // The height is clamped first and decides how large the width may be. heightSize is
            // the clamped maximum height, or the clamped minimum height when the maximum is
            // Int.MAX_VALUE.
            val boundedMinHeight = min(minHeight, 262142)
            val boundedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else min(maxHeight, 262142)
            val heightSize = if (boundedMaxHeight == Int.MAX_VALUE) boundedMinHeight else boundedMaxHeight
            // The bits left for the width depend on how many the height needs
            if (heightSize >= 8191) {
                // Tiers: below 8191 the width may go up to 262142, below 32767 up to 65534, below
                // 65535 up to 32766, and otherwise up to 8190. Example: maxHeight 10000 allows
                // 65534, so maxWidth 100000 and minWidth 70000 both become 65534.
                if (heightSize < 32767) {
                    maxAllowed = 65534
                } else if (heightSize < 65535) {
                    maxAllowed = 32766
                } else {
                    if (heightSize >= 262143) {
                        m1.b_2.k(heightSize)
                        throw KotlinNothingValueException()
                    }
                    maxAllowed = 8190
                }
            }
            // An unbounded maxWidth stays Int.MAX_VALUE, and both width values are capped at
            // maxAllowed, while the height values keep their clamped form.
            val boundedMaxWidth = if (maxWidth != Int.MAX_VALUE) min(maxAllowed, maxWidth) else Int.MAX_VALUE
            return m1.b_2.a(min(maxAllowed, minWidth), boundedMaxWidth, boundedMinHeight, boundedMaxHeight)
        }

        @JvmStatic
        fun createConstraintsHeight(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int
        ): Long {
            // Mirrors createConstraintsWidth with the roles swapped: the width is clamped first
            // and, using the same thresholds, sets how large the height may be.
            var maxAllowed = 262142
            val boundedMinWidth = min(minWidth, 262142)
            val boundedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else min(maxWidth, 262142)
            val widthSize = if (boundedMaxWidth == Int.MAX_VALUE) boundedMinWidth else boundedMaxWidth
            // The bits left for the height depend on how many the width needs
            if (widthSize >= 8191) {
                if (widthSize < 32767) {
                    maxAllowed = 65534
                } else if (widthSize < 65535) {
                    maxAllowed = 32766
                } else {
                    if (widthSize >= 262143) {
                        m1.b_2.k(widthSize)
                        throw KotlinNothingValueException()
                    }
                    maxAllowed = 8190
                }
            }
            val boundedMaxHeight = if (maxHeight != Int.MAX_VALUE) min(maxAllowed, maxHeight) else Int.MAX_VALUE
            // Example: maxWidth Int.MAX_VALUE with minWidth 40000 makes widthSize 40000, which
            // allows heights up to 32766.
            return m1.b_2.a(boundedMinWidth, boundedMaxWidth, min(maxAllowed, minHeight), boundedMaxHeight)
        }
        @JvmStatic
        fun SplashContent(composer: e0.k_2, changed: Int) {
            val composerImpl = composer as e0.n_2
            composerImpl.V(-1368424774)
            // With no arguments besides the flags, the body is bypassed only when changed is 0 and
            // composerImpl.x() returns true.
            if (changed == 0 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val fill = androidx.compose.foundation.layout.d_2.c
                // The gradient stops sit at 0, 0.6 and 1.0, each paired with one color.
                val top = Pair(0.0f, u_2(N_2.e(4278384552L)))
                val middle = Pair(0.6f, u_2(N_2.e(4278544721L)))
                val bottom = Pair(1.0f, u_2(N_2.e(4278749289L)))
                val background = xb.c_2.B(
                    androidx.compose.foundation.a_2.a(fill, k9.f_2.n(arrayOf(top, middle, bottom), 14), null, 6)
                )
                val topStart = q0.c_2.a
                val boxPolicy = L.p_2.d(topStart, false)
                val keyHash = composerImpl.P
                val locals = composerImpl.m()
                val boxModifier = q0.a_2.c(composerImpl, background)
                val constructor = P0.k_2.b
                // Each layout node follows the same order. First comes composerImpl.X(), then
                // l(constructor) when composerImpl.O is set or h0() otherwise. Then come the
                // measure policy and the locals, then the key hash (written only when O is set or
                // the stored value differs from keyHash), and the modifier last.
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.h0()
                }
                val setMeasurePolicy = P0.k_2.f
                e0.b_2.r(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocals = P0.k_2.e
                e0.b_2.r(composerImpl, locals, setLocals)
                val setKeyHash = P0.k_2.g
                if (composerImpl.O || composerImpl.H() != keyHash) {
                    A.a_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = P0.k_2.d
                e0.b_2.r(composerImpl, boxModifier, setModifier)

                val infiniteTransition = B.f_2.h(composerImpl)
                val easing = B.E_2.d
                val swaySpec = B.f_2.k(6000, 2, easing)
                val reverse = B.c0_2.Reverse
                // sway runs from 0.02 to -0.02 over 6000 and pulseScale from 1.05 to 1.2 over
                // 3500. Both reverse on each repeat and share one infinite transition and easing.
                val sway = B.f_2.c(infiniteTransition, 0.02f, -0.02f, B.f_2.f(swaySpec, reverse, 4), composerImpl, 4152)
                val pulseScale = B.f_2.c(
                    infiniteTransition, 1.05f, 1.2f, B.f_2.f(B.f_2.k(3500, 2, easing), reverse, 4), composerImpl, 4536
                )

                val innerPolicy = L.p_2.d(topStart, false)
                val innerKeyHash = composerImpl.P
                val innerLocals = composerImpl.m()
                val innerModifier = q0.a_2.c(composerImpl, fill)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.h0()
                }
                e0.b_2.r(composerImpl, innerPolicy, setMeasurePolicy)
                e0.b_2.r(composerImpl, innerLocals, setLocals)
                if (composerImpl.O || composerImpl.H() != innerKeyHash) {
                    A.a_2.v(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                }
                e0.b_2.r(composerImpl, innerModifier, setModifier)

                val painter = com.bumptech.glide.d_2.X(2131231658, 0, composerImpl)
                val contentScale = N0.k_2.c
                composerImpl.T(-896092021)
                // The layer block captures sway and pulseScale, so it is rebuilt when either
                // reports a change and reused otherwise.
                val animationChanged = composerImpl.g(sway) or composerImpl.g(pulseScale)
                var layerBlock = composerImpl.H()
                if (animationChanged || layerBlock === e0.j_2.a) {
                    layerBlock = ng.g_2(sway, pulseScale, 4)
                    composerImpl.e0(layerBlock)
                }
                composerImpl.p(false)
                Wc.n_2.h(
                    painter,
                    androidx.compose.ui.graphics.a_2.a(fill, layerBlock as Function1<*, *>),
                    null, contentScale, 0.0f, composerImpl, 24624, 104
                )
                // One p(true) call follows each of the two nested node setups above, inner box
                // first.
                composerImpl.p(true)
                composerImpl.p(true)
            }
            composerImpl.r()?.d = og.l(changed, 18)
        }

        @JvmStatic
        fun RewindTopContent(
            presenter: RewindTopPresenter,
            shouldShowAd: Boolean,
            composer: e0.k_2,
            changed: Int,
            defaults: Int
        ) {
            var animate = shouldShowAd
            val composerImpl = composer as e0.n_2
            composerImpl.V(-791792001)
            // The presenter contributes 4 or 2. With defaults bit 2 set, animate counts as
            // defaulted (0x30) and is forced to true below; otherwise, unless changed already
            // covers 0x30, composerImpl.h(animate) adds 32 or 16.
            var dirty = changed or (if (composerImpl.g(presenter)) 4 else 2)
            val animateDefault = defaults and 2
            if (animateDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(animate)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                if (animateDefault != 0) {
                    animate = true
                }
                composerImpl.T(1705545556)
                var first = composerImpl.H()
                val empty = e0.j_2.a
                if (first === empty) {
                    // All three flags start at !animate and are created only when their slot is
                    // empty, so a later change of animate does not reset them. With animate true
                    // they start false, and with animate false they start true.
                    first = androidx.compose.runtime.d_2.j(!animate)
                    composerImpl.e0(first)
                }
                val firstVisible = first as W_2
                var second = h2.a_2.B(composerImpl, false, 1705547860)
                if (second === empty) {
                    second = androidx.compose.runtime.d_2.j(!animate)
                    composerImpl.e0(second)
                }
                val secondVisible = second as W_2
                var third = h2.a_2.B(composerImpl, false, 1705550068)
                if (third === empty) {
                    third = androidx.compose.runtime.d_2.j(!animate)
                    composerImpl.e0(third)
                }
                val thirdVisible = third as W_2
                composerImpl.p(false)
                composerImpl.T(1705552387)
                var revealEffect = composerImpl.H()
                if (revealEffect === empty) {
                    // The reveal effect captures the three flags and is built only once. It is
                    // handed to e0.b_2.f with the key Unit.
                    revealEffect = x_2(firstVisible, secondVisible, thirdVisible, null)
                    composerImpl.e0(revealEffect)
                }
                composerImpl.p(false)
                e0.b_2.f(composerImpl, Unit, revealEffect as Function2<*, *, *>)

                val modifierCompanion = q0.m_2.a
                val columnModifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.layout.d_2.b(modifierCompanion, 1.0f), 24f, 0.0f, 2
                )
                val columnPolicy = L.v_2.a(L.j_2.e, q0.c_2.B, composerImpl, 54)
                val keyHash = composerImpl.P
                val locals = composerImpl.m()
                val materialized = q0.a_2.c(composerImpl, columnModifier)
                val constructor = P0.k_2.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.h0()
                }
                e0.b_2.r(composerImpl, columnPolicy, P0.k_2.f)
                e0.b_2.r(composerImpl, locals, P0.k_2.e)
                val setKeyHash = P0.k_2.g
                if (composerImpl.O || composerImpl.H() != keyHash) {
                    A.a_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                }
                e0.b_2.r(composerImpl, materialized, P0.k_2.d)

                val imageUrl = presenter.media.imageUrl
                composerImpl.T(-1020241055)
                // A null imageUrl skips the badge and its 32 spacer entirely; the three slots
                // below are emitted either way.
                if (imageUrl != null) {
                    composerImpl.T(-1020240158)
                    // When animating, the badge alpha comes from animateAlpha over 1000; otherwise
                    // it is fixed at 1.0, and the layer block is rebuilt only when composerImpl.d
                    // reports the alpha as changed.
                    val captionImageAlpha = if (animate) {
                        com.bumptech.glide.animateAlpha(1000L, null, composerImpl, 6, 2)
                    } else {
                        1.0f
                    }
                    composerImpl.p(false)
                    composerImpl.T(-664918563)
                    val alphaChanged = composerImpl.d(captionImageAlpha)
                    var layerBlock = composerImpl.H()
                    if (alphaChanged || layerBlock === empty) {
                        layerBlock = Ng.a_2(9, captionImageAlpha)
                        composerImpl.e0(layerBlock)
                    }
                    composerImpl.p(false)
                    ShapedImageBadge(
                        androidx.compose.ui.graphics.a_2.a(modifierCompanion, layerBlock as Function1<*, *>),
                        imageUrl, composerImpl, 0
                    )
                    ColumnSpacer(32f, composerImpl, 6)
                }
                composerImpl.p(false)
                // Three slots follow, each gated by its own flag: wg.g_2.a, a block built from
                // y_2(presenter, 0), and wg.g_2.b. They are separated by spacers of 16 and 16 and
                // followed by one of 8.
                va.i_2.g(firstVisible.value as Boolean, wg.g_2.a, composerImpl, 48)
                val spacing = 16f
                ColumnSpacer(spacing, composerImpl, 6)
                va.i_2.g(
                    secondVisible.value as Boolean,
                    m0.i_2.d(1950297834, y_2(presenter, 0), composerImpl),
                    composerImpl, 48
                )
                ColumnSpacer(spacing, composerImpl, 6)
                va.i_2.g(thirdVisible.value as Boolean, wg.g_2.b, composerImpl, 48)
                ColumnSpacer(8f, composerImpl, 6)
                composerImpl.p(true)
            }
            composerImpl.r()?.d = wg.i_2(presenter, animate, changed, defaults, 3)
        }

        @JvmStatic
        fun ShapedImageBadge(modifier: q0.p_2, badge: String, composer: e0.k_2, changed: Int) {
            val composerImpl = composer as e0.n_2
            composerImpl.V(-629604025)
            // Modifier bits 4 or 2 and badge bits 32 or 16 are merged with changed. Masked with
            // 0x13, the result 18 (2 or 16) means both were reported unchanged.
            if ((((if (composerImpl.g(modifier)) 4 else 2) or changed or (if (composerImpl.g(badge)) 32 else 16)) and 0x13) == 18 &&
                composerImpl.x()
            ) {
                composerImpl.N()
            } else {
                val boxPolicy = L.p_2.d(q0.c_2.e, false)
                val keyHash = composerImpl.P
                val locals = composerImpl.m()
                val boxModifier = q0.a_2.c(composerImpl, modifier)
                val constructor = P0.k_2.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.h0()
                }
                e0.b_2.r(composerImpl, boxPolicy, P0.k_2.f)
                e0.b_2.r(composerImpl, locals, P0.k_2.e)
                val setKeyHash = P0.k_2.g
                if (composerImpl.O || composerImpl.H() != keyHash) {
                    A.a_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                }
                e0.b_2.r(composerImpl, boxModifier, P0.k_2.d)

                // The ring image is emitted in the same box before the badge picture, and its
                // modifier gets a ZIndexElement appended.
                val ringModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.b_2.a.b(q0.m_2.a), 0.0f, 0.0f, 0.0f, 40f, 7
                ).e(ZIndexElement())
                Wc.n_2.h(
                    com.bumptech.glide.d_2.X(2131231666, 0, composerImpl),
                    ringModifier, null, null, 0.0f, composerImpl, 48, 120
                )

                composerImpl.T(1996394713)
                var rememberedShape = composerImpl.H()
                val empty = e0.j_2.a
                // The star polygon is computed once, the first time the slot holds e0.j_2.a; none
                // of its geometry depends on the arguments.
                if (rememberedShape === empty) {
                    val rounding = F9.b_2(2)
                    val one = 1.0f
                    // Eight-pointed star: outer points on the unit circle, inner points at radius 0.75
                    val vertices = FloatArray(32)
                    var offset = 0
                    // Each point writes four floats (outer x and y, then inner x and y), so
                    // vertices holds 16 points in order around the shape. Angles step by k2.i_2.b
                    // / 8: point n puts its outer vertex at 2·n·step and its inner vertex at
                    // (2n+1)·step.
                    for (point in 0 until 8) {
                        val step = k2.i_2.b / 8
                        val outerAngle = (2 * step * point).toDouble()
                        val outer = a.a_2.Y(
                            a.a_2.e0(1.0f, y.i_2.a(Math.cos(outerAngle).toFloat(), Math.sin(outerAngle).toFloat())),
                            k2.i_2.a
                        )
                        vertices[offset] = a.a_2.L(outer) + 0.0f
                        vertices[offset + 1] = a.a_2.M(outer) + 0.0f
                        val innerAngle = ((point * 2 + 1) * step).toDouble()
                        val inner = a.a_2.Y(
                            a.a_2.e0(0.75f, y.i_2.a(Math.cos(innerAngle).toFloat(), Math.sin(innerAngle).toFloat())),
                            k2.i_2.a
                        )
                        vertices[offset + 2] = a.a_2.L(inner) + 0.0f
                        vertices[offset + 3] = a.a_2.M(inner) + 0.0f
                        offset += 4
                    }

                    val cornerCurves = ArrayList<List<k2.a_2>>()
                    val corners = ArrayList<k2.f_2>()
                    // Each corner is built from its previous, own and following vertex, indexed
                    // modulo 16. For vertex 0 these are float offsets 30, 0 and 2, that is,
                    // vertices 15, 0 and 1.
                    for (vertex in 0 until 16) {
                        val previous = (vertex + 15) % 16 * 2
                        val following = (vertex + 1) % 16 * 2
                        val current = vertex * 2
                        corners.add(
                            k2.f_2(
                                y.i_2.a(vertices[previous], vertices[previous + 1]),
                                y.i_2.a(vertices[current], vertices[current + 1]),
                                y.i_2.a(vertices[following], vertices[following + 1]),
                                rounding
                            )
                        )
                    }

                    // How much of each side the neighbouring corners may cut away
                    val cuts = (0 until 16).map { vertex ->
                        val next = (vertex + 1) % 16
                        val roundCuts = corners[vertex].h + corners[next].h
                        val vertexCut = corners[vertex].c()
                        val smoothCuts = corners[next].c() + vertexCut
                        val dx = vertices[vertex * 2] - vertices[next * 2]
                        val dy = vertices[vertex * 2 + 1] - vertices[next * 2 + 1]
                        val sideLength = sqrt(dy * dy + dx * dx)
                        // This covers the side from vertex to next. If the two h values exceed its
                        // length, both are scaled down with no smoothing; if only the c() values
                        // exceed it, full rounding is kept with partial smoothing. Example: length
                        // 1.0, h sum 0.5 and c() sum 1.5 give (1, 0.5), while length 0.4 with h
                        // sum 0.5 gives (0.8, 0).
                        if (roundCuts > sideLength) {
                            Pair(sideLength / roundCuts, 0.0f)
                        } else if (smoothCuts > sideLength) {
                            Pair(one, (sideLength - roundCuts) / (smoothCuts - roundCuts))
                        } else {
                            Pair(one, one)
                        }
                    }

                    for (vertex in 0 until 16) {
                        var cutValues = FloatArray(2)
                        var cutCount = 0
                        for (side in 0 until 2) {
                            // Each vertex uses two sides: (vertex + 15) % 16 is the side before it
                            // and (vertex + 16) % 16 the side after it, so vertex 0 reads cuts[15]
                            // and cuts[0].
                            val cut = cuts[(vertex + 15 + side) % 16]
                            val expandRatio = cut.first
                            val roundRatio = cut.second
                            val expanded = corners[vertex].h * expandRatio
                            val value = A.a_2.h(corners[vertex].c(), corners[vertex].h, roundRatio, expanded)
                            val newCount = cutCount + 1
                            if (cutValues.size < newCount) {
                                cutValues = cutValues.copyOf(max(newCount, cutValues.size * 3 / 2))
                            }
                            cutValues[cutCount] = value
                            cutCount = newCount
                        }
                        val corner = corners[vertex]
                        if (cutCount <= 0) {
                            z.a_2.d("Index must be between 0 and size")
                            throw NullPointerException()
                        }
                        // cutCount is always 2 after the loop above, so both reads are in range.
                        val startCut = cutValues[0]
                        if (1 >= cutCount) {
                            z.a_2.d("Index must be between 0 and size")
                            throw NullPointerException()
                        }
                        val endCut = cutValues[1]
                        val allowedCut = min(startCut, endCut)
                        val expectedRoundCut = corner.h
                        val center = corner.b
                        val smoothing = corner.f
                        val curves: List<k2.a_2>
                        // If expectedRoundCut, allowedCut or smoothing falls below 0.0001, the
                        // corner stays sharp: it becomes one zero-length cubic at the vertex, with
                        // corner.i set to center.
                        if (!(expectedRoundCut < 0.0001f) && !(allowedCut < 0.0001f) && !(smoothing < 0.0001f)) {
                            val roundCut = min(allowedCut, expectedRoundCut)
                            val startSmoothing = corner.a(startCut)
                            val endSmoothing = corner.a(endCut)
                            // radius shrinks in proportion to how much of the wanted cut fits.
                            // Example: expectedRoundCut 0.2, allowedCut 0.1 and smoothing 0.05
                            // give roundCut 0.1, radius 0.025 and centerDistance sqrt(0.01 +
                            // 0.000625), about 0.103.
                            val radius = smoothing * roundCut / expectedRoundCut
                            val centerDistance = sqrt(roundCut * roundCut + radius * radius)
                            val startDirection = corner.d
                            val endDirection = corner.e
                            corner.i = a.a_2.Y(
                                center,
                                a.a_2.e0(centerDistance, a.a_2.C(a.a_2.w(2.0f, a.a_2.Y(startDirection, endDirection))))
                            )
                            val sideStart = a.a_2.Y(center, a.a_2.e0(roundCut, startDirection))
                            val sideEnd = a.a_2.Y(center, a.a_2.e0(roundCut, endDirection))
                            val startFlank = k2.f_2.b(
                                roundCut, startSmoothing, corner.b, corner.a_3, sideStart, sideEnd, corner.i, radius
                            )
                            val forwardEndFlank = k2.f_2.b(
                                roundCut, endSmoothing, corner.b, corner.c, sideEnd, sideStart, corner.i, radius
                            )
                            val forwardEndX = forwardEndFlank.a()
                            val forwardEndY = forwardEndFlank.b()
                            val forwardPoints = forwardEndFlank.a
                            // The end flank is built forward from sideEnd and then rebuilt with
                            // its points in reverse order (a() and b(), then 4–5, 2–3, 0–1). As a
                            // result, startFlank, arc and endFlank follow one another in that
                            // order.
                            val endFlank = Xc.s_2.k(
                                forwardEndX, forwardEndY, forwardPoints[4], forwardPoints[5],
                                forwardPoints[2], forwardPoints[3], forwardPoints[0], forwardPoints[1]
                            )
                            val centerX = a.a_2.L(corner.i)
                            val centerY = a.a_2.M(corner.i)
                            val arcStartX = startFlank.a()
                            val arcStartY = startFlank.b()
                            val arcEndPoints = endFlank.a
                            val arcEndX = arcEndPoints[0]
                            val arcEndY = arcEndPoints[1]
                            val startOffsetX = arcStartX - centerX
                            val startOffsetY = arcStartY - centerY
                            val startVector = k2.i_2.a(startOffsetX, startOffsetY)
                            val endOffsetX = arcEndX - centerX
                            val endOffsetY = arcEndY - centerY
                            val endVector = k2.i_2.a(endOffsetX, endOffsetY)
                            val startNormal = y.i_2.a(-a.a_2.M(startVector), a.a_2.L(startVector))
                            val endNormal = y.i_2.a(-a.a_2.M(endVector), a.a_2.L(endVector))
                            val startNormalPart = a.a_2.L(startNormal) * endOffsetX
                            // clockwise is the sign of the dot product of startNormal with the
                            // offset to the arc end; zero counts as clockwise, and the result sets
                            // the sign of both handles.
                            val clockwise = a.a_2.M(startNormal) * endOffsetY + startNormalPart >= 0.0f
                            val cosine = a.a_2.x(startVector, endVector)
                            // Nearly aligned vectors (cosine above 0.999) get a straight cubic
                            // with control values at fractions 1/3 and 2/3. This avoids dividing
                            // by a 1 - cosine close to zero.
                            val arc = if (cosine > 0.999f) {
                                Xc.s_2.k(
                                    arcStartX, arcStartY,
                                    k2.i_2.b(arcStartX, arcEndX, 0.33333334f), k2.i_2.b(arcStartY, arcEndY, 0.33333334f),
                                    k2.i_2.b(arcStartX, arcEndX, 0.6666667f), k2.i_2.b(arcStartY, arcEndY, 0.6666667f),
                                    arcEndX, arcEndY
                                )
                            } else {
                                val handleBase = sqrt(startOffsetY * startOffsetY + startOffsetX * startOffsetX) * 4.0f / 3.0f
                                val unit = 1f
                                val oneMinusCosine = unit - cosine
                                // Take θ as the angle with this cosine and r as the start offset
                                // length. Then (sqrt(2(1 - cos θ)) - sin θ) / (1 - cos θ) equals
                                // tan(θ/4), so handle = 4/3 · r · tan(θ/4), which for θ = 90° is
                                // about 0.552 · r.
                                val handle = (sqrt(2 * oneMinusCosine) - sqrt(unit - cosine * cosine)) * handleBase /
                                    oneMinusCosine * (if (clockwise) 1.0f else -1.0f)
                                Xc.s_2.k(
                                    arcStartX, arcStartY,
                                    a.a_2.L(startNormal) * handle + arcStartX, a.a_2.M(startNormal) * handle + arcStartY,
                                    arcEndX - a.a_2.L(endNormal) * handle, arcEndY - a.a_2.M(endNormal) * handle,
                                    arcEndX, arcEndY
                                )
                            }
                            curves = listOf(startFlank, arc, endFlank)
                        } else {
                            corner.i = center
                            val startX = a.a_2.L(center)
                            val startY = a.a_2.M(center)
                            val endX = a.a_2.L(center)
                            val endY = a.a_2.M(center)
                            curves = listOf(
                                Xc.s_2.k(
                                    startX, startY,
                                    k2.i_2.b(startX, endX, 0.33333334f), k2.i_2.b(startY, endY, 0.33333334f),
                                    k2.i_2.b(startX, endX, 0.6666667f), k2.i_2.b(startY, endY, 0.6666667f),
                                    endX, endY
                                )
                            )
                        }
                        cornerCurves.add(curves)
                    }

                    // features alternates one corner entry and one edge entry per vertex, 32 in
                    // all, in vertex order.
                    val features = ArrayList<Any>()
                    for (vertex in 0 until 16) {
                        val previous = (vertex + 15) % 16
                        val next = (vertex + 1) % 16
                        val current = y.i_2.a(vertices[vertex * 2], vertices[vertex * 2 + 1])
                        val previousPoint = y.i_2.a(vertices[previous * 2], vertices[previous * 2 + 1])
                        val nextPoint = y.i_2.a(vertices[next * 2], vertices[next * 2 + 1])
                        val incoming = a.a_2.X(current, previousPoint)
                        val outgoing = a.a_2.X(nextPoint, current)
                        val incomingX = a.a_2.L(incoming)
                        val cross = a.a_2.M(outgoing) * incomingX
                        val incomingY = a.a_2.M(incoming)
                        // Convexity is the sign of the cross product of the incoming and outgoing
                        // edges. For example, incoming (1, 0) and outgoing (0, 1) give 1 · 1 - 0 ·
                        // 0 = 1, so the corner is convex.
                        val convex = cross - a.a_2.L(outgoing) * incomingY > 0.0f
                        features.add(k2.b_2(cornerCurves[vertex], current, corners[vertex].i, convex))
                        val edgeStartX = cornerCurves[vertex].last().a()
                        val edgeStartY = cornerCurves[vertex].last().b()
                        // Each edge is a straight cubic from the end of this corner's last curve
                        // to the start of the next corner's first curve, so consecutive corners
                        // are joined without gaps.
                        val edgeEndX = cornerCurves[next].first().a[0]
                        val edgeEndY = cornerCurves[next].first().a[1]
                        features.add(
                            k2.c_2(
                                listOf(
                                    Xc.s_2.k(
                                        edgeStartX, edgeStartY,
                                        k2.i_2.b(edgeStartX, edgeEndX, 0.33333334f), k2.i_2.b(edgeStartY, edgeEndY, 0.33333334f),
                                        k2.i_2.b(edgeStartX, edgeEndX, 0.6666667f), k2.i_2.b(edgeStartY, edgeEndY, 0.6666667f),
                                        edgeEndX, edgeEndY
                                    )
                                )
                            )
                        )
                    }

                    val origin = y.i_2.a(0.0f, 0.0f)
                    // The packed value is read back with x in the high 32 bits and y in the low 32
                    // bits.
                    val originX = Float.fromBits((origin shr 32).toInt())
                    val originY = Float.fromBits((origin and 0xffffffffL).toInt())
                    val polygon = k2.h_2(features, originX, originY)

                    // Scale and move the polygon so that it fills a square
                    val bounds = FloatArray(4)
                    val cubics = polygon.d
                    val cubicCount = cubics.a()
                    var maxY = Float.MIN_VALUE
                    var minX = Float.MAX_VALUE
                    var minY = Float.MAX_VALUE
                    var maxX = Float.MIN_VALUE
                    for (i in 0 until cubicCount) {
                        val cubic = cubics.get(i) as k2.a_2
                        val straight = cubic.d()
                        val points = cubic.a
                        // For a cubic whose d() is true, only its first point enters the bounds;
                        // otherwise all four points do.
                        if (straight) {
                            bounds[0] = points[0]
                            bounds[1] = points[1]
                            bounds[2] = points[0]
                            bounds[3] = points[1]
                        } else {
                            val cubicMinX = min(points[0], cubic.a())
                            val cubicMinY = min(points[1], cubic.b())
                            val cubicMaxX = max(points[0], cubic.a())
                            val cubicMaxY = max(points[1], cubic.b())
                            bounds[0] = min(cubicMinX, min(points[2], points[4]))
                            bounds[1] = min(cubicMinY, min(points[3], points[5]))
                            bounds[2] = max(cubicMaxX, max(points[2], points[4]))
                            bounds[3] = max(cubicMaxY, max(points[3], points[5]))
                        }
                        minX = min(minX, bounds[0])
                        minY = min(minY, bounds[1])
                        maxX = max(maxX, bounds[2])
                        maxY = max(maxY, bounds[3])
                    }
                    bounds[0] = minX
                    bounds[1] = minY
                    bounds[2] = maxX
                    bounds[3] = maxY
                    val width = maxX - minX
                    val height = maxY - minY
                    // The square side is the larger extent, and the shorter axis is centred within
                    // it. Example: x from -1 to 1 and y from -0.9 to 0.9 give side 2, translateX
                    // (2 - 2) / 2 + 1 = 1 and translateY (2 - 1.8) / 2 + 0.9 = 1.
                    val side = max(width, height)
                    val two = 2f
                    val translateX = (side - width) / two - bounds[0]
                    val translateY = (side - height) / two - bounds[1]
                    val normalize = k2.g_2(translateX, side, translateY)
                    val normalizedCenter = a.a_2.g0(y.i_2.a(polygon.b, polygon.c), normalize)
                    val normalizedFeatures = buildList {
                        val sourceFeatures = polygon.a_3
                        val size = sourceFeatures.size
                        for (i in 0 until size) {
                            add((sourceFeatures[i] as k2.d_2).a(normalize))
                        }
                    }
                    // The centre and every feature pass through the same normalize value, so the
                    // cached polygon keeps its shape relative to its centre.
                    rememberedShape = k2.h_2(normalizedFeatures, a.a_2.L(normalizedCenter), a.a_2.M(normalizedCenter))
                    composerImpl.e0(rememberedShape)
                }
                val star = rememberedShape as k2.h_2
                composerImpl.p(false)
                // The x0_2 wrapper is rebuilt when the remembered polygon changes or
                // composerImpl.e(0) reports a change; otherwise it is reused.
                val shapeChanged = composerImpl.g(star) or composerImpl.e(0)
                var shape = composerImpl.H()
                if (shapeChanged || shape === empty) {
                    shape = x0_2(star)
                    composerImpl.e0(shape)
                }
                val starShape = shape as x0_2
                val borderWidth = 7f
                val painter = Nb.b_2.S(badge, composerImpl)
                val contentScale = N0.k_2.a
                // Three borders of width 7 on starShape are chained, each followed by a_2.h with
                // the same width. The inner and outer borders share one color constant, and the
                // middle one uses another.
                val innerBorder = Mc.b_2.d(borderWidth, N_2.e(4294620929L))
                val innerBrush = innerBorder.b
                val innerWidth = innerBorder.a
                val innerBordered = androidx.compose.foundation.layout.a_2.h(
                    BorderModifierNodeElement(innerWidth, innerBrush, starShape), borderWidth
                )
                val middleBorder = Mc.b_2.d(borderWidth, N_2.e(4294925923L))
                val middleBrush = middleBorder.b
                val middleWidth = middleBorder.a
                val middleBordered = androidx.compose.foundation.layout.a_2.h(
                    innerBordered.e(BorderModifierNodeElement(middleWidth, middleBrush, starShape)), borderWidth
                )
                val outerBorder = Mc.b_2.d(borderWidth, N_2.e(4294620929L))
                val outerBrush = outerBorder.b
                val outerWidth = outerBorder.a
                // The picture from Nb.b_2.S(badge) is emitted last, using the bordered star-shaped
                // modifier with a value of 300 passed to d_2.h.
                Wc.n_2.h(
                    painter,
                    androidx.compose.foundation.layout.d_2.h(
                        xb.c_2.A(middleBordered.e(BorderModifierNodeElement(outerWidth, outerBrush, starShape)), starShape),
                        300f
                    ),
                    null, contentScale, 0.0f, composerImpl, 24624, 104
                )
                composerImpl.p(true)
            }
            composerImpl.r()?.d = wg.n_2(modifier, badge, changed, 1)
        }

        @JvmStatic
        fun RewindTopBar(
            topPresenter: RewindTopPresenter,
            shouldShowAd: Boolean,
            onShareClicked: Function0<*>,
            composer: e0.k_2,
            changed: Int
        ) {
            val composerImpl = composer as e0.n_2
            composerImpl.V(31084484)
            // Change bits sit in three fields: the presenter in 0x6 (4 or 2), shouldShowAd in 0x30
            // (32 or 16) and onShareClicked in 0x180 (256 or 128). shouldShowAd and onShareClicked
            // are probed only when changed leaves their field at 0. The body is bypassed when
            // dirty masked by 0x93 equals 146 (2 + 16 + 128, all unchanged) and composerImpl.x()
            // returns true.
            var dirty = (if (composerImpl.g(topPresenter)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(shouldShowAd)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(onShareClicked)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val modifierCompanion = q0.m_2.a
                val fill = androidx.compose.foundation.layout.d_2.c
                val boxPolicy = L.p_2.d(q0.c_2.a, false)
                val keyHash = composerImpl.P
                val locals = composerImpl.m()
                val boxModifier = q0.a_2.c(composerImpl, fill)
                val constructor = P0.k_2.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.h0()
                }
                val setMeasurePolicy = P0.k_2.f
                e0.b_2.r(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocals = P0.k_2.e
                e0.b_2.r(composerImpl, locals, setLocals)
                val setKeyHash = P0.k_2.g
                if (composerImpl.O || composerImpl.H() != keyHash) {
                    A.a_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = P0.k_2.d
                e0.b_2.r(composerImpl, boxModifier, setModifier)

                // SplashContent is emitted first in the full-size box, before the column.
                SplashContent(composerImpl, 0)

                val columnModifier = androidx.compose.foundation.layout.a_2.l(fill, 0.0f, 96f, 0.0f, 48f, 5)
                val columnPolicy = L.v_2.a(L.j_2.e, q0.c_2.B, composerImpl, 54)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val materializedColumn = q0.a_2.c(composerImpl, columnModifier)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.h0()
                }
                e0.b_2.r(composerImpl, columnPolicy, setMeasurePolicy)
                e0.b_2.r(composerImpl, columnLocals, setLocals)
                if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                    A.a_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                e0.b_2.r(composerImpl, materializedColumn, setModifier)

                ColumnWeightSpacer(1.0f, composerImpl, 54, 0)
                // The false argument has no effect: defaults 2 marks animate as defaulted, so
                // RewindTopContent sets it to true. Only the presenter's bits (dirty and 0xe) are
                // passed on.
                RewindTopContent(topPresenter, false, composerImpl, dirty and 0xe, 2)
                ColumnWeightSpacer(1.0f, composerImpl, 54, 0)
                val shareAlpha = com.bumptech.glide.animateAlpha(2400L, null, composerImpl, 6, 2)
                composerImpl.T(1235953976)
                val alphaChanged = composerImpl.d(shareAlpha)
                var layerBlock = composerImpl.H()
                if (alphaChanged || layerBlock === e0.j_2.a) {
                    layerBlock = Ng.a_2(10, shareAlpha)
                    composerImpl.e0(layerBlock)
                }
                composerImpl.p(false)
                // The share control's flags keep shouldShowAd's bits in place (dirty and 0x70) and
                // move onShareClicked's bits from 0x180 down into 0xe. For example, 32 and 256
                // give 32 or 4 = 36.
                A4.b_2.v(
                    0, (dirty and 0x70) or ((dirty shr 6) and 0xe), 8, composerImpl, onShareClicked,
                    androidx.compose.ui.graphics.a_2.a(modifierCompanion, layerBlock as Function1<*, *>),
                    shouldShowAd
                )
                composerImpl.p(true)
                composerImpl.p(true)
            }
            composerImpl.r()?.d = i0_2(topPresenter, shouldShowAd, onShareClicked, changed, 5)
        }

        @JvmStatic
        fun CaptureRewindContent(
            topPresenter: RewindTopPresenter,
            captureContent: Function1<*, *>,
            composer: e0.k_2,
            changed: Int
        ) {
            val composerImpl = composer as e0.n_2
            composerImpl.V(1597687679)
            // The presenter contributes 4 or 2, and captureContent contributes 32 or 16 unless
            // changed already covers 0x30. For ya.l.g, captureContent's bits are shifted down by 3
            // into 0xe and 0x30 is added, so a dirty value holding 32 gives 4 or 0x30 = 0x34.
            var dirty = (if (composerImpl.g(topPresenter)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(captureContent)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                ya.l.g(
                    captureContent,
                    m0.i_2.d(-541408616, y_2(topPresenter, 1), composerImpl),
                    composerImpl,
                    ((dirty shr 3) and 0xe) or 0x30
                )
            }
            composerImpl.r()?.d = k0_2(topPresenter, captureContent, changed, 14)
        }

        @JvmStatic
        fun ColumnWeightSpacer(weight: Float, composer: e0.k_2, changed: Int, defaults: Int) {
            var spacerWeight = weight
            val composerImpl = composer as e0.n_2
            composerImpl.V(-1377234497)
            // Uses the same default handling as RowWeightSpacer. The changed value 54 (0x36)
            // passed by RewindTopBar already covers 0x30, so composerImpl.d is not consulted.
            val weightDefault = defaults and 1
            val dirty = if (weightDefault != 0) {
                changed or 0x30
            } else if ((changed and 0x30) == 0) {
                (if (composerImpl.d(spacerWeight)) 32 else 16) or changed
            } else {
                changed
            }
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                if (weightDefault != 0) {
                    spacerWeight = 1.0f
                }
                // Written as !(weight > 0) so that zero, negative values and NaN all reach
                // M.a_2.a.
                if (!(spacerWeight > 0.0)) {
                    M.a_2.a("invalid weight; must be greater than zero")
                }
                // Only +Infinity exceeds Float.MAX_VALUE, so it is the one value replaced; true is
                // the fill flag of LayoutWeightElement.
                L.d_2.b(
                    composerImpl,
                    LayoutWeightElement(if (!(spacerWeight > Float.MAX_VALUE)) spacerWeight else Float.MAX_VALUE, true)
                )
            }
            composerImpl.r()?.d = Sg.Q_2(spacerWeight, changed, defaults, 1)
        }

        @JvmStatic
        fun BasePendingResult<in Sh.b_2>.setStatusResult(status: Status) {
            // Wraps status in Sh.b_2 and delivers it through this BasePendingResult's setResult.
            setResult(Sh.b_2(status))
        }


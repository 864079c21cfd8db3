/*
 * Static helpers for a playlist and theme UI: modifier shortcuts, a greedy walk through nested
 * integer maps, reflective emoji lookup, per-View tag state, summed ancestor shadow values, float
 * formatting, text-selection offset helpers and stack-trace feature recording. Most members are
 * composables in explicit composer form. Each builds per-parameter change flags and skips its body
 * when those flags and impl.x() allow. It reuses objects read from impl.H unless they equal the
 * e0.j_2.a marker, storing new ones with impl.e0, and it finishes by storing a holder of its
 * arguments on impl.r(). Callers forward their flags shifted into callee slots.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.playlist

import B.K_2
import D0.F_2
import D0.Q_2
import D0.V_2
import Eg.f0_2
import Ga.w_2
import Hg.M_2
import J0.G_2
import L.n0_2
import L.p0_2
import L.w0_2
import M1.J_2
import kotlinx.coroutines.flow.MutableSharedFlow
import Q0.D0_2
import Q0.Q0_2
import Q0.l0_2
import Q0.o1_2
import T.c0_2
import T.u0_2
import Ze.C_2
import a1.Y
import android.content.Context
import android.os.Looper
import android.util.TypedValue
import android.util.Xml
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.ui.lambda.E1_2
import app.ui.lambda.I2_2
import app.ui.lambda.c2_2
import app.ui.lambda.t0_2
import com.meldetor.appcompose.api.model.ValdeDexTheme
import beltara.createplaylist.i0_2
import java.io.Serializable
import java.util.Collections
import java.util.TreeMap
import kotlin.collections.B_2
import kotlin.math.pow
import kotlin.text.z_2
import org.json.JSONArray
import org.xmlpull.v1.XmlPullParserException
import ra.x_2
import x0.N_2
import x0.T_2

/**
 * Members of PlaylistUiUtils's companion that nothing in the app calls; kept out of the build.
 */
object PlaylistUiUtilsUncalled {

        /**
         * Makes the same androidx.compose.ui.graphics.a_2.b call as clearShape, except that it
         * passes the given shape and the flag value 124927 where clearShape passes null and
         * 126975. Both pass true and zero for the four leading floats and return the resulting
         * modifier.
         */
        @JvmStatic
        fun applyShape(modifier: q0.p_2, shape: T_2): q0.p_2 {
            return androidx.compose.ui.graphics.a_2.b(
                modifier, 0.0f, 0.0f, 0.0f, 0.0f,
                shape,
                true,
                124927
            )
        }

        /**
         * Uses the same call as applyShape with a null shape and its own flag value, for callers
         * that need no shape.
         */
        @JvmStatic
        fun clearShape(modifier: q0.p_2): q0.p_2 {
            return androidx.compose.ui.graphics.a_2.b(
                modifier, 0.0f, 0.0f, 0.0f, 0.0f,
                null,
                true,
                126975
            )
        }

        /**
         * Type 1 gives Cc.d_2, while 0 and every other value, negative ones included, give Cc.k_2,
         * so an unknown type never throws.
         */
        @JvmStatic
        fun createForType(type: Int): va.i_2 {
            return when (type) {
                0 -> Cc.k_2()
                1 -> Cc.d_2()
                else -> Cc.k_2()
            }
        }

        /**
         * Walks from other toward minKey through c.a, a map from a step's start key to a TreeMap
         * of reachable keys and their values. Each step takes the reachable key that goes farthest
         * without passing minKey, and the values are collected in step order. The result is an
         * empty list when the keys are equal, and null as soon as a step has no map or no key in
         * range. Example: other 1, minKey 4 and c.a = {1: {2: A, 3: B}, 3: {4: C}} give [B, C]
         * through 1, 3, 4.
         */
        @JvmStatic
        fun getValuesInRange(c: C_2, other: Int, minKey: Int): List<Any>? {
            if (other == minKey) return emptyList()

            // True means travel upward to a larger minKey; false means travel downward.
            val ascending = minKey > other

            val result = ArrayList<Any>()

            var low = other
            while (if (ascending) low < minKey else low > minKey) {
                val subMap = (c.a as LinkedHashMap<Int, TreeMap<Int, Any>>)[low]

                val pair = if (subMap != null) {
                    // Upward steps scan keys from largest to smallest, and downward steps scan
                    // from smallest to largest. In both cases the first key in range is the
                    // longest hop toward minKey.
                    if (ascending) Pair(subMap, subMap.descendingKeySet())
                    else Pair(subMap, subMap.keys)
                } else null

                if (pair == null) return null

                val map = pair.component1()
                val iterable: Iterable<Int> = pair.component2()

                var found = false
                val iterator = iterable.iterator()

                while (true) {
                    if (iterator.hasNext()) {
                        val keyInt = iterator.next()

                        val inRange = if (ascending) {
                            // Upward, a key qualifies when low < key <= minKey; downward, when
                            // minKey <= key < low. Requiring strict progress past low keeps the
                            // outer loop from repeating a step.
                            !(low + 1 > keyInt) && !(keyInt > minKey)
                        } else {
                            !(minKey > keyInt) && !(keyInt >= low)
                        }

                        if (inRange) {
                            found = true
                            result.add(map[keyInt]!!)
                            // low moves to the chosen key, and the outer loop then checks that key
                            // against minKey.
                            low = keyInt
                            break
                        }
                    } else {
                        break
                    }
                }

                // If no key qualifies, there is no path to minKey, so the values gathered so far
                // are discarded.
                if (!found) return null
            }

            return result
        }

        /**
         * Calls getEmojiConsistencySet on android.text.EmojiConsistency by reflection, with a null
         * receiver, and catches every Throwable, so a missing class or method yields an empty set
         * instead of a crash. The returned set is passed through unchanged only when every element
         * is an IntArray. A null result, a single element of another type, or any thrown error all
         * give Collections.EMPTY_SET.
         */
        @JvmStatic
        fun loadEmojiConsistency(): Set<*> {
            return try {
                val clazz = Class.forName("android.text.EmojiConsistency")
                val getEmojiConsistencySet = clazz.getMethod("getEmojiConsistencySet")
                val set = getEmojiConsistencySet.invoke(null) ?: return Collections.EMPTY_SET
                val setResult = set as Set<*>
                for (element in setResult) {
                    if (element !is IntArray) {
                        return Collections.EMPTY_SET
                    }
                }
                setResult
            } catch (e: Throwable) {
                Collections.EMPTY_SET
            }
        }

        /**
         * Returns preferences.c(key) when it is non-null and default otherwise. A stored value
         * always wins over the default, and the result is never null.
         */
        @JvmStatic
        fun getOrDefaultValue(preferences: b2.b_2, key: b2.f_2<*>, default: Serializable): Any {
            val value = preferences.c(key)
            return value ?: default
        }

        /**
         * Returns the U1.a_2 held under tag id 2131362778, creating and attaching one the first
         * time, so repeated calls on the same view share one instance. disposePendingViews reads
         * its a field through this method, so any view it visits that had no state gets a new
         * empty one attached.
         */
        @JvmStatic
        fun getViewTagState(view: View): U1.a_2 {
            var tag = view.getTag(2131362778) as U1.a_2?

            if (tag == null) {
                tag = U1.a_2()
                view.setTag(2131362778, tag)
            }

            return tag
        }

        /**
         * Gives false when from > to while config.l is set. Otherwise it gives true only when
         * config.k is set and from is not in config.m, where a null m excludes nothing. Example:
         * from 3, to 5, k true and m = {3} give false, and the same with m null gives true. to is
         * used only to detect the reversed case.
         */
        @JvmStatic
        fun isItemAllowed(config: f4.b_2, from: Int, to: Int): Boolean {
            val isReversed = from > to

            return if (isReversed && config.l) {
                false
            } else {
                val disallowedIndices = config.m

                config.k && (disallowedIndices == null || !disallowedIndices.contains(from))
            }
        }

        /**
         * Casts logger to P6.d_2, so any other Z4.c_2 implementation throws ClassCastException
         * before anything is logged. It calls a with tag and message separately, then d with the
         * joined form, so tag "Net" and message "up" give "Net: up".
         */
        @JvmStatic
        fun logTagMessage(logger: Z4.c_2, tag: String, message: String) {
            val debugString = "$tag: $message"

            val d = logger as P6.d_2
            d.a(tag, message)
            d.d(debugString)
        }

        /**
         * Only a background of type Cc.h_2 receives f through j. Any other background, or none, is
         * left as is, and nothing signals the difference.
         */
        @JvmStatic
        fun setBackgroundElevation(group: ViewGroup, f: Float) {
            val background = group.background
            if (background is Cc.h_2) {
                background.j(f)
            }
        }

        /**
         * Acts only when drawable.a.b is non-null and its a flag is set. It climbs view.parent
         * while the parent is a View and sums J_2.e over each ancestor, leaving the view itself
         * out. The total goes into drawable.a.l, and drawable.p() runs only when that total
         * changed. Example: ancestors giving 2f and 4f store 6f, and a second call on the same
         * tree triggers no p().
         */
        @JvmStatic
        fun updateBackgroundShadow(view: View, drawable: Cc.h_2) {
            val shadow = drawable.a.b
            if (shadow != null && shadow.a) {
                var current = view.parent
                var accumulatedElevation = 0.0f

                // The climb stops at the first parent that is not a View, or at null, so a view
                // with no View ancestors sums to 0f.
                while (current is View) {
                    val parentView = current
                    accumulatedElevation += J_2.e(parentView)
                    current = parentView.parent
                }

                val state = drawable.a
                if (state.l != accumulatedElevation) {
                    state.l = accumulatedElevation
                    drawable.p()
                }
            }
        }

        /**
         * Uses the group as the starting view and its own background as the drawable, with the
         * same Cc.h_2 guard as setBackgroundElevation.
         */
        @JvmStatic
        fun refreshBackgroundShadow(group: ViewGroup) {
            val background = group.background
            if (background is Cc.h_2) {
                updateBackgroundShadow(group, background)
            }
        }

        /**
         * Rounds to one decimal place and returns the result as text, spelling out NaN and both
         * infinities. Example: 2.46f becomes 24.6f, which truncates to 24 with a fraction of about
         * 0.6, rounds up to 25 and gives "2.5"; 2.44f gives "2.4".
         */
        @JvmStatic
        fun formatFloat(value: Float): String {
            if (value.isNaN()) return "NaN"
            if (value.isInfinite()) return if (value < 0f) "-Infinity" else "Infinity"
            // decimals always comes out as 1, so factor is 10f.
            val decimals = 0.coerceAtLeast(1)
            val factor = 10.0.pow(decimals.toDouble()).toFloat()
            val shifted = value * factor
            var i = shifted.toInt()
            val fraction = shifted - i
            // Adding one when the dropped fraction is at least 0.5 turns truncation into half-up
            // rounding: 3.25f becomes 32.5, then 33, then "3.3".
            if (fraction >= 0.5f) i++
            val result = i / factor
            return if (decimals > 0) result.toString() else result.toInt().toString()
        }

        /**
         * Composable that shows an animated vector icon for the atEnd flag. On the first run, or
         * when impl.e(2131230894) reports a change, it parses that animated-vector resource. Each
         * target element becomes a D.b_2 from its name and animator, and the drawable that the
         * resource references is parsed into a vector; both are combined into a D.a_2 that later
         * runs reuse. The function then builds or reuses a tint filter, a painter and a child
         * composition for the vector content, and passes the painter to t0_2.a with a 24f
         * modifier.
         */
        @JvmStatic
        fun animatedStateIcon(atEnd: Boolean, composer: e0.k_2, changed: Int) {
            val impl = composer as e0.n_2
            impl.V(-966888104)
            // The atEnd check contributes 4 when impl.h is true and 2 otherwise. The body is
            // skipped only when that value ORed with changed has 2 in its low two bits and
            // impl.x() is true.
            if ((((if (impl.h(atEnd)) 4 else 2) or changed) and 3) == 2 && impl.x()) {
                impl.N()
            } else {
                val context = impl.k(AndroidCompositionLocals_androidKt.b) as Context
                val resources = context.resources
                val theme = context.theme
                val resourceChanged = impl.e(2131230894)
                var cached = impl.H()
                val empty = e0.j_2.a
                // The image is rebuilt only when the slot still holds e0.j_2.a or the resource
                // check reported a change; otherwise the cached D.a_2 is reused and no XML is
                // read.
                if (resourceChanged || cached === empty) {
                    val xml = resources.getXml(2131230894)
                    E.a_2.b(xml)
                    val attrs = Xml.asAttributeSet(xml)
                    val vectorAttrs = E.a_2.a
                    // Attributes are read through the theme when there is one, so themed attribute
                    // references resolve; otherwise they come from the plain resources.
                    val array = theme?.obtainStyledAttributes(attrs, vectorAttrs, 0, 0)
                        ?: resources.obtainAttributes(attrs, vectorAttrs)
                    val image: D.a_2
                    try {
                        val drawableId = array.getResourceId(0, 0)
                        val targets = ArrayList<D.b_2>()
                        xml.next()
                        // Steps through parser events until E.a_2.a(xml) is true or the END_TAG
                        // (3) of animated-vector is reached, so only targets inside that element
                        // are collected.
                        while (!E.a_2.a(xml) && (xml.eventType != 3 || xml.name != "animated-vector")) {
                            // Only START_TAG (2) events named target are read; every other event
                            // is stepped over.
                            if (xml.eventType == 2 && xml.name == "target") {
                                val targetAttrs = E.a_2.b
                                val targetArray = theme?.obtainStyledAttributes(attrs, targetAttrs, 0, 0)
                                    ?: resources.obtainAttributes(attrs, targetAttrs)
                                val target: D.b_2
                                try {
                                    // A target with no name attribute gets an empty name rather
                                    // than failing.
                                    val targetName = targetArray.getString(0) ?: ""
                                    val animator = C.d_2.a(targetArray.getResourceId(1, 0), theme, resources)
                                    target = D.b_2(targetName, animator)
                                } finally {
                                    // The target's TypedArray is recycled even when loading its
                                    // animator throws.
                                    targetArray.recycle()
                                }
                                targets.add(target)
                            }
                            xml.next()
                        }
                        val value = TypedValue()
                        // Resolving the referenced drawable supplies its changingConfigurations,
                        // which the vector parse below receives.
                        resources.getValue(drawableId, value, true)
                        val vectorXml = resources.getXml(drawableId)
                        try {
                            var event = vectorXml.next()
                            // Advances to the first START_TAG (2) or END_DOCUMENT (1). Reaching
                            // the end first means the referenced file has no root element, which
                            // is reported as an XmlPullParserException.
                            while (event != 2 && event != 1) {
                                event = vectorXml.next()
                            }
                            if (event != 2) {
                                throw XmlPullParserException("No start tag found")
                            }
                            val vector = nd.b_2.H(theme, resources, vectorXml, value.changingConfigurations).a
                            image = D.a_2(vector, targets)
                        } finally {
                            vectorXml.close()
                        }
                    } finally {
                        // Recycled and closed on every path, including parse errors.
                        array.recycle()
                        xml.close()
                    }
                    // Stored in the slot so later runs skip the parsing; cached now refers to the
                    // same image.
                    impl.e0(image)
                    cached = image
                }
                val animatedImage = cached as D.a_2
                val modifier = androidx.compose.foundation.layout.d_2.h(q0.m_2.a, 24f)
                val vector = animatedImage.a
                val content = m0.i_2.d(10512245, C.a_2(atEnd, animatedImage), impl)
                val density = impl.k(D0_2.h) as m1.c_2
                val width = density.R(vector.b)
                val height = density.R(vector.c)
                // Packs width and height into one long, as a size value does
                val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                val viewportWidth = vector.d
                val viewportHeight = vector.e
                val viewportSize = D0.b_2.f(viewportWidth, viewportHeight, size)
                val tintColor = vector.g
                val tintChanged = impl.f(tintColor)
                val tintBlendMode = vector.h
                val filterChanged = tintChanged or impl.e(tintBlendMode)
                var filterObject = impl.H()
                if (filterChanged || filterObject === empty) {
                    // A tint value of 16L gives no filter, and any other value builds x0.n_2 from
                    // the blend mode and the color. The filter is rebuilt only when either check
                    // reports a change or the slot is empty.
                    filterObject = if (tintColor != 16L) x0.n_2(tintBlendMode, tintColor) else null
                    impl.e0(filterObject)
                }
                val colorFilter = filterObject as x0.n_2?
                impl.T(-1837507429)
                var painterObject = impl.H()
                // The painter is created once at this position and never replaced. Later runs only
                // update it through D0.b_2.d with the current size, viewport, filter and vector
                // root.
                if (painterObject === empty) {
                    val group = D0.c_2()
                    painterObject = Q_2(group)
                    impl.e0(painterObject)
                }
                val painter = painterObject as Q_2
                D0.b_2.d(painter, size, viewportSize, vector.a, colorFilter, true)
                val parentComposition = e0.b_2.q(impl)
                val viewportChanged = impl.d(viewportWidth) or impl.d(viewportHeight)
                var compositionObject = impl.H()
                // A child composition is reused while painter.w holds one that is not disposed;
                // otherwise a new one is built from the parent composition reference and an
                // applier on painter.v.b. Its content is set again whenever the viewport width or
                // height check reports a change.
                if (viewportChanged || compositionObject === empty) {
                    var composition: e0.p_2? = painter.w
                    if (composition != null && !composition.isDisposed) {
                        compositionObject = composition
                    } else {
                        val applier = F_2(painter.v.b)
                        composition = e0.t_2(parentComposition, applier)
                        compositionObject = composition
                    }
                    val vectorContent = V_2(content, viewportSize)
                    composition.d(m0.d_2(2008312779, vectorContent, true))
                    impl.e0(compositionObject)
                }
                val composition = compositionObject as e0.p_2
                // Written back on every run, so the next viewport change finds and reuses this
                // composition.
                painter.w = composition
                val compositionChanged = impl.i(composition)
                var effect = impl.H()
                // The A.h_2 object is rebuilt whenever impl.i reports a different composition
                // instance, and is then passed to e0.b_2.d together with the painter.
                if (compositionChanged || effect === empty) {
                    effect = A.h_2(composition, 6)
                    impl.e0(effect)
                }
                e0.b_2.d(painter, effect as Function1<Any?, Any?>, impl)
                impl.p(false)
                t0_2.a(painter, null, modifier, x0.u_2.h, impl, 3504, 0)
            }
            // Runs on both the skipped and the full path, storing a holder of changed and atEnd
            // whenever impl.r() returns non-null.
            impl.r()?.d = ch.a_2(changed, 1, atEnd)
        }

        /**
         * Passes state.c to Pb.g_2.e with a full-width modifier (d_2.b with 1.0f) and two
         * arrangement values built from 16f, one of them with a count of 2. Item content is built
         * from onThemeClick and a border from gg.b_2.b. The skip test masks with 0x13 and expects
         * 18. That needs state's check to give 2, onThemeClick's to give 16, bit 0 of changed to
         * be clear and impl.x() to be true.
         */
        @JvmStatic
        fun themeGrid(state: hg.x_2, onThemeClick: Function1<*, *>, composer: e0.k_2, changed: Int) {
            val impl = composer as e0.n_2
            impl.V(-605547446)
            if ((((if (impl.g(state)) 4 else 2) or changed or (if (impl.i(onThemeClick)) 32 else 16)) and 0x13) == 18 &&
                impl.x()
            ) {
                impl.N()
            } else {
                val border = gg.b_2.b(impl, 0)
                val modifier = androidx.compose.foundation.layout.d_2.b(q0.m_2.a, 1.0f)
                val themes = state.c
                val spacing = 16f
                Pb.g_2.e(
                    themes, modifier, false, androidx.compose.foundation.layout.a_2.a(2, spacing), null, null,
                    L.j_2.g(spacing), m0.i_2.d(-1202095544, hg.r_2(2, onThemeClick, border), impl), impl, 14158896
                )
            }
            impl.r()?.d = hg.t_2(state, onThemeClick, changed, 0)
        }

        /**
         * Takes no parameters, so it skips whenever changed is 0 and impl.x() is true. Otherwise
         * it passes a modifier padded with 16f and 0f and sized with 51f to
         * com.bumptech.glide.d_2.j.
         */
        @JvmStatic
        fun themePlaceholder(composer: e0.k_2, changed: Int) {
            val impl = composer as e0.n_2
            impl.V(-374586445)
            if (changed == 0 && impl.x()) {
                impl.N()
            } else {
                com.bumptech.glide.d_2.j(
                    androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.a_2.j(q0.m_2.a, 16f, 0.0f, 2), 51f
                    ), impl, 6
                )
            }
            impl.r()?.d = g7.c_2(changed, 14)
        }

        /**
         * Calls E1_2.a with three composable slots, then starts an effect built from isEnabled and
         * onAction. The c2_2 object is created once and kept on every later run. isEnabled is set
         * to !state.g only while its slot is empty, so later changes to state.g do not change it
         * at this position.
         */
        @JvmStatic
        fun themeSelectionScaffold(state: hg.x_2, onAction: Function1<*, *>, composer: e0.k_2, changed: Int) {
            val impl = composer as e0.n_2
            impl.V(1477986364)
            val dirty = (if (impl.g(state)) 4 else 2) or changed or (if (impl.i(onAction)) 32 else 16)
            if ((dirty and 0x13) == 18 && impl.x()) {
                impl.N()
            } else {
                impl.T(744278222)
                var hostStateObject = impl.H()
                val empty = e0.j_2.a
                if (hostStateObject === empty) {
                    hostStateObject = c2_2()
                    impl.e0(hostStateObject)
                }
                val snackbarHostState = hostStateObject as c2_2
                var enabledObject = h2.a_2.B(impl, false, 744280056)
                if (enabledObject === empty) {
                    enabledObject = !state.g
                    impl.e0(enabledObject)
                }
                val isEnabled = enabledObject as Boolean
                impl.p(false)
                E1_2.a(
                    null, m0.i_2.d(164781560, Lg.s_2(5, onAction), impl), null,
                    m0.i_2.d(-1183352010, Dg.n_2(20, snackbarHostState, state), impl), null, 0, 0L, 0L, null,
                    m0.i_2.d(-1008963059, hg.u_2(isEnabled, state, onAction, 1), impl), impl, 805309488, 501
                )
                impl.T(744327850)
                // (dirty and 0x70) == 32 means impl.i gave 32 for onAction, so the hg.v_2 effect
                // holder is rebuilt around the new callback; with 16 the stored holder is kept.
                val actionChanged = (dirty and 0x70) == 32
                var effect = impl.H()
                if (actionChanged || effect === empty) {
                    effect = hg.v_2(isEnabled, onAction, null)
                    impl.e0(effect)
                }
                val launchedEffect = effect as Function2<Any?, Any?, Any?>
                impl.p(false)
                e0.b_2.f(impl, Unit, launchedEffect)
            }
            impl.r()?.d = hg.t_2(state, onAction, changed, 1)
        }

        /**
         * Screen composable that reads a state holder from viewModel.b.d through S5.k_2.p and
         * passes the a field of its hg.x_2 value to sa.j_2.k. The content given to sa.j_2.k
         * captures viewModel and that holder. The function also forwards viewModel.b.e and both
         * callbacks to navigationEffect, and passes a g7.a_2(28) callback, created once, to
         * Pb.g_2.f.
         */
        @JvmStatic
        fun valdeDexThemeScreen(
            viewModel: i0_2,
            onBackClick: Function0<*>,
            onNavigateToNamePlaylist: tj.l,
            composer: e0.k_2,
            changed: Int
        ) {
            val impl = composer as e0.n_2
            impl.V(839883965)
            // Flag slots: viewModel takes bits 1 to 3 (4 or 2), onBackClick bits 4 to 6 (32 or 16)
            // and onNavigateToNamePlaylist bits 7 to 9 (256 or 128). A skip needs 2, 16 and 128
            // with bit 0 clear, which the test against 146 checks.
            val dirty = changed or (if (impl.g(viewModel)) 4 else 2) or (if (impl.i(onBackClick)) 32 else 16) or
                (if (impl.i(onNavigateToNamePlaylist)) 256 else 128)
            if ((dirty and 0x93) == 146 && impl.x()) {
                impl.N()
            } else {
                val uiState = S5.k_2.p(viewModel.b.d, impl, 0)
                sa.j_2.k(
                    (uiState.value as hg.x_2).a, null, false, false, 0L, 0L, null,
                    m0.i_2.d(-290510592, M_2(7, viewModel, uiState), impl), impl, 12582912, 126
                )
                // dirty and 0x3f0 keeps only the two callback slots, which sit at the same
                // positions in navigationEffect's parameters. The events slot is cleared, so
                // navigationEffect checks the flow itself.
                navigationEffect(viewModel.b.e, onBackClick, onNavigateToNamePlaylist, impl, dirty and 0x3f0)
                impl.T(744251749)
                var callback = impl.H()
                if (callback === e0.j_2.a) {
                    // Created only while the slot is empty and never rebuilt, so Pb.g_2.f receives
                    // the same callback instance on every run.
                    callback = g7.a_2(28)
                    impl.e0(callback)
                }
                val onResult = callback as Function1<Any?, Any?>
                impl.p(false)
                Pb.g_2.f(null, onResult, impl, 48)
            }
            impl.r()?.d = Ag.j_2(viewModel, changed, onBackClick, onNavigateToNamePlaylist, 13)
        }

        /**
         * Passes string resource 2131886134 to I2_2.b with a full-width modifier padded by 16f and
         * 0f. It takes no parameters, so it skips when changed is 0 and impl.x() is true.
         */
        @JvmStatic
        fun themeSelectionTitle(composer: e0.k_2, changed: Int) {
            val impl = composer as e0.n_2
            impl.V(-1326477676)
            if (changed == 0 && impl.x()) {
                impl.N()
            } else {
                val modifier = androidx.compose.foundation.layout.d_2.b(
                    androidx.compose.foundation.layout.a_2.j(q0.m_2.a, 16f, 0.0f, 2), 1.0f
                )
                I2_2.b(
                    gi.d_2.I(impl, 2131886134), modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                    48, 0, 131068
                )
            }
            impl.r()?.d = g7.c_2(changed, 15)
        }

        /**
         * Starts an effect over the events flow. The Eg.m_2 holder is rebuilt only when
         * impl.i(events) is true or the slot is empty, and it is passed to e0.b_2.f with Unit as
         * the key argument.
         */
        @JvmStatic
        fun collectEvents(events: MutableSharedFlow<Any?>, composer: e0.k_2, changed: Int) {
            val impl = composer as e0.n_2
            impl.V(212673163)
            if ((((if (impl.i(events)) 4 else 2) or changed) and 3) == 2 && impl.x()) {
                impl.N()
            } else {
                impl.T(212794273)
                val eventsChanged = impl.i(events)
                var effect = impl.H()
                if (eventsChanged || effect === e0.j_2.a) {
                    effect = Eg.m_2(events, null)
                    impl.e0(effect)
                }
                val launchedEffect = effect as Function2<Any?, Any?, Any?>
                impl.p(false)
                e0.b_2.f(impl, Unit, launchedEffect)
            }
            impl.r()?.d = Cg.k_2(events, changed, 2)
        }

        /**
         * Uses the same effect pattern as collectEvents, but the hg.w_2 holder also captures
         * onBackClick and onNavigate. It is rebuilt when onBackClick's slot shows 32, when
         * onNavigate's shows 256, when impl.i(events) is true, or when the slot is empty.
         */
        @JvmStatic
        fun navigationEffect(
            events: MutableSharedFlow<Any?>,
            onBackClick: Function0<*>,
            onNavigate: tj.l,
            composer: e0.k_2,
            changed: Int
        ) {
            val impl = composer as e0.n_2
            impl.V(-1949969355)
            val dirty = (if (impl.i(events)) 4 else 2) or changed or (if (impl.i(onBackClick)) 32 else 16) or
                (if (impl.i(onNavigate)) 256 else 128)
            if ((dirty and 0x93) == 146 && impl.x()) {
                impl.N()
            } else {
                impl.T(-1201467095)
                val invalid = ((dirty and 0x70) == 32) or impl.i(events) or ((dirty and 0x380) == 256)
                var effect = impl.H()
                if (invalid || effect === e0.j_2.a) {
                    effect = hg.w_2(events, onBackClick, onNavigate, null)
                    impl.e0(effect)
                }
                val launchedEffect = effect as Function2<Any?, Any?, Any?>
                impl.p(false)
                e0.b_2.f(impl, Unit, launchedEffect)
            }
            impl.r()?.d = Ag.j_2(events, changed, onBackClick, onNavigate, 14)
        }

        /**
         * Passes D0_2.h.a(m1.d_2(density, fontScale)) and wrapped content to e0.b_2.a. The skip
         * test reads only changed (mask 0x93 against 146). No impl check is made on density,
         * fontScale or content, so the caller's flags alone decide whether the body runs again.
         */
        @JvmStatic
        fun provideDensity(density: Float, fontScale: Float, content: m0.d_2, composer: e0.k_2, changed: Int) {
            val impl = composer as e0.n_2
            impl.V(1569739487)
            if ((changed and 0x93) == 146 && impl.x()) {
                impl.N()
            } else {
                impl.P()
                if ((changed and 1) != 0 && !impl.w()) {
                    impl.N()
                }
                impl.q()
                e0.b_2.a(
                    D0_2.h.a(m1.d_2(density, fontScale)),
                    m0.i_2.d(1680909855, Sg.h_2(content, 9), impl), impl, 56
                )
            }
            impl.r()?.d = fh.a_2(density, fontScale, content, changed)
        }

        /**
         * Emits two nested layout nodes, both with alignment q0.c_2.a. The outer node sits on
         * plain q0.m_2.a and holds a2.b_2.i for the indicator, followed by the inner node. The
         * inner node uses modifier and runs content with androidx.compose.foundation.layout.b_2.a
         * as its receiver. On the skipped path, contentAlignment is what goes into the stored
         * holder.
         */
        @JvmStatic
        fun indicatorBox(
            modifier: q0.p_2,
            contentAlignment: q0.h_2,
            showIndicator: Boolean,
            content: m0.d_2,
            composer: e0.k_2,
            changed: Int
        ) {
            val impl = composer as e0.n_2
            impl.V(-357431512)
            val alignment: q0.h_2
            // 0x1b0 is ORed in without any check, so the contentAlignment and showIndicator slots
            // never block a skip. Besides impl.x(), the outcome depends on modifier's impl.g
            // check, bit 0 of changed, and bits 1024 and 8192, which only changed can supply.
            if (((changed or (if (impl.g(modifier)) 4 else 2) or 0x1b0) and 0x2493) == 9362 && impl.x()) {
                impl.N()
                alignment = contentAlignment
            } else {
                val companion = q0.m_2.a
                alignment = q0.c_2.a
                val outerPolicy = L.p_2.d(alignment, false)
                val outerKeyHash = impl.P
                val outerLocals = impl.m()
                val outerModifier = q0.a_2.c(impl, companion)
                val nodeFactory = P0.k_2.b
                impl.X()
                // Node setup order: impl.l(nodeFactory) when impl.O is true, otherwise impl.h0().
                // Then the P0.k_2 setters apply the measure policy, the locals, the key hash (only
                // when impl.O is true or the stored hash differs) and the modifier. The inner node
                // and the row, box and column nodes further down repeat the same sequence.
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.h0()
                }
                val setMeasurePolicy = P0.k_2.f
                e0.b_2.r(impl, outerPolicy, setMeasurePolicy)
                val setLocals = P0.k_2.e
                e0.b_2.r(impl, outerLocals, setLocals)
                val setKeyHash = P0.k_2.g
                if (impl.O || impl.H() != outerKeyHash) {
                    A.a_2.v(outerKeyHash, impl, outerKeyHash, setKeyHash)
                }
                val setModifier = P0.k_2.d
                e0.b_2.r(impl, outerModifier, setModifier)
                impl.T(1027783491)
                // The indicator is suppressed in inspection mode
                val indicatorVisible = showIndicator && !(impl.k(Q0_2.a) as Boolean)
                impl.p(false)
                a2.b_2.i(null, indicatorVisible, impl, 0, 1)
                val innerPolicy = L.p_2.d(alignment, false)
                val innerKeyHash = impl.P
                val innerLocals = impl.m()
                val innerModifier = q0.a_2.c(impl, modifier)
                impl.X()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.h0()
                }
                e0.b_2.r(impl, innerPolicy, setMeasurePolicy)
                e0.b_2.r(impl, innerLocals, setLocals)
                if (impl.O || impl.H() != innerKeyHash) {
                    A.a_2.v(innerKeyHash, impl, innerKeyHash, setKeyHash)
                }
                e0.b_2.r(impl, innerModifier, setModifier)
                content.invoke(androidx.compose.foundation.layout.b_2.a, impl, 54)
                // The first p(true) closes the inner node and the second closes the outer one,
                // pairing with the two impl.X() calls.
                impl.p(true)
                impl.p(true)
            }
            impl.r()?.d = Mg.C_2(modifier, alignment, showIndicator, content, changed, 2)
        }

        /**
         * Works like themeSelectionTitle but shows string resource 2131886135, and also passes
         * x0.u_2.d and text style dh.f_2.d to I2_2.b.
         */
        @JvmStatic
        fun themeSelectionSubtitle(composer: e0.k_2, changed: Int) {
            val impl = composer as e0.n_2
            impl.V(-242538464)
            if (changed == 0 && impl.x()) {
                impl.N()
            } else {
                val modifier = androidx.compose.foundation.layout.d_2.b(
                    androidx.compose.foundation.layout.a_2.j(q0.m_2.a, 16f, 0.0f, 2), 1.0f
                )
                val text = gi.d_2.I(impl, 2131886135)
                val style: Y = dh.f_2.d
                I2_2.b(
                    text, modifier, x0.u_2.d, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, impl, 432, 1572864,
                    65528
                )
            }
            impl.r()?.d = g7.c_2(changed, 13)
        }

        /**
         * Passes drawable 2131231408 to t0_2.a with a modifier sized at 24f and given
         * x0.u_2.b(0.25f, dh.c_2.h) with shape S.f_2.a through androidx.compose.foundation.a_2.b,
         * then padded by 4f. With no parameters, it skips when changed is 0 and impl.x() is true.
         */
        @JvmStatic
        fun iconBadge(composer: e0.k_2, changed: Int) {
            val impl = composer as e0.n_2
            impl.V(-1753658940)
            if (changed == 0 && impl.x()) {
                impl.N()
            } else {
                val modifier = androidx.compose.foundation.layout.a_2.h(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.h(q0.m_2.a, 24f),
                        x0.u_2.b(0.25f, dh.c_2.h),
                        S.f_2.a
                    ),
                    4f
                )
                t0_2.a(com.bumptech.glide.d_2.X(2131231408, 0, impl), null, modifier, 0L, impl, 48, 8)
            }
            impl.r()?.d = og.l(changed, 4)
        }

        /**
         * Hands a list builder to ua.e_2.c together with modifier, lazyListState, contentPadding
         * and an arrangement spaced by dimensions.a. Flags for the first ten parameters fill
         * changed, three bits each, and the remaining parameters fill changed1. The pf.f_2 builder
         * captures libraries, the slots, colors, callbacks and the l0_2 read from D0_2.r. It is
         * kept until one of those inputs is reported changed.
         */
        @JvmStatic
        fun librariesList(
            libraries: Dj.b_2,
            modifier: q0.p_2,
            itemModifier: q0.m_2,
            lazyListState: N.w_2,
            contentPadding: p0_2,
            colors: pf.c_2,
            dimensions: pf.b_2,
            header: m0.d_2,
            divider: m0.d_2,
            footer: m0.d_2,
            nameSlot: m0.d_2,
            versionSlot: m0.d_2,
            licenseSlot: m0.d_2,
            onLibraryClick: Function1<*, *>,
            composer: e0.k_2,
            changed: Int,
            changed1: Int
        ) {
            val impl = composer as e0.n_2
            impl.V(1462139254)
            // A slot is checked through impl only when the caller left its bits at 0. A caller
            // that already knows the result passes it in changed, and the check is not made.
            var dirty = if ((changed and 6) == 0) (if (impl.i(libraries)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.g(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.g(itemModifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.g(lazyListState)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.g(contentPadding)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (impl.g(colors)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (impl.g(dimensions)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (impl.i(header)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (impl.i(divider)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (impl.i(footer)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (impl.i(nameSlot)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (impl.i(versionSlot)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (impl.i(licenseSlot)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (impl.i(null)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (impl.i(null)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (impl.i(null)) 131072 else 65536)
            }
            if ((changed1 and 0x180000) == 0) {
                dirty1 = dirty1 or (if (impl.i(null)) 1048576 else 524288)
            }
            if ((changed1 and 0xc00000) == 0) {
                dirty1 = dirty1 or (if (impl.i(onLibraryClick)) 8388608 else 4194304)
            }
            // 0x12492493 selects bit 0 and the low bit of all ten slots in dirty; 306783378 is the
            // same mask without bit 0, so every slot must read its 2, 16, 128 and so on. changed1
            // is tested the same way over eight slots using 0x492493 and 4793490.
            if ((dirty and 0x12492493) == 306783378 && (0x492493 and dirty1) == 4793490 && impl.x()) {
                impl.N()
            } else {
                impl.P()
                if ((changed and 1) != 0 && !impl.w()) {
                    impl.N()
                }
                impl.q()
                val uriHandler = impl.k(D0_2.r) as l0_2
                val arrangement = L.j_2.g(dimensions.a)
                impl.T(-1224400529)
                // Each term either compares a slot with its changed value, such as (dirty and
                // 0x380) == 256 for itemModifier, or asks impl directly. A change to any captured
                // input therefore rebuilds the builder.
                val invalid = ((dirty1 and 0x380000) == 1048576) or
                    ((dirty and 0x380) == 256) or
                    ((0xe000 and dirty1) == 16384) or
                    impl.i(libraries) or
                    ((dirty1 and 0x1c00000) == 8388608) or
                    impl.i(uriHandler) or
                    ((dirty and 0x1c00000) == 8388608) or
                    ((0xe000000 and dirty) == 67108864) or
                    ((0x70000000 and dirty) == 536870912) or
                    ((dirty1 and 0xe) == 4) or
                    ((dirty1 and 0x70) == 32) or
                    ((dirty1 and 0x380) == 256) or
                    ((dirty1 and 0x1c00) == 2048) or
                    ((((dirty and 0x70000) xor 0x30000) > 131072 && impl.g(colors)) || (dirty and 0x30000) == 131072) or
                    ((dirty1 and 0x70000) == 131072)
                var listContentObject = impl.H()
                if (invalid || listContentObject === e0.j_2.a) {
                    val builder = pf.f_2(
                        libraries, itemModifier, onLibraryClick, uriHandler, colors, header, divider, footer,
                        nameSlot, versionSlot, licenseSlot
                    )
                    impl.e0(builder)
                    listContentObject = builder
                }
                val listBuilder = listContentObject as Function1<Any?, Any?>
                impl.p(false)
                val shifted = dirty shr 6
                // The flags argument moves modifier (dirty bits 4 to 6), lazyListState (bits 10 to
                // 12) and contentPadding (bits 13 to 15) down into the callee's first three slots,
                // which matches its argument order.
                ua.e_2.c(
                    modifier, lazyListState, contentPadding, arrangement, null, null, false, null, listBuilder, impl,
                    ((dirty shr 3) and 0xe) or (shifted and 0x70) or (shifted and 0x380),
                    488
                )
            }
            impl.r()?.d = pf.g_2(
                libraries, modifier, itemModifier, lazyListState, contentPadding, colors, dimensions, header, divider,
                footer, nameSlot, versionSlot, licenseSlot, onLibraryClick, changed, changed1
            )
        }

        /**
         * Passes selected and a modifier built by Ai.i_2.Q from onClick to A4.b_2.b, with content
         * that depends on highlighted. The selected slot (dirty and 0xe) is forwarded unchanged as
         * the callee's first slot, and 0x6000 is ORed on top.
         */
        @JvmStatic
        fun selectableChip(selected: Boolean, highlighted: Boolean, onClick: Function0<*>, composer: e0.k_2, changed: Int) {
            val impl = composer as e0.n_2
            impl.V(-803757594)
            var dirty = if ((changed and 6) == 0) (if (impl.h(selected)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.h(highlighted)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.i(onClick)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && impl.x()) {
                impl.N()
            } else {
                A4.b_2.b(
                    selected, Ai.i_2.Q(q0.m_2.a, onClick), null, null,
                    m0.i_2.d(-1735027035, rg.f_2(highlighted), impl), impl, (dirty and 0xe) or 0x6000, 12
                )
            }
            impl.r()?.d = rg.e_2(selected, highlighted, onClick, changed)
        }

        /**
         * Builds a row whose full-width modifier is given x0.u_2.b(0.75f, backgroundColor) with
         * shape N_2.a and padded by 12f. Inside it places two pillLabel calls separated by
         * a2.b_2.q(8f), then a2.b_2.p(1.0f) and an image sized 40f. The skip test only checks that
         * (changed and 3) equals 2, so backgroundColor is never compared through impl.
         */
        @JvmStatic
        fun themeBanner(backgroundColor: Long, composer: e0.k_2, changed: Int) {
            val impl = composer as e0.n_2
            impl.V(1457876667)
            if ((changed and 3) == 2 && impl.x()) {
                impl.N()
            } else {
                val companion = q0.m_2.a
                val modifier = androidx.compose.foundation.layout.a_2.h(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.b(companion, 1.0f),
                        x0.u_2.b(0.75f, backgroundColor),
                        N_2.a
                    ),
                    12f
                )
                val verticalAlignment = q0.c_2.y
                val rowPolicy = w0_2.a(L.j_2.a, verticalAlignment, impl, 48)
                val keyHash = impl.P
                val locals = impl.m()
                val materialized = q0.a_2.c(impl, modifier)
                val nodeFactory = P0.k_2.b
                impl.X()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.h0()
                }
                e0.b_2.r(impl, rowPolicy, P0.k_2.f)
                e0.b_2.r(impl, locals, P0.k_2.e)
                val setKeyHash = P0.k_2.g
                if (impl.O || impl.H() != keyHash) {
                    A.a_2.v(keyHash, impl, keyHash, setKeyHash)
                }
                e0.b_2.r(impl, materialized, P0.k_2.d)
                // Each pillLabel gets 0 as changed, so it compares its text itself.
                pillLabel(gi.d_2.I(impl, 2131886864), impl, 0)
                a2.b_2.q(8f, impl, 6)
                pillLabel(gi.d_2.I(impl, 2131886736), impl, 0)
                a2.b_2.p(1.0f, impl, 54, 0)
                val iconModifier = androidx.compose.foundation.layout.d_2.h(companion, 40f)
                t0_2.a(com.bumptech.glide.d_2.X(2131231480, 0, impl), null, iconModifier, 0L, impl, 432, 8)
                // Closes the row node opened by impl.X().
                impl.p(true)
            }
            impl.r()?.d = xg.c_2(changed, backgroundColor)
        }

        /**
         * Places text in one box node whose modifier carries x0.u_2.b(0.3f, N_2.e(4293717228L))
         * with shape S.f_2.a(20) and padding of 8f and 6f. The text is passed to I2_2.b with style
         * dh.f_2.p. Only text is compared (impl.g), and its slot bits (dirty and 0xe) are
         * forwarded to I2_2.b.
         */
        @JvmStatic
        fun pillLabel(text: String, composer: e0.k_2, changed: Int) {
            val impl = composer as e0.n_2
            impl.V(115408260)
            val dirty = changed or (if (impl.g(text)) 4 else 2)
            if ((dirty and 3) == 2 && impl.x()) {
                impl.N()
            } else {
                val modifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.a_2.b(
                        q0.m_2.a,
                        x0.u_2.b(0.3f, N_2.e(4293717228L)),
                        S.f_2.a(20)
                    ),
                    8f, 6f
                )
                val boxPolicy = L.p_2.d(q0.c_2.e, false)
                val keyHash = impl.P
                val locals = impl.m()
                val materialized = q0.a_2.c(impl, modifier)
                val nodeFactory = P0.k_2.b
                impl.X()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.h0()
                }
                e0.b_2.r(impl, boxPolicy, P0.k_2.f)
                e0.b_2.r(impl, locals, P0.k_2.e)
                val setKeyHash = P0.k_2.g
                if (impl.O || impl.H() != keyHash) {
                    A.a_2.v(keyHash, impl, keyHash, setKeyHash)
                }
                e0.b_2.r(impl, materialized, P0.k_2.d)
                impl.T(340622473)
                impl.k(dh.g_2.a) as dh.f_2
                impl.p(false)
                I2_2.b(
                    text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, dh.f_2.p, impl, dirty and 0xe, 0, 65534
                )
                impl.p(true)
            }
            impl.r()?.d = D6.a_2(text, changed, 4)
        }

        /**
         * Builds a column for one theme, holding an icon, theme.name and theme.description. The
         * column's modifier chain is made from border, shape S.f_2.b(8f), onClick and d_2.i with
         * 150f and 164f, then padded with 16f, 16f, 16f and cornerRadius. After the name comes a
         * 4f spacer, and the description uses descriptionStyle recoloured with textColor.
         */
        @JvmStatic
        fun themeCard(
            theme: ValdeDexTheme,
            onClick: Function0<*>,
            border: K_2,
            modifier: q0.p_2,
            composer: e0.k_2,
            changed: Int
        ) {
            val impl = composer as e0.n_2
            impl.V(1535758554)
            var dirty = if ((changed and 6) == 0) (if (impl.i(theme)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.i(onClick)) 32 else 16)
            }
            // 0xc00 is ORed in for modifier without a check. A skip therefore needs the theme,
            // onClick and border checks all false and bit 0 clear, which the mask 0x493 tested
            // against 1170 checks.
            dirty = (if ((changed and 0x180) == 0) dirty or (if (impl.g(border)) 256 else 128) else dirty) or 0xc00
            val resultModifier: q0.p_2
            if ((dirty and 0x493) == 1170 && impl.x()) {
                impl.N()
                resultModifier = modifier
            } else {
                val companion = q0.m_2.a
                val cornerRadius = 8f
                val shape = S.f_2.b(cornerRadius)
                // ((dirty shr 9) and 0xe) moves the modifier slot into gg.b_2.a's first slot, and
                // ((dirty shl 9) and 0x70000) moves border's slot (bits 7 to 9) to bits 16 to 18;
                // 0x30 fills the second slot.
                val cardModifier = androidx.compose.foundation.layout.d_2.i(
                    Xc.s_2.t(
                        androidx.compose.foundation.d_2.b(
                            gg.b_2.a(
                                companion, 1.5f, S.f_2.b(9.5f), shape, border, impl,
                                ((dirty shr 9) and 0xe) or 0x30 or ((dirty shl 9) and 0x70000), 2
                            ),
                            false, null, onClick, 7
                        ),
                        shape, impl
                    ),
                    150f, 164f
                )
                val padding = 16f
                val paddedModifier = androidx.compose.foundation.layout.a_2.k(
                    cardModifier, padding, padding, padding, cornerRadius
                )
                val columnPolicy = L.v_2.a(L.j_2.c, q0.c_2.A, impl, 0)
                val keyHash = impl.P
                val locals = impl.m()
                val materialized = q0.a_2.c(impl, paddedModifier)
                val nodeFactory = P0.k_2.b
                impl.X()
                if (impl.O) {
                    impl.l(nodeFactory)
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
                val iconModifier = androidx.compose.foundation.layout.d_2.h(companion, 24f)
                t0_2.a(com.bumptech.glide.d_2.X(2131231446, 0, impl), null, iconModifier, dh.c_2.d, impl, 3504, 0)
                a2.b_2.j(12f, impl, 6)
                val name = theme.name
                val titleStyle: Y = dh.f_2.q
                val textColor = dh.c_2.h
                I2_2.b(
                    name, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, impl, 384, 1572864,
                    65530
                )
                a2.b_2.j(4f, impl, 6)
                val description = theme.description
                val descriptionStyle: Y = dh.f_2.o
                c0_2.c(
                    description, null, Y.a(descriptionStyle, textColor, 0L, null, null, 0L, 0L, null, 16777214), 2,
                    false, 0, 0, null, u0_2.a(4, o5.g_2.U(10), descriptionStyle.a.b), impl, 24576, 490
                )
                impl.p(true)
                resultModifier = companion
            }
            impl.r()?.d = Gg.h_2(theme, onClick, border, resultModifier, changed, 4)
        }

        /**
         * Shows a header and a list for state, but only while state.g is true. Otherwise a padded
         * column holds Nb.b_2.r, which gets the title from string 2131887044, state.b, state.f and
         * a header action. Na.a_2.m follows with itemViewCreator, state.a, state.c and the refresh
         * and load-more callbacks.
         */
        @JvmStatic
        fun listContent(
            state: Eg.q_2,
            submitAction: Function1<*, *>,
            itemViewCreator: zg.a_2,
            contentPadding: n0_2,
            composer: e0.k_2,
            changed: Int
        ) {
            val impl = composer as e0.n_2
            impl.V(1472831213)
            var dirty = if ((changed and 6) == 0) (if (impl.g(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.i(submitAction)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Bit 0x200 of changed selects which impl check compares itemViewCreator: impl.g
                // when the bit is clear, impl.i when it is set.
                val creatorChanged =
                    if ((changed and 0x200) == 0) impl.g(itemViewCreator) else impl.i(itemViewCreator)
                dirty = dirty or (if (creatorChanged) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.g(contentPadding)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && impl.x()) {
                impl.N()
            } else {
                if (!state.g) {
                    // Early exit when state.g is false, so nothing is emitted; the holder stored
                    // here carries variant 0, where the end of the method uses 1.
                    impl.r()?.d = Eg.k_2(state, submitAction, itemViewCreator, contentPadding, changed, 0)
                    return
                }
                val companion = q0.m_2.a
                val paddedModifier = androidx.compose.foundation.layout.a_2.g(companion, Ba.h_2.l0(contentPadding))
                val columnPolicy = L.v_2.a(L.j_2.c, q0.c_2.A, impl, 0)
                val keyHash = impl.P
                val locals = impl.m()
                val materialized = q0.a_2.c(impl, paddedModifier)
                val nodeFactory = P0.k_2.b
                impl.X()
                if (impl.O) {
                    impl.l(nodeFactory)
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
                val headerModifier = androidx.compose.foundation.layout.a_2.l(companion, 0.0f, 8f, 0.0f, 0.0f, 13)
                val title = gi.d_2.I(impl, 2131887044)
                impl.T(88340829)
                // All three callbacks depend on the same submitAction slot. A value of 32 means
                // impl.i reported a different submitAction, so each Dg.l wrapper (4, 5 and 6) is
                // rebuilt; with 16 the stored ones are reused.
                val actionBits = dirty and 0x70
                val headerActionChanged = actionBits == 32
                var headerActionObject = impl.H()
                val empty = e0.j_2.a
                if (headerActionChanged || headerActionObject === empty) {
                    headerActionObject = Dg.l(4, submitAction)
                    impl.e0(headerActionObject)
                }
                val onHeaderAction = headerActionObject as Function0<Unit>
                impl.p(false)
                val headerContent = m0.i_2.d(948002750, Dg.n_2(1, submitAction, state), impl)
                Nb.b_2.r(title, state.b, onHeaderAction, state.f, headerContent, headerModifier, impl, 221184)
                impl.T(88357176)
                val refreshChanged = actionBits == 32
                var refreshObject = impl.H()
                if (refreshChanged || refreshObject === empty) {
                    refreshObject = Dg.l(5, submitAction)
                    impl.e0(refreshObject)
                }
                val onRefresh = refreshObject as Function0<Unit>
                impl.p(false)
                impl.T(88358773)
                val loadMoreChanged = actionBits == 32
                var loadMoreObject = impl.H()
                if (loadMoreChanged || loadMoreObject === empty) {
                    loadMoreObject = Dg.l(6, submitAction)
                    impl.e0(loadMoreObject)
                }
                val onLoadMore = loadMoreObject as Function0<Unit>
                impl.p(false)
                val listPadding = Ba.h_2.T(contentPadding)
                val isLoading = state.c
                Na.a_2.m(
                    itemViewCreator, state.a, isLoading, onRefresh, onLoadMore, true, listPadding, impl,
                    ((dirty shr 6) and 0xe) or 0x30000
                )
                impl.p(true)
            }
            impl.r()?.d = Eg.k_2(state, submitAction, itemViewCreator, contentPadding, changed, 1)
        }

        /**
         * Connects a state manager to listContent. It reads the current Eg.q_2 from stateManager.d
         * through S5.k_2.p, passes a reference to stateManager's submitAction as the action
         * callback, and runs collectEvents on stateManager.e.
         */
        @JvmStatic
        fun stateManagedList(
            stateManager: f0_2,
            itemViewCreator: zg.a_2,
            contentPadding: n0_2,
            composer: e0.k_2,
            changed: Int
        ) {
            val impl = composer as e0.n_2
            impl.V(-1326559009)
            val dirty = changed or (if (impl.i(stateManager)) 4 else 2) or (if (impl.g(itemViewCreator)) 32 else 16) or
                (if (impl.g(contentPadding)) 256 else 128)
            if ((dirty and 0x93) == 146 && impl.x()) {
                impl.N()
            } else {
                val value = S5.k_2.p(stateManager.d, impl, 0).value as Eg.q_2
                impl.T(879370681)
                val managerChanged = impl.i(stateManager)
                var referenceObject = impl.H()
                if (managerChanged || referenceObject === e0.j_2.a) {
                    // The A7.c_2 reference is rebuilt only when impl.i reports a different
                    // stateManager, so listContent's own check on submitAction sees the same
                    // object across runs.
                    val reference = A7.c_2(
                        1, stateManager, f0_2::class.java, "submitAction",
                        "submitAction(Lcom/meldetor/appcompose/core/mvi/UIAction;)V", 0, 3
                    )
                    impl.e0(reference)
                    referenceObject = reference
                }
                val submitReference = referenceObject as yj.f_2
                impl.p(false)
                // (dirty shl 3) and 0x1f80 shifts itemViewCreator and contentPadding from slots 1
                // and 2 into listContent's slots 2 and 3. It clears the first two slots, so
                // listContent checks state and the callback itself.
                listContent(
                    value, submitReference as Function1<*, *>, itemViewCreator, contentPadding, impl,
                    (dirty shl 3) and 0x1f80
                )
                // collectEvents gets 0 as changed, so it compares the flow itself.
                collectEvents(stateManager.e, impl, 0)
            }
            impl.r()?.d = Ag.j_2(stateManager, changed, itemViewCreator, contentPadding, 3)
        }

        /**
         * Builds an X.n_2 from a start item, an end item and a crossed flag. The flag is true when
         * selectionState.h() is X.i_2.CROSSED, and computeOffsetItem uses it to pick which half of
         * each packed boundary offset to take.
         */
        @JvmStatic
        fun createTransitionState(selectionState: da.r_2, boundary: X.h_2): X.n_2 {
            val isTopReversed = selectionState.h() == X.i_2.CROSSED
            val layout = selectionState.d as X.l

            return X.n_2(
                computeOffsetItem(layout, isTopReversed, true, boundary),
                computeOffsetItem(layout, isTopReversed, false, boundary),
                isTopReversed,
            )
        }

        /**
         * Suspends on A.a_2.d(scope) again and again. It returns the first change of the first
         * event whose c field has any bit of 0x42 set and whose changes all have b() false, h
         * false and d true. Any other event is dropped and the wait continues.
         */
        @JvmStatic
        suspend fun awaitPressedChange(scope: G_2): Any? {
            while (true) {
                val event = A.a_2.d(scope) as J0.k_2
                if ((event.c and 0x42) != 0) {
                    val changes = event.a as List<*>
                    var allPressed = true
                    for (index in 0 until changes.size) {
                        val change = changes[index] as J0.r_2
                        if (change.b() || change.h || !change.d) {
                            allPressed = false
                            break
                        }
                    }
                    if (allPressed) {
                        return changes[0]
                    }
                }
            }
        }

        /**
         * key is layout.a when selectionState.b is set, and layout.b otherwise. If previous.c is
         * not 1L, the fallback is returned. If key equals layout.c, previous is returned
         * unchanged. If layout.c lies on a different line than keyLine, the fallback is returned.
         * Otherwise the direction and the word range choose between layout.a(key) and the
         * fallback.
         */
        @JvmStatic
        fun resolveTargetState(selectionState: da.r_2, layout: X.l, previous: X.m_2): X.m_2 {
            val isReversed = selectionState.b

            val keyFirst = layout.b
            val keyLast = layout.a

            val key = if (isReversed) keyLast else keyFirst
            val mode = fj.k_2.NONE
            val keyLine = fj.j_2.a(mode, P.K_2(layout, key))
            val reverseKey = if (isReversed) keyFirst else keyLast
            val fallback = fj.j_2.a(mode, X.p_2(layout, key, reverseKey, selectionState, keyLine))

            if (1L != previous.c) {
                return fallback.value as X.m_2
            }

            val current = layout.c
            if (key == current) {
                return previous
            }

            val textLayout = layout.d
            val currentLine = textLayout.b.d(current)
            if ((keyLine.value as Number).toInt() != currentLine) {
                return fallback.value as X.m_2
            }

            val offset = previous.b
            val wordRange = textLayout.j(offset)
            // keyLast < keyFirst gives NOT_CROSSED, keyLast > keyFirst gives CROSSED, and equal
            // keys give COLLAPSED.
            val direction = if (keyLast < keyFirst) {
                X.i_2.NOT_CROSSED
            } else if (keyLast > keyFirst) {
                X.i_2.CROSSED
            } else {
                X.i_2.COLLAPSED
            }
            // Taken when layout.c is -1, or when key lies past current in the direction set by
            // isReversed xor CROSSED: below current when that is true, above it when false.
            if (current == -1 ||
                key != current && (if (isReversed xor (direction == X.i_2.CROSSED)) key < current else key > current)
            ) {
                // wordRange is unpacked into its high and low 32 bits. An offset equal to neither
                // half, such as 7 when the halves are 5 and 9, selects layout.a(key), while an
                // offset of 5 or 9 returns the fallback.
                if (offset != (wordRange shr 32).toInt() && offset != (0xffffffffL and wordRange).toInt()) {
                    return layout.a(key)
                }
                return fallback.value as X.m_2
            }

            return layout.a(key)
        }

        /**
         * Takes pivot key layout.a for the start and layout.b for the end, then asks boundary.a
         * for a packed long. It keeps the high 32 bits when exactly one of isTopReversed and
         * isStart is true, and the low 32 bits otherwise. Example: a packed value of (3 shl 32) or
         * 8 with isStart true and isTopReversed false gives 3; flipping either flag gives 8.
         */
        @JvmStatic
        fun computeOffsetItem(layout: X.l, isTopReversed: Boolean, isStart: Boolean, boundary: X.h_2): X.m_2 {
            val pivotKey = if (isStart) layout.a else layout.b
            val offset = boundary.a(layout, pivotKey)

            val value = if (isTopReversed xor isStart) offset shr 32 else 0xFFFFFFFFL and offset

            return layout.a(value.toInt())
        }

        /**
         * Walks the views that zj.i_2.a yields over M1.Y(view, null). For each view it calls a.e()
         * on every o1_2 in its tag state, from index B_2.i(list) down to 0. Because
         * getViewTagState attaches a state when a view has none, every visited view ends up
         * carrying one.
         */
        @JvmStatic
        fun disposePendingViews(view: View) {
            val block = M1.Y(view, null)
            val iterator = zj.i_2.a(block)
            while (iterator.hasNext()) {
                val viewTagState = getViewTagState(iterator.next() as View).a
                for (i in B_2.i(viewTagState) downTo 0) {
                    (viewTagState.get(i) as o1_2).a.e()
                }
            }
        }

        /**
         * Builds a new X.m_2 for offset, with its key from layout.d.a(offset), the offset itself,
         * and info.c copied over; c is the only value taken from info.
         */
        @JvmStatic
        fun createItemInfo(info: X.m_2, layout: X.l, offset: Int): X.m_2 {
            val key = layout.d.a(offset)
            val sequence = info.c
            return X.m_2(key, offset, sequence)
        }

        /**
         * Gate for recordFeatureUsage: while it is false, that method returns without reading the
         * throwable.
         */
        @JvmField
        var debugEnabled: Boolean = false

        /**
         * For each stack frame of throwable, looks for a feature whose prefix kotlin.text.v_2.m
         * accepts for the frame's class name. A match records a fixed version string for that
         * feature in the FEATURE_MANAGER shared preferences and collects the feature's name. When
         * x_2.b() is true and at least one feature was found, it sends an Ia.e_2 analysis record
         * holding those names as a JSONArray plus a timestamp in seconds. Nothing happens when
         * debugEnabled is false or throwable is null.
         */
        @JvmStatic
        fun recordFeatureUsage(throwable: Throwable?) {
            if (debugEnabled && throwable != null) {
                val featureNames = HashSet<String>()
                for (stackTraceElement in throwable.stackTrace) {
                    val className = stackTraceElement.className
                    // The prefix table in w_2.b is filled under the w_2.a lock, and only while it
                    // is empty; later frames and calls reuse the filled table.
                    val featureMap = synchronized(w_2.a) {
                        val map = w_2.b
                        if (map.isEmpty()) {
                            map[Ga.t_2.AAM] = arrayOf("com.facebook.appevents.aam.")
                            map[Ga.t_2.CodelessEvents] = arrayOf("com.facebook.appevents.codeless.")
                            map[Ga.t_2.CloudBridge] = arrayOf("com.facebook.appevents.cloudbridge.")
                            map[Ga.t_2.ErrorReport] = arrayOf("com.facebook.internal.instrument.errorreport.")
                            map[Ga.t_2.AnrReport] = arrayOf("com.facebook.internal.instrument.anrreport.")
                            map[Ga.t_2.PrivacyProtection] = arrayOf("com.facebook.appevents.ml.")
                            map[Ga.t_2.SuggestedEvents] = arrayOf("com.facebook.appevents.suggestedevents.")
                            map[Ga.t_2.RestrictiveDataFiltering] =
                                arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                            map[Ga.t_2.IntelligentIntegrity] =
                                arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                            map[Ga.t_2.ProtectedMode] =
                                arrayOf("com.facebook.appevents.integrity.ProtectedModeManager")
                            map[Ga.t_2.MACARuleMatching] =
                                arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager")
                            map[Ga.t_2.EventDeactivation] = arrayOf("com.facebook.appevents.eventdeactivation.")
                            map[Ga.t_2.OnDeviceEventProcessing] =
                                arrayOf("com.facebook.appevents.ondeviceprocessing.")
                            map[Ga.t_2.IapLogging] = arrayOf("com.facebook.appevents.iap.")
                            map[Ga.t_2.Monitoring] = arrayOf("com.facebook.internal.logging.monitor")
                        }
                        map
                    }
                    var feature = Ga.t_2.Unknown
                    // The search stops at the first accepted prefix; a frame that matches none
                    // keeps Ga.t_2.Unknown and is skipped.
                    search@ for ((key, prefixes) in featureMap) {
                        for (prefix in prefixes) {
                            if (kotlin.text.v_2.m(className, prefix, false)) {
                                feature = key
                                break@search
                            }
                        }
                    }
                    if (feature != Ga.t_2.Unknown) {
                        // Every matching frame writes under feature.toKey(), so repeated frames of
                        // one feature rewrite the same value, while the HashSet keeps each name
                        // only once.
                        ra.l.a().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
                            .putString(feature.toKey(), "16.1.3").apply()
                        featureNames.add(feature.toString())
                    }
                }
                if (x_2.b() && !featureNames.isEmpty()) {
                    val features = JSONArray(featureNames)
                    val instrumentData = Ia.e_2()
                    instrumentData.b = Ia.c_2.Analysis
                    // Seconds since the epoch, also used in the record's name: 1234567 ms gives
                    // 1234 and "analysis_log_1234.json".
                    val timestamp = System.currentTimeMillis() / 1000
                    instrumentData.g = timestamp
                    instrumentData.c = features
                    instrumentData.a = StringBuffer("analysis_log_").append(timestamp.toString()).append(".json")
                        .toString()
                    instrumentData.b()
                }
            }
        }
}

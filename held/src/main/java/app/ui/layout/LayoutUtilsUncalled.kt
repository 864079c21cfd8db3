/*
 * Standalone helpers for a UI layout layer. They cover copies and wrappers over java.util
 * collections, Kotlin reflection handles for properties, Crashlytics recording, graphics-layer
 * acquisition, twelve intrinsic-size functions, and small string and arithmetic builders. The
 * intrinsic functions all follow one path. Each wraps its measurable or measurables with a Min or
 * Max tag and a Width or Height tag, builds constraints from the given size, and calls the policy
 * or measurer with a scope carrying the layout direction. It then reads one dimension of the
 * result. None of the helpers keeps state between calls.
 */
package app.ui.layout

import app.service.ServiceInterface
import app.service.ServiceStub
import app.ui.node.SearchPagingState
import android.os.Parcel
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.ArrayList
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import androidx.fragment.app.Fragment

/**
 * The map is copied first, so later changes to the argument do not show through the returned view,
 * and the view itself rejects writes with UnsupportedOperationException. Keys and values are
 * shared with the argument, not copied.
 */
fun unmodifiableCopy(map: HashMap<Any?, Any?>): Map<Any?, Any?> = Collections.unmodifiableMap(HashMap(map))

/**
 * Each single operation on the returned set is synchronized on the set itself. A caller that
 * iterates over it must hold that lock for the whole loop.
 */
fun newSynchronizedSet(): MutableSet<Any?> = Collections.synchronizedSet(HashSet())

/**
 * Builds a Kotlin reflection handle for a mutable property of owner from its name and JVM
 * signature. flags is passed unchanged to MutablePropertyReference1Impl.
 */
fun mutableProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
): KMutableProperty1<*, *> = Reflection.mutableProperty1(
    MutablePropertyReference1Impl(owner, name, signature, flags),
)

/**
 * This is the read-only counterpart of mutableProperty, going through PropertyReference1Impl and
 * Reflection.property1.
 */
fun readOnlyProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
): KProperty1<*, *> = Reflection.property1(
    PropertyReference1Impl(owner, name, signature, flags),
)

/**
 * Returns normally only for null. Any non-null value, whatever its type, throws
 * ClassCastException.
 */
fun requireNull(value: Any?) {
    if (value != null) {
        throw ClassCastException()
    }
}

/**
 * Records only the recorded throwable, on the shared FirebaseCrashlytics instance.
 */
fun reportException(error: Throwable, name: String, recorded: Throwable) {
    FirebaseCrashlytics.getInstance().recordException(recorded)
}

fun registerDrawListener(source: z2.q_2, target: g3.D_2) {
    target.d(androidx.media3.common.b_2(source))
}

// Searches the ancestor nodes for a provider of [local]; falls back to the local's factory.
fun findModifierLocal(consumer: O0.e_2, local: O0.h_2): Any? { val node = consumer as q0.o_2; if (!node.a_3.B_3) M0.a_2.a("ModifierLocal accessed from an unattached node"); if (!node.a_3.B_3) M0.a_2.b("visitAncestors called on an unattached node"); var current: q0.o_2? = node.a_3.e; var layoutNode: P0.M_2? = P0.o_2.g(consumer); while (layoutNode != null) { if (layoutNode.T.e.d and 0x20 != 0) { while (current != null) { if (current.c and 0x20 != 0) { var candidate: q0.o_2? = current; var stack: g0.e_2<q0.o_2>? = null; while (candidate != null) { if (candidate is O0.e_2) { val provider = candidate as O0.e_2; if (provider.L().s(local)) return provider.L().v(local) } else if (candidate.c and 0x20 != 0 && candidate is P0.p_2) { var child: q0.o_2? = (candidate as P0.p_2).D; var count = 0; while (child != null) { if (child.c and 0x20 != 0) { count += 1; if (count == 1) { candidate = child } else { if (stack == null) { stack = g0.e_2(arrayOfNulls<q0.o_2>(16)) }; if (candidate != null) { stack.b(candidate); candidate = null }; stack.b(child) } }; child = child.f }; if (count == 1) continue }; candidate = P0.o_2.b(stack) } }; current = current.e } }; layoutNode = layoutNode.v(); if (layoutNode != null) { val chain = layoutNode.T; if (chain != null) { current = chain.d; continue } }; current = null }; return (local.a as Function0<*>).invoke() }

/**
 * For a height query, the size goes first to m1.b_2.b with 13 as the last argument, and the answer
 * is a() of the result. With size 120, for example, the constraints come from b(120, 0, 13).
 */
fun maxIntrinsicHeightOfPolicy(
    policy: N0.y_2,
    scope: P0.U_2,
    measurable: N0.L_2,
    size: Int,
): Int {
    val wrapped = N0.l(
        measurable,
        N0.P_2.Max,
        N0.Q_2.Height,
        1,
    )
    val constraints = m1.b_2.b(size, 0, 13)
    return policy.f(
        N0.t_2(scope, scope.getLayoutDirection()),
        wrapped,
        constraints,
    ).a()
}

/**
 * Measurables are wrapped in list order into a list pre-sized to the input. An empty list still
 * reaches policy.b, with an empty wrapped list. An element that is not an N0.L_2 throws
 * ClassCastException.
 */
fun maxIntrinsicHeightOfPolicyList(
    policy: N0.M_2,
    scope: N0.p_2,
    measurables: List<*>,
    size: Int,
): Int {
    val wrappedList = ArrayList<N0.l>(measurables.size)
    val count = measurables.size
    for (index in 0 until count) {
        val measurable = measurables[index] as N0.L_2
        wrappedList.add(
            N0.l(
                measurable,
                N0.q_2.Max,
                N0.r_2.Height,
                0,
            ),
        )
    }
    val constraints = m1.b_2.b(size, 0, 13)
    return policy.b(
        N0.t_2(scope, scope.getLayoutDirection()),
        wrappedList,
        constraints,
    ).a()
}

/**
 * This is the same as the policy form but uses the P0 tags, tag value 2 and measurer.f. The policy
 * form uses 1, and the list form uses 0.
 */
fun maxIntrinsicHeightOfMeasurer(
    measurer: P0.C_2,
    scope: N0.p_2,
    measurable: N0.L_2,
    size: Int,
): Int {
    val wrapped = N0.l(
        measurable,
        P0.t0_2.Max,
        P0.u0_2.Height,
        2,
    )
    val constraints = m1.b_2.b(size, 0, 13)
    return measurer.f(
        N0.t_2(scope, scope.getLayoutDirection()),
        wrapped,
        constraints,
    ).a()
}

/**
 * For a width query, the size goes second to m1.b_2.b with 7 as the last argument, and the answer
 * is read through b() instead of a().
 */
fun maxIntrinsicWidthOfPolicy(
    policy: N0.y_2,
    scope: P0.U_2,
    measurable: N0.L_2,
    size: Int,
): Int {
    val wrapped = N0.l(
        measurable,
        N0.P_2.Max,
        N0.Q_2.Width,
        1,
    )
    val constraints = m1.b_2.b(0, size, 7)
    return policy.f(
        N0.t_2(scope, scope.getLayoutDirection()),
        wrapped,
        constraints,
    ).b()
}

/**
 * This is the list form of the width query: each measurable is wrapped with the N0.r_2.Width tag,
 * and b() is read from policy.b.
 */
fun maxIntrinsicWidthOfPolicyList(
    policy: N0.M_2,
    scope: N0.p_2,
    measurables: List<*>,
    size: Int,
): Int {
    val wrappedList = ArrayList<N0.l>(measurables.size)
    val count = measurables.size
    for (index in 0 until count) {
        val measurable = measurables[index] as N0.L_2
        wrappedList.add(
            N0.l(
                measurable,
                N0.q_2.Max,
                N0.r_2.Width,
                0,
            ),
        )
    }
    val constraints = m1.b_2.b(0, size, 7)
    return policy.b(
        N0.t_2(scope, scope.getLayoutDirection()),
        wrappedList,
        constraints,
    ).b()
}

/**
 * The measurer form of the max width query uses P0.u0_2.Width, tag value 2, and the width
 * constraints built from (0, size, 7).
 */
fun maxIntrinsicWidthOfMeasurer(
    measurer: P0.C_2,
    scope: N0.p_2,
    measurable: N0.L_2,
    size: Int,
): Int {
    val wrapped = N0.l(
        measurable,
        P0.t0_2.Max,
        P0.u0_2.Width,
        2,
    )
    val constraints = m1.b_2.b(0, size, 7)
    return measurer.f(
        N0.t_2(scope, scope.getLayoutDirection()),
        wrapped,
        constraints,
    ).b()
}

/**
 * The min variants mirror the max ones except for the Min tag. The constraint arguments and result
 * accessor match the max variant of the same dimension.
 */
fun minIntrinsicHeightOfPolicy(
    policy: N0.y_2,
    scope: P0.U_2,
    measurable: N0.L_2,
    size: Int,
): Int {
    val wrapped = N0.l(
        measurable,
        N0.P_2.Min,
        N0.Q_2.Height,
        1,
    )
    val constraints = m1.b_2.b(size, 0, 13)
    return policy.f(
        N0.t_2(scope, scope.getLayoutDirection()),
        wrapped,
        constraints,
    ).a()
}

/**
 * This is the list form of min height: N0.q_2.Min and N0.r_2.Height tags, height constraints, and
 * a() read from policy.b.
 */
fun minIntrinsicHeightOfPolicyList(
    policy: N0.M_2,
    scope: N0.p_2,
    measurables: List<*>,
    size: Int,
): Int {
    val wrappedList = ArrayList<N0.l>(measurables.size)
    val count = measurables.size
    for (index in 0 until count) {
        val measurable = measurables[index] as N0.L_2
        wrappedList.add(
            N0.l(
                measurable,
                N0.q_2.Min,
                N0.r_2.Height,
                0,
            ),
        )
    }
    val constraints = m1.b_2.b(size, 0, 13)
    return policy.b(
        N0.t_2(scope, scope.getLayoutDirection()),
        wrappedList,
        constraints,
    ).a()
}

/**
 * The measurer form of min height uses P0.t0_2.Min and P0.u0_2.Height tags.
 */
fun minIntrinsicHeightOfMeasurer(
    measurer: P0.C_2,
    scope: N0.p_2,
    measurable: N0.L_2,
    size: Int,
): Int {
    val wrapped = N0.l(
        measurable,
        P0.t0_2.Min,
        P0.u0_2.Height,
        2,
    )
    val constraints = m1.b_2.b(size, 0, 13)
    return measurer.f(
        N0.t_2(scope, scope.getLayoutDirection()),
        wrapped,
        constraints,
    ).a()
}

/**
 * Min width with a single measurable: the N0.P_2.Min tag, width constraints from (0, size, 7), and
 * b() read from policy.f.
 */
fun minIntrinsicWidthOfPolicy(
    policy: N0.y_2,
    scope: P0.U_2,
    measurable: N0.L_2,
    size: Int,
): Int {
    val wrapped = N0.l(
        measurable,
        N0.P_2.Min,
        N0.Q_2.Width,
        1,
    )
    val constraints = m1.b_2.b(0, size, 7)
    return policy.f(
        N0.t_2(scope, scope.getLayoutDirection()),
        wrapped,
        constraints,
    ).b()
}

/**
 * This is the list form of min width; it behaves the same on an empty list as the other list
 * forms.
 */
fun minIntrinsicWidthOfPolicyList(
    policy: N0.M_2,
    scope: N0.p_2,
    measurables: List<*>,
    size: Int,
): Int {
    val wrappedList = ArrayList<N0.l>(measurables.size)
    val count = measurables.size
    for (index in 0 until count) {
        val measurable = measurables[index] as N0.L_2
        wrappedList.add(
            N0.l(
                measurable,
                N0.q_2.Min,
                N0.r_2.Width,
                0,
            ),
        )
    }
    val constraints = m1.b_2.b(0, size, 7)
    return policy.b(
        N0.t_2(scope, scope.getLayoutDirection()),
        wrappedList,
        constraints,
    ).b()
}

/**
 * The measurer form of min width uses P0.t0_2.Min and P0.u0_2.Width tags, with tag value 2.
 */
fun minIntrinsicWidthOfMeasurer(
    measurer: P0.C_2,
    scope: N0.p_2,
    measurable: N0.L_2,
    size: Int,
): Int {
    val wrapped = N0.l(
        measurable,
        P0.t0_2.Min,
        P0.u0_2.Width,
        2,
    )
    val constraints = m1.b_2.b(0, size, 7)
    return measurer.f(
        N0.t_2(scope, scope.getLayoutDirection()),
        wrapped,
        constraints,
    ).b()
}

// Bits 4 and 8 of [defaults] replace [graphicsLayer] and [legacy] with their default values.
fun obtainLayer(owner: P0.A0_2, layer: Function2<*, *, *>, context: P0.o0_2, graphicsLayer: A0.d_2?, legacy: Boolean, defaults: Int): P0.y0_2 { var found: Any? = null; val explicitLayer = if (defaults and 4 != 0) null else graphicsLayer; val useLegacy = if (defaults and 8 != 0) false else legacy; val view = owner as Q0.C_2; if (explicitLayer != null) return Q0.N0_2(explicitLayer, null, view, layer, context); if (!useLegacy) { var cache: g0.e_2<Any?>; var reference: Reference<*>?; do { val weakCache = view.H0; reference = (weakCache.c as ReferenceQueue<*>).poll(); cache = weakCache.b as g0.e_2<Any?>; if (reference != null) { cache.k(reference) } } while (reference != null); while (true) { var index = cache.c; if (index == 0) { break }; index--; val cached = (cache.l(index) as Reference<*>).get(); if (cached != null) { found = cached; break } }; val reused = found as P0.y0_2?; if (reused != null) { reused.c(layer, context); return reused }; val newLayer = view.getGraphicsContext().b(); val graphicsContext = view.getGraphicsContext(); return Q0.N0_2(newLayer, graphicsContext, view, layer, context) }; if (view.isHardwareAccelerated() && view.m0) try { return Q0.e1_2(view, layer, context) } catch (t: Throwable) { view.m0 = false }; if (view.a0 == null) { if (!Q0.v1_2.H) { val viewContext = view.getContext(); Q0.J0_2.p(View(viewContext)) }; view.a0 = if (Q0.v1_2.I) { val viewContext = view.getContext(); Q0.K0_2(viewContext) } else { val viewContext = view.getContext(); Q0.w1_2(viewContext) }; view.addView(view.a0, -1) }; val viewLayerState = Q0.v1_2.F; val container = view.a0; return Q0.v1_2(view, container!!, layer, context) }

/**
 * Passes width, height, the value from kotlin.collections.W_2.d() and block to scope.Y, and
 * returns its result unchanged.
 */
fun subcomposeWithDefaults(scope: N0.O_2, width: Int, height: Int, block: (Any?) -> Any?): N0.N_2 { return scope.Y(width, height, kotlin.collections.W_2.d(), block) }

/**
 * Multiplies before dividing. With value 7, numerator 3, denominator 2 and offset 1, this gives 21
 * / 2 = 10, then 10 + 1 = 11. Division truncates toward zero, a denominator of 0 throws
 * ArithmeticException, and value * numerator can overflow Int before the division.
 */
fun scaleAndOffset(
    value: Int,
    numerator: Int,
    denominator: Int,
    offset: Int,
) = ((value * numerator) / denominator) + offset

/**
 * Computes (seed + hash) * multiplier in Int arithmetic, wrapping on overflow. With seed 1, hash 2
 * and multiplier 31, the result is 93.
 */
fun combineHash(seed: Int, multiplier: Int, item: a1.Y) = ((seed + item.hashCode()) * multiplier)

/**
 * The interface token is checked at the parcel's current read position before the binder is read.
 * The writer must therefore have put the token first, and a mismatch throws SecurityException.
 */
fun readBinderInterface(parcel: Parcel, interfaceToken: String): ServiceInterface { parcel.enforceInterface(interfaceToken); return ServiceStub.asInterface(parcel.readStrongBinder()) }

/**
 * For example, concatWithInt(5, "a", "b") gives "a5b".
 */
fun concatWithInt(value: Int, prefix: String, suffix: String) = StringBuilder(prefix).append(value).append(suffix).toString()

/**
 * Appends to the caller's builder rather than a new one. The builder keeps the value and suffix
 * afterwards, and the returned String includes whatever the builder held before.
 */
fun appendLongAndString(value: Long, suffix: String, builder: StringBuilder): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * The fragment is appended through its toString().
 */
fun concatWithFragment(prefix: String, fragment: Fragment, suffix: String) = StringBuilder(prefix).append(fragment).append(suffix).toString()

fun concat5(first: String, second: String, third: String, fourth: String, fifth: String) = StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()

/**
 * Returns the StringBuilder itself, not a String, so callers can keep appending to it.
 */
fun buildWithInt(first: String, second: String, third: String, value: Int, last: String) = StringBuilder(first).append(second).append(third).append(value).append(last)

/**
 * Returns a mutable HashMap holding one entry keyed by the class, so later puts are accepted.
 */
fun singletonMap(key: Class<*>, value: SearchPagingState): HashMap<Any?, Any?> { val map = HashMap<Any?, Any?>(); map[key] = value; return map }

/**
 * Returns a new Subject on every call.
 */
fun newCheckedInstance(name: String): Subject {
    val instance = Subject()
    return instance
}

/**
 * Empty parts add nothing: concat3("a", "", "c") gives "ac".
 */
fun concat3(first: String, second: String, third: String) = StringBuilder(first).append(second).append(third).toString()


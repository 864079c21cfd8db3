/*
 * Holds two untyped slots, primary and secondary, which each constructor fills with a different
 * pair. Each method casts the slots to the types that one constructor supplies, so an instance
 * works only with the methods matching how it was built. For example, subscribe needs kind 13,
 * findChildInRange and isFullyVisible need the e4.r0_2 constructor, and b needs the Function1
 * constructor. The casts run on each call, so a mismatch surfaces as a ClassCastException at that
 * call, not at construction. Other methods route deep links, build a rollouts state from config
 * JSON, read a constraint set from XML and send Messenger messages.
 */
package app.choreo2

import android.content.Context
import android.content.res.XmlResourceParser
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.Xml
import android.view.View
import androidx.fragment.app.Fragment
import app.challenge.ChoreoChallengeListener
import app.choreo.ChoreoChallenge
import app.challenge.ChallengePresenter
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import java.io.IOException
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

/** Shared holder of two values whose meaning depends on the constructor used. */
open class MultiHelper : ChoreoChallengeListener, ck.n0_2, r4.f_2, M1.q_2 {
    /**
     * Both slots are public and mutable, so assigning one later changes what every following cast
     * sees.
     */
    var primary: Any? = null
    var secondary: Any? = null

    constructor() {
        this.primary = null
        this.secondary = null
    }

    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    constructor(query: String) {
        this.primary = query
        this.secondary = null
    }

    constructor(query: String, args: Array<Any?>?) {
        this.primary = query
        this.secondary = args
    }

    /**
     * Kind 11 gives the y.e_2 that register locks on, and kind 13 gives the CompositeDisposable
     * that subscribe needs. Kind 14 leaves secondary null, and any unlisted kind, 0 included, gets
     * a SparseIntArray.
     */
    constructor(arg: Int) {
        when (arg) {
            9 -> {
                primary = Yb.r_2(25)
                secondary = y.A_2(16)
            }
            11 -> {
                primary = AtomicReference<Any?>()
                secondary = y.e_2(0)
            }
            13 -> {
                primary = CompositeDisposable()
                secondary = CompositeDisposable()
            }
            14 -> {
                primary = java.lang.Boolean.FALSE
            }
            else -> {
                primary = SparseIntArray()
                secondary = com.google.android.gms.common.c_2.e
            }
        }
    }

    /**
     * The G3.a_2 in secondary is one scratch object that findChildInRange and isFullyVisible
     * overwrite on each call, so calls on one instance must not overlap.
     */
    constructor(callback: e4.r0_2) {
        this.primary = callback
        this.secondary = G3.a_2().apply {
            this.a = 0
        }
    }

    /**
     * secondary is the per-type cache that b fills lazily with results of compute.
     */
    constructor(compute: Function1<*, *>) {
        primary = compute
        secondary = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Requires primary to be a CompositeDisposable, as set by constructor 13.
     */
    fun subscribe(receiver: Observable<*>, observer: Observer<*>) {
        // The observer is wrapped twice before reaching subscribeWith; an observer that is not a
        // cj.e_2 throws ClassCastException before anything subscribes.
        subscribeWith(
            receiver,
            j9.e_2(fg.r_2(observer as cj.e_2, 20), 1)
        )
    }

    /**
     * primary is cast before receiver.B(func) is evaluated, so a wrong primary throws without
     * subscribing.
     */
    fun subscribeWith(receiver: Observable<*>, func: Consumer<Any>) {
        (primary as CompositeDisposable).a(receiver.B(func))
    }

    override fun p(): String = primary as String

    /**
     * With the one-argument query constructor, secondary is null, so a null argument array is
     * passed.
     */
    override fun o(statement: r4.e_2) {
        nd.b_2.i(statement, secondary as Array<Any?>?)
    }

    override fun onChallenge(challenge: ChoreoChallenge) {
        (primary as Qi.a_2).onSuccess(challenge)
    }

    override fun onError(throwable: Throwable) {
        (secondary as ChallengePresenter).errors.c(throwable)
    }

    fun register(
        first: Class<*>?,
        second: Class<*>?,
        third: Class<*>?,
        list: List<*>?
    ) {
        // Locks on the y.e_2 itself, so concurrent register calls on one instance store in turn.
        // The key comes from ka.l over the three classes, any of which may be null.
        synchronized(secondary as y.e_2) {
            (secondary as y.e_2).put(ka.l(first, second, third), list)
        }
    }

    /**
     * primary and secondary act as parallel arrays: the first index whose type matches picks the
     * output, e.g. types [1, 2, 2] and type 2 give secondary[1]. secondary must have an entry at
     * the matched index.
     */
    fun trackOutput(type: Int): g3.D_2 {
        for (index in 0..<(primary as IntArray).size) {
            if (type == (primary as IntArray).get(index)) {
                return (secondary as Array<Y2.T_2>).get(index)
            }
        }
        // With no match, the result of g3.l() is returned instead of an index error.
        C2.b_2.r("BaseMediaChunkOutput", "Unmatched track of type: $type")
        return g3.l()
    }

    /**
     * Visits indices from start toward end, with end excluded, stepping +1 or -1. For example,
     * start 0 and end 3 visit 0, 1, 2, while start 3 and end 0 visit 3, 2, 1. Equal bounds visit
     * nothing and return null.
     */
    fun findChildInRange(start: Int, end: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val callback = primary as e4.r0_2
        val parentStart: Int = callback.i()
        val parentEnd: Int = callback.k()
        val step = if (end > start) 1 else -1

        var view: View? = null

        var i: Int = start
        while (i != end) {
            val child: View? = callback.m(i)
            val childStart: Int = callback.f(child)
            val childEnd: Int = callback.n(child)

            val flags = secondary as G3.a_2

            flags.b = parentStart
            flags.c = parentEnd
            flags.d = childStart
            flags.e = childEnd

            // A preferred match returns at once, while acceptable matches only remember the child,
            // so the last one visited wins when nothing preferred is found. A zero for either flag
            // set skips that test.
            if (preferredFlags != 0) {
                flags.a = preferredFlags
                if (flags.a()) {
                    return child
                }
            }

            if (acceptableFlags != 0) {
                flags.a = acceptableFlags
                if (flags.a()) {
                    view = child
                }
            }

            i += step
        }

        return view
    }

    /**
     * Ai.i_2.I() runs first, and the timestamp update and h() run last, whether or not location
     * routes anywhere; a null or empty location only skips the routing.
     */
    fun handleDeepLink(location: Uri?) {
        val inAppManager = secondary as Ze.O_2

        Ai.i_2.I()

        if (location != null && !location.toString().isEmpty()) {
            val string: String = location.toString()

            val startsWith = string.startsWith("action://")
            val context: Context = inAppManager.b
            if (startsWith) {
                A4.b_2.G(
                    context,
                    X.P_2.j(
                        string.replace(
                            "action://", ""
                        )
                    )
                )
            } else if (string.startsWith("itbl://")) {
                A4.b_2.G(
                    context,
                    X.P_2.j(
                        string.replace(
                            "itbl://", ""
                        )
                    )
                )
            } else if (string.startsWith("iterable://")) {
                if ("delete" == string.replace(
                        "iterable://",
                        ""
                    )
                ) {
                    inAppManager.g(
                        primary as Ze.V_2?, Ze.B_2.DELETE_BUTTON,
                        Ze.M_2.IN_APP
                    )
                }
            } else {
                // Any other link is wrapped as an openUrl action whose data is the full string. If
                // building the JSON fails, action stays null and is still passed to G.
                var action: X.P_2? = null
                try {
                    val jSONObject = JSONObject()
                    jSONObject.put("type", "openUrl")
                    jSONObject.put("data", string)
                    action = X.P_2(jSONObject)
                } catch (e: JSONException) {
                }
                A4.b_2.G(context, action)
            }
        }
        inAppManager.x = System.currentTimeMillis()
        inAppManager.h()
    }

    fun isFullyVisible(view: View?): Boolean {
        val callback = primary as e4.r0_2
        val parentStart = callback.i()
        val parentEnd: Int = callback.k()
        val childStart = callback.f(view)
        val childEnd: Int = callback.n(view)

        val flags = secondary as G3.a_2

        flags.b = parentStart
        flags.c = parentEnd
        flags.d = childStart
        flags.e = childEnd
        flags.a = 24579

        return flags.a()
    }

    /**
     * Caches per class from a2.b_2.D(key): a miss runs compute, and putIfAbsent keeps whichever
     * wrapper was stored first. Racing misses may each run compute, but all of them return the
     * stored result. Because the wrapper is cached rather than the result, a null from compute is
     * cached as well.
     */
    override fun b(key: yj.c_2): Yj.a_2? {
        val map = secondary as ConcurrentHashMap<Any?, Any?>
        val type: Class<*> = a2.b_2.D(key)
        var entry: Any? = map.get(type)
        if (entry == null) {
            val compute = primary as Function1<Any?, Any?>
            entry = ck.k_2(compute.invoke(key) as Yj.a_2?)
            val existing = map.putIfAbsent(type, entry)
            if (existing != null) {
                entry = existing
            }
        }
        return (entry as ck.k_2).a
    }

    /**
     * Each rollout contributes one state, valued from the active config in primary, then the
     * defaults in secondary, then the empty string. Every state gets the same fetch time from
     * container.f.
     */
    @Throws(FirebaseRemoteConfigClientException::class)
    fun parseRolloutsState(
        container: xe.e_2,
    ): Ae.d_2 {
        val rollouts = container.g
        val fetchTime: Long = container.f
        val set = HashSet<Any?>()
        var i = 0
        while (i < rollouts.length()) {
            try {
                val jSONObject: JSONObject = rollouts.getJSONObject(i)
                val rolloutId: String? = jSONObject.getString("rolloutId")
                val jSONArray: JSONArray = jSONObject.getJSONArray("affectedParameterKeys")
                if (jSONArray.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig", String.format(
                            "Rollout has multiple affected parameter keys." +
                                    "Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId,
                            jSONArray
                        )
                    )
                }
                // Only the first affected key is used; with an empty key array, optString yields
                // "" as the key.
                val parameterKey: String? = jSONArray.optString(0, "")
                val active: xe.e_2? = (primary as xe.c_2).c()
                var parameterValue: String?
                if (active != null) {
                    // getString throws JSONException for a missing key, so catching it here turns
                    // a missing value into a fallback instead of a failure.
                    parameterValue = try {
                        active.b.getString(parameterKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    parameterValue = null
                }
                if (parameterValue == null) {
                    val defaults: xe.e_2? = (secondary as xe.c_2).c()
                    var defaultValue: String? = null
                    if (defaults != null) {
                        try {
                            defaultValue = defaults.b.getString(parameterKey)
                        } catch (e: JSONException) {
                        }
                    }
                    parameterValue = defaultValue ?: ""
                }
                val builder = Ae.b_2()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.a = rolloutId
                val variantId: String? = jSONObject.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.b = variantId
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.c = parameterKey
                builder.d = parameterValue
                builder.e = fetchTime
                builder.f = builder.f or 1
                set.add(builder.a())
                i++
            } catch (e2: JSONException) {
                // Any other JSON error, such as a missing rolloutId or variantId field, aborts the
                // whole parse, and no partial set is returned.
                throw FirebaseRemoteConfigClientException(
                    "Exception parsing rollouts metadata to create RolloutsState.",
                    e2
                )
            }
        }
        return Ae.d_2(set)
    }

    /**
     * Only the first attribute named id is used: its value resolves the key, the parser is read to
     * the closing ConstraintSet or the end of the document, and the loop then breaks. With no id
     * attribute, nothing is stored.
     */
    fun loadConstraints(context: Context, parser: XmlResourceParser) {
        val constraintSet = w1.n_2()
        val attributeCount = parser.attributeCount
        for (i in 0..<attributeCount) {
            if ("id" != parser.getAttributeName(i)) {
                continue
            }
            val attrValue = parser.getAttributeValue(i)
            var id: Int
            // A value without '/' drops its first character and parses the rest as an Int, e.g.
            // "@12" gives 12. Non-digits throw NumberFormatException, and a one-character value
            // keeps -1.
            if (attrValue.contains("/")) {
                id = context.resources.getIdentifier(
                    attrValue.substring(attrValue.indexOf('/') + 1),
                    "id",
                    context.packageName
                )
            } else {
                id = -1
            }
            if (id == -1) {
                if (attrValue.length > 1) {
                    id = attrValue.substring(1).toInt()
                } else {
                    Log.e("ConstraintLayoutStates", "error in parsing id")
                }
            }
            var type: Int
            try {
                type = parser.eventType
                var constraint: w1.i_2? = null
                while (type != XmlPullParser.END_DOCUMENT) {
                    when (type) {
                        XmlPullParser.START_DOCUMENT -> {
                            parser.name
                        }

                        // Constraint, Guideline and Barrier start a new current constraint; the
                        // child tags that follow require one and throw with the parser's line
                        // number otherwise.
                        XmlPullParser.START_TAG -> {
                            var tagName = parser.name
                            when (tagName) {
                                "Constraint" -> constraint =
                                    w1.n_2.d(context, Xml.asAttributeSet(parser))
                                "Guideline" -> {
                                    constraint =
                                        w1.n_2.d(context, Xml.asAttributeSet(parser))
                                    constraint.d.a = true
                                }

                                "Barrier" -> {
                                    constraint =
                                        w1.n_2.d(context, Xml.asAttributeSet(parser))
                                    constraint.d.c0 = 1
                                }

                                "CustomAttribute" -> if (constraint == null) {
                                    throw RuntimeException(
                                        "XML parser error must be within a Constraint " + parser.lineNumber
                                    )
                                } else {
                                    w1.c_2.a(context, parser, constraint.f)
                                }

                                "Motion" -> if (constraint == null) {
                                    throw RuntimeException(
                                        "XML parser error must be within a Constraint " + parser.lineNumber
                                    )
                                } else {
                                    constraint.c.a(context, Xml.asAttributeSet(parser))
                                }

                                "Layout" -> if (constraint == null) {
                                    throw RuntimeException(
                                        "XML parser error must be within a Constraint " + parser.lineNumber
                                    )
                                } else {
                                    constraint.d.a(context, Xml.asAttributeSet(parser))
                                }

                                "Transform" -> if (constraint == null) {
                                    throw RuntimeException(
                                        "XML parser error must be within a Constraint " + parser.lineNumber
                                    )
                                } else {
                                    constraint.e.a(context, Xml.asAttributeSet(parser))
                                }

                                "PropertySet" -> if (constraint == null) {
                                    throw RuntimeException(
                                        "XML parser error must be within a Constraint "
                                                + parser.lineNumber
                                    )
                                } else {
                                    constraint.b.a(context, Xml.asAttributeSet(parser))
                                }

                                else -> {}
                            }
                        }
                        XmlPullParser.END_TAG -> {
                            val tagName = parser.name
                            // Stops at the closing ConstraintSet tag. A closing Constraint tag
                            // files the current constraint under its field a and clears it, and it
                            // throws NullPointerException when none is open.
                            if ("ConstraintSet" == tagName) {
                                break
                            }
                            if (tagName.equals("Constraint", ignoreCase = true)) {
                                constraintSet.c.put(constraint!!.a, constraint)
                                constraint = null
                            }
                        }
                        else -> {}
                    }
                    type = parser.next()
                }
            } catch (e: XmlPullParserException) {
                // Parse errors are printed and swallowed, so whatever was collected before the
                // error is still stored under id.
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            (secondary as SparseArray<Any?>).put(id, constraintSet)
            break
        }
    }

    /**
     * Copies the four values captured in secondary into a fresh c3.g_2, so the callback can change
     * its copy while each later call still starts from the captured values.
     */
    override fun h(view: View, insets: M1.C0_2): M1.C0_2 {
        val padding = c3.g_2()
        val initial = secondary as c3.g_2
        padding.a = initial.a
        padding.b = initial.b
        padding.c = initial.c
        padding.d = initial.d
        return (primary as vc.o_2).c(view, insets, padding)
    }

    /**
     * viewLifecycleOwner throws IllegalStateException while the fragment has no view, so this must
     * be called once the view exists.
     */
    fun observeLifecycle(fragment: Fragment) {
        fragment.viewLifecycleOwner.lifecycle
            .addObserver(
                Af.a_2(
                    ki.e_2(this, 0),
                    ki.e_2(this, 1)
                )
            )
    }

    /**
     * arg1 is always 1, and the bundle and replyTo go on unchanged; send throws RemoteException
     * when the receiving side has gone away.
     */
    @Throws(RemoteException::class)
    fun sendMessage(what: Int, bundle: Bundle?, replyTo: Messenger?) {
        val message = Message.obtain()
        message.what = what
        message.arg1 = 1
        message.setData(bundle)
        message.replyTo = replyTo
        (primary as Messenger).send(message)
    }
}

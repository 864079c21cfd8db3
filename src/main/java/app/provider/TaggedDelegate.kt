package app.provider

/**
 * Implements many small callback interfaces at once; [kind] selects which use the instance was built for
 * and [target] holds the object the calls are forwarded to.
 */
class TaggedDelegate(@JvmField var target: Any?, @JvmField val kind: Int) {

    /**
     * Without a target, the callback methods that cast `target` would fail on their cast.
     */
    constructor(kind: Int) : this(null, kind)
}

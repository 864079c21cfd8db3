package common

/** The "no value" marker of the app's optional values (CommonExtensions.toOptional): one shared instance. */
class None private constructor() {
    override fun toString(): String = "None"

    companion object {
        @JvmField
        val INSTANCE = None()
    }
}

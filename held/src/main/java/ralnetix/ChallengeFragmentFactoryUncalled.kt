package ralnetix

// Branch of ChallengeFragmentFactory for the type no caller builds.
private class ChallengeFragmentFactoryUncalled(val value: String, val fragmentType: Int) {
    fun invoke(): Any? =
        when (fragmentType) {
            1 -> S3.v_2(value)
            else -> null
        }
}

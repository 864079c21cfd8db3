package app.sorting

import com.qualarel.zumba.api.model.UserChallengeAttempt

/**
 * The order of a challenge's attempts for its chart (PlaylistCombiner 7, which keeps the first five):
 * the most recent first, by recordedTime (seconds). [kind] is the caller's tag (25).
 */
class AttemptComparator(private val kind: Int) : Comparator<UserChallengeAttempt> {
    override fun compare(a: UserChallengeAttempt, b: UserChallengeAttempt): Int = b.recordedTime.compareTo(a.recordedTime)
}

/*
 * Maps API responses and pairs to app models, with caseId choosing the mapping. A version response
 * becomes AudioMediaSessionMuted, a login response becomes a token string or LoginTokens, a user
 * response becomes UserProfile, a Playlist becomes player media, and a page and volume pair
 * becomes a count. Each case casts input first, so a wrong type throws ClassCastException, and an
 * unknown caseId throws IllegalArgumentException.
 */
package app.audio.session

import app.account.LoginTokens
import app.account.UserProfile
import app.player.PlayerMediaMapper
import app.screens.ScreenHost
import app.util.ObjectPair
import app.version.AudioMediaSessionMuted
import qualarel.com.zumbacommons.api.model.LoginResponse
import qualarel.com.zumbacommons.api.model.UserResponse
import com.qualarel.zumba.api.model.AppVersionResponse
import com.qualarel.zumba.api.model.ZinVolumeResponse
import com.qualarel.zumba.audio.model.Playlist

/** The cases of [SwitchMapper] that nothing constructs, kept verbatim. */
class SwitchMapperUncalled(val caseId: Int) : (Any) -> Any? {

    /**
     * owner is not stored; only caseId is kept.
     */
    constructor(owner: ScreenHost, caseId: Int) : this(caseId)

    override fun invoke(input: Any): Any? {
        return when (caseId) {
            1 -> {
                val response = input as AppVersionResponse
                AudioMediaSessionMuted(response.minimum)
            }
            2 -> {
                input as LoginResponse
                input.accessToken

            }
            3 -> {
                input as LoginResponse
                LoginTokens(
                    input.accessToken,
                    input.expiresIn,
                    input.refreshToken
                )
            }
            4 -> {
                input as UserResponse
                // A null benefits list stays null rather than becoming empty; otherwise each
                // benefit contributes its slug, in order.
                UserProfile(
                    input.id,
                    input.username,
                    input.firstName,
                    input.benefits?.map { it.slug },
                    input.avatarUrl
                )
            }
            15 -> {
                input as Playlist
                PlayerMediaMapper.toPlayerMedia(input, null)
            }
            24 -> {
                val pageAndResponse = input as ObjectPair<*, *>
                // A null page id also takes the music branch, since null != 0, and a missing
                // section at any level counts as 0. Example: page 0 with 3 live-class videos and
                // no one-on-one section gives 3 + 0 = 3.
                val pageId = pageAndResponse.first as Int?
                val volume = pageAndResponse.second
                // page 0 counts the video sections, any other page counts the music
                if (pageId != 0) {
                    (volume as ZinVolumeResponse).sections?.musicSection?.music?.size ?: 0
                } else {
                    val sections = (volume as ZinVolumeResponse).sections
                    val videos = sections?.liveClassSection?.videos?.size ?: 0
                    val videos2 = sections?.oneOnOneSection?.videos?.size ?: 0
                    videos + videos2
                }
            }
            else -> throw IllegalArgumentException("SwitchMapperUncalled case $caseId")
        }
    }
}

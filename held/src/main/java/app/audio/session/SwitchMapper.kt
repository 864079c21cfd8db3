package app.audio.session

import app.R
import app.account.LoginTokens
import app.account.UserProfile
import app.ui.insets.InsetsBuilder as InsetsTypeHelper
import app.player.PlayerMediaMapper
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import app.screens.ScreenHost
import app.ui.insets.InsetsBuilder
import app.ui.insets.InsetsTypeBuilder
import app.util.ObjectPair
import app.version.AudioMediaSessionMuted
import qualarel.com.zumbacommons.api.model.LoginResponse
import qualarel.com.zumbacommons.api.model.UserResponse
import com.qualarel.zumba.api.model.AppVersionResponse
import com.qualarel.zumba.api.model.ZinVolumeResponse
import com.qualarel.zumba.audio.model.Playlist

/**
 * Picks its behaviour by caseId. Each case casts input to the type it expects, so the wrong input
 * type throws ClassCastException. Any id above 28 falls to the else branch.
 */
class SwitchMapper(val caseId: Int) : (Any) -> Any? {

    /**
     * The owner argument is discarded; only caseId is kept.
     */
    constructor(owner: ScreenHost, caseId: Int) : this(caseId)

    override fun invoke(input: Any): Any? {
        return when (caseId) {
            // Active only when the id is non-empty and not the "no_session_id" placeholder. This
            // is the same test as AudioSession.getSessionIdChanges, so keep the two in step.
            0 -> (input as String).isNotEmpty() && input != "no_session_id"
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
                UserProfile(
                    input.id,
                    input.username,
                    input.firstName,
                    input.benefits?.map { it.slug },
                    input.avatarUrl
                )
            }
            5 -> {
                // Cases 5, 8, 9, 17, 18 and 19 pass a nested SwitchMapper to applyType, and that
                // nested case picks the margin value passed to applyMargin.
                InsetsTypeHelper.applyType(input as InsetsBuilder, SwitchMapper(6))
                Unit
            }
            6 -> {
                input as InsetsTypeBuilder
                InsetsTypeBuilder.applyMargin(input, 111)
                Unit
            }
            7 -> {
                input as FragmentToolbarBuilder.Toolbar
                R.id.includeAppBar
            }
            8 -> {
                InsetsTypeHelper.applyType(input as InsetsBuilder, SwitchMapper(11))
                Unit
            }
            9 -> {
                InsetsTypeHelper.applyType(input as InsetsBuilder, SwitchMapper(12))
                Unit
            }
            10 -> {
                (input as FragmentToolbarBuilder.Toolbar).withId(SwitchMapper(7) as FragmentToolbarBuilder.Toolbar.() -> Int)
                Unit
            }
            11 -> {
                input as InsetsTypeBuilder
                InsetsTypeBuilder.applyMargin(input, 125)
                Unit
            }
            12 -> {
                input as InsetsTypeBuilder
                InsetsTypeBuilder.applyMargin(input, 125)
                Unit
            }
            13 -> (input as Float) <= 1.0f
            14 -> (input as Long).toString()
            15 -> {
                input as Playlist
                PlayerMediaMapper.toPlayerMedia(input, null)
            }
            16 -> {
                (input as FragmentToolbarBuilder.Toolbar).withId(SwitchMapper(20) as FragmentToolbarBuilder.Toolbar.() -> Int)
                Unit
            }
            17 -> {
                InsetsTypeHelper.applyType(input as InsetsBuilder, SwitchMapper(22))
                Unit
            }
            18 -> {
                InsetsTypeHelper.applyType(input as InsetsBuilder, SwitchMapper(21))
                Unit
            }
            19 -> {
                InsetsTypeHelper.applyType(input as InsetsBuilder, SwitchMapper(23))
                Unit
            }
            20 -> {
                input as FragmentToolbarBuilder.Toolbar
                R.id.includeAppBar
            }
            21 -> {
                input as InsetsTypeBuilder
                InsetsTypeBuilder.applyMargin(input, 125)
                Unit
            }
            22 -> {
                input as InsetsTypeBuilder
                InsetsTypeBuilder.applyMargin(input, 111)
                Unit
            }
            23 -> {
                input as InsetsTypeBuilder
                InsetsTypeBuilder.applyMargin(input, 125)
                Unit
            }
            24 -> {
                val pageAndResponse = input as ObjectPair<*, *>
                // A null pageId is not 0, so it takes the music branch.
                val pageId = pageAndResponse.first as Int?
                val volume = pageAndResponse.second
                // page 0 counts the video sections, any other page counts the music
                if (pageId != 0) {
                    (volume as ZinVolumeResponse).sections?.musicSection?.music?.size ?: 0
                } else {
                    // Missing sections or lists count as 0. For example, 3 live-class videos and 2
                    // one-on-one videos give 5.
                    val sections = (volume as ZinVolumeResponse).sections
                    val videos = sections?.liveClassSection?.videos?.size ?: 0
                    val videos2 = sections?.oneOnOneSection?.videos?.size ?: 0
                    videos + videos2
                }
            }
            // Yields true when input is false.
            25 -> (input as Boolean) != true
            // Always yields the class name of Unit, whatever the input.
            26 -> (input as Unit)::class.java.getName()
            // Cases 27 and 28 only check that input is a List and return it as is.
            27 -> (input as List<*>)
            28 -> (input as List<*>)
            else -> {
                // Every other caseId expects Unit and yields the fixed string "themes".
                input as Unit
                "themes"
            }
        }
    }
}

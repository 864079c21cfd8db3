/*
 * Drives the app's tips screens under Robolectric against one stub server that all tests in the
 * class share. The server is started before the first test and stopped after the last. Each test
 * signs in through AppSession and builds every activity itself from the intent the previous screen
 * recorded, because Robolectric records a started activity rather than launching it.
 * AppSession.idleUntil waits until a condition holds. Given a time and a condition that never
 * holds, it serves as a fixed wait. Video pages count as playing once their player reaches
 * STATE_READY.
 */
package stubserver

import android.widget.EditText
import app.playlist.name.PlaylistNameDialogFragment
import app.playlist2.PlaylistEditMode
import com.qualarel.zumba.R
import com.qualarel.zumba.view.music.playlist.create.CreateMusicPlaylistActivity
import com.qualarel.zumba.view.tips.PlaylistTipsActivity
import databinding.NavigationHelper
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import androidx.compose.ui.semantics.SemanticsActions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.whatsnew.WhatsNewActivity
import features.FeatureFlag

/**
 * Tips: a first playlist made on the device ends in the tips pager, whose pages play their videos
 * from the app's assets; Next leads to the last page, Done closes it, and the creation flow ends. The account screen's
 * quick tips list and a single tip with its video. The onboarding pager.
 */
@RunWith(RobolectricTestRunner::class)
class TipsTest {
    /**
     * The server field is shared by every test in the class, so it lives in the companion with
     * JUnit's static class hooks.
     */
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun aFirstPlaylistEndsInTheTipsPager() {
        // openPlaylistsTab returns the signed-in navigation activity and its playlists tab
        // fragment as a pair.
        val (navigation, tab) = PlaylistsTabTest.openPlaylistsTab(AppSession.signIn())
        // The music button inside the add-playlist FAB group starts playlist creation; the wait
        // below holds until that start has been recorded.
        tab.binding.addPlaylistFabGroup.findViewById<android.view.View>(R.id.fab_group_music_button)!!.performClick()
        AppSession.idleUntil { shadowOf(navigation).peekNextStartedActivity() != null }
        // nextStartedActivity takes the recorded intent off the queue, and the creation activity
        // is built and set up from it.
        val create = Robolectric.buildActivity(CreateMusicPlaylistActivity::class.java, shadowOf(navigation).nextStartedActivity).setup().get()
        // The name step is a dialog fragment attached after setup, so the test waits for it before
        // looking it up.
        AppSession.idleUntil { create.supportFragmentManager.fragments.any { it is PlaylistNameDialogFragment } }
        // single() fails if no name dialog or more than one name dialog is attached.
        val nameStep = create.supportFragmentManager.fragments.filterIsInstance<PlaylistNameDialogFragment>().single()
        nameStep.requireView().findViewById<EditText>(R.id.name_input)!!.setText("Tips Party")
        nameStep.requireView().findViewById<android.view.View>(R.id.save_button)!!.performClick()
        // Saving the name moves the creation flow to its item browsing step.
        AppSession.idleUntil { create.fragmentType == PlaylistEditMode.BROWSE_ITEMS }

        // Back through the steps: browse, add songs, the image, then the tips.
        repeat(3) { create.onBackPressedDispatcher.onBackPressed(); AppSession.idleUntil(1000) { false } }
        // After the three backs, creation has started the tips for a result; this request's intent
        // is checked and then reused to build the tips activity.
        val started = shadowOf(create).nextStartedActivityForResult
        assertEquals(PlaylistTipsActivity::class.java.name, started.intent.component!!.className)

        val controller = Robolectric.buildActivity(PlaylistTipsActivity::class.java, started.intent).setup()
        val tips = controller.get()
        // The tips layout is bound from the first child of the content frame, which is the view
        // the activity set as its content.
        val binding = NavigationHelper.bind(tips.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)!!)
        // Children in the pager mean its adapter has created at least one page.
        AppSession.idleUntil { binding.tipsViewPager.childCount > 0 }
        // Three pages in all, so the page indexes run from 0 to 2.
        assertEquals(3, binding.tipsViewPager.adapter!!.count)
        // first() takes the first TipFragment the manager holds; the next assertion checks that it
        // is the reorder tip.
        val page = tips.supportFragmentManager.fragments.filterIsInstance<app.tips.TipFragment>().first()
        assertEquals(tips.getString(R.string.tutorial_reorder_title), page.requireView().findViewById<android.widget.TextView>(R.id.item_tips_title)!!.text.toString())
        AppSession.idleUntil { page.player.playbackState == androidx.media3.common.Player.STATE_READY }
        // The message is the player's error text, or null without one, so a failing playback
        // reports its cause.
        assertEquals(page.player.playerError?.toString(), androidx.media3.common.Player.STATE_READY, page.player.playbackState)

        // Two Next clicks from page 0 reach page 2, the last of three, where Done must be visible.
        binding.tipsNext.performClick(); binding.tipsNext.performClick()
        AppSession.idleUntil(1000) { false }
        assertEquals(2, binding.tipsViewPager.currentItem)
        assertEquals(android.view.View.VISIBLE, binding.tipsDone.visibility)
        binding.tipsDone.performClick()
        // Done finishes the tips activity, but nothing carries its result back here, so the test
        // hands it to the creation activity itself.
        assertEquals(true, tips.isFinishing)
        // Its result ends the creation flow.
        shadowOf(create).receiveResult(started.intent, android.app.Activity.RESULT_CANCELED, null)
        // A cancelled result with no data makes the creation activity finish.
        AppSession.idleUntil { create.isFinishing }
        assertEquals(true, create.isFinishing)
    }

    /** Next to the last page destroys the first page's view; paging back rebuilds it, and it plays its video again. */
    @Test
    fun theFirstTipPlaysAgainWhenThePagerRebuildsItsView() {
        // signIn is called for the session it sets up; the tips activity is opened from its own
        // bare intent instead of the one returned.
        AppSession.signIn()
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), PlaylistTipsActivity::class.java)
        val tips = Robolectric.buildActivity(PlaylistTipsActivity::class.java, intent).setup().get()
        val binding = NavigationHelper.bind(tips.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)!!)
        AppSession.idleUntil { binding.tipsViewPager.childCount > 0 }
        // The fragment object is kept here so the test can follow it after its view is destroyed.
        val page = tips.supportFragmentManager.fragments.filterIsInstance<app.tips.TipFragment>().first()
        AppSession.idleUntil { page.player.playbackState == androidx.media3.common.Player.STATE_READY }

        // Two Next clicks move to page 2; the wait then requires page 0's view to be gone while
        // the fragment object survives.
        binding.tipsNext.performClick(); binding.tipsNext.performClick()
        AppSession.idleUntil { page.view == null }
        assertEquals(null, page.view)
        // Moving back to page 0 rebuilds that fragment's view. The wait demands both the new view
        // and a ready player, so the player must be prepared again.
        binding.tipsViewPager.currentItem = 0
        AppSession.idleUntil { page.view != null && page.player.playbackState == androidx.media3.common.Player.STATE_READY }
        assertEquals(page.player.playerError?.toString(), androidx.media3.common.Player.STATE_READY, page.player.playbackState)
    }

    /** Next from the first page shows the middle page with Next still offered and Done hidden. */
    @Test
    fun theMiddleTipOffersNextNotDone() {
        AppSession.signIn()
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), PlaylistTipsActivity::class.java)
        val tips = Robolectric.buildActivity(PlaylistTipsActivity::class.java, intent).setup().get()
        val binding = NavigationHelper.bind(tips.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)!!)
        AppSession.idleUntil { binding.tipsViewPager.childCount > 0 }
        // One Next from page 0 lands on page 1 of 3, the middle page.
        binding.tipsNext.performClick()
        AppSession.idleUntil(1000) { false }
        assertEquals(1, binding.tipsViewPager.currentItem)
        assertEquals(android.view.View.VISIBLE, binding.tipsNext.visibility)
        assertEquals(android.view.View.GONE, binding.tipsDone.visibility)
    }

    /** The account screen's quick tips entry opens the tips list; its sound effect row opens that tip, which plays its video. */
    @Test
    fun quickTipsListOpensATipThatPlaysItsVideo() {
        // The account's benefit slugs are set on the stub before signing in, so the session starts
        // with them.
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val start = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        // Each call re-reads the fragments through LogoutTest.all, so every wait sees fragments
        // added since.
        val fragments = { LogoutTest.all(start.supportFragmentManager) }
        AppSession.idleUntil { fragments().any { it is app.home2.HomeFragment && it.view != null } }
        // The settings button on home opens the account screen, whose fragment class is
        // PlayerFragment.
        fragments().first { it is app.home2.HomeFragment }.requireView().findViewById<android.view.View>(R.id.home_settings)!!.performClick()
        AppSession.idleUntil { fragments().any { it is app.account.PlayerFragment && it.view != null } }
        val account = fragments().first { it is app.account.PlayerFragment }.requireView()
        // Finds the Compose root under the account view and searches its semantics tree for the
        // quick tips text; the result is null until that content is composed.
        val entry = { LogoutTest.composeRoot(account)?.let { LogoutTest.withText(it.semanticsOwner.rootSemanticsNode, start.getString(R.string.quick_tips)) } }
        AppSession.idleUntil { entry() != null }
        // A Compose node has no performClick, so the node's OnClick semantics action is invoked
        // directly.
        checkNotNull(entry()) { "no quick tips entry" }.config[SemanticsActions.OnClick].action!!.invoke()
        AppSession.idleUntil { fragments().any { it is app.settings.tips.SettingsTipsFragment && it.view != null } }
        val list = fragments().filterIsInstance<app.settings.tips.SettingsTipsFragment>().single()

        // The list is a classic view layout, so its sound effect row is found by id and clicked as
        // a View.
        val row = list.requireView().findViewById<android.widget.TextView>(R.id.settings_tips_sound_effect)!!
        assertEquals(start.getString(R.string.tutorial_sound_effect_title), row.text.toString())
        row.performClick()
        AppSession.idleUntil { shadowOf(start).peekNextStartedActivity() != null }
        val intent = shadowOf(start).nextStartedActivity
        // The row starts TipActivity, which is built from the recorded intent just as the earlier
        // screens were.
        assertEquals(com.qualarel.zumba.view.settingstips.TipActivity::class.java.name, intent.component!!.className)
        val tip = Robolectric.buildActivity(com.qualarel.zumba.view.settingstips.TipActivity::class.java, intent).setup().get()
        // TipActivity must host exactly one SoundEffectTip page.
        val page = tip.supportFragmentManager.fragments.filterIsInstance<app.tips.SoundEffectTip>().single()
        assertEquals(tip.getString(R.string.tutorial_sound_effect_title), page.requireView().findViewById<android.widget.TextView>(R.id.item_tips_title)!!.text.toString())
        AppSession.idleUntil { page.player.playbackState == androidx.media3.common.Player.STATE_READY }
        assertEquals(page.player.playerError?.toString(), androidx.media3.common.Player.STATE_READY, page.player.playbackState)
        // The media item's URI must point at tips/sound_effect.mp4 inside the app's assets.
        assertEquals("file:///android_asset/tips/sound_effect.mp4", page.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // playWhenReady being true means playback starts by itself once the player is ready.
        assertEquals(true, page.player.playWhenReady)
    }

    /** The onboarding pager: the AI playlists intro that the start opens once AI music is switched on. */
    @Test
    fun theStartOpensTheOnboardingPager() {
        // Robolectric's Choreographer is paused, so frame callbacks run only as the waits below
        // advance the clock.
        ShadowChoreographer.setPaused(true)
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val login = AppSession.signIn()
        // AI music is switched on from Remote Config (its default is off), as its service would.
        val config = FirebaseRemoteConfig.getInstance()
        // setDefaultsAsync replaces the whole defaults map. Rebuilding it from every flag's
        // current value keeps the other flags unchanged, and the added pair wins because the right
        // side of a map + overrides the same key.
        val set = config.setDefaultsAsync(FeatureFlag.entries.associate { it.key to config.getBoolean(it.key) } + (FeatureFlag.AI_MUSIC.key to true))
        // The new defaults must be in place before the start screen reads the flag.
        AppSession.idleUntil { set.isComplete }
        val start = Robolectric.buildActivity(NavigationActivity::class.java, login).setup().get()
        var intro: android.content.Intent? = null
        // Each poll drains the started-activity queue until it yields null and keeps the first
        // WhatsNewActivity intent. The ?: keeps an intent already found, since later polls no
        // longer see it in the queue.
        AppSession.idleUntil { intro = intro ?: generateSequence { shadowOf(start).nextStartedActivity }.firstOrNull { it.component?.className == WhatsNewActivity::class.java.name }; intro != null }
        // The extra defaults to false, so a missing extra fails the assertion.
        assertEquals(true, checkNotNull(intro) { "the start opened no onboarding" }.getBooleanExtra("key_ai_playlists_intro", false))

        val onboarding = Robolectric.buildActivity(WhatsNewActivity::class.java, intro).setup().get()
        val root = onboarding.findViewById<android.view.View>(R.id.fragment_container)!!
        // Labels are matched uppercased, so each button's node must carry its string in uppercase.
        fun button(text: Int) = LogoutTest.composeRoot(root)?.let { LogoutTest.withText(it.semanticsOwner.rootSemanticsNode, onboarding.getString(text).uppercase()) }
        // Next through the pages, then Done on the last closes the screen.
        repeat(2) {
            AppSession.idleUntil { button(R.string.onboarding_next) != null }
            // The failure message numbers pages from 1. The 1500 ms wait after each press lets the
            // pager settle before the next label is looked up.
            checkNotNull(button(R.string.onboarding_next)) { "no Next on page ${it + 1}" }.config[SemanticsActions.OnClick].action!!.invoke()
            AppSession.idleUntil(1500) { false }
        }
        AppSession.idleUntil { button(R.string.onboarding_done) != null }
        checkNotNull(button(R.string.onboarding_done)) { "no Done on the last page" }.config[SemanticsActions.OnClick].action!!.invoke()
        // On the last page, Done must finish the onboarding activity.
        assertEquals(true, onboarding.isFinishing)
    }
}

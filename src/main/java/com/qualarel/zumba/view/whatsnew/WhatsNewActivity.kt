package com.qualarel.zumba.view.whatsnew

import android.os.Bundle
import app.binding.factory.ViewBindingFactory
import app.onboarding.PlaylistScreen as WhatsNewFragment
import app.preferences.AppPreferences
import app.ui.binding.FrameContainerBinding2
import com.qualarel.zumba.R
import com.qualarel.zumba.preferences.Preferences
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * The what's-new screen that the start-up router opens (NavigationCallbacks: SHOW_WHATS_NEW, or
 * SHOW_AI_PLAYLISTS_INTRO with the extra "key_ai_playlists_intro"): a frame (ViewBindingFactory
 * kind 0) hosting the what's-new fragment, which the graph's injector for this activity
 * (ActivityInjector3 variant 5) registers and which reads [isAiPlaylistsIntro].
 */
class WhatsNewActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var preferences: Preferences

    /** True when the screen was opened for the AI playlists intro rather than what's new. */
    val isAiPlaylistsIntro: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra("key_ai_playlists_intro", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ViewBindingFactory(this, 0)() as FrameContainerBinding2
        // The frame has no id in its layout; the fragment container needs a stable one.
        binding.rootContainer.id = R.id.fragment_container
        setContentView(binding.root)
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, WhatsNewFragment())
                .commit()
        }
    }

    /** Leaving the screen in any way marks it as seen, so the start opens it once. */
    override fun onDestroy() {
        super.onDestroy()
        val appPreferences = preferences as AppPreferences
        if (isAiPlaylistsIntro) appPreferences.wasAiPlaylistsIntroShown = true else appPreferences.wasWhatsNewShown = true
    }
}

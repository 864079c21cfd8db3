/*
 * Maps an integer kind to a zero-argument factory whose invoke builds or fetches one object per
 * call: Android handlers and threads, Rx schedulers, fragments, Gson instances, navigation route
 * descriptors and a view model factory. Constructor branches create a fresh object on every
 * invoke, while others return shared values such as Schedulers.io() or fields of S_2, T_2 and q_2.
 * Empty branches yield Unit and an unknown kind yields true, so callers must cast the Any? result
 * to the type their kind produces.
 */
package app.main

import Yb.Y
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import app.about.LibrariesFragment
import app.playlists.PlaylistsFragment
import app.profile.ProfileFragment
import app.settings.SettingsFragment
import app.shared.SharedViewModel
import app.viewmodel.ViewModelFactoryFunction
import app.ui.lambda.E_2
import app.ui.lambda.S_2
import app.ui.lambda.T_2
import ck.a0_2
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.meldetor.appcompose.features.whatsnew.WhatsNewNavigation
import com.meldetor.appcompose.features.whatsnew.WhatsNewPages
import d0.q_2
import renmeRen.Builder
import io.reactivex.rxjava3.schedulers.Schedulers
import rx.internal.util.ScalarSynchronousObservable

class ComponentFactory(val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> Handler(Looper.getMainLooper())
            1 -> {}
            // Each call starts a new thread named AppIpcService, which keeps running until it is
            // quit; no reference to it is kept here.
            2 -> HandlerThread("AppIpcService").apply { start() }
            3 -> {}
            4 -> {}
            5 -> ScalarSynchronousObservable.create(false)
            6 -> PlaylistsFragment()
            7 -> {}
            8 -> a0_2("com.meldetor.appcompose.features.whatsnew.WhatsNewNavigation.AiIntro", WhatsNewNavigation.AiIntro, emptyArray())
            9 -> a0_2("com.meldetor.appcompose.features.whatsnew.WhatsNewNavigation.BeltaRaPager", WhatsNewNavigation.BeltaRaPager, emptyArray())
            10 -> a0_2("com.meldetor.appcompose.features.whatsnew.WhatsNewNavigation.AiSongSummary", WhatsNewNavigation.AiSongSummary, emptyArray())
            11 -> WhatsNewPages.pages.size
            // 2131820544 is the raw resource listing the used libraries
            12 -> LibrariesFragment().apply { arguments = Bundle().apply { putInt("libraries_res_id", 2131820544) } }
            13 -> ProfileFragment()
            14 -> SettingsFragment()
            15 -> Schedulers.io()
            16 -> {}
            17 -> {}
            18 -> Handler(Looper.getMainLooper())
            19 -> ViewModelStore()
            20 -> {
                // Registers ViewModelFactoryFunction(6) for SharedViewModel on a new Y builder and
                // returns what r() builds from it.
                Y(0.toByte(), 27).also {
                    it.p(SharedViewModel::class, ViewModelFactoryFunction(6))
                }.r()
            }
            21 -> Gson()
            22 -> Builder()
            23 -> Builder()
            24 -> {}
            25 -> {
                GsonBuilder().apply {
                    // JSON keys use snake_case, so a field named playlistId maps to the key
                    // playlist_id.
                    setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                }.create()
            }
            26 -> S_2.a
            27 -> T_2.a
            28 -> E_2(q_2.t, q_2.j, q_2.u, q_2.k, q_2.e, q_2.w, q_2.l, q_2.x, q_2.m, q_2.H, q_2.p, q_2.I, q_2.q, q_2.a, q_2.g, q_2.y, q_2.n, q_2.G, q_2.o, q_2.t, q_2.f, q_2.d, q_2.b, q_2.h, q_2.c, q_2.i, q_2.r, q_2.s, q_2.v, q_2.z, q_2.F, q_2.A, q_2.B, q_2.C, q_2.D, q_2.E)
        else -> true
    }
}

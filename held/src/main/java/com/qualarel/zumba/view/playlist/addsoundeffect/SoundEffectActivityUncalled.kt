package com.qualarel.zumba.view.playlist.addsoundeffect

import app.soundeffect2.SoundEffectBarBinder
import databinding.SoundEffectBinding as ActivitySoundEffectBinding

// Lines of SoundEffectActivity.onCreate that reach nothing in this tree: the graph has no
// sessionObservable and the screen's layout no disclaimer view for updateActiveSoundEffectDisclaimer.
fun SoundEffectActivity.bindActiveSoundEffectDisclaimerUncalled(views: ActivitySoundEffectBinding) {
        val sessionDisposable = component().graph().sessionObservable
            .subscribe(SoundEffectBarBinder(views)::updateActiveSoundEffectDisclaimer)
        addDisposable(sessionDisposable)
}

package app.presenter

import app.analytics2.AnalyticsEvent
import app.soundeffect2.SoundEffectDialogPresenter
import app.soundeffect2.SoundEffectOption

/**
 * Mappings the dialogs run on their presenter's streams; [kind] selects one.
 * Kind 7: a (done click, selected option) pair -> the option, after tracking the choice.
 */
class PresenterMapping(val presenter: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val pair = value as Pair<*, *>
        val option = pair.second as SoundEffectOption
        val analytics = (presenter as SoundEffectDialogPresenter).analytics
        val soundEffect = option.soundEffect
        if (soundEffect != null) {
            analytics.trackEvent(AnalyticsEvent.SOUND_EFFECT, "sound_effect_selected")
        } else {
            analytics.trackEvent(AnalyticsEvent.SOUND_EFFECT, "sound_effect_edit")
        }
        return option
    }
}

/*
 * Represents one sound-effect option in an adapter list, together with the observer and subject
 * its row uses for selection. Row identity is kept apart from content: two items are the same row
 * when their effects' IDs match, while content equality compares all three properties.
 */
package app.soundeffect2

import io.reactivex.Observer
import app.duration.UnknownDurationBase
import io.reactivex.subjects.PublishSubject
import managers.adapter.AdapterItem

class SoundEffectAdapterItem(val selectedSoundEffectObserver: Observer<Any>,
                             val selectedSoundEffectObservable: PublishSubject<Any>,
                             val soundEffectOption: SoundEffectOption) : UnknownDurationBase() {

    /**
     * IDs are compared as Long. When neither item has an effect or an ID, both sides are null, so
     * the items still count as the same row.
     */
    override fun isSameItem(item: AdapterItem): Boolean {
        return item is SoundEffectAdapterItem
                && soundEffectOption.soundEffect?.id?.toLong() == item.soundEffectOption.soundEffect?.id?.toLong()
    }

    /**
     * This relies on equals below, so a new observer or subject instance makes the content differ
     * even when the option itself is unchanged.
     */
    override fun isContentSame(item: AdapterItem): Boolean {
        return this == item

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SoundEffectAdapterItem) return false

        return selectedSoundEffectObserver == other.selectedSoundEffectObserver && selectedSoundEffectObservable == other.selectedSoundEffectObservable && soundEffectOption == other.soundEffectOption
    }

    /**
     * Combines the same three fields that equals uses, with multiplier 31, so equal items always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = selectedSoundEffectObserver.hashCode()
        result = 31 * result + selectedSoundEffectObservable.hashCode()
        result = 31 * result + soundEffectOption.hashCode()
        return result
    }

    override fun toString(): String {
        return "SoundEffectAdapterItem(selectedSoundEffectObserver=$selectedSoundEffectObserver, selectedSoundEffectObservable=$selectedSoundEffectObservable, soundEffectOption=$soundEffectOption)"
    }
}

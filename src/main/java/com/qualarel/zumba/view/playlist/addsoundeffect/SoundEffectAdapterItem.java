/*
 * One list row for a single sound-effect option. Every row built by the presenter gets the same
 * selection observer and observable. Clicking a row pushes its option into that shared stream, and
 * each row can watch the stream to tell whether it is the current choice. The adapter uses matches
 * to pair old and new rows by effect id and same to decide whether a paired row's content changed.
 */
package com.qualarel.zumba.view.playlist.addsoundeffect;

import com.qualarel.zumba.shared.adapteritems.BaseNoIdAdapterItem;
import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

import java.util.Objects;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.Observer;

public class SoundEffectAdapterItem extends BaseNoIdAdapterItem {
    @Nonnull
    private final Observer<SoundEffectDialogPresenter.SoundEffectOption> selectedSoundEffectObserver;
    @Nonnull
    private final Observable<SoundEffectDialogPresenter.SoundEffectOption> selectedSEObservable;
    private final SoundEffectDialogPresenter.SoundEffectOption soundEffectOption;

    public SoundEffectAdapterItem(@Nonnull Observer<SoundEffectDialogPresenter.SoundEffectOption> selectedSoundEffectObserver,
                                  @Nonnull Observable<SoundEffectDialogPresenter.SoundEffectOption> selectedSEObservable,
                                  @Nonnull SoundEffectDialogPresenter.SoundEffectOption soundEffectOption) {
        this.selectedSoundEffectObserver = selectedSoundEffectObserver;
        this.selectedSEObservable = selectedSEObservable;
        this.soundEffectOption = soundEffectOption;
    }

    @Override
    public boolean matches(@Nonnull BaseAdapterItem item) {
        // The edit option has a null id, so two edit rows match each other because
        // Objects.equals(null, null) is true. getSoundEffectId parses the id as a long, so a
        // non-numeric id throws NumberFormatException here.
        return item instanceof SoundEffectAdapterItem
                && Objects.equals(this.soundEffectOption.getSoundEffectId(), ((SoundEffectAdapterItem) item).soundEffectOption.getSoundEffectId());
    }

    @Override
    public boolean same(@Nonnull BaseAdapterItem item) {
        // same requires the observer, the observable and the option to all be equal, so a row
        // built around a different stream counts as changed even when its id matches.
        return equals(item);
    }

    /**
     * Emits this row's option into the subject shared by all rows, which replaces the presenter's
     * single current selection.
     */
    public void selectedSoundEffect() {
        selectedSoundEffectObserver.onNext(soundEffectOption);
    }

    @Nonnull
    public Observable<SoundEffectDialogPresenter.SoundEffectOption> getSelectedSoundEffectObservable() {
        return this.selectedSEObservable;
    }

    @Nonnull
    public SoundEffectDialogPresenter.SoundEffectOption getSoundEffectOption() {
        return soundEffectOption;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SoundEffectAdapterItem)) return false;
        SoundEffectAdapterItem that = (SoundEffectAdapterItem) o;
        // Compares all three fields, the same ones hashCode combines, so equal rows always hash
        // equally.
        return Objects.equals(selectedSoundEffectObserver, that.selectedSoundEffectObserver) &&
                Objects.equals(selectedSEObservable, that.selectedSEObservable) &&
                Objects.equals(soundEffectOption, that.soundEffectOption);
    }

    @Override
    public int hashCode() {
        return Objects.hash(selectedSoundEffectObserver, selectedSEObservable, soundEffectOption);
    }
}

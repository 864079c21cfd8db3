/*
 * Turns the sound effects from the DAO into list rows and tracks which one the user picks. The row
 * list holds a placeholder item at each end, an edit row only when the playlist item already has
 * an effect, and then one row per effect. Every row writes its choice into one BehaviorSubject. An
 * OK click is paired with the latest choice, reported to analytics and emitted so the caller can
 * act on it. Streams handed out to the view are observed on the UI scheduler.
 */
package com.qualarel.zumba.view.playlist.addsoundeffect;

import com.qualarel.rx.dagger.UiScheduler;
import com.qualarel.rx.functions.Functions1;
import com.qualarel.rx.functions.Functions2;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dao.SoundEffectsDao;
import com.qualarel.zumba.shared.adapteritems.FakeAdapterItem;
import com.qualarel.zumba.utils.SoundEffect;
import com.google.common.collect.ImmutableList;
import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class SoundEffectDialogPresenter {
    @Nonnull
    private final Observable<ImmutableList<BaseAdapterItem>> adapterItemsObservable;
    private final Observable<SoundEffectOption> selectedEffectOptionObservable;
    /**
     * Keeps only the latest choice, so withLatestFrom and late subscribers see it. It stays empty
     * until a row is first selected.
     */
    private final BehaviorSubject<SoundEffectOption> selectedEffectOptionSubject = BehaviorSubject.create();
    /**
     * A PublishSubject does not buffer, so clicks pushed before startActivityObservable is
     * subscribed are dropped.
     */
    private final PublishSubject<Object> okClickedSubject = PublishSubject.create();
    private Scheduler uiScheduler;
    private final Analytics analytics;

    @Inject
    SoundEffectDialogPresenter(@Nonnull SoundEffectsDao soundEffectsDao,
                               @UiScheduler Scheduler uiScheduler,
                               @Named("sound_effect_playlist_item") @Nonnull PlaylistItem playlistItem,
                               Analytics analytics) {
        this.uiScheduler = uiScheduler;
        this.analytics = analytics;
        // replay(1).refCount() lets every subscriber share one DAO subscription and receive the
        // last list. The upstream is disconnected when the subscriber count drops to zero.
        final Observable<List<SoundEffect>> soundEffectObservable = soundEffectsDao.getPlayerEffectsResponse().replay(1).refCount();
        selectedEffectOptionObservable = selectedEffectOptionSubject;
        // Example: a playlist item that has an effect, with three effects from the DAO, yields six
        // items: placeholder, edit row, three effect rows, placeholder.
        adapterItemsObservable = soundEffectObservable.map(soundEffects -> {
            final ImmutableList.Builder<BaseAdapterItem> builder = new ImmutableList.Builder<>();
            builder.add(new FakeAdapterItem());

            if (playlistItem.hasSoundEffect()) {
                // edit option is visible only when user has sound effect assigned
                builder.add(new SoundEffectAdapterItem(selectedEffectOptionSubject, selectedEffectOptionObservable, SoundEffectOption.editOption()));
            }

            for (final SoundEffect soundEffect : soundEffects) {
                // Each row gets the same subject as both its observer and its observable, so a
                // click on any row updates the one shared selection.
                builder.add(new SoundEffectAdapterItem(selectedEffectOptionSubject, selectedEffectOptionObservable, SoundEffectOption.effectOption(soundEffect)));
            }
            builder.add(new FakeAdapterItem());
            return builder.build();
        }).replay(1).refCount();
    }

    @Nonnull
    Observable<SoundEffect> selectedEffectObservable() {
        // The edit option carries a null effect, so the filter drops it and only real effects are
        // emitted.
        return selectedEffectOptionObservable.filter(soundEffect -> soundEffect.soundEffect != null).map(soundEffect -> soundEffect.soundEffect);
    }

    @Nonnull
    Observer<Object> okClickedObserver() {
        return okClickedSubject;
    }

    @Nonnull
    Observable<ImmutableList<BaseAdapterItem>> adapterItemsObservable() {
        // The list is built on whatever thread the DAO emits on. Only delivery to the subscriber
        // moves to the UI scheduler.
        return adapterItemsObservable.observeOn(uiScheduler);
    }

    @Nonnull
    Observable<?> animateScrolling() {
        // wait a moment after the items arrive before scrolling
        return adapterItemsObservable.delay(600, TimeUnit.MILLISECONDS).map(Functions1.toObject()).observeOn(uiScheduler);
    }

    @Nonnull
    Observable<SoundEffectOption> startActivityObservable() {
        // withLatestFrom drops clicks that arrive before any selection exists, because the
        // BehaviorSubject holds no value yet. Each later click emits the current option once.
        return okClickedSubject
                .withLatestFrom(selectedEffectOptionObservable, Functions2.secondParam())
                .doOnNext(soundEffectOption -> {
                    if (!soundEffectOption.isEditOption()) {
                        // getSoundEffect is non-null in this branch because only the edit option
                        // holds null. String.valueOf turns a null title into the text "null"
                        // rather than throwing.
                        analytics.sendOnSoundEffectSelection(String.valueOf(soundEffectOption.getSoundEffect().getTitle()));
                    } else {
                        analytics.sendOnSoundEffectEdit();
                    }
                })
                .observeOn(uiScheduler);
    }

    /**
     * Wraps a nullable sound effect, where null marks the edit row. Use the factory methods, since
     * the constructor is private.
     */
    static class SoundEffectOption {
        @Nullable
        private final SoundEffect soundEffect;

        private SoundEffectOption(@Nullable SoundEffect soundEffect) {
            this.soundEffect = soundEffect;
        }

        @Nonnull
        static SoundEffectOption effectOption(@Nonnull SoundEffect soundEffect) {
            return new SoundEffectOption(soundEffect);
        }

        static SoundEffectOption editOption() {
            return new SoundEffectOption(null);
        }

        boolean isEditOption() {
            return soundEffect == null;
        }

        /**
         * Compares by effect id, whereas equals relies on SoundEffect equality. Two edit options
         * are always the same, and an edit option is never the same as an effect option.
         */
        boolean isSameAs(@Nonnull SoundEffectOption soundEffectOption) {
            if (soundEffectOption.isEditOption() && isEditOption()) {
                return true;
            } else {
                if (soundEffectOption.soundEffect != null
                        && soundEffect != null
                        && soundEffectOption.soundEffect.getId().equals(soundEffect.getId())) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        @Nullable
        public SoundEffect getSoundEffect() {
            return soundEffect;
        }

        @Nullable
        Long getSoundEffectId() {
            // Returns null for the edit option. For other options it returns the string id parsed
            // with Long.parseLong, which throws on a non-numeric id.
            return soundEffect == null ? null : Long.parseLong(soundEffect.getId());
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SoundEffectOption)) return false;
            SoundEffectOption that = (SoundEffectOption) o;
            // Equality depends entirely on SoundEffect.equals. Two edit options are equal because
            // both wrap null.
            return Objects.equals(soundEffect, that.soundEffect);
        }

        @Override
        public int hashCode() {
            return Objects.hash(soundEffect);
        }
    }
}

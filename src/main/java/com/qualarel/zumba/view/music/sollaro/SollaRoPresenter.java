/*
 * Loads the SollaRo list for one song id and turns it into adapter rows, a progress flag and an
 * error stream, all fed by one shared DAO request. Rows report taps into sollaRoSelected, which
 * the view reads through sollaRoSelected().
 */
package com.qualarel.zumba.view.music.sollaro;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.functions.Functions1;
import com.qualarel.zumba.api.model.SollaRo;
import com.qualarel.zumba.dao.SollaRoDao;
import com.google.common.collect.ImmutableList;
import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SollaRoPresenter {

    private final Observable<ResponseOrError<List<SollaRo>>> sollaRoResponse;
    private final Observable<ImmutableList<BaseAdapterItem>> adapterItemsObservable;
    private final PublishSubject<SollaRo> sollaRoSelected = PublishSubject.create();

    @Inject
    SollaRoPresenter(@Nonnull SollaRoDao sollaRoDao, long songId) {
        // replay(1).refCount() shares one DAO subscription among the progress, error and row
        // streams while any of them is subscribed, and replays the last response to a stream that
        // subscribes later.
        sollaRoResponse = sollaRoDao
                .getSollaRoForId(songId)
                .replay(1)
                .refCount();

        adapterItemsObservable = sollaRoResponse
                .compose(ResponseOrError.onlySuccess())
                .map(sollaRoList -> {
                    ImmutableList.Builder<BaseAdapterItem> adapterItemBuilder = new ImmutableList.Builder<>();

                    // One row per SollaRo, in list order, and all rows share the same selection
                    // subject; an empty list gives an empty row list, and three entries give three
                    // rows.
                    for (SollaRo sollaRo : sollaRoList) {
                        adapterItemBuilder.add(new SollaRoAdapterItem(sollaRo, sollaRoSelected));
                    }

                    return adapterItemBuilder.build();
                });
    }

    @Nonnull
    Observable<Boolean> progressObservable() {
        // Starts with true, then emits false on each response of either kind; a subscriber that
        // arrives after a reply gets true and then at once the replayed false.
        return sollaRoResponse
                .map(Functions1.returnFalse())
                .startWith(true);
    }

    @Nonnull
    Observable<Throwable> errorObservable() {
        return sollaRoResponse
                .compose(ResponseOrError.onlyError());
    }

    @Nonnull
    Observable<ImmutableList<BaseAdapterItem>> adapterItemsObservable() {
        return adapterItemsObservable;
    }

    @Nonnull
    Observable<SollaRo> sollaRoSelected() {
        // A PublishSubject stores nothing, so a tap made before the view subscribes is lost.
        return sollaRoSelected;
    }
}

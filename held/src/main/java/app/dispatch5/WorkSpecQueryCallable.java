/*
 * Runs a prepared Room query against the holder's WorkDatabase_Impl, with the work chosen by kind.
 * Kind 0 reads work rows inside a transaction, in two passes over one cursor. The first pass
 * gathers each distinct id from column 0 into two maps of empty lists and hands those maps to the
 * holder's loadWorkTags and loadWorkProgress. The second pass turns every row into a
 * WorkSpec.WorkInfoPojo that carries the lists for its id. Any other kind reads one flag from the
 * first row, and finalize releases the query.
 */
package app.dispatch5;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.NetworkRequestCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;

public final class WorkSpecQueryCallable implements Callable {
    public final int kind;
    public final RoomSQLiteQuery query;
    public final ModuleHolder holder;

    public WorkSpecQueryCallable(ModuleHolder moduleHolder, RoomSQLiteQuery roomStatement, int i) {
        this.kind = i;
        this.holder = moduleHolder;
        this.query = roomStatement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                ModuleHolder moduleHolder = this.holder;
                RoomDatabase appDatabase = (WorkDatabase_Impl) moduleHolder.delegate;
                // The transaction spans both passes and both load calls. If anything throws,
                // endTransaction runs without setTransactionSuccessful, so the transaction is not
                // committed.
                appDatabase.beginTransaction();
                try {
                    Cursor cursorQuery = va.i_2.G(appDatabase, this.query, true);
                    try {
                        HashMap map = new HashMap();
                        HashMap map2 = new HashMap();
                        while (cursorQuery.moveToNext()) {
                            String string = cursorQuery.getString(0);
                            // Each id gets one list even when several rows share it, so rows with
                            // a duplicate id end up pointing at the same list in the results.
                            if (!map.containsKey(string)) {
                                map.put(string, new ArrayList());
                            }
                            String string2 = cursorQuery.getString(0);
                            if (!map2.containsKey(string2)) {
                                map2.put(string2, new ArrayList());
                            }
                        }
                        // Rewinding to -1 puts the cursor before the first row, so the next
                        // moveToNext lands on row 0; without it the second loop would see no rows
                        // at all.
                        cursorQuery.moveToPosition(-1);
                        moduleHolder.loadWorkTags(map);
                        moduleHolder.loadWorkProgress(map2);
                        ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                        while (cursorQuery.moveToNext()) {
                            String string3 = cursorQuery.getString(0);
                            WorkInfo.State workState = Pb.g_2.w(cursorQuery.getInt(1));
                            Data workDataFromBytes = Data.fromByteArray(cursorQuery.getBlob(2));
                            int i = cursorQuery.getInt(3);
                            int i2 = cursorQuery.getInt(4);
                            // Columns 14 to 22 are read before the constraint columns 5 to 13, and
                            // the values reach the WorkInfoPojo constructor in a different order
                            // from the reads: column 3 follows the constraints, and column 4 comes
                            // after column 20's value.
                            long j = cursorQuery.getLong(14);
                            long j2 = cursorQuery.getLong(15);
                            long j3 = cursorQuery.getLong(16);
                            BackoffPolicy backoffPolicy = Pb.g_2.t(cursorQuery.getInt(17));
                            long j4 = cursorQuery.getLong(18);
                            long j5 = cursorQuery.getLong(19);
                            int i3 = cursorQuery.getInt(20);
                            long j6 = cursorQuery.getLong(21);
                            int i4 = cursorQuery.getInt(22);
                            NetworkType networkType = Pb.g_2.u(cursorQuery.getInt(5));
                            NetworkRequestCompat inputData = Pb.g_2.H(cursorQuery.getBlob(6));
                            // Columns 7 to 10 are stored as integers, and any nonzero value counts
                            // as true.
                            boolean z = cursorQuery.getInt(7) != 0;
                            boolean z2 = cursorQuery.getInt(8) != 0;
                            boolean z3 = cursorQuery.getInt(9) != 0;
                            boolean z4 = cursorQuery.getInt(10) != 0;
                            long j7 = cursorQuery.getLong(11);
                            long j8 = cursorQuery.getLong(12);
                            LinkedHashSet contentUris = Pb.g_2.n(cursorQuery.getBlob(13));
                            Constraints constraints = new Constraints(inputData, networkType, z, z2, z3, z4, j7, j8, contentUris);
                            ArrayList arrayList2 = (ArrayList) map.get(cursorQuery.getString(0));
                            ArrayList arrayList3 = (ArrayList) map2.get(cursorQuery.getString(0));
                            arrayList.add(new WorkSpec.WorkInfoPojo(string3, workState, workDataFromBytes, j, j2, j3, constraints, i, backoffPolicy, j4, j5, i3, i2, j6, i4, arrayList2, arrayList3));
                        }
                        // The transaction is marked successful only after every row is built. The
                        // inner finally then closes the cursor before endTransaction runs.
                        appDatabase.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursorQuery.close();
                    }
                } finally {
                    appDatabase.endTransaction();
                }
            default:
                // The third argument is false here, unlike kind 0, and no transaction is opened.
                Cursor cursorQuery2 = va.i_2.G((WorkDatabase_Impl) this.holder.delegate, this.query, false);
                try {
                    // An empty result gives FALSE. Otherwise column 0 of the first row decides: 0
                    // gives FALSE, and 1 or any other nonzero value gives TRUE.
                    return cursorQuery2.moveToFirst() ? Boolean.valueOf(cursorQuery2.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    cursorQuery2.close();
                }
        }
    }

    @Override // java.lang.Object
    public final void finalize() {
        // Whatever the kind, the held query is released here.
        switch (this.kind) {
            case 0:
                this.query.release();
                break;
            default:
                this.query.release();
                break;
        }
    }
}

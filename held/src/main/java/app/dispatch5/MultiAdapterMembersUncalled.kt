/*
 * Holds three operations that each read the object stored in target. The Bundle constructor builds
 * a dialog URI into target. loadWorkProgress and loadWorkTags run a SQL IN query over a map's keys
 * against the database in target, and append each result row to the list under its matching key.
 * applyUncalled unpacks an argument array and either hands it to the Combiner in target or builds
 * a PlayerSetup from it. Because each method casts target to the type it needs, the constructor
 * that filled target decides which calls can succeed.
 */
package app.dispatch5

import bindings.BoundFunction
import functions.Combiner
import player.PlayerSetup
import resume.ResumeInfo
import viewmodels.VideoViewModel
import com.qualarel.zumba.view.video.VideoPlayerQueue
import com.qualarel.zumba.view.video.player.VideoPlayerInitData
import com.meldetor.shared.api.model.ToggleVideoType
import com.meldetor.shared.api.model.Video
import cursors.CursorColumns
import database.DbQueries
import platform.GamingAction
import platform.ServerProtocol
import platform.UriBuilder
import queries.SqlQuery
import relations.RelationFetcher
import sdk.SdkSettings
import sql.Placeholders
import strings.StringBuilders
import work.WorkData
import android.os.Bundle
import androidx.work.impl.WorkDatabase_Impl
import java.util.ArrayList
import java.util.HashMap

// Members of MultiAdapter that nothing calls (the Bundle constructor, kind 14: no caller; loadWorkProgress and
// loadWorkTags: only the *Uncalled WorkManager copies called them), moved verbatim.
private class MultiAdapterMembersUncalled {
    /**
     * Chooses the branch in applyUncalled: 20 takes the three-argument Combiner path, and every
     * other value takes the six-argument path. The Bundle constructor sets 14.
     */
    val kind: Int
    /**
     * Holds a different object for each use: a built URI after the Bundle constructor, a
     * WorkDatabase_Impl for the two loaders, and a Combiner or BoundFunction for applyUncalled.
     */
    var target: Any?

    constructor(bundle: Bundle?, dialogAction: String) : super() {
        this.kind = 14
        // A null bundle becomes an empty Bundle, so buildUri always receives extras.
        val extras = bundle ?: Bundle()
        // Gathers the raw value of every GamingAction, so the test below compares plain strings.
        val actions = GamingAction.values()
        val rawValues = ArrayList<String?>(actions.size)
        for (action in actions) {
            rawValues.add(action.getRawValue())
        }
        // An action matching a GamingAction raw value gets a fixed authority and the path
        // "/dialog/<action>".
        target = if (rawValues.contains(dialogAction)) {
            UriBuilder.buildUri(
                String.format(
                    "%s",
                    *arrayOf<Any?>("fb.gg"),
                ),
                "/dialog/$dialogAction",
                extras,
            )
        } else {
            // Any other action uses the server dialog authority, and its path begins with the
            // Graph API version, giving "<version>/dialog/<action>".
            UriBuilder.buildUri(
                    ServerProtocol.getDialogAuthority(),
                    "${SdkSettings.getGraphApiVersion()}/dialog/$dialogAction",
                    extras,
                )
        }
    }

    /**
     * Decodes each progress blob with WorkData.fromByteArray and appends it to the list stored
     * under its work spec id. The map is both the input keys and the output.
     */
    fun loadWorkProgress(map: HashMap<String, ArrayList<WorkData>>) {
        var z: Boolean
        val keySet = map.keys
        // An empty map returns before any SQL is built, so no query with an empty IN list is run.
        if (keySet.isEmpty()) {
            return
        }
        // A map with more than 999 keys goes to RelationFetcher.fetchInBatches instead, so one
        // statement never binds more than 999 values.
        if (map.size > 999) {
            RelationFetcher.fetchInBatches(map, BatchCallback(this, 1));
            return;
        }
        val bgTasksSql = StringBuilders.startWith("SELECT `progress`,`work_spec_id` FROM `WorkProgress` WHERE `work_spec_id` IN (")
        val size = keySet.size
        // Appends one placeholder per key, so the binds below at positions 1 through size each
        // have a slot.
        Placeholders.append(size, bgTasksSql)
        bgTasksSql.append(")")
        val statement = SqlQuery.acquire(size, bgTasksSql.toString())
        var index = 1
        // Keys are bound in the key set's iteration order, starting at position 1.
        for (workSpecId in keySet) {
            statement.bindString(index, workSpecId)
            index++
        }
        val database = target as WorkDatabase_Impl
        val rawQuery = DbQueries.query(database, statement, false)
        try {
            // A result of -1 means the cursor has no work_spec_id column; the loop is then skipped
            // and no list changes.
            val x = CursorColumns.indexOf(rawQuery, "work_spec_id")
            if (x == -1) {
                z = false;
            } else {
                z = true;
            }
            while(z) {
                if (!rawQuery.moveToNext()) {
                    return
                }
                // Rows whose id is not a key are skipped. Column 0 is progress because it comes
                // first in the SELECT.
                val list = map[rawQuery.getString(x)]
                if (list != null) {
                    list.add(WorkData.fromByteArray(rawQuery.getBlob(0)))
                }
            }
            return
        }finally{
            // Runs on every exit, including the returns inside the loop, so the cursor is always
            // closed.
            rawQuery.close()
        }

    }

    /**
     * Same flow as loadWorkProgress, but over WorkTag, appending each tag string to the list for
     * its work spec id.
     */
    fun loadWorkTags(map: HashMap<String, ArrayList<String>>) {
        var z: Boolean
        val keySet = map.keys
        if (keySet.isEmpty()) {
            return
        }
        // More than 999 keys are passed to the batch fetcher, with 0 in place of
        // loadWorkProgress's 1.
        if (map.size > 999) {
            RelationFetcher.fetchInBatches(map, BatchCallback(this, 0));
            return;
        }
        val bgTasksSql = StringBuilders.startWith("SELECT `tag`,`work_spec_id` FROM `WorkTag` WHERE `work_spec_id` IN (")
        val size = keySet.size
        Placeholders.append(size, bgTasksSql)
        bgTasksSql.append(")")
        val statement = SqlQuery.acquire(size, bgTasksSql.toString())
        var index = 1
        for (workSpecId in keySet) {
            statement.bindString(index, workSpecId)
            index++
        }
        val database = target as WorkDatabase_Impl
        val rawQuery = DbQueries.query(database, statement, false)
        try {
            val x = CursorColumns.indexOf(rawQuery, "work_spec_id")
            if (x == -1) {
                 z = false;
            } else {
                z = true;
            }
            while(z) {
                if (!rawQuery.moveToNext()) {
                    return
                }
                val list = map[rawQuery.getString(x)]
                if (list != null) {
                    // Column 0 holds the tag because it comes first in the SELECT.
                    list.add(rawQuery.getString(0))
                }
            }
            return
        }finally{
            rawQuery.close()
        }

    }


    // Branches of apply() for kinds that no caller builds, moved verbatim.
    fun applyUncalled(p1: Any?): Any? {
        // The cast to Array fails for any other argument type, and a wrong length throws
        // IllegalArgumentException before target is read.
        when (kind) {
            20 -> {
                val array2 = p1 as Array<*>
                if (array2.size != 3) throw IllegalArgumentException("Array of size 3 expected but got ${array2.size}")
                val t1 = array2[0]
                val t2 = array2[1]
                val t3 = array2[2]
                val fun3 = this.target as Combiner
                return fun3.combine(t1, t2, t3)
            }
            else -> {
                val array = p1 as Array<*>
                if (array.size != 6) throw IllegalArgumentException("Array of size 6 expected but got ${array.size}")
                // Each !! throws NullPointerException on a null element, before any cast is tried.
                val t1 = array[0]!!
                val t2 = array[1]!!
                val t3 = array[2]!!
                val t4 = array[3]!!
                val t5 = array[4]!!
                val t6 = array[5]!!
                val boundFunction = (this.target as BoundFunction)
                val receiver1 = boundFunction.receiver as VideoViewModel
                val toggleAbstractVideoType = t1 as ToggleVideoType
                val videoAnalyticsExtras = t2 as VideoPlayerInitData
                val resumeModel = t3 as ResumeInfo
                val video = t4 as Video
                val videoPlayerQueue = t5 as VideoPlayerQueue
                val tsMs = t6 as Long
                // The six elements go to PlayerSetup in array order, and the last must be a Long
                // timestamp in milliseconds.
                return (PlayerSetup(toggleAbstractVideoType, videoAnalyticsExtras, resumeModel, video, videoPlayerQueue, tsMs))

            }
        }
    }
}

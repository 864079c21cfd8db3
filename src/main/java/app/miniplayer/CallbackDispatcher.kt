/*
 * Wraps an untyped target together with an index. Each method casts the target to the function
 * shape it needs at call time, so a target of another shape throws ClassCastException only when
 * that method runs.
 */
package app.miniplayer

import android.content.Intent
import com.qualarel.zumba.migration.MusicMigrationActivity
import com.qualarel.zumba.view.navigation.NavigationActivity

@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(private val target: Any, private val index: Int) {

    fun apply(value: Any): Any? = (target as (Any) -> Any?).invoke(value)

    fun map(value: Any?): Any? = (target as (Any?) -> Any?).invoke(value)

    fun test(first: Any, second: Any): Boolean = (target as (Any, Any) -> Boolean).invoke(first, second)

    fun accept(value: Any?) {
        when (index) {
            5 -> {
                // Migration finished: continue to the main navigation screen
                val activity = target as MusicMigrationActivity
                // The navigation screen is started before finish, so the migration screen is not
                // left on the back stack behind it.
                activity.startActivity(Intent(activity, NavigationActivity::class.java))
                activity.finish()
            }

            else -> (target as (Any?) -> Any?).invoke(value)
        }
    }

    fun compare(first: Any?, second: Any?): Int? = (target as (Any?, Any?) -> Int?).invoke(first, second)
}

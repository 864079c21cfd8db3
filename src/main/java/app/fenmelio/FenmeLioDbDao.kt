/*
 * Holds the database together with the adapter that inserts media plays.
 */
package app.fenmelio

import com.qualarel.zumba.database.FenmeLioDb as AppDatabase2

class FenmeLioDbDao(val database: AppDatabase2) {

    val insertBinder = EntityStatementBinder(0)
}

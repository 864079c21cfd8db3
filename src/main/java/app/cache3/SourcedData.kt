/*
 * Tags a piece of data with the DataSource it came from.
 */
package app.cache3

import com.qualarel.zumba.api.cache.DataSource

data class SourcedData(
    val data: Any?,
    val source: DataSource
) {
    override fun toString(): String = "Data(data=$data, source=$source)"
}

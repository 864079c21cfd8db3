/*
 * A Media3 data source factory that builds an OkHttpDataSource from whatever client callFactory
 * returns on each call, and keeps every source it creates in createdClients.
 */
package network.http

import androidx.media3.datasource.DataSource
import okhttp3.OkHttpClient
import java.util.HashSet

class HttpDataSourceFactory(val callFactory: () -> Any?) : DataSource.Factory {
    val createdClients: HashSet<Any> = HashSet()
    override fun createDataSource(): DataSource {
        // callFactory must return an OkHttpClient; null or any other type fails this cast.
        val createdClient = OkHttpDataSource(callFactory.invoke() as OkHttpClient)
        // Every created data source sends a fixed Referer header.
        createdClient.setRequestProperty("Referer", "https://www.fitness-app.example")
        createdClients.add(createdClient)
        return createdClient
    }
}

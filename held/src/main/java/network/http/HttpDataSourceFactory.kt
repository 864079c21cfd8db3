package network.http

import datasource.DataSourceContract
import datasource.HttpDataSourceFactoryContract
import app.binding.factory.SwitchingFunction0
import okhttp3.OkHttpClient
import java.util.HashSet

class HttpDataSourceFactory(val callFactory: SwitchingFunction0) : HttpDataSourceFactoryContract {
    val createdClients: HashSet<Any> = HashSet()
    override fun createDataSource(): DataSourceContract {
        // callFactory must return an OkHttpClient, or this cast throws ClassCastException.
        val createdClient = OkHttpDataSource(callFactory.invoke() as OkHttpClient)
        val requestProperties = createdClient.requestProperties
        // Every created data source sends a fixed Referer header.
        synchronized(requestProperties) { requestProperties.snapshot = null
            requestProperties.properties.put("Referer", "https://www.fitness-app.example")
         }
        createdClients.add(createdClient)
        return createdClient
    }
}

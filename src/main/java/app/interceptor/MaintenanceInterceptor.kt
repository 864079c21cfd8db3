package app.interceptor

import com.qualarel.zumba.shared.MaintenanceManager
import okhttp3.Interceptor
import okhttp3.Response

class MaintenanceInterceptor(val maintenanceManager: MaintenanceManager): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // If we get 500 this means the system is down and need to go to maintenance
        if(response.code >= 500) {
            // Emitting only signals maintenance; the response is still returned unchanged, so
            // callers also see the error status.
            maintenanceManager.checkForMaintenance()
        }
        return response
    }
}

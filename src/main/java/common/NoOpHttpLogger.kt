package common

import okhttp3.logging.HttpLoggingInterceptor

// Discards HTTP log output
class NoOpHttpLogger : HttpLoggingInterceptor.Logger {
    /**
     * The empty body drops every line the logging interceptor emits, whatever its level.
     */
    override fun log(message: String) {
    }
}

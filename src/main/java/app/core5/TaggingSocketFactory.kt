/*
 * Wraps another SSLSocketFactory so that each socket it creates is tagged for Android traffic
 * accounting. Every createSocket overload passes its arguments unchanged to the delegate. It then
 * calls TrafficStats.tagSocket on the result before returning it, so the socket gets the tag set
 * on the calling thread at that moment. The cipher suite getters only forward, so the delegate's
 * TLS settings stay in force.
 */
package app.core5

import android.net.TrafficStats
import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocketFactory

// Delegates socket creation and tags every created socket for TrafficStats.
internal class TaggingSocketFactory(@JvmField val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun createSocket(host: String?, port: Int): Socket {
        val socket = delegate.createSocket(host, port)
        TrafficStats.tagSocket(socket)
        return socket
    }

    override fun createSocket(
        host: String?,
        port: Int,
        localHost: InetAddress?,
        localPort: Int,
    ): Socket {
        val socket = delegate.createSocket(host, port, localHost, localPort)
        TrafficStats.tagSocket(socket)
        return socket
    }

    override fun createSocket(host: InetAddress?, port: Int): Socket {
        val socket = delegate.createSocket(host, port)
        TrafficStats.tagSocket(socket)
        return socket
    }

    override fun createSocket(
        address: InetAddress?,
        port: Int,
        localAddress: InetAddress?,
        localPort: Int,
    ): Socket {
        val socket = delegate.createSocket(address, port, localAddress, localPort)
        TrafficStats.tagSocket(socket)
        return socket
    }

    /**
     * When layering over an existing socket, the socket that is tagged is the one the delegate
     * returns, not the one passed in.
     */
    override fun createSocket(socket: Socket?, host: String?, port: Int, autoClose: Boolean): Socket {
        val socket = delegate.createSocket(socket, host, port, autoClose)
        TrafficStats.tagSocket(socket)
        return socket
    }

    override fun getDefaultCipherSuites(): Array<String> {
        return delegate.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return delegate.supportedCipherSuites
    }
}

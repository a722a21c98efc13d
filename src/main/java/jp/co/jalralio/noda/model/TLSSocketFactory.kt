/*
 * Supplies SSL sockets made by a TLSv1.2 SSLContext, with their enabled protocols reset before
 * they are returned. Each createSocket overload passes its arguments unchanged to the internal
 * factory and routes the result through enableTLSOnSocket. The cipher-suite queries simply forward
 * to that factory. The constructor can throw if the TLSv1.2 context is unavailable or fails to
 * initialise.
 */
package jp.co.jalralio.noda.model

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.net.UnknownHostException
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLParameters
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class TLSSocketFactory @Throws(KeyManagementException::class, NoSuchAlgorithmException::class) constructor() :
    SSLSocketFactory() {
    private val internalSSLSocketFactory: SSLSocketFactory

    init {
        val context = SSLContext.getInstance("TLSv1.2")
        // Passing nulls to init uses the platform's default key managers, trust managers and
        // source of randomness.
        context.init(null, null, null)
        internalSSLSocketFactory = context.socketFactory
    }

    override fun getDefaultCipherSuites(): Array<String> {
        return internalSSLSocketFactory.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return internalSSLSocketFactory.supportedCipherSuites
    }

    @Throws(IOException::class)
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket {
        return enableTLSOnSocket(internalSSLSocketFactory.createSocket(s, host, port, autoClose))
    }

    @Throws(IOException::class, UnknownHostException::class)
    override fun createSocket(host: String, port: Int): Socket {
        return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port))
    }

    @Throws(IOException::class, UnknownHostException::class)
    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket {
        return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port, localHost, localPort))
    }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int): Socket {
        return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port))
    }

    @Throws(IOException::class)
    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket {
        return enableTLSOnSocket(internalSSLSocketFactory.createSocket(address, port, localAddress, localPort))
    }

    // Limits SSL sockets to the TLS protocol versions listed here
    private fun enableTLSOnSocket(socket: Socket?): Socket {
        if (socket != null && socket is SSLSocket) {
            // Replaces whatever protocols the socket had enabled with these three.
            socket.enabledProtocols = arrayOf("TLSv1.2", "TLSv1.1", "TLSv1")
            // Applies a new SSLParameters built from the socket's enabled cipher suites and the
            // protocols set just above.
            socket.sslParameters = SSLParameters(socket.enabledCipherSuites, socket.enabledProtocols)
            print("")
        }
        // Sockets that are not SSLSockets pass through untouched, and a null socket from the inner
        // factory throws NullPointerException here.
        return socket!!
    }
}

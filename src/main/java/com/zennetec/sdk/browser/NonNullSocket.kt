/*
 * Subclasses Socket and exposes only constructors whose parameters are non-null Kotlin types, so a
 * null host or address fails at the call site. Each constructor passes its arguments straight to
 * the matching Socket constructor.
 */
package com.zennetec.sdk.browser

import java.io.IOException
import java.net.InetAddress
import java.net.Socket

/**
 * Socket subclass whose constructors take only non-null arguments.
 */
class NonNullSocket : Socket {
    /**
     * Creates an unconnected socket.
     */
    constructor() : super()

    /**
     * Resolves the host name and connects at once, throwing IOException when resolution or
     * connection fails.
     */
    @Throws(IOException::class)
    constructor(host: String, port: Int) : super(host, port)

    @Throws(IOException::class)
    constructor(host: String, port: Int, localHost: InetAddress, localPort: Int) : super(
        host,
        port,
        localHost,
        localPort
    )

    @Throws(IOException::class)
    constructor(host: InetAddress, port: Int) : super(host, port)

    @Throws(IOException::class)
    constructor(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int) : super(
        address,
        port,
        localAddress,
        localPort
    )
}

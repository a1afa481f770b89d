/*
 * A SocketFactory whose five overloads each return a NonNullSocket built with the same arguments,
 * so code that takes a SocketFactory gets that socket type. The overloads that take a host or
 * address declare IOException and pass on any that the NonNullSocket constructor throws.
 */
package com.zennetec.sdk.browser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;

public class ProxySocketFactory extends SocketFactory {

    @Override public Socket createSocket() {
        return new NonNullSocket();
    }

    @Override public Socket createSocket(String host, int port) throws IOException {
        return new NonNullSocket(host, port);
    }

    @Override public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException {
        return new NonNullSocket(host, port, localHost, localPort);
    }

    @Override public Socket createSocket(InetAddress address, int port) throws IOException {
        return new NonNullSocket(address, port);
    }

    @Override public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
            int localPort) throws IOException {
        return new NonNullSocket(address, port, localAddress, localPort);
    }
}

/*
 * Adapts a CookieManager's store to the CookieStore interface by forwarding each call unchanged to
 * that store.
 */
package com.zennetec.snowchat.network

import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI

class JavaCookieStore(cookieManager: CookieManager) : CookieStore {
    /**
     * The store is fetched once at construction, so this wrapper and the manager operate on the
     * same cookies.
     */
    private val cookieStore: CookieStore = cookieManager.cookieStore

    override fun add(uri: URI, cookie: HttpCookie) = cookieStore.add(uri, cookie)

    override fun get(uri: URI): List<HttpCookie> = cookieStore.get(uri)

    override fun getCookies(): List<HttpCookie> = cookieStore.cookies

    override fun getURIs(): List<URI> = cookieStore.urIs

    override fun remove(uri: URI, cookie: HttpCookie) = cookieStore.remove(uri, cookie)

    override fun removeAll(): Boolean = cookieStore.removeAll()
}

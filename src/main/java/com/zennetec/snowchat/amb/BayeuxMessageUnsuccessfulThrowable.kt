/*
 * A Throwable that carries the Message behind it, so handlers can inspect the server reply.
 */
package com.zennetec.snowchat.amb

class BayeuxMessageUnsuccessfulThrowable(val bayeuxMessage: Message) : Throwable()

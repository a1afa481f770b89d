/*
 * Final class that declares no fields or methods.
 */
package com.zennetec.snowchat.network;

public final class ThemingManagerKt {
}

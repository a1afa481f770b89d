/*
 * Empty sealed base type, so its set of subtypes is fixed at compile time.
 */
package com.zennetec.snowchat.network

sealed class ControlType

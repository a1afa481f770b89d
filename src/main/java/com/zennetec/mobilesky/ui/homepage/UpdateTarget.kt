/*
 * Names the slot of the feeds wrapper that an update fills: primary or secondary.
 */
package com.zennetec.mobilesky.ui.homepage

sealed class UpdateTarget {
    object PrimaryTarget : UpdateTarget()
    object SecondaryTarget : UpdateTarget()
}

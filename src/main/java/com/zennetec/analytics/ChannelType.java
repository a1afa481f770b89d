/*
 * Two constants, WINDOW and VIEW, with ordinals 0 and 1 in declaration order.
 */
package com.zennetec.analytics;

enum ChannelType {
    WINDOW, VIEW
}

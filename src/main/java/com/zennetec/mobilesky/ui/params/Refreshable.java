/*
 * Single callback for anything whose displayed state can be reloaded on demand.
 */
package com.zennetec.mobilesky.ui.params;

public interface Refreshable {

    void refresh();

}

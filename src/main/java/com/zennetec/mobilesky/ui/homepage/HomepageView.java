/*
 * Contract a homepage screen exposes: refreshing, its title and its list view.
 */
package com.zennetec.mobilesky.ui.homepage;

import androidx.recyclerview.widget.RecyclerView;

public interface HomepageView {

    void refresh();

    String getTitle();

    RecyclerView getRecyclerView();
}

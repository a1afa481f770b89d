/*
 * Callback receiving the RecyclerView.ViewHolder of an item that was selected.
 */
package com.zennetec.mobilesky.parameter.input.ranking;

import androidx.recyclerview.widget.RecyclerView;

public interface RankingItemListener {

    void onViewHolderSelected(RecyclerView.ViewHolder viewHolder);

}

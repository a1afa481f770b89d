/*
 * Compares two lists of Identifiable items for DiffUtil. Items match by id, and a matched pair
 * counts as unchanged only when equals holds.
 */
package com.zennetec.sdk.utils.diff;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.zennetec.sdk.utils.Identifiable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Diff callback that enforces ids are the same to match items.
 */
public class ItemDiffCallback<T extends Identifiable> extends DiffUtil.Callback {
    private final List<T> oldList;
    private final List<T> newList;

    public ItemDiffCallback(List<T> oldList, List<T> newList) {
        // Null lists become empty lists, so sizes report 0 and DiffUtil treats every item as
        // inserted or removed.
        this.oldList = oldList == null ? Collections.emptyList() : oldList;
        this.newList = newList == null ? Collections.emptyList() : newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Identifiable oldItem = oldList.get(oldItemPosition);
        Identifiable newItem = newList.get(newItemPosition);
        // TextUtils.equals treats two null ids as equal and a null id against a non-null one as
        // different. For example, two items with id "7" match, and areContentsTheSame then decides
        // whether that row changed.
        return TextUtils.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }
}

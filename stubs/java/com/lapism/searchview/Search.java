// Stand-in for Lapism SearchView (not served by the registries here): only the members this app calls.
package com.lapism.searchview;

/** The search view's listener interfaces. */
public class Search {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(CharSequence query);

        void onQueryTextChange(CharSequence newText);
    }

    public interface OnOpenCloseListener {
        void onOpen();

        void onClose();
    }
}

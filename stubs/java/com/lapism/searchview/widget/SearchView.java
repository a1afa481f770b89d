// Stand-in for Lapism SearchView (not served by the registries here): only the members this app calls.
package com.lapism.searchview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.lapism.searchview.Search;

/**
 * A search bar. The stand-in holds the query, hint, logo icon, open state and listeners: setting
 * the query tells the text listener of the change (and of a submit when asked); opening and
 * closing tell the open/close listener.
 */
public class SearchView extends FrameLayout {

    private CharSequence mQuery = "";
    private CharSequence mHint;
    private Drawable mLogoIcon;
    private boolean mOpen;
    private Search.OnQueryTextListener mOnQueryTextListener;
    private Search.OnOpenCloseListener mOnOpenCloseListener;

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnQueryTextListener(Search.OnQueryTextListener listener) {
        mOnQueryTextListener = listener;
    }

    public void setOnOpenCloseListener(Search.OnOpenCloseListener listener) {
        mOnOpenCloseListener = listener;
    }

    public void setLogoIcon(Drawable drawable) {
        mLogoIcon = drawable;
    }

    public void setHint(CharSequence hint) {
        mHint = hint;
    }

    public void setHint(int resid) {
        mHint = getContext().getText(resid);
    }

    public CharSequence getHint() {
        return mHint;
    }

    public CharSequence getQuery() {
        return mQuery;
    }

    /** Sets the query text; the listener hears the change, and a submit when submit is true. */
    public void setQuery(CharSequence query, boolean submit) {
        mQuery = query == null ? "" : query;
        if (mOnQueryTextListener != null) {
            mOnQueryTextListener.onQueryTextChange(mQuery);
            if (submit) {
                mOnQueryTextListener.onQueryTextSubmit(mQuery);
            }
        }
    }

    public boolean isOpen() {
        return mOpen;
    }

    /** Opens the search (the menu item, if any, is the one it opens from). */
    public void open(MenuItem menuItem) {
        mOpen = true;
        if (mOnOpenCloseListener != null) {
            mOnOpenCloseListener.onOpen();
        }
    }

    public void close() {
        mOpen = false;
        if (mOnOpenCloseListener != null) {
            mOnOpenCloseListener.onClose();
        }
    }
}

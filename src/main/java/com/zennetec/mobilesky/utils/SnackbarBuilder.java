/*
 * Instances come only from the static make* methods, which pick literal text or a string resource
 * plus a duration. The constructor then applies default white text and margin_2x margins, which
 * later setters can override. Setters record options using -1 as "unset", and show builds the
 * Snackbar, applies background, text style, colors, action, margins and callback, then posts the
 * show call to the main looper. The lifecycle and dismiss callbacks are only stored and returned
 * by their getters.
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.DimenRes;

import com.google.android.material.snackbar.Snackbar;
import com.zennetec.cabrillo.R;

import timber.log.Timber;

/**
 * A builder and wrapper for a Snackbar.
 */
public class SnackbarBuilder {
    private CharSequence text;
    private int duration;

    /**
     * -1 is the "unset" sentinel for every int option here. A literal color of -1 is opaque white
     * in ARGB, so passing that color counts as unset.
     */
    private int textResId = -1;
    private int backgroundColor = -1;
    private int backgroundColorRes = -1;
    private int backgroundRes = -1;
    private ActionConfig action;
    private ActionConfig secondaryAction;
    private Snackbar.BaseCallback<Snackbar> snackbarCallback;
    /**
     * Pixel margins take precedence over marginRect in applyMargins. marginRect holds dimension
     * resource ids, not pixels.
     */
    private Rect margins;
    private Rect marginRect;
    private int textColor = -1;
    private int textColorRes = -1;
    private int maxLines = -1;

    private SnackbarAction lifecycleCallback;
    private SnackbarAction dismissCallback;

    private SnackbarBuilder(CharSequence text, int duration) {
        this.text = text;
        this.duration = duration;
        applyDefaults();
    }

    private SnackbarBuilder(int textResId, int duration) {
        this.textResId = textResId;
        this.duration = duration;
        applyDefaults();
    }

    /**
     * Chooses between the secondary and primary action once the message text has been laid out. If
     * the last line is ellipsized and a secondary action exists, the secondary action is used,
     * otherwise the primary action is used. The listener is removed 20 ms after its first run, so
     * it can fire several times in that window. Each run calls setAction again, replacing the
     * earlier action.
     */
    private void attachEllipsisHandler(final Snackbar snackbar) {
        final TextView textView = (TextView) snackbar.getView()
                .findViewById(R.id.snackbar_text);
        textView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // post the removal so it runs after measurement
                        textView.postDelayed(() -> textView.getViewTreeObserver().removeOnGlobalLayoutListener(this), 20);
                        Layout layout = textView.getLayout();

                        if (layout != null) {
                            int lines = layout.getLineCount();
                            if (lines > 0) {
                                // An ellipsis count above zero on the last line means the message
                                // was cut off. For example, this happens when maxLines is 2 and
                                // the text needs three lines.
                                int ellipsisCount = layout.getEllipsisCount(lines - 1);
                                if (ellipsisCount > 0 && (secondaryAction != null)) {
                                    CharSequence actionText = resolveText(snackbar.getContext(), secondaryAction.text, secondaryAction.textResId);
                                    snackbar.setAction(actionText, v -> {
                                        if (secondaryAction.callback != null) {
                                            secondaryAction.callback.onAction(snackbar);
                                        }
                                    });
                                    return;
                                }
                            }
                        }

                        // if text isn't truncated or secondary action is null, assign primary action.
                        if (action != null) {
                            CharSequence actionText = resolveText(snackbar.getContext(), action.text, action.textResId);
                            snackbar.setAction(actionText, v -> {
                                if (action.callback != null) {
                                    action.callback.onAction(snackbar);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Applies the message text color to the action button text as well, so both share one color.
     */
    private void applyTextColor(Snackbar snackbar) {
        int color = resolveColor(snackbar.getContext(), textColor, textColorRes);
        if (color != -1) {
            snackbar.setActionTextColor(color);
        }
    }

    /**
     * A resolved color wins over backgroundRes, and with neither set the default Snackbar
     * background stays.
     */
    private void applyBackground(Snackbar snackbar) {
        int color = resolveColor(snackbar.getContext(), backgroundColor, backgroundColorRes);
        if (color != -1) {
            snackbar.getView().setBackgroundColor(color);
        } else if (backgroundRes != -1) {
            snackbar.getView().setBackgroundResource(backgroundRes);
        }
    }

    private void applyCallback(Snackbar snackbar) {
        if (snackbarCallback != null) {
            snackbar.addCallback(snackbarCallback);
        }
    }

    /**
     * Pixel margins are used as they are, while marginRect entries are resolved from resources
     * first. The view's layout params must be MarginLayoutParams, or the cast throws.
     */
    private void applyMargins(Snackbar snackbar) {
        ViewGroup.MarginLayoutParams params;
        if (margins != null) {
            params = (ViewGroup.MarginLayoutParams) snackbar.getView().getLayoutParams();
            params.setMargins(margins.left, margins.top, margins.right, margins.bottom);
        } else if (marginRect != null) {
            // Each id is resolved separately, so an unset id such as -1 for top becomes 0 while
            // the others keep their dimension values.
            int left = resolveDimension(snackbar.getContext(), marginRect.left);
            int top = resolveDimension(snackbar.getContext(), marginRect.top);
            int right = resolveDimension(snackbar.getContext(), marginRect.right);
            int bottom = resolveDimension(snackbar.getContext(), marginRect.bottom);
            params = (ViewGroup.MarginLayoutParams) snackbar.getView().getLayoutParams();
            params.setMargins(left, top, right, bottom);
        }
    }

    private Snackbar buildSnackbar(View view) {
        // When the builder was made from a resource id, text is null and String.valueOf turns it
        // into "null". resolveText then discards that because textResId is set. Only literal text
        // is parsed as HTML, and resource strings are used as they stand.
        Spanned html_text = Html.fromHtml(String.valueOf(text), Html.FROM_HTML_MODE_LEGACY);
        Snackbar snackbar = Snackbar.make(view, resolveText(view.getContext(), html_text, textResId), duration);

        // The action is set later by the layout listener, not here, because truncation is known
        // only after layout.
        applyBackground(snackbar);
        applyTextStyle(snackbar);
        applyTextColor(snackbar);
        attachEllipsisHandler(snackbar);
        applyMargins(snackbar);
        applyCallback(snackbar);

        return snackbar;
    }

    /**
     * Runs in both constructors, before any setter, so user setters override these values. A top
     * id of -1 resolves to a top margin of 0.
     */
    private void applyDefaults() {
        setTextColorRes(com.zennetec.snowchat.R.color.white);
        setMargins2(com.zennetec.requestor.R.dimen.margin_2x, -1, com.zennetec.requestor.R.dimen.margin_2x,
                com.zennetec.requestor.R.dimen.margin_2x);
    }

    /**
     * Reaches the text view's parent and grandparent, which assumes the Material Snackbar layout
     * nesting. The fixed content descriptions are set only when the helper reports accessibility
     * disabled, so they never replace what screen readers announce.
     */
    private void applyTextStyle(Snackbar snackbar) {
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        View btnAction = snackbar.getView().findViewById(R.id.snackbar_action);
        View viewTextRoot = (View) textView.getParent();
        View viewSnackbarRoot = (View) viewTextRoot.getParent();
        Context snackBarContext = snackbar.getContext();

        if (AccessibilityHelper.Companion.isAccessibilityDisabled(snackBarContext)) {
            viewSnackbarRoot.setContentDescription("prompt-message-root");
            textView.setContentDescription(snackBarContext.getString(com.zennetec.requestor.R.string.prompt_message));
            viewTextRoot.setContentDescription("prompt-message-tv-root");
            btnAction.setContentDescription("prompt-message-action-button");
        }

        int color = resolveColor(snackBarContext, textColor, textColorRes);
        if (color != -1) {
            textView.setTextColor(color);
        }
        // A value of 0 or less keeps the TextView's own line limit.
        if (maxLines > 0) {
            textView.setMaxLines(maxLines);
        }
    }

    /**
     * A literal color beats a resource, and -1 means neither is set. The resource is looked up
     * without a theme.
     */
    private int resolveColor(Context context, int color, int colorRes) {
        if (color != -1) {
            return color;
        }
        if (colorRes != -1) {
            return context.getResources()
                    .getColor(colorRes);
        }
        return -1;
    }

    /**
     * getDimension returns pixels as a float, and the cast truncates, so 16.5 px becomes 16. An id
     * that cannot be found, such as -1, yields 0 instead of throwing.
     */
    private int resolveDimension(Context context, int dimenId) {
        try {
            return (int) context.getResources()
                    .getDimension(dimenId);
        } catch (Resources.NotFoundException ex) {
            return 0;
        }
    }

    /**
     * A resource id, when set, always wins over the literal text.
     */
    private CharSequence resolveText(Context context, CharSequence text, int textResId) {
        return (textResId != -1) ? context.getString(textResId) : text;
    }

    /**
     * All the Res and Text factories below funnel into these two constructors, differing only in
     * the Snackbar duration constant they pass.
     */
    public static SnackbarBuilder makeWithResId(int textResId, int duration) {
        return new SnackbarBuilder(textResId, duration);
    }

    public static SnackbarBuilder makeWithText(CharSequence text, int duration) {
        return new SnackbarBuilder(text, duration);
    }

    public static SnackbarBuilder makeIndefiniteRes(int textResId) {
        return makeWithResId(textResId, Snackbar.LENGTH_INDEFINITE);
    }

    public static SnackbarBuilder makeIndefiniteText(CharSequence text) {
        return makeWithText(text, Snackbar.LENGTH_INDEFINITE);
    }

    public static SnackbarBuilder makeLongRes(int textResId) {
        return makeWithResId(textResId, Snackbar.LENGTH_LONG);
    }

    public static SnackbarBuilder makeLongText(CharSequence text) {
        return makeWithText(text, Snackbar.LENGTH_LONG);
    }

    public static SnackbarBuilder makeShortRes(int textResId) {
        return makeWithResId(textResId, Snackbar.LENGTH_SHORT);
    }

    public static SnackbarBuilder makeShortText(CharSequence text) {
        return makeWithText(text, Snackbar.LENGTH_SHORT);
    }

    public SnackbarBuilder setLifecycleCallback(SnackbarAction callback) {
        lifecycleCallback = callback;
        return this;
    }

    /**
     * Takes a color int, not a resource id. It clears both background resource options so the
     * color is the only background choice.
     */
    public SnackbarBuilder setBackgroundColor2(int colorId) {
        backgroundColor = colorId;
        backgroundColorRes = -1;
        backgroundRes = -1;
        return this;
    }

    public SnackbarBuilder setBackgroundRes(int backgroundRes) {
        backgroundColor = -1;
        backgroundColorRes = -1;
        this.backgroundRes = backgroundRes;
        return this;
    }

    public SnackbarBuilder setSnackbarCallback(Snackbar.BaseCallback<Snackbar> callback) {
        this.snackbarCallback = callback;
        return this;
    }

    /**
     * Shown only when the message is ellipsized. Otherwise the primary action set with
     * setActionRes or setActionText is used.
     */
    public SnackbarBuilder setSecondaryAction(int textResId, ActionCallback callback) {
        secondaryAction = new ActionConfig(textResId, callback);
        return this;
    }

    public SnackbarBuilder setDismissCallback(SnackbarAction dismissCallback) {
        this.dismissCallback = dismissCallback;
        return this;
    }

    // Margins are dimension resource ids; an unresolvable id (such as -1) gives a margin of 0
    public SnackbarBuilder setMargins2(@DimenRes int left, @DimenRes int top, @DimenRes int right, @DimenRes int bottom) {
        // Setting dimension ids clears any pixel margins so that marginRect is the one applied.
        this.margins = null;
        this.marginRect = new Rect(left, top, right, bottom);
        return this;
    }

    public SnackbarBuilder setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    public SnackbarBuilder setTextColor(int color) {
        textColor = color;
        textColorRes = -1;
        return this;
    }

    public SnackbarBuilder setTextColorRes(int colorRes) {
        textColor = -1;
        textColorRes = colorRes;
        return this;
    }

    public Snackbar show(View view) {
        // Make sure snackbar can be shown somewhere
        if (view != null) {
            // Only the show call is posted to the main looper; building and view lookups run on the
            // calling thread.
            final Snackbar snackbar = buildSnackbar(view);
            // post on the main thread
            new Handler(Looper.getMainLooper()).post(snackbar::show);
            // Returned before the posted show runs, so the caller can still adjust or dismiss it.
            return snackbar;
        } else {
            Timber.e(new IllegalStateException("Snackbar can't be shown in NULL View"));
            // A null view is logged as an error instead of throwing, so callers must handle a null
            // return.
            return null;
        }
    }

    public SnackbarBuilder setActionColorRes(int colorId) {
        return this;
    }

    public SnackbarBuilder setActionTextColorRes(int colorId) {
        return this;
    }

    public SnackbarBuilder setActionRes(int textResId, ActionCallback callback) {
        // Shown when the text is not truncated or no secondary action exists. A later
        // setActionText replaces it.
        this.action = new ActionConfig(textResId, callback);
        return this;
    }

    public SnackbarBuilder setActionText(String text, ActionCallback callback) {
        this.action = new ActionConfig(text, callback);
        return this;
    }

    public SnackbarAction getLifecycleCallback() {
        return lifecycleCallback;
    }

    public SnackbarAction getDismissCallback() {
        return dismissCallback;
    }

    /**
     * Receives the Snackbar whose action button was clicked.
     */
    public interface ActionCallback {
        void onAction(Snackbar snackbar);
    }

    /**
     * Holds either literal text or a resource id. resolveText prefers the id when it is not -1.
     */
    private class ActionConfig {
        private String text;
        private int textResId = -1;
        private ActionCallback callback;

        public ActionConfig(String text, ActionCallback callback) {
            this.text = text;
            this.callback = callback;
        }

        public ActionConfig(int textResId, ActionCallback callback) {
            this.textResId = textResId;
            this.callback = callback;
        }
    }
}

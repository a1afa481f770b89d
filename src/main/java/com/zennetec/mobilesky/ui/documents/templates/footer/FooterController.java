/*
 * Builds a footer of action buttons inside a host ViewGroup and keeps each button's enabled state
 * in step with condition cells. attach must run before show, because show renders into the stored
 * container and registers LiveData observers on the stored lifecycle owner. show first renders at
 * most three buttons, each tagged with its button id. It then binds dependencies, which find the
 * buttons by that tag to enable or disable them. dependentsByCell is shared by every observer this
 * controller registers and maps a cell id to the buttons waiting on it.
 */
package com.zennetec.mobilesky.ui.documents.templates.footer;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.zennetec.mobilesky.databinding.FooterButtonBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.application.report.documents.Footer;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.StyleName;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.ConditionCell;
import com.zennetec.sdk.utils.ViewUtils;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FooterController {

    private ViewGroup container;
    private LifecycleOwner lifecycleOwner;
    private Provider<AppseeAnalyticsTracker> trackerProvider;
    private ThemeColors theme;
    private int primaryColor;
    /**
     * Maps a cell id to the button dependencies it gates; bindDependencies fills it and its
     * observers read it whenever a condition changes.
     */
    private Map<String, List<ButtonDependency>> dependentsByCell = new HashMap<>();
    /**
     * Result of the last render, reported by hasButtons: false for a null list or an empty one.
     */
    private boolean buttonsVisible;

    public FooterController(Provider<AppseeAnalyticsTracker> trackerProvider, ThemeColors theme) {
        this.trackerProvider = trackerProvider;
        this.theme = theme;
        primaryColor = theme.primaryColor();
    }

    /**
     * A null list only marks the footer as having no buttons and returns without touching the
     * container; otherwise the container is cleared and rebuilt.
     */
    private void renderButtons(List<ActionButtonModel> buttons, ActionClickListener listener) {
        if (buttons == null) {
            buttonsVisible = false;
            return;
        }

        // At most three footer buttons are shown
        if (buttons.size() > 3) {
            // For example, five buttons become the first three in list order; the rest are never
            // drawn, so dependencies naming them find no view.
            buttons = buttons.subList(0, 3);
        }

        container.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(container.getContext());

        for (ActionButtonModel button : buttons) {
            FooterButtonBinding binding = DataBindingUtil.inflate(inflater, R.layout.footer_button,
                    container, false);
            binding.button.setText(button.getTitle());

            // The defaults give the primary look: primary background and border with white text.
            int backgroundColor = primaryColor;
            int textColor = Color.WHITE;
            int borderColor = backgroundColor;

            StyleName styleName = button.getStyleName();
            ActionButtonModel.Style style = button.getStyle();
            // A named style wins over a custom style; with neither, the defaults above stay.
            if (styleName != null) {
                switch (styleName) {
                    case SECONDARY:
                        borderColor = Color.parseColor("#d1d6d8");
                        backgroundColor = Color.WHITE;
                        textColor = theme.secondaryColor();
                        break;
                    case BRAND:
                        backgroundColor = theme.brandColor();
                        borderColor = theme.brandColor();
                        break;
                    case DESTRUCTIVE:
                        backgroundColor = theme.destructiveColor();
                        borderColor = theme.destructiveColor();
                        break;
                    case PRIMARY:
                        backgroundColor = theme.primaryColor();
                        borderColor = theme.primaryColor();
                        break;
                }
            } else if (style != null) {
                // Custom colours fall back field by field: text to the primary colour, background
                // and border to transparent.
                textColor = ViewUtils.parseColor(style.getTextColor(), primaryColor);
                backgroundColor = ViewUtils.parseColor(style.getBackgroundColor(), Color.TRANSPARENT);
                borderColor = ViewUtils.parseColor(style.getBorderColor(), Color.TRANSPARENT);
            }

            binding.setBackgroundColor(backgroundColor);
            binding.setTextColor(textColor);
            binding.setBorderColor(borderColor);

            // The tag carries the button id so setButtonEnabled can find this view later.
            binding.button.setTag(button.getId());
            // A click records a footer analytics event when a tracker is available, then passes
            // the button's action model to the listener if one was given.
            binding.button.setOnClickListener(v -> {
                AppseeAnalyticsTracker analyticsTracker = trackerProvider.get();
                if (analyticsTracker != null) {
                    Map<String, String> keyValues = new HashMap<>();
                    keyValues.put(AppseeAnalyticsTracker.AppseeKey.FUNCTION_NAME.getKeyString(), button.getTitle());
                    keyValues.put(AppseeAnalyticsTracker.AppseeKey.SCREEN_TYPE.getKeyString(), analyticsTracker.getScreenType());
                    keyValues.put(AppseeAnalyticsTracker.AppseeKey.APPLET_NAME.getKeyString(), analyticsTracker.getAppletName());
                    analyticsTracker.addEvent(AppseeAnalyticsTracker.AppseeEvent.FOOTER_FUNCTION.getEventString(), keyValues);
                }
                if (listener != null) {
                    listener.onActionClicked(button.getActionModel());
                }
            });
            container.addView(binding.button);
        }
        buttonsVisible = !buttons.isEmpty();
    }

    /**
     * Only cells that are ConditionCell instances gate a button; ids that match no cell or another
     * cell type are skipped. Each button's pendingCellIds holds its unfulfilled conditions, and
     * the button is enabled only while that set is empty.
     */
    private void bindDependencies(List<Footer.Dependency> dependencies, List<Cell> cells) {
        if (dependencies == null || cells == null) {
            return;
        }

        Map<String, Cell> cellById = new HashMap<>();
        for (Cell cell : cells) {
            // If two cells share an id, the later one wins.
            cellById.put(cell.getId(), cell);
        }
        for (Footer.Dependency dependency : dependencies) {
            final ButtonDependency buttonDependency = new ButtonDependency(dependency.getButtonId());
            for (String cellId : dependency.getCellIds()) {
                final String dependentCellId = cellId;
                Cell cell = cellById.get(cellId);
                if (cell instanceof ConditionCell) {
                    List<ButtonDependency> dependents = dependentsByCell.get(cellId);
                    if (dependents == null) {
                        dependents = new ArrayList<>();
                        dependentsByCell.put(cellId, dependents);
                    }
                    dependents.add(buttonDependency);
                    // Every condition starts as pending until its LiveData reports true.
                    buttonDependency.pendingCellIds.add(cellId);
                    ((ConditionCell) cell).getIsFulfilledLiveData().observe(lifecycleOwner, isFulfilled -> {
                        // Example: a button gated by A and B starts with {A, B} and disabled; A
                        // true leaves {B}; B true empties the set and enables it; A false then
                        // disables it, since the set was empty, and makes it {A}.
                        if (isFulfilled == null) {
                            return;
                        }
                        // Update dependent footer buttons
                        for (ButtonDependency buttonDep : dependentsByCell.get(dependentCellId)) {
                            if (isFulfilled) {
                                buttonDep.pendingCellIds.remove(dependentCellId);
                                if (buttonDep.pendingCellIds.isEmpty()) {
                                    setButtonEnabled(buttonDep.buttonId, true);
                                }
                            } else {
                                // Disable only on the change from empty, the one state in which
                                // the button was enabled.
                                if (buttonDep.pendingCellIds.isEmpty()) {
                                    setButtonEnabled(buttonDep.buttonId, false);
                                }
                                buttonDep.pendingCellIds.add(dependentCellId);
                            }
                        }
                    });
                }
            }
            // A button with any pending condition starts disabled; the observers enable it once
            // all of its conditions report true.
            if (!buttonDependency.pendingCellIds.isEmpty()) {
                setButtonEnabled(dependency.getButtonId(), false);
            }
        }
    }

    /**
     * Children are matched by tag equality, so an id with no rendered button changes nothing;
     * buttonId must not be null.
     */
    private void setButtonEnabled(String buttonId, boolean enabled) {
        for (int i = 0; i < container.getChildCount(); i ++) {
            View child = container.getChildAt(i);
            if (buttonId.equals(child.getTag())) {
                child.setEnabled(enabled);
            }
        }
    }

    public boolean hasButtons() {
        return buttonsVisible;
    }

    public void attach(ViewGroup container, LifecycleOwner lifecycleOwner) {
        this.container = container;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Does nothing for a null footer. Rendering comes before binding so the buttons exist when
     * dependencies disable them.
     */
    public void show(Footer footer, List<Cell> cells, ActionClickListener listener) {
        if (footer == null) {
            return;
        }
        // An empty cell list, but not a null one, drops the container's elevation to zero.
        if (cells != null && cells.isEmpty()) {
            container.setElevation(0);
        }
        renderButtons(footer.getVisibleButtons(), listener);
        bindDependencies(footer.getDependencies(), cells);
    }

    /**
     * Holds a button id and the gating cell ids not yet fulfilled; as a set, it counts each cell
     * once.
     */
    private static class ButtonDependency {
        final String buttonId;
        final Set<String> pendingCellIds;

        ButtonDependency(String buttonId) {
            this.buttonId = buttonId;
            pendingCellIds = new HashSet<>();
        }
    }
}

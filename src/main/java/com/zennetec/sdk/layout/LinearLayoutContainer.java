/*
 * Builds a LinearLayout from a LinearLayoutSGVModel and, during construction, creates one child
 * SGVCellView per child model through SgvViewFactory, which may in turn nest further containers.
 * Each child's layout params depend on this container's stretch flag, the child's own stretch flag
 * and the container's size along its axis. Equal distribution gives every child weight 1;
 * otherwise only the last unsized child takes the leftover space. The children list is filled once
 * and reused for later passes that push cells, override styles, values and click listeners down
 * the tree.
 */
package com.zennetec.sdk.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.params.Margin;
import com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.rest.models.sgv.views.SGVType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinearLayoutContainer extends SGVCellView {

    /**
     * Passed to every child created by SgvViewFactory, so nested containers get the same
     * properties.
     */
    private AppProperties properties;
    private List<SGVCellView> children = new ArrayList<>();

    LinearLayoutContainer(Context context,
                          LinearLayoutSGVModel model, LinearLayout.LayoutParams lp,
                          LinearLayoutSGVModel.Orientation orientation, String cellId, String selectedColor, String selectedTextColor,
                          AppProperties properties) {
        super(context, model, lp, orientation, cellId, selectedColor, selectedTextColor);
        this.properties = properties;
        // Runs in the constructor after properties is assigned, because createComponent needs it;
        // children therefore exist before any bind or click-listener call.
        layoutChildren();
    }

    private void layoutChildren() {
        int lastUnsizedIndex = findLastUnsizedIndex();
        for (int i = 0; i < childCount(); i++) {
            SGVModel childModel = getModel().getChildren().get(i);
            LinearLayout.LayoutParams lp = createChildParams(childModel);
            LinearLayoutSGVModel.Orientation childOrientiation = getModel().getOrientation();

            // Checks this container's own params along its axis: width when horizontal, height
            // when vertical. For example, a horizontal container whose width is WRAP_CONTENT never
            // weights its children.
            boolean hasDefinedSize = (getMarginParams().width != LayoutParams.WRAP_CONTENT && childOrientiation == LinearLayoutSGVModel.Orientation.HORIZONTAL)
                    || (getMarginParams().height != LayoutParams.WRAP_CONTENT && childOrientiation == LinearLayoutSGVModel.Orientation.VERTICAL);

            if (hasDefinedSize) {
                // EQUAL gives every child weight 1 and zero size along the axis, so three children
                // each get a third of the space.
                if (getModel().getDistribution() == LinearLayoutSGVModel.Distribution.EQUAL) {

                    setWeighted(lp);

                } else if ((isStretch() || (isVertical() && layoutParams.height != LayoutParams.WRAP_CONTENT)
                        || (isHorizontal() && layoutParams.width != LayoutParams.WRAP_CONTENT))
                        && lastUnsizedIndex == i) {

                    setWeighted(lp);
                }
            }

            // Children are created and added to the view in model order, which is the same order
            // that children keeps for the later binding and listener passes.
            SGVCellView child = SgvViewFactory.createComponent(getContext(), childModel, lp, getModel().getOrientation(),
                    getSelectedTextColor(), getSelectedColor(), extraValue, properties);
            children.add(child);
            getView().addView(child.getView());
        }
    }

    private int childCount() {
        // A model without children gives 0, so layoutChildren adds nothing and
        // findLastUnsizedIndex returns -1.
        return getModel().hasChildren() ? getModel().getChildren().size() : 0;
    }

    private LinearLayout.LayoutParams createChildParams(SGVModel model) {
        // A child counts as stretched only if it is itself a linear layout with the stretch flag
        // set.
        boolean modelStretched =
                (model.getType() == SGVType.LINEAR_LAYOUT &&
                        ((LinearLayoutSGVModel) model).isStretchLayout());
        if (isStretch() || modelStretched) {
            // In a horizontal stretch, children wrap their width and fill the height. In a
            // vertical one, children wrap their height and fill the width only when this
            // container's width is MATCH_PARENT or is itself weighted.
            return new LinearLayout.LayoutParams(
                    isHorizontal() ? LayoutParams.WRAP_CONTENT : (getMarginParams().width == LayoutParams.MATCH_PARENT || hasWeightedParams()) ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                    isHorizontal() ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT
            );
        } else {
            return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Returns the index of the last child that has no size along the orientation, or -1 if
     * there is no such child. When the distribution is not "equal", that child takes the
     * remaining space.
     */
    private int findLastUnsizedIndex() {
        if (childCount() == 0) {
            return -1;
        }
        // Scans from the end, so children [unsized, sized, unsized] give index 2.
        for (int i = childCount() - 1; i >= 0; i--) {
            SGVModel childModel = getModel().getChildren().get(i);
            if (!childModel.hasSize(getModel().getOrientation())) {
                return i;
            }
        }
        return -1;
    }

    private boolean isHorizontal() {
        return getModel().getOrientation() == LinearLayoutSGVModel.Orientation.HORIZONTAL;
    }

    private boolean hasWeightedParams() {
        // Detects horizontally weighted params as set by a parent's setWeighted: width 0 and
        // weight exactly 1. Vertically weighted params, with height 0, do not match.
        return (getMarginParams() instanceof LinearLayout.LayoutParams)
                && ((LinearLayout.LayoutParams) getMarginParams()).width == 0
                && ((LinearLayout.LayoutParams) getMarginParams()).weight == 1;
    }

    private boolean isStretch() {
        return getModel().isStretchLayout();
    }

    private boolean isVertical() {
        return getModel().getOrientation() == LinearLayoutSGVModel.Orientation.VERTICAL;
    }

    private void applyAlignment() {
        // Alignment must not be null, since a switch on a null enum throws NullPointerException.
        // CENTER and STRETCH choose the cross-axis gravity from the orientation.
        switch (getModel().getAlignment()) {
            case LEFT:
                getView().setGravity(Gravity.LEFT);
                break;
            case RIGHT:
                getView().setGravity(Gravity.RIGHT);
                break;
            case CENTER:
                if (getModel().getOrientation() == LinearLayoutSGVModel.Orientation.HORIZONTAL) {
                    getView().setGravity(Gravity.CENTER_VERTICAL);
                } else {
                    getView().setGravity(Gravity.CENTER_HORIZONTAL);
                }
                break;
            case STRETCH:
                if (getModel().getOrientation() == LinearLayoutSGVModel.Orientation.HORIZONTAL) {
                    getView().setGravity(Gravity.CENTER_VERTICAL);
                } else {
                    getView().setGravity(Gravity.LEFT);
                }
                break;
            case TOP:
                getView().setGravity(Gravity.TOP);
                break;
            case BOTTOM:
                getView().setGravity(Gravity.BOTTOM);
                break;
        }
    }

    private void applyOrientation() {
        getView().setOrientation(getModel().getOrientation().getValue());
    }

    private void setWeighted(LinearLayout.LayoutParams lp) {
        if (isHorizontal()) {
            // A zero size along the axis with weight 1 makes LinearLayout split the remaining
            // space among the weighted children.
            lp.width = 0;
        } else {
            lp.height = 0;
        }
        lp.weight = 1;
    }

    @Override
    protected void bindFromMaps(Map<String, Cell> cells,
                                Map<String, OverrideStyle> overrideStyles, Map<String, String> values) {
        super.bindFromMaps(cells, overrideStyles, values);
        // Every child gets the same maps, and nested containers pass them on down the tree.
        for (SGVCellView child : children) {
            child.bindFromMaps(cells, overrideStyles, values);
        }
    }

    @Override
    protected void applyMargins() {
        // Model margins become this view's padding, so they inset the children rather than
        // offsetting the container.
        Margin margin = getModel().getMargin();
        if (margin != null) {
            getView().setPadding(margin.getLeftPx(getContext()),
                    margin.getTopPx(getContext()),
                    margin.getRightPx(getContext()),
                    margin.getBottomPx(getContext()));
        }
    }

    @Override
    void bindFromDecoration(SGVDecorationItem decoration, Map<String, String> paremeters) {
        // Builds id-keyed maps from the decoration. A later entry with a duplicate id replaces an
        // earlier one, and a null decoration gives empty maps.
        Map<String, Cell> cellsMap = new HashMap<>();
        Map<String, OverrideStyle> overrideStylesMap = new HashMap<>();
        if (decoration != null) {
            if (decoration.getCells() != null) {
                for (Cell cell : decoration.getCells()) {
                    cellsMap.put(cell.getId(), cell);
                }
            }
            if (decoration.getOverrideStyles() != null) {
                for (OverrideStyle overrideStyle : decoration.getOverrideStyles()) {
                    overrideStylesMap.put(overrideStyle.getId(), overrideStyle);
                }
            }
        }
        // The container looks up its own cell by cellId and its override style by model id; the
        // children then look themselves up in the same maps.
        bind(cellsMap.get(cellId), overrideStylesMap.get(getModelId()), paremeters);
        for (SGVCellView child : children) {
            child.bindFromMaps(cellsMap, overrideStylesMap, paremeters);
        }
    }

    public List<SGVCellView> getChildren2() {
        return children;
    }

    @Override
    public LinearLayoutSGVModel getModel() {
        return (LinearLayoutSGVModel) super.getModel();
    }

    @Override
    public LinearLayout getView() {
        return (LinearLayout) super.getView();
    }

    void setClickListener(OnSGVIewClickListener clickListener) {
        // Recurses into nested containers. A non-container child whose model is a ButtonSGVModel
        // is cast to SgvButtonView, so such a child must be of that class. Other children get no
        // listener.
        for (SGVCellView cellView : children) {
            if (cellView instanceof LinearLayoutContainer) {
                ((LinearLayoutContainer) cellView).setClickListener(clickListener);
            } else {
                if (cellView.getModel() instanceof ButtonSGVModel) {
                    ((SgvButtonView) cellView).setOnItemClickListener(clickListener);
                }
            }
        }
    }

    @Override
    protected void initViews() {
        // Orientation and alignment are set after the superclass has initialised the view.
        super.initViews();
        applyOrientation();
        applyAlignment();
    }

    @Override
    protected View createView(Context context) {
        return new LinearLayout(context);
    }
}

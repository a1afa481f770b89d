/*
 * Wraps a plain Android View built from an SGV model and styles it in two phases. The main
 * constructor stores the model, layout params, orientation and the selection colors, creates the
 * view through the overridable createView, and then runs initViews. initViews works from the model
 * alone, setting layout params, tag, a generated id, size, margins, default background,
 * accessibility text and border. Later, bind, bindFromMaps or bindFromDecoration attach a cell and
 * an override style, then rerun styling through applyStyles. Background precedence is override
 * style, then cell style, then model defaults.
 */
package com.zennetec.sdk.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.zennetec.sdk.rest.models.sgv.OverrideProperties;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.TextCell;
import com.zennetec.sdk.rest.models.sgv.params.Margin;
import com.zennetec.sdk.rest.models.sgv.views.CellSGV;
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.rest.models.sgv.views.SGVType;
import com.zennetec.sdk.rest.models.sgv.views.TextSGVModel;
import com.zennetec.sdk.utils.ViewUtils;

import java.util.Map;

/**
 * Base class for SGV cells and simple layouts views
 *
 */
@SuppressWarnings("Convert2Diamond")
public class SGVCellView {
	private View view;
	private SGVModel model;

	protected String cellId;
	protected Cell cell;
	protected OverrideStyle overrideStyle;
	protected LinearLayout.LayoutParams layoutParams;
	protected LinearLayoutSGVModel.Orientation orientation;

	private String selectedTextColor;
	private String selectedColor;
	protected String extraValue;

	/**
	 * Leaves the model null and skips initViews; the model-dependent methods below return early on
	 * a null model.
	 */
	SGVCellView(Context context) {
		this.view = createView(context);
	}

	SGVCellView(Context context, SGVModel model, LinearLayout.LayoutParams layoutParams, LinearLayoutSGVModel.Orientation orientation) {
		this(context, model, layoutParams, orientation, null, null, null);
	}

	SGVCellView(Context context, SGVModel model, LinearLayout.LayoutParams layoutParams, LinearLayoutSGVModel.Orientation orientation, String selectedTextColor, String selectedColor, String extraValue) {
		this.model = model;
		this.layoutParams = layoutParams;
		this.orientation = orientation;
		// The view is created before initViews because every init step writes to it. The selected
		// colors are assigned before initViews because applyDefaultBackground reads them. Subclass
		// fields assigned after super(...) are still unset while initViews runs.
		this.view = createView(context);
		this.selectedTextColor = selectedTextColor;
		this.selectedColor = selectedColor;
		this.extraValue = extraValue;
		initViews();
	}

	/**
	 * Uses the cell's background color, falling back to white, with the model corner radius. A
	 * missing color or an IllegalArgumentException falls back to the model default background.
	 */
	private void applyCellStyle(Cell cell) {
		if (cell.getStyle() == null || TextUtils.isEmpty(cell.getStyle().getBackgroundColor())) {
			applyDefaultBackground();
		} else {
			try {
				applyBackground(parseColor(cell.getStyle().getBackgroundColor(), Color.WHITE), getModel().getCornerRadius());
			} catch (IllegalArgumentException e) {
				applyDefaultBackground();
			}

		}
	}

	/**
	 * The description is the model type, an underscore and a newly generated id, so no two views
	 * share one. The text subclass later switches accessibility back to YES.
	 */
	private void setAccessibilityDescription() {
		final String desc = String.format("%s_%d",
				getModel().getType(),
				View.generateViewId());
		getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		getView().setContentDescription(desc);
	}

	/**
	 * Gives the view a fresh generated id on every init.
	 */
	private void assignViewId() {
		getView().setId(View.generateViewId());
	}

	private void applySizeFromModel() {
		if (model == null) {
			return;
		}

		// In a horizontal row a nonzero weight decides the width, so an explicit width is skipped
		// there; the vertical case below does the same for height. A negative size keeps whatever
		// the layout params already hold.
		if (model.getWidth() >= 0 && !(orientation == LinearLayoutSGVModel.Orientation.HORIZONTAL && getWeight() != 0)) {
			getMarginParams().width = ViewUtils.dpToPx(getContext(), model.getWidth());
		}

		if (model.getHeight() >= 0 && !(orientation == LinearLayoutSGVModel.Orientation.VERTICAL && getWeight() != 0)) {
			getMarginParams().height = ViewUtils.dpToPx(getContext(), model.getHeight());
		}
	}

	/**
	 * The tag is the cell id, but text models, and buttons without a cell id, are tagged with
	 * their text instead. A BUTTON model must be a TextSGVModel, or the cast throws
	 * ClassCastException.
	 */
	private void applyTagFromModel() {
		if (model instanceof CellSGV) {
			cellId = (((CellSGV) model).getCellId());
			view.setTag(cellId);
			if (model.getType() == SGVType.TEXT || (model.getType() == SGVType.BUTTON && TextUtils.isEmpty(cellId))) {
				TextSGVModel textModel = (TextSGVModel) model;
				view.setTag(textModel.getText());
			}
		}
	}

	/**
	 * An override background color wins, falling back to transparent; otherwise the bound cell's
	 * style is used; otherwise the model default is used.
	 */
	private void applyOverrideBackground() {
		final OverrideProperties overrideProperties =
				overrideStyle != null ? overrideStyle.getOverrideProperties() : null;

		if (overrideProperties != null && overrideProperties.getBackgroundColor() != null) {
			applyBackground(parseColor(overrideProperties.getBackgroundColor(), Color.TRANSPARENT), model.getCornerRadius());
		} else if (this.cell != null) {
			applyCellStyle(cell);
		} else {
			applyDefaultBackground();
		}
	}

	/**
	 * The ColorStateList lets the drawable switch between the selected and default fills whenever
	 * the view's selected state changes.
	 */
	private void applyStateBackground(ColorStateList colorStateList, int cornerRadius) {
		GradientDrawable gd = new GradientDrawable();
		gd.setCornerRadius(ViewUtils.dpToPx(getContext(), cornerRadius));
		gd.setColor(colorStateList);
		view.setBackground(gd);
	}

	/**
	 * Adds the stroke on top of the current fill by reusing the background, which must be a
	 * GradientDrawable such as the ones this class creates. Without a background, a transparent
	 * fill is used. The border width is passed to setStroke unconverted, while the radius is
	 * converted from dp. Color.parseColor throws IllegalArgumentException for an unparsable border
	 * color.
	 */
	protected void applyBorder() {
		if (getModel() == null) {
			return;
		}
		if (!TextUtils.isEmpty(getBorderColor2())) {
			GradientDrawable drawable = new GradientDrawable();
			if (getView().getBackground() != null) {
				drawable = (GradientDrawable) getView().getBackground();
			} else {
				drawable.setColor(0);
			}
			drawable.setCornerRadius(ViewUtils.dpToPx(getContext(), getModel().getCornerRadius()));
			drawable.setStroke(getModel().getBorderWidth(), Color.parseColor(normalizeColor(getBorderColor2())));
			getView().setBackground(drawable);
		}
	}

	/**
	 * The theme is applied to the cell first, so the styling that follows sees the themed values.
	 */
	protected void bind(Cell cell, OverrideStyle overrideStyle, @Nullable Map<String, String> localTheme) {
		this.cell = cell;
		this.overrideStyle = overrideStyle;

		applyTheme2(localTheme);
		applyStyles();
	}

	/**
	 * cellId is only set for CellSGV models. A missing key yields a null cell or override, and
	 * styling then falls back to model defaults.
	 */
	protected void bindFromMaps(Map<String, Cell> cellsMap, Map<String, OverrideStyle> overrideStyleMap, @Nullable Map<String, String> localTheme) {
		final Cell cell = cellsMap.get(cellId);
		final OverrideStyle overrideStyle = overrideStyleMap.get(getModelId());
		bind(cell, overrideStyle, localTheme);
	}

	@NonNull
	protected Context getContext() {
		return view.getContext();
	}

	@NonNull
	protected String getModelId() {
		return model.getId();
	}

	protected void applyLayoutParams() {
		LinearLayout.LayoutParams layoutParams;
		if (this.layoutParams == null) {
			layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		} else {
			layoutParams = new LinearLayout.LayoutParams(this.layoutParams);
		}

		view.setLayoutParams(layoutParams);
	}

	protected void applyMargins() {
		if (model == null) {
			return;
		}

		final Margin margin = model.getMargin();
		if (margin == null) {
			return;
		}

		getMarginParams().setMargins(margin.getLeftPx(getContext()), margin.getTopPx(getContext()), margin.getRightPx(getContext()), margin.getBottomPx(getContext()));
	}

	public void setClickListener(View.OnClickListener clickListener) {
		view.setOnClickListener(clickListener);
	}

	/**
	 * A null decoration returns without changing the current binding. Each list is searched
	 * linearly, and the first id match is taken.
	 */
	void bindFromDecoration(SGVDecorationItem sgvDecorationItem, @Nullable Map<String, String> localTheme) {
		if(sgvDecorationItem == null) return;
		Cell cell = null;
		if(sgvDecorationItem.getCells() != null) {
			for (Cell c : sgvDecorationItem.getCells()) {
				if (TextUtils.equals(cellId, c.getId())) {
					cell = c;
					break;
				}
			}
		}
		OverrideStyle overrideStyle = null;
		if(sgvDecorationItem.getOverrideStyles() != null) {
			for (OverrideStyle o : sgvDecorationItem.getOverrideStyles()) {
				if (TextUtils.equals(model.getId(), o.getId())) {
					overrideStyle = o;
					break;
				}
			}
		}
		bind(cell, overrideStyle, localTheme);
	}

	/**
	 * The background must come before the border, because applyBorder strokes the current
	 * background drawable and a later applyBackground would replace it.
	 */
	protected void applyStyles() {
		applyOverrideBackground();
		applyVisibility();
		applyBorder();
	}

	/**
	 * Layout params are set first because size, margins and getWeight read them through
	 * getMarginParams. The default background is set before the border for the same reason as in
	 * applyStyles.
	 */
	protected void initViews() {
		applyLayoutParams();
		applyTagFromModel();
		assignViewId();
		applySizeFromModel();
		applyMargins();
		applyDefaultBackground();
		setAccessibilityDescription();
		applyBorder();
	}

	protected void applyTheme2(@Nullable Map<String, String> localTheme) {
		if (cell instanceof TextCell) {
			if (((TextCell) cell).getTheme() != null) {
				((TextCell) cell).applyTheme(localTheme);
			}
		}
	}

	protected void applyVisibility() {
		view.setVisibility(isVisible() ? View.VISIBLE : View.GONE);
	}

	protected View createView(@NonNull Context context) {
		return new View(context);
	}

	/**
	 * Returns null unless a selected color was supplied. Otherwise the selected state uses that
	 * color and all other states use the model background, each falling back to transparent.
	 */
	public ColorStateList createStateColorList() {
		final String selectedColor = getSelectedColor();
		if (!TextUtils.isEmpty(selectedColor)) {
			return new ColorStateList(new int[][]{
					new int[]{android.R.attr.state_selected}, // selected
					new int[]{-android.R.attr.state_selected}  // default
			}, new int[]{
					ViewUtils.parseColor(selectedColor, Color.TRANSPARENT),
					ViewUtils.parseColor(normalizeColor(getModel().getBackgroundColor()), Color.TRANSPARENT)
			});
		}

		return null;
	}

	protected String getBorderColor2() {
		return getModel().getBorderColor();
	}

	public Cell getCell() {
		return cell;
	}

	/**
	 * Returns 0 when the view's params are not LinearLayout params, so size rules treat the view
	 * as unweighted.
	 */
	public float getWeight() {
		return view.getLayoutParams() instanceof LinearLayout.LayoutParams ? ((LinearLayout.LayoutParams) view.getLayoutParams()).weight : 0;
	}

	/**
	 * Requires applyLayoutParams to have run; before that the params may be null.
	 */
	public ViewGroup.MarginLayoutParams getMarginParams() {
		return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
	}

	@Nullable
	String getSelectedColor() {
		return normalizeColor(selectedColor);
	}

	@Nullable
	String getSelectedTextColor() {
		return selectedTextColor;
	}

	public SGVModel getModel() {
		return model;
	}

	/**
	 * For example, "ff0000" becomes "#ff0000". Null, empty and already-prefixed values are
	 * returned unchanged.
	 */
	public String normalizeColor(String color) {
		if (!TextUtils.isEmpty(color) && !color.startsWith("#")) {
			return "#" + color;
		} else {
			return color;
		}
	}

	public View getView() {
		return view;
	}

	/**
	 * True when the model references a cell id but no cell has been bound yet.
	 */
	protected boolean isCellPending() {
		return model instanceof CellSGV && !TextUtils.isEmpty(((CellSGV) model).getCellId()) && cell == null;
	}

	protected Boolean isEnabled() {
		return true;
	}

	/**
	 * The override's hidden flag wins when shouldIsHiddenBeApplied is set. Otherwise the bound
	 * cell's flag decides. Without a cell, the model's flag decides, and a null model counts as
	 * visible.
	 */
	protected boolean isVisible() {
		final OverrideProperties overrideProperties =
				overrideStyle != null ? overrideStyle.getOverrideProperties() : null;

		final boolean hiddenByModel = model == null || !model.isHidden();

		if (overrideProperties != null && overrideProperties.shouldIsHiddenBeApplied()) {
			return !overrideProperties.isHidden();
		}

		return cell == null ? hiddenByModel : !cell.isHidden();
	}

	/**
	 * When isEnabled is false, the parsed color is replaced by #f1f1f1 and given the getAlpha
	 * alpha. The base isEnabled returns true, so only subclasses overriding it see this.
	 */
	public int parseColor(String color, int alternativeColor) {
		color = normalizeColor(color);
		int c = ViewUtils.parseColor(color, alternativeColor);
		if (!isEnabled() && (c != Color.WHITE || c != Color.TRANSPARENT)) {
			c = ViewUtils.parseColor("#f1f1f1", Color.TRANSPARENT);
		}

		if (!isEnabled()) {
			c = ColorUtils.setAlphaComponent(c, getAlpha());
		}

		return c;
	}

	/**
	 * An alpha of 100 out of 255 is about 39% opaque; it is used only for disabled colors.
	 */
	public int getAlpha() {
		// Alpha ranges between 0 to 255
		return 100;
	}

	/**
	 * A selected color gives a stateful fill. Otherwise the model background color is used,
	 * falling back to white. Otherwise the background is removed, which lets applyBorder build a
	 * transparent drawable and lets the text subclass treat the view as having no background.
	 */
	public void applyDefaultBackground() {
		if (model == null) {
			return;
		}

		if (createStateColorList() != null) {
			applyStateBackground(createStateColorList(), model.getCornerRadius());
		} else if (model.getBackgroundColor() != null) {
			applyBackground(parseColor(model.getBackgroundColor(), Color.WHITE), model.getCornerRadius());
		} else {
			view.setBackground(null);
		}
	}

	/**
	 * Replaces any existing background, including a border, so applyBorder must run afterwards.
	 */
	public void applyBackground(int color, int corners) {
		GradientDrawable gd = new GradientDrawable();
		gd.setCornerRadius(ViewUtils.dpToPx(getContext(), corners));
		gd.setColor(color);
		view.setBackground(gd);
	}

}

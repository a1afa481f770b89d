/*
 * Specializes the cell view for text, creating a library TextView in place of a plain View. On
 * init it applies font, model text and icon, default text color, line limit and gravity. On bind
 * it adds locale, font color, cell text, icons and a stricter visibility check on top of the base
 * styling. Text color precedence is override font color, then cell style font color, then the
 * model text color or a selected/default state list. Icons are glyph TextDrawables, placed either
 * as an inline ImageSpan before centered text or as a left compound drawable.
 */
package com.zennetec.sdk.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.NumberCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell;
import com.zennetec.sdk.rest.models.sgv.params.Font;
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.TextSGVModel;
import com.zennetec.sdk.text.TextDrawable;
import com.zennetec.sdk.utils.IconFont;
import com.zennetec.sdk.utils.ViewUtils;

@SuppressWarnings({"Convert2Diamond"})
public class SGVTextCellView extends SGVCellView {

	// Still null while the super constructor runs initViews; it is read only by applyLocale during
	// bind.
	private AppProperties localeProvider;

	SGVTextCellView(Context context,
					TextSGVModel model,
					LinearLayout.LayoutParams layoutParams,
					LinearLayoutSGVModel.Orientation orientation,
					@Nullable String selectedTextColor,
					@Nullable String selectedColor,
					@Nullable String extraValue,
					AppProperties localeProvider) {
		super(context, model, layoutParams, orientation, selectedTextColor, selectedColor, extraValue);
		this.localeProvider = localeProvider;
	}

	// Only TextCell icons apply. A missing icon or icon value leaves the current drawable in
	// place.
	private void applyCellIcon() {
		IconModel iconModel = null;
		if (cell != null && cell instanceof TextCell) {
			iconModel = ((TextCell) cell).getIcon();
		}

		if (iconModel == null || iconModel.getValue() == null) {
			return;
		}

		applyIconDrawable(iconModel);
	}

	@Override
	public TextSGVModel getModel() {
		return (TextSGVModel) super.getModel();
	}

	@Override
	public com.zennetec.sdk.mam.ui.views.TextView getView() {
		return (com.zennetec.sdk.mam.ui.views.TextView) super.getView();
	}

	// An override font color wins, falling back to the current text color if it cannot be parsed.
	// Otherwise the cell style is used, or the model default when no cell is bound.
	private void applyFontColor() {
		if (overrideStyle == null || overrideStyle.getOverrideProperties() == null ||
				(overrideStyle.getOverrideProperties().getFontColor() == null)) {
			if (this.cell != null) {
				applyCellFontColor(cell);
			} else {
				applyDefaultTextColor();
			}
		} else {
			applyTextColor(
					ViewUtils.parseColor(overrideStyle.getOverrideProperties().getFontColor(), getView().getCurrentTextColor())
			);
		}
	}

	// Uses the override's text decorator icon. Without a decorator and without a model icon, the
	// compound drawables are cleared so an icon from a previous binding disappears. A decorator
	// whose icon or value is null changes nothing.
	private void applyDecoratorIcon() {
		IconModel iconModel = null;

		if (overrideStyle != null && overrideStyle.getOverrideProperties() != null && overrideStyle.getOverrideProperties().getTextDecorator() != null) {
			iconModel = overrideStyle.getOverrideProperties().getTextDecorator().iconWithTransparentBackground();

			if(iconModel == null) {
				return;
			}

			if (iconModel.getValue() == null) {
				return;
			}

			applyIconDrawable(iconModel);
		} else {

			if (getModel().getIcon() == null) {
				getView().setCompoundDrawables(null, null, null, null);
			}
		}
	}

	// Copies the app locale codes into a NumberCell; applyStyles runs this before applyCellText so
	// the number is formatted with them.
	private void applyLocale() {
		if (cell instanceof NumberCell && localeProvider != null) {
			((NumberCell) cell).setLocaleLanguageCode(localeProvider.getLocaleLanguageCode());
			((NumberCell) cell).setLocaleCountryCode(localeProvider.getLocaleCountryCode());
		}
	}

	// Returns null unless a selected text color is set. The default state uses the model text
	// color, falling back to the current text color.
	private ColorStateList createTextStateColorList() {
		if (getSelectedTextColor() != null) {
			return new ColorStateList(new int[][]{
					new int[]{android.R.attr.state_selected}, // selected
					new int[]{-android.R.attr.state_selected}  // default
			}, new int[]{
					ViewUtils.parseColor(getSelectedTextColor(), Color.TRANSPARENT),
					ViewUtils.parseColor(getModel().getTextColor(), getView().getCurrentTextColor())
			});
		}
		return null;
	}

	// True when no cell is bound, or the bound text value cell has no text
	private boolean isTextBlank() {
		return (TextUtils.isEmpty(getModel().getCellId()) && cell == null)
				|| (cell instanceof TextValueCell && TextUtils.isEmpty(((TextValueCell) cell).getText(getContext())));
	}

	// Checks only whether the decorator icon exists, not its value; isCellPending uses it so a
	// decorator keeps a pending cell from counting as pending.
	private boolean hasNoDecoratorIcon() {
		IconModel iconModel = (overrideStyle != null && overrideStyle.getOverrideProperties() != null && overrideStyle.getOverrideProperties().getTextDecorator() != null) ? overrideStyle.getOverrideProperties().getTextDecorator().iconWithTransparentBackground() : null;
		return iconModel == null;
	}

	// Empty text with a wrap-content height in a vertical layout, or a match-parent width in a
	// horizontal one.
	private boolean isBlankAndWrapped() {
		return TextUtils.isEmpty(getView().getText().toString()) &&
				((orientation == LinearLayoutSGVModel.Orientation.VERTICAL && getMarginParams().height == LinearLayout.LayoutParams.WRAP_CONTENT)
						|| (orientation == LinearLayoutSGVModel.Orientation.HORIZONTAL && getMarginParams().width == LinearLayout.LayoutParams.MATCH_PARENT));
	}

	// A null font style makes the switch throw NullPointerException. A named font, applied last,
	// replaces the typeface chosen by style. A size of 0 or less leaves the text size untouched.
	private void applyFont() {
		final Font font = getModel().getFont();

		if (font == null) {
			return;
		}

		switch (font.getStyle()) {
			case REGULAR:
				getView().setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
				break;
			case BOLD:
				getView().setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
				break;
			case ITALIC:
				getView().setTypeface(Typeface.create("sans-serif", Typeface.ITALIC));
				break;
			case SEMIBOLD:
				getView().setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
				break;
		}


		if (font.getSize() > 0) {
			// With a min size of 10 and a size of 16, text scales from 10 to 16 dp in 1 dp steps.
			// Wrap-content dimensions become match-parent so auto-sizing has bounded space to fit
			// into.
			if (font.getMinSize() > 0 && font.getSize() > font.getMinSize()) {
				TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(getView(), (int)font.getMinSize(), (int)font.getSize(), 1, TypedValue.COMPLEX_UNIT_DIP);

				if (getMarginParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
					getMarginParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
				}

				if (getMarginParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
					getMarginParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
				}
			} else {
				// Auto-sizing is switched off explicitly so a fixed size is not overridden by an
				// earlier auto-size setup.
				TextViewCompat.setAutoSizeTextTypeWithDefaults(getView(), TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
				getView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, font.getSize());
			}
		}

		if (!TextUtils.isEmpty(font.getName())) {
			Typeface typeface = IconFont.fromName(getContext(), font.getName());
			getView().setTypeface(typeface);
		}

	}

	// A positive limit truncates with an end ellipsis. Otherwise lines are unlimited and the
	// ellipsis is cleared.
	private void applyMaxLines() {
		int maxLines = getModel().getMaxLines();

		if (maxLines > 0) {
			getView().setMaxLines(maxLines);
			getView().setEllipsize(TextUtils.TruncateAt.END);
		} else {
			getView().setMaxLines(Integer.MAX_VALUE);
			getView().setEllipsize(null);
		}

	}

	private void applyText() {
		setTextAndDescription(getModel().getText());
	}

	// Null text is shown as empty. The description is taken from the plain text before the icon is
	// applied, so it excludes the icon span and padding spaces.
	private void setTextAndDescription(CharSequence text) {
		if (text == null) {
			text = "";
		}
		getView().setText(text);
		setDescription(text.toString());

		applyIconDrawable(getModel().getIcon());
	}

	// A state list, when present, ignores isEnabled. Otherwise a disabled view uses #d1d6d8, and
	// unparsable colors keep the current text color.
	private void applyDefaultTextColor() {
		if (createTextStateColorList() != null) {
			getView().setTextColor(createTextStateColorList());
		} else {
			String textColor = getModel().getTextColor();
			textColor = isEnabled() ? textColor : "#d1d6d8";
			applyTextColor(ViewUtils.parseColor(textColor, getView().getCurrentTextColor()));
		}
	}

	// Cell font colors fall back to black; an IllegalArgumentException falls back to the model
	// default color.
	private void applyCellFontColor(Cell cell) {
		if (cell.getStyle() == null || TextUtils.isEmpty(cell.getStyle().getFontColor())) {
			applyDefaultTextColor();
		} else {

			try {
				String cellFontColor = cell.getStyle().getFontColor();
				cellFontColor = isEnabled() ? cellFontColor : "#d1d6d8";
				applyTextColor(ViewUtils.parseColor(cellFontColor, Color.BLACK));
			} catch (IllegalArgumentException e) {
				applyDefaultTextColor();
			}
		}
	}

	// Hides the view only when every condition holds: no shown text, blank per isTextBlank, no
	// decorator glyph, no background, and neither width nor height above 0.
	private boolean shouldHideView() {
		String text = getView().getText().toString();
		IconModel iconModel = (overrideStyle != null && overrideStyle.getOverrideProperties() != null && overrideStyle.getOverrideProperties().getTextDecorator() != null) ? overrideStyle.getOverrideProperties().getTextDecorator().iconWithTransparentBackground() : null;
		boolean iconIsEmpty = iconModel == null || iconModel.getValue() == null;
		boolean hasSetSize = (getModel().getWidth() > 0) || (getModel().getHeight() > 0);

		return TextUtils.isEmpty(text) &&
				isTextBlank() &&
				iconIsEmpty &&
				getView().getBackground() == null &&
				!hasSetSize;
	}

	// A TextValueCell's context-resolved text replaces the model text; other cells keep the model
	// text.
	protected void applyCellText() {
		CharSequence cellText = getModel().getText();

		if (cell != null && cell instanceof TextValueCell) {
			cellText = ((TextValueCell) cell).getText(getContext());
		}

		setTextAndDescription(cellText);
	}

	protected void setDescription(String text) {
		getView().setContentDescription(text);
	}

	// Runs after the base styling. Locale precedes cell text so numbers format correctly, and text
	// precedes icons because centered icons are spliced into the text. Visibility is recomputed
	// last because isVisible reads the text, icon and background just set.
	@Override
	protected void applyStyles() {
		super.applyStyles();
		applyLocale();
		applyFontColor();
		applyCellText();
		applyCellIcon();
		applyDecoratorIcon();
		applyVisibility();
	}

	@Override
	protected void initViews() {
		super.initViews();
		getView().setIncludeFontPadding(false);
		// Overrides the base class's NO, so text cells are read by accessibility services.
		getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		// Runs before applyText because the icon drawable built there reads the model font size,
		// so the icon matches the model font when one is defined.
		applyFont();
		applyText();
		applyDefaultTextColor();
		applyMaxLines();
		applyGravity();
	}

	// Centered text gets two leading spaces with the icon span on the first character, the second
	// separating it from the text; empty text becomes one space holding the icon. Other alignments
	// set a left compound drawable, replacing any existing compound drawables.
	protected void applyIconDrawable(IconModel iconModel) {
		if (iconModel == null) {
			return;
		}

		if (iconModel.getValue() == null) {
			return;
		}

		TextDrawable iconDrawable = createIconDrawable(iconModel);

		if (getModel() != null && getModel().getTextAlignment() == TextSGVModel.TextAlignment.CENTER) {
			ImageSpan imageSpan = new ImageSpan(iconDrawable);

			Spannable spannable = (
					getView().getText() == null) || TextUtils.isEmpty(getView().getText())
					? new SpannableString(" ")
					: new SpannableString("  " + getView().getText());

			spannable.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			getView().setText(spannable);
		} else {
			getView().setCompoundDrawables(iconDrawable, null, null, null);
		}
	}

	// The icon's side equals the font size in dp converted to px, e.g. 16 dp at density 2 gives 32
	// px; without a model font the view's current text size is used. Bounds must be set for
	// setCompoundDrawables.
	protected TextDrawable createIconDrawable(IconModel iconModel) {
		final Font font = getModel().getFont();
		float iconSize = font != null ? TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				font.getSize(),
				getContext().getResources().getDisplayMetrics()) : getView().getTextSize();

		// Disabled views draw icons in the default grey instead of the icon's own color.
		int iconColor = getIconColor(iconModel);
		if(!isEnabled()) iconColor = getDefaultIconColor();

		TextDrawable iconDrawable = new TextDrawable(
				ViewUtils.hexToChar(iconModel.getValue()),
				iconColor,
				iconSize);
		// A named icon font is used when given; otherwise the SGVIEW icon font is used.
		if (!TextUtils.isEmpty(iconModel.getFontName())) {
			Typeface typeface = IconFont.fromName(getContext(), iconModel.getFontName());
			iconDrawable.setTypeface(typeface, true);
		} else {
			iconDrawable.setTypeface(IconFont.SGVIEW.loadTypeface(getContext()), true);
		}
		iconDrawable.setBounds(0, 0, (int) iconSize, (int) iconSize);
		return iconDrawable;
	}

	// The icon font color falls back to black when absent or unparsable.
	public int getIconColor(IconModel iconModel) {
		return ViewUtils.parseColor(iconModel.getFontColor(), Color.BLACK);
	}

	public int getDefaultIconColor() {
		return ViewUtils.parseColor("#d1d6d8", Color.GRAY);
	}

	protected void applyGravity() {
		// A null alignment makes the switch throw NullPointerException. LEFT and RIGHT are also
		// centered vertically, TOP and BOTTOM horizontally.
		switch (getModel().getTextAlignment()) {
			case LEFT:
				getView().setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
				break;

			case RIGHT:
				getView().setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
				break;

			case TOP:
				getView().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
				break;

			case BOTTOM:
				getView().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
				break;

			case CENTER:
				getView().setGravity(Gravity.CENTER);
		}
	}

	@Override
	protected View createView(@NonNull Context context) {
		// Called from the base constructor, so getView's TextView cast holds for every instance of
		// this class.
		return new com.zennetec.sdk.mam.ui.views.TextView(context);
	}

	public void applyTextColor(int color) {
		getView().setTextColor(color);
	}

	@Override
	protected boolean isCellPending() {
		// A decorator icon keeps the view from counting as pending, so the decorator can show
		// before the cell data arrives.
		return super.isCellPending() && hasNoDecoratorIcon();
	}

	@Override
	protected boolean isVisible() {
		// Visible only when the view is not blank and wrapped, is visible per the base rules, is
		// not waiting for its cell, and is not empty per shouldHideView.
		return !isBlankAndWrapped() && super.isVisible() && !isCellPending() && !shouldHideView();
	}

}

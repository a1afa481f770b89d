/*
 * Shows report parameters as RecyclerView rows, with one row layout and holder for each input
 * type, and sends the user's edits back to listeners. getItemViewType maps each Param to an
 * Input.InputType ordinal, or to 999 for multi-entry fields, and onCreateViewHolder and
 * onBindViewHolder turn that number back into a holder class. QR rows report edits through
 * updateParamValue to actionListener; check-box and inline-text rows report through saveParamValue
 * to valueListener. Both replace the value on the matching Param in the shared params list.
 * Holders read adapter state (enabled, mode, selectedPosition, cameraIconShown, theme) when they
 * bind, so a change to that state only appears after a notify call rebinds the rows.
 */
package com.zennetec.mobilesky.ui.params;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.databinding.BooleanParamRowBinding;
import com.zennetec.mobilesky.databinding.DateParamRowBinding;
import com.zennetec.mobilesky.databinding.InlineTextRowBinding;
import com.zennetec.mobilesky.databinding.ListParamRowBinding;
import com.zennetec.mobilesky.databinding.ParamImageInputBinding;
import com.zennetec.mobilesky.databinding.ParamItemBinding;
import com.zennetec.mobilesky.databinding.QrRowBinding;
import com.zennetec.mobilesky.databinding.SignatureRowBinding;
import com.zennetec.mobilesky.databinding.TextParamRowBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.utils.DecimalInputFilter;
import com.zennetec.mobilesky.ui.utils.IntegerInputFilter;
import com.zennetec.mobilesky.utils.ActivityUtils;
import com.zennetec.mobilesky.utils.KeyboardUtils;
import com.zennetec.mobilesky.utils.TextChangeWatcher;
import com.zennetec.requestor.R;
import com.zennetec.sdk.auth.GlideHelper;
import com.zennetec.sdk.rest.models.application.report.params.field.Input;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DecimalParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.utils.EncryptedInputStream;
import com.zennetec.sdk.utils.FileVault;
import com.zennetec.sdk.utils.ViewUtils;
import com.zennetec.sdk.utils.diff.ItemDiffCallback;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ParamsAdapter extends RecyclerView.Adapter {
    /**
     * Shared by every numeric inline-text row; setFilters receives this same array instance each
     * time.
     */
    private static final InputFilter[] NUMERIC_FILTERS = new InputFilter[]{
            new IntegerInputFilter()
    };
    private static final InputFilter[] DECIMAL_FILTERS = new InputFilter[]{
            new DecimalInputFilter()
    };
    /**
     * The adapter's own list: setParams copies the caller's elements into it, and every lookup by
     * position or id reads it.
     */
    private List<Param> params = new ArrayList<>();
    private ImageParamHolder mediator;
    private ParamValueListener valueListener;
    private final FileVault imageLoader;
    private RowClickListener rowClickListener;
    private ParamActionListener actionListener;
    /**
     * Starts at 0, so the first QR row asks for focus until another position is selected.
     */
    private int selectedPosition;
    private ParamLayoutMode mode = ParamLayoutMode.SINGLE;
    private boolean enabled = true;
    private boolean cameraIconShown;
    private ParamFocusListener focusListener;
    private ThemeColors theme;
    /**
     * One-shot flag: once the soft keyboard has been raised for an inline-text row,
     * onBindViewHolder does not raise it again.
     */
    private boolean autoFocusDone;

    /**
     * The theme, image mediator and FileVault are handed to holders when they are created, so
     * holders created earlier keep the values they got at that time.
     */
    public ParamsAdapter(ThemeColors theme, ImageParamHolder mediator, FileVault imageLoader) {
        this.theme = theme;
        this.mediator = mediator;
        this.imageLoader = imageLoader;
    }

    /**
     * Looks up the Param at this position and resolves its input type; position must be within
     * params.
     */
    private Input.InputType getInputType2(int position) {
        Param p = params.get(position);
        ParamFieldModel m = p.getParamField();
        return resolveInputType(m);
    }

    /**
     * A missing Input gives UNSUPPORTED before the parameter type is checked. A BOOLEAN field
     * always renders as CHECK_BOX, whatever input type it declares. For example, a BOOLEAN field
     * with a TEXT_BOX input resolves to CHECK_BOX, but the same field with a null input resolves
     * to UNSUPPORTED.
     */
    private Input.InputType resolveInputType(ParamFieldModel model) {
        if (model.getInput() == null) {
            return Input.InputType.UNSUPPORTED;
        }
        switch (model.getParamType()) {
            case BOOLEAN:
                return Input.InputType.CHECK_BOX;
        }
        return model.getInput().getInputType();
    }

    /**
     * Matches by id, not by position, and only the first Param with that id is updated. The
     * position is only passed on to the listener. If no id matches, nothing is stored and
     * actionListener is not called.
     */
    private void updateParamValue(ParamValue value, int position, boolean finished) {
        Param param = null;
        for (Param p : params) {
            if (p.getId().equals(value.getId())) {
                p.setParamValue(value);
                param = p;
                break;
            }
        }
        if (actionListener != null && param != null) {
            actionListener.onValueChanged(param, position, finished);
        }
    }

    /**
     * Before the new value replaces the old one, the old value's encryption table and field are
     * copied onto it, so an edit keeps those settings. valueListener is called even when no Param
     * has a matching id.
     */
    private void saveParamValue(ParamValue newValue) {
        for (Param p : params) {
            if (p.getId().equals(newValue.getId())) {
                if (p.getParamValue() != null) {
                    newValue.setEncryptionTable(p.getParamValue().getEncryptionTable());
                    newValue.setEncryptionField(p.getParamValue().getEncryptionField());
                }
                p.setParamValue(newValue);
                break;
            }
        }
        if (valueListener != null) {
            valueListener.onValueChanged(newValue);
        }
    }

    void setCameraIconShown(boolean cameraIconShown) {
        this.cameraIconShown = cameraIconShown;
    }

    void setFocusListener(ParamFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    /**
     * The diff is computed against the old contents before the list is replaced, so DiffUtil can
     * dispatch item-level inserts, removals and moves instead of a full reset.
     */
    public void setParams(List<Param> params) {
        ItemDiffCallback diff = new ItemDiffCallback(this.params, params);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(diff);
        this.params.clear();
        this.params.addAll(params);
        result.dispatchUpdatesTo(this);
    }

    void setActionListener(ParamActionListener actionListener) {
        this.actionListener = actionListener;
    }

    void setValueListener(ParamValueListener valueListener) {
        this.valueListener = valueListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 999 comes from getItemViewType for multi-entry fields, whatever their input type, and is
        // checked before indexing InputType.values() with an ordinal.
        if (viewType == 999) {
            ParamItemBinding adapterBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_param_multi_entry, parent, false);
            return new MultiEntryViewHolder(adapterBinding);
        }
        // Reverses the ordinal() returned by getItemViewType. Types with no case here get an empty
        // View.
        Input.InputType type = Input.InputType.values()[viewType];
        switch (type) {
            case INLINE_TEXT_VIEW:
            case INLINE_TEXT_FIELD:
                InlineTextRowBinding adapterBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_param_text_inline, parent, false);
                return new TextInlineViewHolder(adapterBinding);
            case CHECK_BOX:
                BooleanParamRowBinding adapterBinding2 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_param_boolean, parent, false);
                return new CheckBoxViewHolder(adapterBinding2);
            case TEXT_BOX:
                TextParamRowBinding adapterBinding5 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_param_text, parent, false);
                return new TextViewHolder(adapterBinding5);
            case QR:
                QrRowBinding adapterBinding6 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_param_qr_code, parent, false);
                return new QrViewHolder(adapterBinding6);
            case LIST_PICKER:
            case SEARCH_LIST_PICKER:
                ListParamRowBinding adapterBinding3 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_param_list, parent, false);
                return new ListViewHolder(adapterBinding3);
            case INLINE_DATE_TIME_PICKER:
            case INLINE_DATE_PICKER:
                DateParamRowBinding adapterBinding4 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_param_date, parent, false);
                return new DateViewHolder(adapterBinding4, theme);
            case IMAGE_PICKER:
                ParamImageInputBinding imageBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_param_image, parent, false);
                // The mediator is attached once, when the holder is created, not on each bind.
                ImageViewHolder ivh = new ImageViewHolder(imageBinding, mediator);
                return ivh;

            case SUB_FORM:
                ParamItemBinding adapterBinding7 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_param_multi_entry, parent, false);
                return new MultiEntryViewHolder(adapterBinding7);
            case SIGNATURE_PICKER:
                SignatureRowBinding adapterBinding8 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_param_signature, parent, false);
                return new SignatureViewHolder(adapterBinding8, imageLoader);
            default:
                return new EmptyViewHolder(new View(parent.getContext()));
        }
    }

    public void setTheme(ThemeColors theme) {
        this.theme = theme;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Param param = params.get(position);
        // Same 999 test as getItemViewType, so this branch and onCreateViewHolder agree on
        // MultiEntryViewHolder.
        if (getItemViewType(position) == 999) {
            MultiEntryViewHolder vh = (MultiEntryViewHolder) holder;
            vh.bind(param);
            // Click listeners are set again on every bind and capture the Param for this position,
            // so a recycled row reports the item it now shows rather than the one it showed
            // before.
            holder.itemView.setOnClickListener(x -> {
                if (rowClickListener != null) {
                    rowClickListener.onRowClicked(param);
                }
            });
            return;
        }
        Input.InputType type = getInputType2(position);
        switch (type) {
            case INLINE_TEXT_VIEW:
            case INLINE_TEXT_FIELD:
                TextInlineViewHolder tivh = (TextInlineViewHolder) holder;
                // The keyboard is raised only when the holder is rebound to the same Param it
                // already held, and only once for the adapter's lifetime.
                if (!autoFocusDone && param == tivh.currentParam) {
                    autoFocusDone = true;
                    Context context = holder.itemView.getContext();
                    KeyboardUtils.showSoftInput(context, tivh.binding.input);
                }
                tivh.bind(param);
                break;
            case CHECK_BOX:
                CheckBoxViewHolder cvh = (CheckBoxViewHolder) holder;
                cvh.bind(param);
                break;
            case QR:
                // QR rows also get the position, because their listeners report it and focusInput
                // compares it with selectedPosition.
                QrViewHolder qvh = (QrViewHolder) holder;
                qvh.bind(param, position);
                break;
            case TEXT_BOX:
                TextViewHolder tvh = (TextViewHolder) holder;
                tvh.bind(param);
                holder.itemView.setOnClickListener(x -> {
                    if (rowClickListener != null) {
                        rowClickListener.onRowClicked(param);
                    }
                });
                break;
            case LIST_PICKER:
            case SEARCH_LIST_PICKER:
                ListViewHolder lvh = (ListViewHolder) holder;
                lvh.bind(param);
                holder.itemView.setOnClickListener(x -> {
                    if (rowClickListener != null) {
                        rowClickListener.onRowClicked(param);
                    }
                });
                break;
            case INLINE_DATE_TIME_PICKER:
            case INLINE_DATE_PICKER:
                DateViewHolder dvh = (DateViewHolder) holder;
                dvh.bind(param);
                holder.itemView.setOnClickListener(x -> {
                    if (rowClickListener != null) {
                        rowClickListener.onRowClicked(param);
                    }
                });
                break;

            case IMAGE_PICKER:
                ImageViewHolder ivh = (ImageViewHolder) holder;
                ivh.bind(param, imageLoader);
                break;

            case SUB_FORM:
                MultiEntryViewHolder meh = (MultiEntryViewHolder) holder;
                meh.bind(param);
                holder.itemView.setOnClickListener(x -> {
                    if (rowClickListener != null) {
                        rowClickListener.onRowClicked(param);
                    }
                });
                break;
            case SIGNATURE_PICKER:
                SignatureViewHolder svh = (SignatureViewHolder) holder;
                svh.bind(param);
                holder.itemView.setOnClickListener(x -> {
                    if (rowClickListener != null) {
                        rowClickListener.onRowClicked(param);
                    }
                });
                break;
            // Types with no case here, such as UNSUPPORTED, bound to EmptyViewHolder, need no
            // binding.
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return params.size();
    }

    @Override
    public int getItemViewType(int position) {
        Param item = params.get(position);
        // multi-entry rows use a view type outside the InputType ordinals
        if (item.getParamField().isMultiEntry()) {
            return 999;
        }
        return getInputType2(position).ordinal();
    }

    /**
     * The guard avoids a full rebind when the state does not change; QR rows read enabled when
     * they bind.
     */
    public void disableEditing() {
        if (!enabled) {
            return;
        }
        enabled = false;
        notifyDataSetChanged();
    }

    public void enableEditing() {
        if (enabled) {
            return;
        }
        enabled = true;
        notifyDataSetChanged();
    }

    void setRowClickListener(RowClickListener rowClickedListener) {
        this.rowClickListener = rowClickedListener;
    }

    /**
     * Both the old and the new position are rebound, so the old QR row clears its focus and the
     * new one requests it in focusInput. For example, moving from 2 to 5 notifies items 2 and 5.
     */
    public void setSelectedPosition(int pos) {
        if (selectedPosition != pos) {
            int prevSelectedPosition = selectedPosition;
            selectedPosition = pos;
            notifyItemChanged(prevSelectedPosition);
            notifyItemChanged(selectedPosition);
        }
    }

    /**
     * Only affects rows bound after this call. QR holders also copy the mode into their binding
     * when they are created.
     */
    public void setMode(ParamLayoutMode mode) {
        this.mode = mode;
    }

    /**
     * Chooses how QR rows report edits: SINGLE reports every change as finished, while MULTI and
     * GROUPED report changes as unfinished and commit on Enter.
     */
    public enum ParamLayoutMode {
        SINGLE,
        MULTI,
        GROUPED
    }

    public interface RowClickListener {
        void onRowClicked(Param param);
    }

    /**
     * Receives QR row events; the delete view's click is reported through onInfoClicked.
     */
    public interface ParamActionListener {
        void onParamClicked(Param param, int position, View anchor);

        void onParamFocused(Param param, int position);

        void onValueChanged(Param param, int position, boolean finished);

        void onInfoClicked(Param param, int position);

        void onActionClicked(Param param, int position);

        void onEditingToggled(boolean showIcon);
    }

    public interface ParamFocusListener {
        void onParamFocused(Param p);
    }

    /**
     * QR/scan text row. It keeps one TextChangeWatcher, which bind removes and replaces so that a
     * recycled row never reports edits into its previous Param.
     */
    public class QrViewHolder extends RecyclerView.ViewHolder {
        private TextChangeWatcher textWatcher;
        private QrRowBinding binding;

        QrViewHolder(QrRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The mode is copied into the binding here only, so a later setMode reaches this
            // layout binding only through holders created afterwards.
            binding.setMode(mode);
        }

        private void bindKeyListener(Param param, int position) {
            // Enter commits the current text with finished=true and consumes the key. Other keys,
            // and key-up events, pass through.
            binding.input.setOnKeyListener((v, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        String newValue = ((EditText) v).getText().toString();
                        updateParamValue(new StringParamValue(param.getId(), newValue), position, true);
                        return true;
                    }
                }
                return false;
            });
        }

        private void bindTextWatcher(Param param, int position) {
            textWatcher = new TextChangeWatcher(s -> {
                // Only one trailing newline is dropped, for example "ABC\n" becomes "ABC". The
                // result is reported with finished=false.
                if (!s.isEmpty() && s.charAt(s.length() - 1) == '\n') {
                    s = s.substring(0, s.length() - 1);
                }
                updateParamValue(new StringParamValue(param.getId(), s), position, false);
                setDeleteVisible(!s.isEmpty());
                updateHintVisibility(s);
                if (cameraIconShown) {
                    // With cameraIconShown set, the icon needs both the Param's flag and empty
                    // text; without it, empty text alone shows the icon.
                    setIconVisible(param.isCameraIconShown.get() && s.isEmpty());
                } else {
                    setIconVisible(s.isEmpty());
                }
            });
        }

        /**
         * Used in SINGLE mode: every text change is reported as finished, and the icon depends on
         * the Param's camera flag and empty text.
         */
        private void bindSingleLineWatcher(Param param, int position) {
            textWatcher = new TextChangeWatcher(s -> {
                updateParamValue(new StringParamValue(param.getId(), s), position, true);
                setDeleteVisible(!s.isEmpty());
                updateHintVisibility(s);
                setIconVisible(param.isCameraIconShown.get() && s.isEmpty());
            });
        }

        private void focusInput(int position) {
            Activity activity = com.zennetec.mobilesky.utils.ActivityUtils.getActivity(binding.input.getContext());
            // Only the row at selectedPosition holds focus; every other row clears it. The
            // window's soft input state is set to hidden while focus is requested, then switched to
            // visible; the adjust mode the window holds is kept.
            if (position == selectedPosition && activity != null) {
                // Keeps only the adjust bits of the current mode, so each setSoftInputMode call
                // below replaces the state bits while keeping the resize or pan behaviour.
                int adjust = activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST;
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | adjust);
                binding.input.requestFocus();
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | adjust);
            } else {
                binding.input.clearFocus();
            }
        }

        private void setIconVisible(boolean visible) {
            int vis = visible ? View.VISIBLE : View.GONE;
            binding.iconView.setVisibility(vis);
        }

        private void updateHintVisibility(String s) {
            binding.hintView.setVisibility(s.isEmpty() ? View.VISIBLE : View.GONE);
        }

        private void setDeleteVisible(boolean show) {
            int vis = show ? View.VISIBLE : View.GONE;
            binding.deleteView.setVisibility(vis);
        }

        @SuppressLint("ClickableViewAccessibility")
        public void bind(Param param, int position) {
            binding.setParam(param);
            // Removed before anything else, so neither the early return below nor the binding
            // update sends text into the previous Param.
            binding.input.removeTextChangedListener(textWatcher);
            binding.input.setEnabled(enabled);
            // A disabled row is left with no text watcher and no focus handling; it shows the icon
            // and hides the delete view.
            if (!enabled) {
                setDeleteVisible(false);
                setIconVisible(true);
                return;
            }
            // Focus alone does not open the keyboard; focusInput switches the window's soft input
            // state instead.
            binding.input.setShowSoftInputOnFocus(false);
            binding.input.setOnFocusChangeListener((v, hasFocus) -> {
                if (actionListener != null) {
                    if (hasFocus) {
                        actionListener.onParamFocused(param, position);
                    }
                }
                setIconVisible(!cameraIconShown);
            });
            binding.input.setOnClickListener(v -> {
                if (actionListener != null) {
                    actionListener.onParamClicked(param, position, v);
                    setIconVisible(true);
                }
            });
            binding.iconView.setOnClickListener(v -> {
                if (actionListener != null) {
                    actionListener.onActionClicked(param, position);
                    setIconVisible(false);
                }
            });
            binding.deleteView.setOnClickListener(v -> {
                if (actionListener != null) {
                    actionListener.onInfoClicked(param, position);
                    setIconVisible(false);
                }
            });

            // Replaces textWatcher with a watcher for this Param and position. In MULTI and
            // GROUPED the Enter key listener also commits. GROUPED also shows the delete view when
            // the Param already has a value.
            switch (mode) {
                case MULTI:
                    bindKeyListener(param, position);
                    bindTextWatcher(param, position);
                    break;
                case GROUPED:
                    bindKeyListener(param, position);
                    bindTextWatcher(param, position);
                    setDeleteVisible(!param.isEmpty());
                    break;
                case SINGLE:
                    bindSingleLineWatcher(param, position);
                    break;
            }
            // Runs after the mode-specific setup, so with a listener present this overrides the
            // icon visibility set above.
            if (actionListener != null) {
                boolean showIcon = !cameraIconShown;
                actionListener.onEditingToggled(showIcon);
                setIconVisible(showIcon);
            }
            // The watcher is attached only after all setup, so earlier changes to the text are not
            // reported.
            binding.input.addTextChangedListener(textWatcher);
            focusInput(position);
        }
    }

    public class CheckBoxViewHolder extends RecyclerView.ViewHolder {
        private BooleanParamRowBinding binding;

        CheckBoxViewHolder(BooleanParamRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder and shared by all the Params it binds; it works out which Param
            // to save from currentParamId.
            binding.toggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (currentParamId != null) {
                    saveParamValue(new BooleanParamValue(currentParamId, isChecked));
                }
            });
        }

        private String currentParamId = null;

        public void bind(Param param) {
            // Cleared while the binding is updated, so a check change caused by showing the new
            // Param is not saved as a user edit.
            currentParamId = null;
            binding.setParam(param);
            binding.setTheme(theme);
            currentParamId = param.getId();
        }
    }

    public class TextInlineViewHolder extends RecyclerView.ViewHolder {
        private InlineTextRowBinding binding;
        private String currentParamId = null;
        private TextWatcher textWatcher;
        private Param currentParam;
        private final TextWatcher focusWatcher = new TextChangeWatcher(s -> updateFocusStyle());

        TextInlineViewHolder(InlineTextRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private Context getContextSafe() {
            return itemView.getContext();
        }

        /**
         * Focused: underline in the theme's primary colour at 2dp, and a primary-coloured label.
         * Unfocused: grey underline at 1dp and a grey label. currentParam must be set before this
         * runs.
         */
        private void updateFocusStyle() {
            if (binding.input.isFocused()) {
                binding.underline.setBackgroundColor(theme.primaryColor());
                binding.underline.getLayoutParams().height = ViewUtils.dpToPx(getContextSafe(), 2.0F);
                binding.label.setTextColor(theme.primaryColor());
            } else {
                binding.underline.setBackgroundColor(this.itemView.getContext().getResources().getColor(R.color.zumthor));
                binding.underline.getLayoutParams().height = ViewUtils.dpToPx(getContextSafe(), 1.0F);
                binding.label.setTextColor(getContextSafe().getResources().getColor(com.zennetec.snowchat.R.color.oslo_gray));
            }

            // The floating label shows while focused or when there is text. Otherwise the field
            // title becomes the input's hint and hintView shows instead.
            boolean showLabel = binding.input.isFocused() || !TextUtils.isEmpty(binding.input.getText());
            if (!showLabel) {
                ParamFieldModel model = currentParam.getParamField();
                binding.label.setVisibility(View.GONE);
                binding.hintView.setVisibility(View.VISIBLE);
                binding.input.setHint(model.getVisualization().getTitle());
            } else {
                binding.label.setVisibility(View.VISIBLE);
                binding.hintView.setVisibility(View.GONE);
                binding.input.setHint(null);
            }
        }

        public void bind(Param param) {
            currentParam = param;
            // Removes the watcher for the previous Param before the binding writes the new text.
            binding.input.removeTextChangedListener(textWatcher);
            currentParamId = null;
            ParamFieldModel model = param.getParamField();
            binding.setParam(param);
            updateFocusStyle();
            // Removing before adding keeps exactly one focusWatcher attached, however many times
            // the holder is rebound.
            binding.input.removeTextChangedListener(focusWatcher);
            binding.input.addTextChangedListener(focusWatcher);
            binding.input.setOnFocusChangeListener((v, hasFocus) -> {
                if (focusListener != null) {
                    focusListener.onParamFocused(param);
                }
                if (hasFocus) {
                    KeyboardUtils.showSoftInput(getContextSafe(), binding.input);
                } else {
                    KeyboardUtils.hideSoftInput(binding.input);
                }
                updateFocusStyle();
            });
            // NUMERIC and DECIMAL set a numeric keyboard and a filter; other types save the raw
            // text as a string value.
            switch (model.getParamType()) {
                case NUMERIC:
                    binding.input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                    binding.input.setFilters(NUMERIC_FILTERS);
                    this.textWatcher = new TextChangeWatcher(s -> {
                        if (currentParamId != null) {
                            // Empty text or a lone minus sign saves null; otherwise the text is
                            // parsed, for example "-12" becomes -12L.
                            Long param1 = TextUtils.isEmpty(s) || s.equals("-") ? null : Long.valueOf(s);
                            IntegerParamValue integerParamValue = new IntegerParamValue(currentParamId, param1);
                            saveParamValue(integerParamValue);
                        }
                    });
                    break;
                case DECIMAL:
                    binding.input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                    binding.input.setFilters(DECIMAL_FILTERS);
                    this.textWatcher = new TextChangeWatcher(s -> {
                        if (currentParamId != null) {
                            // Same rule as the integer case: "" or "-" saves null, and "3.5" saves
                            // 3.5.
                            Double param12 = TextUtils.isEmpty(s) || s.equals("-") ? null : Double.valueOf(s);
                            DecimalParamValue decimalParamValue = new DecimalParamValue(currentParamId, param12);
                            saveParamValue(decimalParamValue);
                        }
                    });
                    break;
                default:
                    this.textWatcher = new TextChangeWatcher(s -> {
                        if (currentParamId != null) {
                            StringParamValue stringParamValue = new StringParamValue(currentParamId, s);
                            saveParamValue(stringParamValue);
                        }
                    });
                    break;
            }
            binding.input.setSingleLine(false);
            binding.input.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            binding.executePendingBindings();
            // Set only after executePendingBindings and before the watcher is attached, so text
            // written by the binding is never saved back as an edit.
            currentParamId = param.getId();
            binding.input.addTextChangedListener(textWatcher);
            binding.input.setContentDescription(param.getParamField().getName());
            // Places the cursor after the existing text.
            binding.input.setSelection(binding.input.length());
            // A form with a single parameter focuses it right away; with more than one, no inline
            // row keeps focus after binding.
            if (params.size() == 1) {
                binding.input.requestFocus();
            } else {
                binding.input.clearFocus();
            }
        }
    }

    public static class SignatureViewHolder extends RecyclerView.ViewHolder {
        private SignatureRowBinding binding;
        private final FileVault imageLoader;

        SignatureViewHolder(SignatureRowBinding binding, final FileVault imageLoader) {
            super(binding.getRoot());
            this.binding = binding;
            this.imageLoader = imageLoader;
        }

        public void bind(Param param) {
            binding.setParam(param);
            // Non-null values other than ImageParamValue leave the image view as it was.
            if (param.getParamValue() != null && !(param.getParamValue() instanceof ImageParamValue)) return;

            ImageParamValue progValue = (ImageParamValue) param.getParamValue();
            // A null value or an empty image list clears the image and marks the view as empty.
            if (progValue == null || progValue.getImageData().isEmpty()) {
                binding.signatureImage.setImageDrawable(null);
                binding.signatureView.setContentDescription("signature-empty");
            }
            else {
                EncryptedInputStream encryptedInputStream;
                try {
                    // Only the first image entry is shown. If the file is missing, the error is
                    // logged and the row is shown as empty.
                    encryptedInputStream = this.imageLoader.openReader(progValue.getImageData().get(0).getFileKey());
                } catch (FileNotFoundException ex) {
                    Timber.d(ex);
                    binding.signatureImage.setImageDrawable(null);
                    binding.signatureView.setContentDescription("signature-empty");
                    return;
                }

                // Glide decodes the image from the EncryptedInputStream returned by the FileVault.
                GlideHelper.fromView(binding.signatureImage)
                        .load(encryptedInputStream)
                        .into(binding.signatureImage);
                binding.signatureView.setContentDescription("signature");
            }
        }
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        private TextParamRowBinding binding;

        TextViewHolder(TextParamRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Param param) {
            binding.setParam(param);
        }
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder {
        private ListParamRowBinding binding;

        ListViewHolder(ListParamRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Alpha is set only on leaf views, not on groups, so nested layouts are not faded twice.
         * With 0.5 on both a group and its child, the child would show at 0.25; here every leaf
         * gets 0.5.
         */
        private void setAlphaRecursive(View view, float alpha) {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int ii = 0; ii < group.getChildCount(); ++ii) {
                    setAlphaRecursive(group.getChildAt(ii), alpha);
                }
            } else {
                view.setAlpha(alpha);
            }
        }

        public void bind(Param param) {
            // Inactive parameters are drawn at half opacity; active ones are reset to fully
            // opaque, which undoes any fade left over from a recycled row.
            float alpha = param.isActive() ? 1f : 0.5f;
            setAlphaRecursive(itemView, alpha);
            binding.setParam(param);
        }
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        private DateParamRowBinding binding;
        private ThemeColors theme;

        DateViewHolder(DateParamRowBinding binding, final ThemeColors theme) {
            super(binding.getRoot());
            this.binding = binding;
            this.theme = theme;
        }

        public void bind(Param param) {
            binding.setParam(param);
            int drawableRes;
            // Date-time rows show the Param's own string form. Date-only rows cast the value to
            // DateParamValue and show its UTC text, or an empty string when there is no value.
            if (param.getParamField().getInput().getInputType() == Input.InputType.INLINE_DATE_TIME_PICKER) {
                drawableRes = R.drawable.ic_date_and_time_transparent;
                binding.titleView.setText(param.toString());
            } else {
                DateParamValue pv = (DateParamValue) param.getParamValue();
                binding.titleView.setText(pv != null ? pv.getDateInUTC() : "");
                drawableRes = R.drawable.ic_date_icon;
            }

            // SRC_IN replaces the icon's colour with the theme's primary colour and keeps its
            // shape. The theme is the one this holder was created with.
            final Drawable wrappedDrawable = itemView.getResources().getDrawable(drawableRes);
            wrappedDrawable.setColorFilter(this.theme.primaryColor(), PorterDuff.Mode.SRC_IN);

            binding.actionIcon.setImageDrawable(wrappedDrawable);
        }
    }

    /**
     * Used for input types with no row layout; it holds a bare View and onBindViewHolder does
     * nothing for it.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        private ParamImageInputBinding binding;

        ImageViewHolder(ParamImageInputBinding binding, ImageParamHolder mediator) {
            super(binding.getRoot());
            this.binding = binding;
            binding.imageLayout.setImageParameterMediator(mediator);
        }

        public void bind(Param param, final FileVault imageLoader) {
            binding.setParam(param);
            // Images are loaded only for an ImageParamValue; any other value leaves the image
            // layout as it was.
            if (param.getParamValue() instanceof ImageParamValue) {
                ImageParamValue value = (ImageParamValue) param.getParamValue();
                if (value != null) {
                    binding.imageLayout.setImages(value.getImageData(), imageLoader);
                }
            }
            // The field id is passed to the image layout only when the Param has a field model.
            ParamFieldModel paramField = param.getParamField();
            if (paramField != null) {
                binding.imageLayout.setParamID(paramField.getId());
            }
        }
    }

    public class MultiEntryViewHolder extends RecyclerView.ViewHolder {
        private ParamItemBinding binding;

        MultiEntryViewHolder(ParamItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bindCount(Param param) {
            // Only MultiEntryParamValue updates the subtitle. With any other value, or none, the
            // subtitle keeps what the layout or a previous bind put there.
            ParamValue value = param.getParamValue();
            if (value instanceof MultiEntryParamValue) {
                ArrayList<ParamValueWrapper> values =
                        ((MultiEntryParamValue) value).getValue();
                // A null entry list counts as 0, so the subtitle still shows a count, formatted by
                // the multi_entry_count string.
                int count = values == null ? 0 : values.size();
                String text = itemView.getResources().
                        getString(R.string.multi_entry_count, count);
                binding.subtitleView.setText(text);
            }
        }

        public void bind(Param param) {
            binding.setParam(param);
            bindCount(param);
        }
    }
}

/*
 * Renders one parameter input per RecyclerView row, with a separate holder for each kind of input:
 * choice labels, choice lists, text, numbers, rankings, dates, checkboxes, reference lists,
 * read-only values and attachments. Every holder implements onSelectionChanged from
 * ParameterSelectionListener. It puts the InputValue's input into binding.input, fills its views
 * from the input's attributes and current value, and finishes with executePendingBindings so the
 * layout updates at once. User edits travel back out through a ParameterValueListener passed to
 * the constructor, through the binding's parameter or parameterViewModel setValue, or both.
 * Because a holder can be bound again for another input, several holders detach or replace the
 * listeners, adapters or touch helpers set by the previous bind before attaching new ones.
 */
package com.zennetec.mobilesky.parameter

import android.annotation.SuppressLint
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lapism.searchview.Search.OnQueryTextListener
import com.zennetec.mobilesky.databinding.CheckboxBinding
import com.zennetec.mobilesky.databinding.ChoiceBinding
import com.zennetec.mobilesky.databinding.DateBinding
import com.zennetec.mobilesky.databinding.ItemParameterInlineReferenceBinding
import com.zennetec.mobilesky.databinding.ItemParameterReferenceListModalOpenerBinding
import com.zennetec.mobilesky.databinding.ParameterAttachmentBinding
import com.zennetec.mobilesky.databinding.ParameterChoicePagingBinding
import com.zennetec.mobilesky.databinding.ParameterNumberItemBinding
import com.zennetec.mobilesky.databinding.ParameterRankingModalBinding
import com.zennetec.mobilesky.databinding.ParameterSignatureItemBinding
import com.zennetec.mobilesky.databinding.ParameterStringBinding
import com.zennetec.mobilesky.databinding.RankingPagingItemBinding
import com.zennetec.mobilesky.parameter.input.choice.ChoiceAdapter
import com.zennetec.mobilesky.parameter.input.choice.ChoiceSelectionListener
import com.zennetec.mobilesky.parameter.input.choice.CheckBoxAdapter
import com.zennetec.mobilesky.parameter.input.choice.GridAdapter
import com.zennetec.mobilesky.parameter.input.choice.RadioAdapter
import com.zennetec.mobilesky.parameter.input.ranking.RankingAdapter
import com.zennetec.mobilesky.parameter.input.ranking.RankingItemListener
import com.zennetec.mobilesky.parameter.input.ranking.RankingSelectionListener
import com.zennetec.mobilesky.parameter.input.ranking.RankingTouchCallback
import com.zennetec.mobilesky.parameter.input.reference.ParameterMultiSelectReferenceListAdapter
import com.zennetec.mobilesky.parameter.input.reference.ReferenceListAdapter
import com.zennetec.mobilesky.parameter.input.reference.ReferenceListListener
import com.zennetec.mobilesky.parameter.validation.RangeValidator
import com.zennetec.mobilesky.repository.ReferenceListItem
import com.zennetec.requestor.R
import com.zennetec.sdk.mam.ui.views.EditText
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList
import com.zennetec.sdk.rest.serializers.UTCDateTypeAdapter
import java.text.DateFormat
import java.text.ParseException
import java.util.Date

/**
 * Sealed, so the set of holder kinds is closed and code that creates or matches holders can cover
 * every subclass; each subclass passes its binding's root view up as the row view.
 */
sealed class ParameterViewHolder(view: View) : RecyclerView.ViewHolder(view), ParameterSelectionListener {

    class ChoiceViewHolder(private val binding: ChoiceBinding) : ParameterViewHolder(binding.root) {

        /**
         * Shows the current value as read-only text made of choice labels; nothing here writes a
         * value back.
         */
        override fun onSelectionChanged(inputValue: InputValue, hasAttachment: Boolean) {
            val input = inputValue.input
            val inputValueValue = inputValue.value
            binding.input = input

            // Null entries are dropped, and a missing choices list becomes empty, so every lookup
            // below falls back to the raw value.
            val choices = input.choices?.filterNotNull() ?: emptyList()

            // Example with choices [value "a" → label "Apple"]: the list ["a", "z"] gives "Apple,
            // z", a non-String item in a list gives an empty piece, the String "a" gives "Apple",
            // and null or any other type gives "".
            val textValue: String = inputValueValue.let {
                when (it) {
                    is Collection<*> -> it.map { item ->
                        choices.firstOrNull { choice ->
                            choice.value == (item as? String)
                        }?.label ?: (item as? String) ?: ""
                    }.joinToString(", ")
                    is String -> choices.firstOrNull { choice ->
                        choice.value == it
                    }?.label ?: it
                    else -> ""
                }
            }

            binding.valueEditText.text = textValue

            binding.executePendingBindings()
        }
    }

    /**
     * Edits choice values in place, picking a grid or list adapter from the multiSelect and
     * renderType attributes.
     */
    class MultiChoiceViewHolder(
        val binding: ParameterChoicePagingBinding,
        val valueUpdater: ParameterValueListener
    ) : ParameterViewHolder(binding.root) {

        override fun onSelectionChanged(inputValue: InputValue, hasAttachment: Boolean) {
            val input = inputValue.input
            binding.input = input
            // Rebuilt on every bind so the callbacks capture the input being bound now; each
            // change is reported to valueUpdater and also stored through binding.parameter, as a
            // list of values or a single value.
            binding.choice = object : ChoiceSelectionListener {
                override fun onChoicesChanged(checkedItems: List<Choice>) {
                    valueUpdater.onValueChanged(input, checkedItems.map { it.value })
                    binding.parameter?.setValue(input, checkedItems.map { it.value })
                }

                override fun onChoiceSelected(selectedItem: Choice) {
                    valueUpdater.onValueChanged(input, selectedItem.value)
                    binding.parameter?.setValue(input, selectedItem.value)
                }
            }

            // Choices are sorted before nulls are removed, and compareValues puts null order keys
            // first, so choices without an order come ahead of ordered ones.
            val choices = input.choices?.sortedBy {
                it?.order
            }?.filterNotNull()

            // When the input has no choices list, no adapter is assigned in this call.
            choices?.let {
                if (input.attributes?.multiSelect == true) {
                    // A multi-select value is expected to be a list; non-String entries are
                    // ignored, and a choice counts as preselected when its value appears in the
                    // list. For example, value ["b"] with choices a, b preselects only b.
                    val selectedValue = inputValue.value as? List<*>

                    val selectedItems = selectedValue?.filterIsInstance<String>() ?: listOf()
                    val preSelectedChoices = choices.filter {
                        selectedItems.contains(it.value)
                    }

                    // The IMAGE render type uses the grid view; every other render type, including
                    // null, uses the recycler with checkboxes.
                    when (input.attributes?.renderType) {
                        RenderType.IMAGE ->
                            binding.gridview.adapter = GridAdapter(it, binding.choice, inputValue.input, preSelectedChoices)

                        else ->
                            binding.choiceRecycler.adapter = CheckBoxAdapter(it, binding.choice, inputValue.input, preSelectedChoices)
                    }
                } else {
                    // A single-select value is expected to be a String; with a null value or no
                    // matching choice, selectedItem is null and nothing starts selected.
                    val selectedValue = inputValue.value as? String

                    val selectedItem = choices.firstOrNull {
                        it.value == selectedValue
                    }

                    when (input.attributes?.renderType) {
                        RenderType.IMAGE -> {
                            binding.gridview.adapter = ChoiceAdapter(it, binding.choice, inputValue.input, selectedItem)
                        }

                        else -> {
                            binding.choiceRecycler.adapter = RadioAdapter(it, binding.choice, inputValue.input, selectedItem)
                        }
                    }
                }
            }

            binding.executePendingBindings()
        }
    }

    /**
     * Unlike ChoiceViewHolder, this expects the value to hold Choice objects rather than value
     * strings. For example, [Choice labelled "A", "x"] gives "A, " because a non-Choice item
     * contributes an empty label.
     */
    class ChoiceLabelViewHolder(private val binding: ParameterRankingModalBinding) : ParameterViewHolder(binding.getRoot()) {

        override fun onSelectionChanged(inputValue: InputValue, hasAttachment: Boolean) {
            val input = inputValue.input
            val inputValueValue = inputValue.value
            binding.input = input

            val text = when (inputValueValue) {
                is Collection<*> -> inputValueValue.map {
                    (it as? Choice)?.label ?: ""
                }.joinToString(", ")
                is Choice -> inputValueValue.label ?: ""
                else -> ""
            }

            binding.valueEditText.text = text

            binding.executePendingBindings()
        }
    }

    /**
     * Free-text input; typing and losing focus both send the text to valueUpdater and the view
     * model.
     */
    class TextInputViewHolder(
        val binding: ParameterStringBinding,
        val valueUpdater: ParameterValueListener
    ) : ParameterViewHolder(binding.root) {

        /**
         * Attached once in init and kept for the holder's whole life, it reads the input from
         * binding.input on each change, so it always reports against whichever input was bound
         * last.
         */
        private val textWatcher = object : TextChangeListener {

            override fun afterTextChanged(editable: Editable?) {
                // Only user edits are forwarded, not text set while binding
                if (!binding.valueEditText.hasFocus()) {
                    return
                }

                val newText = binding.valueEditText.text.toString()
                // Before the first bind binding.input is null, and the change is dropped.
                val input = binding.input ?: return

                valueUpdater.onValueChanged(input, newText)
                binding.parameterViewModel?.setValue(input, newText)
            }
        }

        init {
            binding.valueEditText.addTextChangedListener(textWatcher)
        }

        override fun onSelectionChanged(inputValue: InputValue, hasAttachment: Boolean) {
            val oldInputValue = inputValue.value as? String
            val input = inputValue.input
            binding.input = input

            // The flag is true only when attributes.inline is explicitly false; null attributes or
            // null inline give false. With inline=false the field gets focusFlag true and
            // enabledFlag false; otherwise it is enabled unless the input is readOnly.
            val inline = input.attributes?.inline == false

            binding.focusFlag = inline
            binding.enabledFlag = !inline && !input.readOnly

            // maxLength arrives as a string; a missing or non-numeric value becomes Int.MAX_VALUE,
            // which puts no practical limit on length.
            val maxLength = input.attributes?.maxLength?.toIntOrNull() ?: Int.MAX_VALUE

            binding.maxLength = maxLength
            binding.visibleFlag = hasAttachment
            // The watcher forwards this programmatic text only if the field has focus at that
            // moment.
            binding.valueEditText.setText(oldInputValue)

            // Assigned on each bind, replacing the listener from the previous bind; on focus loss
            // the final text is pushed again, even if the watcher already sent it.
            binding.valueEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val processedInputValue = binding.valueEditText.text.toString()

                    valueUpdater.onValueChanged(input, processedInputValue)
                    binding.parameterViewModel?.setValue(input, processedInputValue)
                }
            }

            binding.executePendingBindings()
        }
    }

    class NumberInputViewHolder(
        val binding: ParameterNumberItemBinding,
        private val valueUpdater: ParameterValueListener
    ) : ParameterViewHolder(binding.root) {

        /**
         * Points at either the line or the box field, chosen again on each bind from renderType;
         * it stays uninitialized until the first bind.
         */
        private lateinit var editInputNumber: EditText

        /**
         * While the field has focus, every keystroke is validated and stored through applyValue.
         */
        private val textWatcher = object : TextChangeListener {

            override fun afterTextChanged(editable: Editable?) {
                if (!editInputNumber.hasFocus()) {
                    return
                }

                val stringValue = editInputNumber.text.toString()
                binding.input?.let {
                    applyValue(it, stringValue)
                }
            }
        }

        // Percentage values show a "%" suffix only while the field is not focused
        private val focusListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // The "%" is added only after focus is gone, so the watcher ignores that setText
                // and applyValue still receives the bare number. For example, "50" is displayed as
                // "50%" but stored as "50".
                val stringValue = editInputNumber.text.toString()
                val input = binding.input ?: return@OnFocusChangeListener
                if (input.attributes?.renderType == RenderType.PERCENTAGE && !stringValue.isBlank()) {
                    editInputNumber.setText("$stringValue%")
                }
                applyValue(input, stringValue)
            } else {
                editInputNumber.setText(editInputNumber.text.toString().removeSuffix("%"))
            }
        }

        @SuppressLint("StringFormatInvalid")
        private fun showValidationError(min: Double?, max: Double?) {
            val msgHolder = binding.contentLayout.context

            val text = if (max == null) {
                msgHolder.getString(R.string.min_validation_message, min)
            } else if (min == null) {
                msgHolder.getString(R.string.max_validation_message, max)
            } else {
                msgHolder.getString(R.string.min_max_validation_message, min, max)
            }
            binding.parameter?.showSubtitle(text)
        }

        /**
         * Non-numeric text parses to null before the range check. An out-of-range result clears
         * the required flag and shows the bounds as a subtitle, and an in-range result sets the
         * flag. In both cases the raw string is stored, not the parsed number.
         */
        private fun applyValue(input: Input, value: String) {
            // Bounds are stored as strings in the attributes and are parsed again on each call; a
            // non-numeric bound becomes null.
            val minValueProvider: () -> Double? = { input.attributes?.min?.toDoubleOrNull() }
            val maxValueProvider: () -> Double? = { input.attributes?.max?.toDoubleOrNull() }

            val stringValue = value.toDoubleOrNull()

            if (!RangeValidator.INSTANCE.isInRange(stringValue, minValueProvider(), maxValueProvider())) {
                binding.parameter?.setRequired(input, false)
                showValidationError(minValueProvider(), maxValueProvider())
            } else {
                binding.parameter?.setRequired(input, true)
            }

            valueUpdater.onValueChanged(input, value)
            binding.parameter?.setValue(input, value)
        }

        override fun onSelectionChanged(inputValue: InputValue, hasAttachment: Boolean) {
            val value = inputValue.value
            val input = inputValue.input
            binding.input = input

            // Detaches the old field's listeners first, because this bind may pick the other field
            // variant; otherwise a field that is no longer used would keep reporting against the
            // new input.
            if (::editInputNumber.isInitialized) {
                editInputNumber.removeTextChangedListener(textWatcher)
                editInputNumber.onFocusChangeListener = null
            }

            // LINE selects the underline field; any other render type, including null, selects the
            // box field.
            editInputNumber = when (input.attributes?.renderType) {
                RenderType.LINE -> {
                    binding.editInputNumberLine
                }

                else -> {
                    binding.editInputNumberBox
                }
            }

            // The text is set before the watcher and focus listener are attached, so the initial
            // value never goes through applyValue. Numbers show through toString, for example 2.5
            // → "2.5", and null clears the field.
            editInputNumber.setText(value?.toString())
            editInputNumber.isEnabled = !input.readOnly

            editInputNumber.addTextChangedListener(textWatcher)
            editInputNumber.onFocusChangeListener = focusListener

            binding.executePendingBindings()
        }
    }

    class RankingViewHolder(val binding: RankingPagingItemBinding) : ParameterViewHolder(binding.root) {
        /**
         * Remembered so the next bind can detach it; otherwise each rebind would leave another
         * drag helper on the same RecyclerView.
         */
        private var attachedTouchHelper: ItemTouchHelper? = null

        override fun onSelectionChanged(inputValue: InputValue, hasAttachment: Boolean) {
            val input = inputValue.input

            binding.input = input
            binding.rankingActionHandler = object : RankingSelectionListener {
                override fun onRankingChanged(choices: List<Choice>) {
                    binding.parameter?.setValue(input, choices)
                }
            }

            // Declared before the drag listener so the listener can capture it. It is assigned
            // later in this call, before any row can be touched, and drags started from a row are
            // passed to it.
            lateinit var touchHelper: ItemTouchHelper

            binding.rankingSort = object : RankingItemListener {
                override fun onViewHolderSelected(viewHolder: RecyclerView.ViewHolder) {
                    touchHelper.startDrag(viewHolder)
                }
            }

            val choices = input.choices?.sortedBy {
                it?.order
            }?.filterNotNull()

            // With no choices list, the method returns before any adapter or touch helper is
            // replaced, and pending bindings are not executed.
            if (choices == null) {
                timber.log.Timber.d("We have a ranking input with no choices, returning")
                return
            }
            // A stored value holding Choice objects gives the user's saved order. Otherwise,
            // including when the list holds no Choice items, the order falls back to the sorted
            // default, which then becomes an empty list.
            val currentChoices = (inputValue.value as? List<*>)?.filterIsInstance<Choice>() ?: choices

            // rankingActionHandler was assigned earlier in this call, which is what the !! relies
            // on.
            val adapter = RankingAdapter(currentChoices, binding.rankingSort, binding.rankingActionHandler!!, input)

            binding.rankingRecycler.adapter = adapter

            attachedTouchHelper?.attachToRecyclerView(null)
            touchHelper = ItemTouchHelper(RankingTouchCallback(adapter))

            touchHelper.attachToRecyclerView(binding.rankingRecycler)
            attachedTouchHelper = touchHelper

            binding.executePendingBindings()
        }
    }

    /**
     * Only the input and a required flag are bound; the flag comes from hasAttachment.
     */
    class SimpleBindingViewHolder(private val binding: ParameterSignatureItemBinding) : ParameterViewHolder(binding.root) {

        override fun onSelectionChanged(inputValue: InputValue, hasAttachment: Boolean) {
            binding.input = inputValue.input
            binding.required = hasAttachment
            binding.executePendingBindings()
        }
    }

    class DateViewHolder(private val binding: DateBinding) : ParameterViewHolder(binding.root) {
        /**
         * Parses string values stored in the format built by UTCDateTypeAdapter; display
         * formatting is done separately with a locale format.
         */
        private val dateFormat = UTCDateTypeAdapter.createDateFormat()

        /**
         * A Date is returned as is and a String is parsed; a parse failure, null text or any other
         * type gives null.
         */
        private fun parseDate(value: Any): Date? {
            return if (value is Date) {
                value
            } else {
                val stringValue = value as? String
                stringValue?.run {
                    try {
                        dateFormat.parse(this)
                    } catch (e: ParseException) {
                        null
                    }
                }
            }
        }

        override fun onSelectionChanged(inputValue: InputValue, hasAttachment: Boolean) {
            val value = inputValue.value
            val input = inputValue.input
            binding.input = input

            // DATE render type shows a medium date only; any other render type shows a medium date
            // and time.
            val date = if (value != null) {
                try {
                    val dateInstance = if (input.attributes?.renderType == RenderType.DATE) {
                        DateFormat.getDateInstance(DateFormat.MEDIUM)
                    } else {
                        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM)
                    }

                    // When parseDate gives null, format receives "" and DateFormat throws
                    // IllegalArgumentException for a non-date argument, so the catch shows the raw
                    // value. For example, a Long 12345 is shown as "12345".
                    dateInstance.format(parseDate(value) ?: "")
                } catch (e: IllegalArgumentException) {
                    timber.log.Timber.v("Unable to parse the date object")
                    value.toString()
                }
            } else {
                ""
            }

            binding.selectedDateTextView.text = date
            binding.executePendingBindings()
        }
    }

    class CheckboxViewHolder(val binding: CheckboxBinding) : ParameterViewHolder(binding.root) {

        /**
         * Only Boolean true or a String equal to "true", ignoring case, gives true; null, other
         * strings and any other type give false.
         */
        private fun Any?.toBoolean(): Boolean {
            return when (this) {
                is Boolean -> this
                is String -> java.lang.Boolean.parseBoolean(this)
                else -> false
            }
        }

        /**
         * Shared by both checkboxes; a change on a readOnly input, or before any input is bound,
         * is not stored.
         */
        private val checkedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            val input = binding.input
            if (input != null && input.readOnly) {
                return@OnCheckedChangeListener
            }

            binding.parameterViewModel?.setValue(binding.input ?: return@OnCheckedChangeListener, isChecked)
        }

        override fun onSelectionChanged(inputValue: InputValue, hasAttachment: Boolean) {
            val value = inputValue.value
            val input = inputValue.input
            binding.input = input

            // Listeners are removed before the checked state is applied so that setting it from
            // the model is not written back as a user change.
            binding.checkbox.setOnCheckedChangeListener(null)
            binding.secondaryCheckbox.setOnCheckedChangeListener(null)

            binding.checked = value.toBoolean()
            // Runs while the listeners are still detached, so the binding applies the checked
            // state now rather than after they are reattached.
            binding.executePendingBindings()

            binding.checkbox.setOnCheckedChangeListener(checkedListener)
            binding.secondaryCheckbox.setOnCheckedChangeListener(checkedListener)

            binding.executePendingBindings()
        }
    }

    class ReferenceListViewHolder(
        val binding: ItemParameterInlineReferenceBinding,
        private val lifecycleOwner: LifecycleOwner?,
        val viewModel: ParameterViewModel?,
        val adapterValueUpdater: ParameterValueListener,
        private val singleSelectReferenceListAdapter: ReferenceListAdapter,
        private val multiSelectReferenceListAdapter: ParameterMultiSelectReferenceListAdapter
    ) : ParameterViewHolder(binding.root) {
        /**
         * setIsRecyclable(false) keeps this holder from being reused for other positions. The
         * layout manager and divider for the list are set up once, here.
         */
        init {
            setIsRecyclable(false)
            binding.referenceListRecycler.layoutManager = LinearLayoutManager(binding.root.context)
            binding.referenceListRecycler.addItemDecoration(DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL))
        }

        /**
         * The paged LiveData currently observed; a new load removes this holder's observers from
         * it before replacing it.
         */
        private var observedData: LiveData<PagedList<ReferenceListItem>>? = null

        /**
         * A load error is shown as a subtitle on the parameter view rather than in the list.
         */
        private val referenceListErrorObserver = object : Observer<Throwable> {
            override fun onChanged(t: Throwable) {
                val text = binding.root.context.getString(R.string.err_loading_document)
                binding.parameter?.showSubtitle(text)
            }
        }

        // Shows or hides the selected items and remembers whether they were minimized
        private fun toggleSelectedItems() {
            // The flag is keyed by the pending input's id and is true while the selected items are
            // hidden; onSelectionChanged reads it back to restore that state.
            if (binding.referenceListModalRecyclerSelectedItemsOnly.visibility == View.VISIBLE) {
                binding.referenceListModalRecyclerSelectedItemsOnly.visibility = View.GONE
                viewModel?.run {
                    viewModel.pendingInput?.apply {
                        id?.let { this@run.inputFlags[it] = true }
                    }
                }
            } else {
                binding.referenceListModalRecyclerSelectedItemsOnly.visibility = View.VISIBLE
                viewModel?.run {
                    viewModel.pendingInput?.apply {
                        id?.let { this@run.inputFlags[it] = false }
                    }
                }
            }
        }

        /**
         * For example, 0 items hides the list and shows the empty-state text, and 3 items shows
         * the list and hides the text.
         */
        private fun updateEmptyState(itemCount: Int) {
            binding.referenceListRecycler.visibility = if (itemCount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.emptyStateTextview.visibility = if (itemCount == 0) View.VISIBLE else View.GONE
        }

        /**
         * The page comes from the view model for the given search text, or all items when
         * searchString is null, and refresh is passed through. Each delivered page goes to the
         * multi-select or single-select adapter, and the empty state follows its size. Without a
         * lifecycleOwner nothing is observed.
         */
        private fun loadReferenceList(input: Input, searchString: String?, refresh: Boolean = false) {
            lifecycleOwner?.also {
                observedData?.removeObservers(it)
            }
            val isMultiSelectEnabled = input.attributes?.multiSelect == true

            observedData = viewModel?.getReferenceListPage(input, searchString, refresh)

            lifecycleOwner?.let { owner ->
                observedData?.observe(owner, object : Observer<PagedList<ReferenceListItem>> {
                    override fun onChanged(list: PagedList<ReferenceListItem>) {
                        if (isMultiSelectEnabled) {
                            multiSelectReferenceListAdapter.updateList(list, input)
                        } else {
                            singleSelectReferenceListAdapter.submitItems(list, input)
                        }

                        updateEmptyState(list.size)
                    }
                })
            }
        }

        /**
         * Flips between 270° and 90°, and any other rotation becomes 270°; the top and bottom
         * margins switch along with it.
         */
        private fun rotateArrow() {
            val rotation = binding.arrowIcon.rotation
            val layoutParams = binding.arrowIcon.layoutParams as ViewGroup.MarginLayoutParams

            if (rotation == 270f) {
                binding.arrowIcon.rotation = 90f
                layoutParams.topMargin = binding.root.resources.getDimensionPixelSize(R.dimen.margin_0x)
                layoutParams.bottomMargin = binding.root.resources.getDimensionPixelSize(R.dimen.margin_1_5x)
            } else {
                binding.arrowIcon.rotation = 270f
                layoutParams.topMargin = binding.root.resources.getDimensionPixelSize(R.dimen.margin_2x)
                layoutParams.bottomMargin = binding.root.resources.getDimensionPixelSize(R.dimen.margin_0x)
            }
            binding.arrowIcon.layoutParams = layoutParams
            binding.arrowIcon.requestLayout()
        }

        override fun onSelectionChanged(inputValue: InputValue, hasAttachment: Boolean) {
            val input = inputValue.input
            binding.input = input
            val isMultiSelectEnabled = input.attributes?.multiSelect == true
            val isSearchEnabled = input.attributes?.enableSearch == true

            val searchPlaceHolder = input.attributes?.searchPlaceHolder

            // Both callbacks report to adapterValueUpdater and store the value through
            // binding.parameter; the list callback also shows how many items are selected.
            val listener = object : ReferenceListListener {
                override fun onSelectionsChanged(referenceListSelections: List<ReferenceListSelection>) {
                    binding.selectedCountTextView.text = referenceListSelections.size.toString()
                    adapterValueUpdater.onValueChanged(input, referenceListSelections)
                    binding.parameter?.setValue(input, referenceListSelections)
                }

                override fun onSelectionToggled(referenceListSelection: ReferenceListSelection) {
                    adapterValueUpdater.onValueChanged(input, referenceListSelection)
                    binding.parameter?.setValue(input, referenceListSelection)
                }
            }

            binding.referenceListListener = listener

            if (isMultiSelectEnabled) {
                multiSelectReferenceListAdapter.referenceListActionHandler = listener
                // The preselection comes from the view model's stored value for this input, not
                // from inputValue.value; when there is none, the count shows "0".
                val selectedValue = viewModel?.getInputValueFor(input)?.asReferenceListSelectionList()

                selectedValue?.apply {
                    multiSelectReferenceListAdapter.selectedChoices = selectedValue.toMutableList()
                    binding.selectedCountTextView.text = selectedValue.size.toString()
                } ?: run {
                    binding.selectedCountTextView.text = "0"
                }

                binding.referenceListRecycler.adapter = multiSelectReferenceListAdapter

                binding.referenceListModalRecyclerSelectedItemsOnly.setHasFixedSize(false)
                binding.referenceListModalRecyclerSelectedItemsOnly.adapter = multiSelectReferenceListAdapter.selectedItemAdapter
                binding.referenceListModalRecyclerSelectedItemsOnly.layoutManager = LinearLayoutManager(binding.root.context)
                binding.referenceListModalRecyclerSelectedItemsOnly.addItemDecoration(DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL))

                binding.arrowIcon.setOnClickListener {
                    rotateArrow()
                    toggleSelectedItems()
                }

                binding.selectedCountConstraintLayout.setOnClickListener {
                    rotateArrow()
                    toggleSelectedItems()
                }

                binding.selectedCountConstraintLayout.visibility = View.VISIBLE
                binding.selectedTextViewDivider.visibility = View.VISIBLE
                binding.resultsTextView.visibility = View.VISIBLE
                binding.resultsTextViewDivider.visibility = View.VISIBLE

                // The hidden state is restored only when the view model is marked edited. For
                // example, with flag true and isEdited false, the selected items stay at their
                // layout visibility.
                val isSelectedItemsMinimized = viewModel?.pendingInput?.id?.run { viewModel.inputFlags[this] } ?: false

                if (viewModel?.isEdited == true && isSelectedItemsMinimized) {
                    binding.referenceListModalRecyclerSelectedItemsOnly.visibility = View.GONE
                }
            } else {
                singleSelectReferenceListAdapter.referenceListActionHandler = listener
                // Single-select keeps the stored selection's value as the id to highlight; a
                // missing or differently typed value clears it.
                val value = viewModel?.getInputValueFor(input) as? ReferenceListSelection
                singleSelectReferenceListAdapter.selectedId = value?.value

                binding.referenceListRecycler.adapter = singleSelectReferenceListAdapter
            }
            binding.isSelected = hasAttachment

            // A placeholder from the attributes takes precedence; otherwise search gets the
            // default hint, and without search the hint is left unchanged.
            if (isSearchEnabled && searchPlaceHolder != null) {
                binding.searchView.setHint(searchPlaceHolder)
            } else if (isSearchEnabled) {
                binding.searchView.setHint(R.string.search)
            }

            binding.searchView.logoView.visibility = View.GONE
            binding.bottomDivider.visibility = if (isSearchEnabled) View.VISIBLE else View.GONE
            binding.topDivider.visibility = if (isSearchEnabled) View.VISIBLE else View.GONE
            binding.searchView.visibility = if (isSearchEnabled) View.VISIBLE else View.GONE

            // When a search is stored for this input, the empty query is set with submit true, so
            // the list reloads unfiltered and the stored search is removed. Otherwise the text is
            // only cleared.
            binding.searchView.clearImageView.setOnClickListener {
                if (isSearchEnabled) {
                    input.id?.let { id ->
                        viewModel?.displayValues?.get(id)?.run {
                            binding.searchView.setQuery("", true)
                        } ?: run {
                            binding.searchView.setQuery("", false)
                        }
                    }
                }
            }

            val onQueryListener = if (isSearchEnabled) {
                object : OnQueryTextListener {
                    /**
                     * A non-blank query is remembered in displayValues under the input id, so a
                     * later bind can restore the filtered list; a blank query removes it and loads
                     * the unfiltered list.
                     */
                    override fun onQueryTextSubmit(query: CharSequence): Boolean {
                        val searchString = query.toString()

                        if (searchString.isNotBlank()) {
                            input.id?.let {
                                viewModel?.displayValues?.set(it, searchString)
                            }
                            loadReferenceList(input, searchString)
                        } else {
                            input.id?.let {
                                viewModel?.displayValues?.remove(it)
                            }
                            loadReferenceList(input, null)
                        }
                        binding.searchView.clearQueryFocus()
                        return true
                    }

                    override fun onQueryTextChange(query: CharSequence) = Unit
                }
            } else {
                null
            }

            binding.searchView.setOnQueryTextListener(onQueryListener)

            // Removing the observer before adding it keeps a single registration across repeated
            // binds.
            lifecycleOwner?.also { owner ->
                viewModel?.referenceListErrors?.removeObserver(referenceListErrorObserver)
                viewModel?.referenceListErrors?.observe(owner, referenceListErrorObserver)

                // A stored search is resubmitted to restore the filtered list. Otherwise the list
                // loads with refresh equal to isEdited, which is then reset so the refresh happens
                // only once. An input without an id loads nothing.
                input.id?.apply {
                    val searchQuery = viewModel?.displayValues?.get(this)

                    if (searchQuery != null) {
                        binding.searchView.setQuery(searchQuery, true)
                    } else {
                        val isEdited = viewModel?.isEdited ?: false

                        loadReferenceList(input, null, isEdited)
                        if (isEdited) {
                            viewModel?.isEdited = false
                        }
                    }
                }
            }
            binding.executePendingBindings()
        }
    }

    class ReadOnlyValueViewHolder(
        private val binding: ItemParameterReferenceListModalOpenerBinding
    ) : ParameterViewHolder(binding.getRoot()) {

        private fun List<ReferenceListSelection>.joinDisplayValues(): String {
            return this.joinToString(", ") {
                it.displayValue ?: ""
            }
        }

        override fun onSelectionChanged(inputValue: InputValue, hasAttachment: Boolean) {
            val input = inputValue.input
            val value = inputValue.value
            binding.input = input

            // A single selection shows its displayValue; anything else is converted to a selection
            // list and joined, so selections "A" and "B" give "A, B". If the conversion gives
            // null, toString is shown, and a null value gives "".
            val selection = when (value) {
                is ReferenceListSelection -> value.displayValue
                else -> {
                    val list = value?.asReferenceListSelectionList()
                    list?.joinDisplayValues() ?: value?.let {
                        return@let it.toString()
                    } ?: ""
                }
            }

            binding.valueEditText.setText(selection ?: "")
            binding.executePendingBindings()
        }
    }

    class LifecycleBindingViewHolder(private val binding: ParameterAttachmentBinding, private val lifecycleOwner: LifecycleOwner?) : ParameterViewHolder(binding.root) {

        override fun onSelectionChanged(inputValue: InputValue, hasAttachment: Boolean) {
            val input = inputValue.input
            binding.input = input
            // Handing the lifecycle owner to the binding lets LiveData expressions in the layout
            // be observed and update the view.
            binding.lifecycleOwner = lifecycleOwner

            binding.executePendingBindings()
        }
    }
}

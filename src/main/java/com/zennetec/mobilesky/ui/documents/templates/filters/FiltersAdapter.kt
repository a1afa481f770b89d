/*
 * Shows a list of report filters in a RecyclerView, using one row layout and one view holder per
 * filter subtype. setItems diffs and stores the filters. getItemViewType, onCreateViewHolder and
 * onBindViewHolder then route each row through getFilterType, so one type id picks both the layout
 * and the cast. Each holder's bind records a trace event, wires its click, focus or range
 * listeners, tells the hosting Context whether any filter has a value (if that Context is a
 * FilterActionListener), and records a trace end. The companion object holds state shared by every
 * adapter: the most recently set item list and AppProperties. It also holds the number helpers
 * that format stored values for display and unformat them for editing.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters

import android.content.Context
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jaygoo.widget.RangeSeekBar
import com.zennetec.mobilesky.databinding.AbstractTextFilterBinding
import com.zennetec.mobilesky.databinding.BoxFilterBinding
import com.zennetec.mobilesky.databinding.DateFilterBinding
import com.zennetec.mobilesky.databinding.DurationFilterBinding
import com.zennetec.mobilesky.databinding.FilterBinding
import com.zennetec.mobilesky.databinding.FilterItemBinding
import com.zennetec.mobilesky.databinding.SliderFilterBinding
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.mobilesky.ui.common.listeners.RedirectionItemListener
import com.zennetec.mobilesky.utils.TimeUtils
import com.zennetec.requestor.R
import com.zennetec.sdk.favorites.PerformanceTrace
import com.zennetec.sdk.favorites.TraceFactory
import com.zennetec.sdk.mam.ui.views.EditText
import com.zennetec.sdk.properties.AppProperties
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.DataType
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.DisplayType
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter
import com.zennetec.sdk.utils.diff.ItemDiffCallback
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.util.Currency
import java.util.Locale
import kotlin.math.abs

/**
 * context is used for two things: it is handed to the holders, and it is checked for the
 * FilterActionListener interface, which is how filter changes reach the host. properties is copied
 * into the companion by init so that the nested holders can read it.
 */
class FiltersAdapter(
        private val themeColors: ThemeColors,
        private var context: Context,
        private val performanceTraceRepository: PerformanceTraceRecorder,
        private val properties: AppProperties?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Companion members are shared across all adapter instances, and the nested view holder classes
   * call them directly because they have no reference to the adapter.
   */
  companion object {
    /**
     * View-type ids returned by getFilterType; onCreateViewHolder and onBindViewHolder switch on
     * the same values, so all three must stay in step.
     */
    private const val TEXT = 0
    private const val DATE = 1
    private const val SLIDER = 2
    private const val BOX = 3
    private const val LIST = 4
    private const val DURATION = 5
    private const val BACKEND = 6

    /**
     * The rows of the adapter that set its items last. Only checkAnySelected reads them, so the
     * "any filter selected" state follows the filter list that loaded most recently.
     */
    private var items: List<CellFilter> = emptyList()

    /**
     * Set by each adapter's init, so the adapter constructed last decides the locale and duration
     * abbreviations for all of them; when it is null, resolveLocale and formatDuration fall back
     * to device defaults and string resources.
     */
    private var sharedProperties: AppProperties? = null

    /**
     * Tests the subtypes in a fixed order and returns the first match. An object that is an
     * instance of several of these types therefore gets the earliest one: BoxFilter before
     * SliderFilter before TextFilter, and so on. Null and every unmatched type fall through to
     * BACKEND.
     */
    private fun getFilterType(item: CellFilter?): Int {
      if (item is BoxFilter) {
        return BOX
      }

      if (item is SliderFilter) {
        return SLIDER
      }

      if (item is TextFilter) {
        return TEXT
      }

      if (item is ListFilter) {
        return LIST
      }

      if (item is DateFilter) {
        return DATE
      }

      if (item is DurationFilter) {
        return DURATION
      }

      return when (item) {
        else -> BACKEND
      }
    }

    /**
     * Returns true on the first non-BACKEND filter that has a selected value whose first component
     * is non-null and non-empty, and false for an empty list. Server-driven (BACKEND) rows never
     * count, and a selection holding only "" or null counts as nothing selected.
     */
    private fun checkAnySelected(): Boolean {
      for (item in items) {
        when (getFilterType(item)) {
          TEXT, DATE, SLIDER, BOX, LIST, DURATION -> {
            for (value in item.selectedValues) {
              if (value?.first?.isNotEmpty() == true)
                return true
            }
          }
        }
      }

      return false
    }

    /**
     * Fallback pattern used when a filter's own pattern is rejected by applyPattern. For example,
     * 1234.56 is formatted as "1,234.6". The DecimalFormat(String) constructor uses the device
     * default locale, not resolveLocale().
     */
    private fun getDefaultPattern(): String = "#,##0.#"

    /**
     * Returns the context itself when it implements FilterActionListener; otherwise null, so every
     * callback made through it is silently skipped.
     */
    private fun asFiltersCallback(context: Context): FilterActionListener? {
      return if (context is FilterActionListener) {
        context
      } else null
    }

    /**
     * Writes edited text into a filter's selection and notifies the host. For a BoxFilter,
     * position 0 replaces the first selected slot with from. Position 1 first makes sure slot 0
     * exists: if nothing is selected, from is added there. It also drops any old slot 1, then adds
     * and selects to. With exactly one selected value, neither branch runs and to is just
     * appended. A TextFilter keeps only from, and to is ignored. Any other filter type only
     * triggers the final onAllFiltersToggled.
     */
    fun applySelection(item: CellFilter, from: String, to: String, position: Int, context: Context) {
      if (item is BoxFilter) {
        if (position == 0) {
          if (item.selectedValues.size > 0)
            item.removeSelectedItem(0)
          item.addValue(from)
          item.selectValueAtPosition(from, 0)
        }

        if (position == 1) {
          if (item.selectedValues.size == 0) {
            item.addValue(from)
            item.selectValueAtPosition(from, 0)
          } else if (item.selectedValues.size > 1) {
            item.removeSelectedItem(1)
          }
          item.addValue(to)
          item.selectValue(to)
        }

        asFiltersCallback(context)?.onFilterOpened(item)
      } else if (item is TextFilter) {
        item.clear()
        item.addValue(from)
        item.selectValue(from)

        asFiltersCallback(context)?.onFilterOpened(item)
      }

      asFiltersCallback(context)?.onAllFiltersToggled(checkAnySelected())
    }

    /**
     * Wraps the filter in a FilterTextWatcher; textWatcherType is passed through unchanged, and
     * TextFilterViewHolder always uses 0.
     */
    fun createTextWatcher(context: Context, filter: CellFilter, textWatcherType: Int): TextWatcher {
      return FilterTextWatcher(context, filter, textWatcherType)
    }

    // Parses a formatted value back into its plain numeric string; returns the input unchanged if it cannot be parsed.
    fun unformatValue(from: String, filter: FiltersModel): String {
      var formattedString = from
      if (from.isNotEmpty() && filter.format.formatString.isNotEmpty()) {
        // Accounting-style negatives are rewritten before parsing, so "(1,234.5)" becomes
        // "-1,234.5".
        val signedValue = if (from.startsWith("(")) {
          from.replace("(", "-").replace(")", "")
        } else {
          from
        }

        // The currency placeholder ¤ is removed from the pattern, so input without a currency
        // symbol still parses; the row shows the symbol in a separate view.
        val formatString = filter.format.formatString.replace("¤", "").trim()
        // Parsing uses the same resolveLocale() that parseAndFormat uses for display, so the
        // grouping and decimal separators shown in the field are the ones read back.
        var numberInstance: NumberFormat = NumberFormat.getNumberInstance(resolveLocale())
        try {
          (numberInstance as DecimalFormat).applyPattern(formatString)
        } catch (e: IllegalArgumentException) {
          numberInstance = DecimalFormat(getDefaultPattern())
          timber.log.Timber.e(e)
        }

        try {
          // DecimalFormat.parse reads the longest valid prefix, so "12abc" gives 12. Integral
          // results come back as Long and are printed directly ("1,000" gives "1000"). Finite
          // Doubles go through BigDecimal so that no exponent is printed: 0.00001 would print as
          // "1.0E-5" with toString but becomes "0.00001" here.
          numberInstance.parse(signedValue)?.let { if (it is Double && it.isFinite()) BigDecimal(it.toString()).stripTrailingZeros().toPlainString() else it.toString() }?.also { formattedString = it }
        } catch (e: ParseException) {
          timber.log.Timber.e(e)
        }
      }


      // Empty input, an empty format string or a ParseException all leave the input unchanged.
      return formattedString
    }

    /**
     * Turns a stored plain value into display text using the filter's pattern without ¤ and the
     * resolved locale. For example, "1234.5" with "¤#,##0.00" and an English-US locale gives
     * "1,234.50". Returns the input unchanged when it is empty, when the format string is empty,
     * or when parsing fails.
     */
    private fun parseAndFormat(from: String, filter: FiltersModel): String {
      var formattedString = from
      if (from.isNotEmpty() && filter.format.formatString.isNotEmpty()) {

        val number: Number?
        try {
          // Plain dot-decimal input is read as is; other input is parsed with the device default
          // locale, while the output below is formatted with resolveLocale(). Unparseable or empty
          // input is returned as is.
          number = from.toBigDecimalOrNull() ?: NumberFormat.getNumberInstance().parse(from)
        } catch (e: ParseException) {
          timber.log.Timber.e(e)
          return formattedString
        }

        val formatString = filter.format.formatString.replace("¤", "").trim()
        var numberInstance: NumberFormat = NumberFormat.getNumberInstance(resolveLocale())
        try {
          (numberInstance as DecimalFormat).applyPattern(formatString)
        } catch (e: IllegalArgumentException) {
          numberInstance = DecimalFormat(getDefaultPattern())
          timber.log.Timber.e(e)
        }

        if (number == null) {
          return formattedString
        }
        return numberInstance.format(number)?.also { formattedString = it } ?: formattedString
      }

      return formattedString
    }

    /**
     * Builds a locale only when both the language code and the country code are non-empty; "de"
     * with an empty country, or null properties, falls back to Locale.getDefault().
     */
    private fun resolveLocale(): Locale {
      val properties = sharedProperties
      if (properties != null) {
        val localeCountryCode = properties.getLocaleCountryCode() ?: ""
        val localeLanguageCode = properties.getLocaleLanguageCode() ?: ""

        return if (localeLanguageCode.isNotEmpty() && localeCountryCode.isNotEmpty()) {
          Locale(localeLanguageCode, localeCountryCode)
        } else {
          Locale.getDefault()
        }
      }

      return Locale.getDefault()
    }

    /**
     * Every bind calls recordFilterEvent first and this last, so the two trace calls bracket the
     * rendering of one row.
     */
    private fun recordScreenEnd(performanceTraceRepository: PerformanceTraceRecorder?) {
      performanceTraceRepository?.trackPerformanceTrace(PerformanceTrace.RenderBackendFilterItemUi.instance)
    }

    private fun recordFilterEvent(performanceTraceRepository: PerformanceTraceRecorder?, displayType: String, filterId: String) {
      performanceTraceRepository?.trackMetadataBundle(TraceFactory.instance.createRenderBackendFilterItemTrace(displayType, filterId))
    }

  }

  /**
   * Overwrites the shared properties for every adapter, including ones created earlier.
   */
  init {
    sharedProperties = properties
  }

  /** This adapter's own rows; getItemCount, getItemViewType and onBindViewHolder read them. */
  private val items = arrayListOf<CellFilter>()

  /**
   * Null until setListener is called; the holders receive this value at bind time, so a row bound
   * earlier keeps a null listener and its taps do nothing until it is bound again.
   */
  private var listener: RedirectionItemListener<CellFilter>? = null

  private fun getFiltersCallback(context: Context): FilterActionListener? {
    return if (context is FilterActionListener) {
      context
    } else null
  }

  /**
   * Rebinds every row, which also repeats each row's trace calls and onAllFiltersToggled callback.
   */
  fun refresh() {
    notifyDataSetChanged()
  }

  fun setListener(listener: RedirectionItemListener<CellFilter>) {
    this.listener = listener
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun getItemViewType(position: Int): Int {
    return getFilterType(items[position])
  }

  /**
   * The casts depend on onCreateViewHolder having built the holder for the same getFilterType
   * value. SLIDER and LIST holders get the FilterActionListener resolved here, while the others
   * get the context and resolve it themselves.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = items[position]
    when (getFilterType(item)) {
      TEXT -> (holder as TextFilterViewHolder).bind(item as TextFilter, themeColors, context, performanceTraceRepository)
      DATE -> (holder as DateFilterViewHolder).bind(item as DateFilter, listener, themeColors, context, performanceTraceRepository)
      SLIDER -> (holder as SliderFilterViewHolder).bind(item as SliderFilter, themeColors, getFiltersCallback(context), performanceTraceRepository)
      BOX -> (holder as BoxFilterViewHolder).bind(item as BoxFilter, themeColors, context, performanceTraceRepository)
      LIST -> (holder as ListFilterViewHolder).bind(item as ListFilter, listener, themeColors, getFiltersCallback(context), context, performanceTraceRepository)
      DURATION -> (holder as DurationFilterViewHolder).bind(item as DurationFilter, listener, themeColors, context, performanceTraceRepository)
      else -> (holder as ServerFilterViewHolder).bind(item, listener, themeColors, performanceTraceRepository)
    }
  }

  /**
   * Inflates with the parent's context, not the constructor context; the constructor context is
   * used only for callbacks.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val context = parent.context
    val inflater = LayoutInflater.from(context)

    return when (viewType) {

      TEXT -> {
        val binding = DataBindingUtil.inflate<AbstractTextFilterBinding>(inflater, R.layout.row_text_filter, parent, false)
        TextFilterViewHolder(binding)
      }

      DATE -> {
        val binding = DataBindingUtil.inflate<DateFilterBinding>(inflater, R.layout.row_date_filter, parent, false)
        DateFilterViewHolder(binding)
      }

      SLIDER -> {
        val binding = DataBindingUtil.inflate<SliderFilterBinding>(inflater, R.layout.row_slider_filter, parent, false)
        SliderFilterViewHolder(binding)
      }

      BOX -> {
        val binding = DataBindingUtil.inflate<BoxFilterBinding>(inflater, R.layout.row_box_filter, parent, false)
        BoxFilterViewHolder(binding)
      }

      LIST -> {
        val binding = DataBindingUtil.inflate<FilterItemBinding>(inflater, R.layout.row_list_filter, parent, false)
        ListFilterViewHolder(binding)
      }

      DURATION -> {
        val binding = DataBindingUtil.inflate<DurationFilterBinding>(inflater, R.layout.row_duration_filter, parent, false)
        DurationFilterViewHolder(binding)
      }

      else -> {
        val binding = DataBindingUtil.inflate<FilterBinding>(inflater, R.layout.row_server_filter, parent, false)
        ServerFilterViewHolder(binding)
      }
    }
  }

  /**
   * The diff must be computed before this.items is cleared, because ItemDiffCallback reads the old
   * list. The companion is given this same ArrayList, not a copy, so checkAnySelected sees this
   * adapter's rows until another adapter calls setItems. The caller's list is copied element by
   * element, so later changes to that list do not alter the adapter.
   */
  fun setItems(items: List<CellFilter>) {
    val diffResult = DiffUtil.calculateDiff(ItemDiffCallback(this.items, items))
    this.items.clear()
    this.items.addAll(items)
    Companion.items = this.items
    diffResult.dispatchUpdatesTo(this)
  }

  // View Holders
  class BoxFilterViewHolder(val binding: BoxFilterBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Replaces the displayed formatted number with its plain form so the user edits raw digits.
     */
    private fun unformatText(text: EditText, filter: BoxFilter) {
      text.setText(unformatValue(text.text.toString(), filter))
    }

    /**
     * Text is formatted only when the filter has a selection; otherwise it stays as typed.
     */
    private fun applyFormat(text: EditText, filter: BoxFilter) {
      if (filter.selectedValues.isEmpty()) {
        return
      }

      var valueString = text.text.toString()
      valueString = parseAndFormat(valueString, filter)
      text.setText(valueString)
    }

    /**
     * New watchers are created on every bind, and assigning onFocusChangeListener replaces the
     * previous holder binding's listener. On focus gain the text is unformatted before the watcher
     * is attached, so that setText is not reported as an edit. On focus loss the watcher is
     * removed before reformatting, so the formatted display text is never written back into the
     * filter. Slots 0 and 1 of the selection hold the minimum and maximum.
     */
    fun bind(item: BoxFilter, themeColors: ThemeColors, context: Context, performanceTraceRepository: PerformanceTraceRecorder) {
      recordFilterEvent(performanceTraceRepository, item.displayType.name, item.id)
      binding.filter = item
      binding.theme = themeColors
      when (item.dataType) {
        DataType.FLOATING_POINT, DataType.CURRENCY, DataType.PRICE, DataType.DOUBLE, DataType.DECIMAL -> {
          // Decimal-like data types allow a decimal point; every other type gets signed whole
          // numbers only.
          binding.searchBoxMin.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
          binding.searchBoxMax.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        else -> {
          binding.searchBoxMin.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
          binding.searchBoxMax.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        }
      }

      binding.searchBoxMin.setText(parseAndFormat(item.getSelectedItemPosition(0), item))
      binding.searchBoxMax.setText(parseAndFormat(item.getSelectedItemPosition(1), item))

      val minFieldWatcher = BoxFilterWatcher(context, item, 0, binding)
      val maxFieldWatcher = BoxFilterWatcher(context, item, 1, binding)
      binding.searchBoxMin.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
          unformatText(binding.searchBoxMin, item)
          binding.searchBoxMin.addTextChangedListener(minFieldWatcher)
        } else {
          binding.searchBoxMin.removeTextChangedListener(minFieldWatcher)
          applyFormat(binding.searchBoxMin, item)
        }
      }

      binding.searchBoxMax.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
          unformatText(binding.searchBoxMax, item)
          binding.searchBoxMax.addTextChangedListener(maxFieldWatcher)
        } else {
          binding.searchBoxMax.removeTextChangedListener(maxFieldWatcher)
          applyFormat(binding.searchBoxMax, item)
        }
      }

      // A blank currency symbol hides both prefix icons; otherwise both show the same symbol.
      if (item.format.currencySymbol.isBlank()) {
        binding.inputIconForMin.visibility = View.GONE
        binding.inputIconForMax.visibility = View.GONE
      } else {
        binding.inputIconForMin.text = item.format.currencySymbol
        binding.inputIconForMax.text = item.format.currencySymbol
        binding.inputIconForMin.visibility = View.VISIBLE
        binding.inputIconForMax.visibility = View.VISIBLE
      }

      asFiltersCallback(context)?.onAllFiltersToggled(checkAnySelected())
      recordScreenEnd(performanceTraceRepository)
    }

  }

  class SliderFilterViewHolder(private val binding: SliderFilterBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * leftValue and rightValue hold the last snapped thumb positions; bind and each touch start
     * reset them from the filter.
     */
    var leftValue: Float = 0.0f
    var rightValue: Float = 0.0f
    /**
     * dragging stores the flag from onStartTrackingTouch. onRangeChanged treats true as the left
     * thumb moving and false as the right thumb moving.
     */
    var dragging: Boolean = false
    /**
     * ready stays false until the first touch starts, so range callbacks fired by setRange and
     * setProgress during bind are ignored.
     */
    var ready = false

    // Moves the stored thumb value by one step once the new value is at least half a step away.
    private fun snapToStep(value: Float, sliderStepSize: Float, leftSlider: Boolean = true): Float {
      // A zero step returns the raw value and leaves the stored thumb value unchanged. The thumb
      // moves at most one step per call. With step 10 and leftValue 20: a value of 26 moves it to
      // 30, 24 keeps it at 20, and 47 also only reaches 30.
      if (sliderStepSize == 0.0f) {
        return value
      }

      if (leftSlider) {
        if (abs(value - leftValue) >= sliderStepSize / 2) {
          val newValue = when {
            value > leftValue -> (leftValue + sliderStepSize)
            value < leftValue -> (leftValue - sliderStepSize)
            else -> leftValue
          }
          leftValue = newValue
        }

        return leftValue
      } else {

        if (abs(rightValue - value) >= sliderStepSize / 2) {
          val newValue = when {
            value > rightValue -> (rightValue + sliderStepSize)
            value < rightValue -> (rightValue - sliderStepSize)
            else -> rightValue
          }
          rightValue = newValue
        }

        return rightValue
      }
    }

    /**
     * A null range gives a step of 0, so there is no snapping. Only the moving thumb is snapped;
     * the other side is re-read from the filter. Values at or beyond the bounds are written as the
     * bound itself. With min 0 and max 100, a left thumb snapped to -5 is stored as "0", and one
     * snapped to 30 as "30.0". The filter is cleared and both sides are re-added and selected in
     * left, right order before the host is notified.
     */
    fun onRangeChanged(item: SliderFilter, left: Float, right: Float, listener: FilterActionListener?, isDragging: Boolean) {
      val min = item.getMin()
      val max = item.getMax()
      val range = item.range
      val step = range?.sliderStepSize ?: 0.0

      val minValue = if (isDragging) snapToStep(left, step.toFloat()) else item.getValue()
      val maxValue = if (!isDragging) snapToStep(right, step.toFloat(), false) else item.getValue(false)

      item.clear()

      val leftText = if (minValue <= min) {
        min.toString()
      } else {
        minValue.toString()
      }

      val rightText = if (maxValue >= max) {
        max.toString()
      } else {
        maxValue.toString()
      }

      item.addValue(leftText)
      item.addValue(rightText)
      item.selectValue(leftText)
      item.selectValue(rightText)

      listener?.onFilterOpened(item)
      listener?.onAllFiltersToggled(checkAnySelected())

      updateIndicator(item)
    }

    /**
     * Formats both thumb positions with the filter's indicator pattern in the resolved locale and
     * shows them as "left - right". Setting the currency changes the output only when the pattern
     * contains ¤.
     */
    private fun updateIndicator(item: SliderFilter) {
      var numberFormat: NumberFormat = NumberFormat.getNumberInstance(resolveLocale())
      try {
        (numberFormat as DecimalFormat).applyPattern(item.getIndicatorTextDecimalFormat())
      } catch (e: IllegalArgumentException) {
        numberFormat = DecimalFormat(getDefaultPattern())
        timber.log.Timber.e(e)
      }

      if (item.format.currencyCode.isNotEmpty()) {
        numberFormat.currency = Currency.getInstance(item.format.currencyCode)
      }

      val leftProgress = numberFormat.format(item.getLeftProgress()) ?: item.getLeftProgress().toString()
      val rightProgress = numberFormat.format(item.getRightProgress()) ?: item.getRightProgress().toString()
      binding.rangeValue.text = "$leftProgress - $rightProgress"
    }

    fun bind(item: SliderFilter, themeColors: ThemeColors, listener: FilterActionListener?, performanceTraceRepository: PerformanceTraceRecorder) {
      recordFilterEvent(performanceTraceRepository, item.displayType.name, item.id)
      binding.filter = item
      binding.theme = themeColors
      // The id tag lets the range callback below ignore events from a bar that has been recycled
      // for another filter.
      binding.rangeSeekbar.tag = item.id

      // Equal or inverted bounds are not passed to setRange, so the bar keeps its previous range.
      if (item.getMin() < item.getMax()) {
        binding.rangeSeekbar.setRange(item.getMin(), item.getMax())
      }

      // Seeded before setProgress so that snapping starts from the filter's current values.
      leftValue = item.getLeftProgress()
      rightValue = item.getRightProgress()
      binding.rangeSeekbar.setProgress(item.getLeftProgress(), item.getRightProgress())
      binding.rangeSeekbar.setSteps(item.getSliderStepSize())

      updateIndicator(item)

      binding.rangeSeekbar.setOnRangeChangedListener(object : com.jaygoo.widget.OnRangeChangedListener {
        override fun onRangeChanged(view: RangeSeekBar?, left: Float, right: Float, fromUser: Boolean) {
          if (view != null && view.tag == item.id && ready) {
            onRangeChanged(item, left, right, listener, dragging)
          }
        }

        override fun onStartTrackingTouch(seekBar: RangeSeekBar?, isDragging: Boolean) {
          leftValue = item.getLeftProgress()
          rightValue = item.getRightProgress()
          dragging = isDragging


          ready = true
        }

        override fun onStopTrackingTouch(seekBar: RangeSeekBar?, isDragging: Boolean) {

        }
      })
      listener?.onAllFiltersToggled(checkAnySelected())
      recordScreenEnd(performanceTraceRepository)
    }

  }

  class DateFilterViewHolder(private val binding: DateFilterBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Both time buttons report through onFilterToggled: true for the start time, false for the end
     * time.
     */
    class ToDateClickListener(private val context: Context, private val item: DateFilter) : View.OnClickListener {
      override fun onClick(view: View?) {
        asFiltersCallback(context)?.onFilterToggled(item, false)
      }
    }

    class FromDateClickListener(private val context: Context, private val item: DateFilter) : View.OnClickListener {
      override fun onClick(view: View?) {
        asFiltersCallback(context)?.onFilterToggled(item, true)
      }
    }

    /**
     * Tapping the period row hands the filter to the redirection listener; nothing happens while
     * it is null.
     */
    class DateSelectClickListener(private val listener: RedirectionItemListener<CellFilter>?, private val item: DateFilter) : View.OnClickListener {
      override fun onClick(view: View?) {
        listener?.onItemSelected(item)
      }
    }

    /**
     * The time picker row is shown only for DATE_TIME filters; binding.selected mirrors whether
     * the filter is a range.
     */
    fun bind(item: DateFilter, listener: RedirectionItemListener<CellFilter>?, themeColors: ThemeColors, context: Context, performanceTraceRepository: PerformanceTraceRecorder) {
      recordFilterEvent(performanceTraceRepository, item.displayType.name, item.id)
      binding.dateFilter = item
      binding.selected = item.isRange()
      binding.theme = themeColors
      binding.title = "--none"

      updateDateText(context, item)

      binding.periodLayout.setOnClickListener(DateSelectClickListener(listener, item))
      binding.fromTime.setOnClickListener(FromDateClickListener(context, item))
      binding.toTime.setOnClickListener(ToDateClickListener(context, item))

      binding.timePickerContainer.visibility = if (item.dataType == DataType.DATE_TIME) View.VISIBLE else View.GONE

      asFiltersCallback(context)?.onAllFiltersToggled(checkAnySelected())
      recordScreenEnd(performanceTraceRepository)
    }

    /**
     * Whenever the filter has selected values, getSelectedDateInLong must return at least one
     * date. The format string is split on spaces: "dd/MM/yyyy HH:mm" gives the date part
     * "dd/MM/yyyy" and the time part "HH:mm", and any further parts are ignored. A range shows the
     * first and last dates joined by " - ".
     */
    private fun updateDateText(context: Context, item: DateFilter) {
      var text: CharSequence = context.resources.getString(R.string.any_date)

      if (item.selectedValues.isNotEmpty()) {
        val textBuilder = StringBuilder()
        val dates = item.getSelectedDateInLong()
        val format = item.format.formatString
        var dateFormat: String? = null
        var timeFormat: String? = null
        if (format.isNotEmpty()) {
          val items = format.split(" ")
          if (items.isNotEmpty()) {
            dateFormat = items[0]
            if (items.size > 1) {
              timeFormat = items[1]
            }
          }
        }

        textBuilder.append(TimeUtils.formatDate(dates[0], dateFormat))
        binding.fromTime.text = TimeUtils.formatTime(dates[0], timeFormat)
        if (item.isRange()) {
          textBuilder.append(" - ")
          textBuilder.append(TimeUtils.formatDate(dates[dates.size - 1], dateFormat))
          binding.toTime.text = TimeUtils.formatTime(dates[dates.size - 1], timeFormat)
        }
        text = textBuilder.toString()
      }

      binding.value.text = if (text.isNotEmpty()) text else context.resources.getString(R.string.any_date)

      // With no selection the row collapses and both time labels are cleared; any other text
      // expands it.
      if (text == context.resources.getString(R.string.any_date)) {
        binding.expanded = false
        binding.fromTime.text = ""
        binding.toTime.text = ""
      } else {
        binding.expanded = true
      }
    }

  }

  class TextFilterViewHolder(val binding: AbstractTextFilterBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The field shows selection slot 0. The text watcher, created with type 0, is attached only
     * while the field has focus, so the setText call here does not write back into the filter.
     */
    fun bind(item: TextFilter, themeColors: ThemeColors, context: Context, performanceTraceRepository: PerformanceTraceRecorder) {
      recordFilterEvent(performanceTraceRepository, item.displayType.name, item.id)
      binding.filter = item
      binding.theme = themeColors
      binding.placeholder = item.operator?.placeholder
      binding.value.contentDescription = item.getTitle()
      binding.value.setText(item.getSelectedItemPosition(0))
      val textWatcher = createTextWatcher(context, item, 0)
      binding.value.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
          binding.value.addTextChangedListener(textWatcher)
        } else {
          binding.value.removeTextChangedListener(textWatcher)
        }
      }

      asFiltersCallback(context)?.onAllFiltersToggled(checkAnySelected())
      recordScreenEnd(performanceTraceRepository)
    }

  }

  class ListFilterViewHolder(private val binding: FilterItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A tap first hands the filter to the redirection listener and then reports it as opened to
     * the host; either listener may be null and is then skipped.
     */
    class ListFilterClickListener(
            private val listener: RedirectionItemListener<CellFilter>?,
            private val item: ListFilter,
            private val listener1: FilterActionListener?

    ) : View.OnClickListener {
      override fun onClick(view: View?) {
        listener?.onItemSelected(item)
        listener1?.onFilterOpened(item)
      }
    }

    fun bind(item: ListFilter, listener: RedirectionItemListener<CellFilter>?, themeColors: ThemeColors, listener1: FilterActionListener?, context: Context, performanceTraceRepository: PerformanceTraceRecorder) {
      recordFilterEvent(performanceTraceRepository, item.displayType.name, item.id)
      binding.title = context.getString(R.string.any)
      binding.filter = item
      binding.theme = themeColors
      binding.value.visibility = View.VISIBLE

      binding.root.setOnClickListener(ListFilterClickListener(listener, item, listener1))

      listener1?.onAllFiltersToggled(checkAnySelected())
      recordScreenEnd(performanceTraceRepository)
    }
  }

  class DurationFilterViewHolder(private val binding: DurationFilterBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both duration labels send a clone to onFilterCheckedChanged (true for from, false for to),
     * so the receiver works on a copy rather than this row's filter.
     */
    class FromDurationClickListener(
            private val context: Context,
            private val item: DurationFilter
    ) : View.OnClickListener {

      override fun onClick(v: View?) {
        val copyFilter = item.clone()
        asFiltersCallback(context)?.onFilterCheckedChanged(copyFilter, true)
      }
    }

    class ToDurationClickListener(
            private val context: Context,
            private val item: DurationFilter
    ) : View.OnClickListener {

      override fun onClick(v: View?) {
        val copyFilter = item.clone()
        asFiltersCallback(context)?.onFilterCheckedChanged(copyFilter, false)
      }
    }

    /**
     * Blank input returns null, so bind falls back to the range defaults. Output appears only when
     * days, hours and minutes all parse; otherwise the result is "0". Each unit uses its
     * above-nine abbreviation when its value is greater than 9, otherwise its up-to-nine one,
     * falling back to a string resource when properties or the value is missing. For example, 2
     * days, 12 hours and 5 minutes give "2" + day(up to nine) + " | 12" + hour(above nine) + " |
     * 5" + minute(up to nine).
     */
    private fun formatDuration(value: String, context: Context): String? {
      if (value.isBlank()) {
        return null
      }

      val formattedValue = StringBuilder()
      val days = DurationParser.getDays(value)
      if (days != null) {
        formattedValue.append(days)
        val daysResource = if (days.toInt() > 9) sharedProperties?.getDayAbbreviationAboveNine() ?: context.resources.getString(R.string.day_abbreviation) else sharedProperties?.getDayAbbreviationUpToNine() ?: context.resources.getString(R.string.day_abbreviation)
        formattedValue.append(daysResource)
        formattedValue.append(" | ")

        val hours = DurationParser.getHours(value)
        if (hours != null) {
          formattedValue.append(hours)
          val hoursResource = if (hours.toInt() > 9) sharedProperties?.getHourAbbreviationAboveNine() ?: context.resources.getString(R.string.hour_abbreviation) else sharedProperties?.getHourAbbreviationUpToNine() ?: context.resources.getString(R.string.hour_abbreviation)
          formattedValue.append(hoursResource)

          val minutes = DurationParser.getMinutes(value)
          if (minutes != null) {
            formattedValue.append(" | ")
            formattedValue.append(minutes)
            val minutesResource = if (minutes.toInt() > 9) sharedProperties?.getMinuteAbbreviationAboveNine()
                    ?: context.resources.getString(R.string.minute_abbreviation) else sharedProperties?.getMinuteAbbreviationUpToNine()
                    ?: context.resources.getString(R.string.minute_abbreviation)
            formattedValue.append(minutesResource)

            return formattedValue.toString()
          }
        }
      }

      return "0"
    }

    /**
     * Slots 0 and 1 of the selection hold the from and to durations; each label falls back to the
     * matching range default when its slot is blank.
     */
    fun bind(item: DurationFilter, listener: RedirectionItemListener<CellFilter>?, themeColors: ThemeColors, context: Context, performanceTraceRepository: PerformanceTraceRecorder) {
      recordFilterEvent(performanceTraceRepository, item.displayType.name, item.id)
      binding.filter = item
      binding.theme = themeColors

      (formatDuration(item.getSelectedItemPosition(0), context) ?: item.range?.from?.defaultValue).also {
        binding.fromDuration.text = it
      }

      (formatDuration(item.getSelectedItemPosition(1), context) ?: item.range?.to?.defaultValue).also {
        binding.toDuration.text = it
      }

      binding.fromDuration.setOnClickListener(FromDurationClickListener(context, item))
      binding.toDuration.setOnClickListener(ToDurationClickListener(context, item))

      asFiltersCallback(context)?.onAllFiltersToggled(checkAnySelected())
      DurationFilterCellView(context, item, 0, binding).refresh()
      recordScreenEnd(performanceTraceRepository)
    }
  }

  /**
   * Handles every filter that getFilterType maps to BACKEND. The row is traced with the UNKNOWN
   * display type, and it does not report onAllFiltersToggled, which matches checkAnySelected
   * skipping these rows.
   */
  class ServerFilterViewHolder(private val binding: FilterBinding) : RecyclerView.ViewHolder(binding.root) {

    class ServerFilterClickListener(private val listener: RedirectionItemListener<CellFilter>?, private val item: CellFilter) : View.OnClickListener {
      override fun onClick(v: View?) {
        listener?.onItemSelected(item)
      }
    }

    fun bind(item: CellFilter, listener: RedirectionItemListener<CellFilter>?, themeColors: ThemeColors, performanceTraceRepository: PerformanceTraceRecorder) {
      recordFilterEvent(performanceTraceRepository, DisplayType.UNKNOWN.name, item.id)
      // The filter must also be a FiltersModel, or this cast throws.
      binding.filters = item as FiltersModel
      binding.theme = themeColors
      binding.label = "--none"

      binding.root.setOnClickListener(ServerFilterClickListener(listener, item))
      recordScreenEnd(performanceTraceRepository)
    }

  }

}

/*
 * Shows template inputs and their values as RecyclerView rows. submitList drops, sorts and hides
 * inputs, then hands the rows to the ListAdapter differ. getItemViewType maps each input type to a
 * layout id. onCreateViewHolder uses that id to inflate a binding and wrap it in a holder,
 * choosing a paginated or plain variant for choice, ranking and reference inputs. inputListener,
 * host and lifecycleOwner are copied into bindings at inflation, so later changes do not reach
 * holders already created. Editing holders write values back through valueChangeListener.
 */
package com.zennetec.mobilesky.parameter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import com.zennetec.mobilesky.OfflineModeController
import com.zennetec.mobilesky.databinding.ParameterAttachmentBinding
import com.zennetec.mobilesky.databinding.ItemParameterBooleanBinding
import com.zennetec.mobilesky.databinding.ItemParameterChoiceBinding
import com.zennetec.mobilesky.databinding.ParameterChoicePagingBinding
import com.zennetec.mobilesky.databinding.ItemParameterDateBinding
import com.zennetec.mobilesky.databinding.ItemParameterInlineReferenceBinding
import com.zennetec.mobilesky.databinding.ParameterRankingModalBinding
import com.zennetec.mobilesky.databinding.RankingPagingItemBinding
import com.zennetec.mobilesky.databinding.ParameterNumberItemBinding
import com.zennetec.mobilesky.databinding.ItemParameterReferenceListModalOpenerBinding
import com.zennetec.mobilesky.databinding.ParameterSignatureItemBinding
import com.zennetec.mobilesky.databinding.ParameterStringBinding
import com.zennetec.mobilesky.parameter.input.reference.ParameterMultiSelectReferenceListAdapter
import com.zennetec.mobilesky.parameter.input.reference.ReferenceListAdapter
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PaginationType
import com.zennetec.sdk.utils.FileVault
import javax.inject.Provider

internal class ParameterTemplateAdapter(
  private val fileVault: FileVault,
  private val offlineModeTracker: OfflineModeController,
  private val parameterSingleSelectReferenceListAdapterProvider: Provider<ReferenceListAdapter>,
  private val parameterMultiSelectReferenceListAdapterProvider: Provider<ParameterMultiSelectReferenceListAdapter>,
  private val parameterPerformanceTracker: ParameterPerformanceTracker
) : ListAdapter<InputValue, ParameterViewHolder>(InputValueDiffCallback) {
  /**
   * Given to every binding as its parameter handler. submitList also asks it to show a lone
   * signature input.
   */
  internal var inputListener: ParameterView? = null
  /**
   * Read by submitList for the pagination type, and given to attachment, signature and paginated
   * reference holders.
   */
  internal var host: ParameterViewModel? = null
  /**
   * Passed to attachment and paginated reference holders.
   */
  internal var lifecycleOwner: LifecycleOwner? = null

  // When true, choice, ranking and reference inputs use their paginated layouts.
  internal var paginated = false

  /**
   * Finds the first current row whose input has the same name and sets its value in place. No list
   * is resubmitted, so this call triggers no diff or rebind.
   */
  private val valueChangeListener: ParameterValueListener =
    object : ParameterValueListener {
      override fun onValueChanged(input: Input, value: Any?) {
        currentList.firstOrNull { it.input.name == input.name }?.apply { this.value = value }
      }
    }

  /**
   * Not reset by later submitList calls, so stopTrace runs once per adapter instance.
   */
  private var firstBindPending = true

  private fun finishFirstBind() {
    if (firstBindPending) {
      // The screen-open trace is stopped only once, on the first bind.
      firstBindPending = false
      parameterPerformanceTracker.stopTrace()
    }
  }

  override fun onBindViewHolder(holder: ParameterViewHolder, position: Int) {
    val inputValue = getItem(position)
    // Holders get the current paginated flag on every bind, not only the one read when their
    // layout was chosen.
    holder.onSelectionChanged(inputValue, paginated)

    // Runs after the holder is bound, so the screen-open trace ends once the first row has
    // content.
    finishFirstBind()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParameterViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    // viewType is the layout id from getItemViewType. For example, a REFERENCE input gives
    // item_parameter_reference_list_modal_opener. With paginated true, that becomes an inline
    // reference list; otherwise it is a read-only opener.
    return when (viewType) {
      R.layout.item_parameter_attachment -> {
        ParameterAttachmentBinding.inflate(layoutInflater, parent, false).apply {
          parameterViewModel = inputListener
          viewState = fileVault
          attachmentViewModel = host
        }.let {
          ParameterViewHolder.LifecycleBindingViewHolder(it, lifecycleOwner)
        }
      }
      R.layout.item_parameter_boolean -> {
        ItemParameterBooleanBinding.inflate(layoutInflater, parent, false).apply {
          parameterViewModel = inputListener
        }.let {
          ParameterViewHolder.CheckboxViewHolder(it)
        }
      }
      R.layout.item_parameter_choice -> {
        if (paginated) {
          ParameterChoicePagingBinding.inflate(layoutInflater, parent, false).apply {
            parameter = inputListener
          }.let {
            // Paginated choices change values inside the row, so this holder gets
            // valueChangeListener; the plain ChoiceViewHolder does not.
            ParameterViewHolder.MultiChoiceViewHolder(it, valueChangeListener)
          }
        } else {
          ItemParameterChoiceBinding.inflate(layoutInflater, parent, false).apply {
            parameterViewModel = inputListener
          }.let {
            ParameterViewHolder.ChoiceViewHolder(it)
          }
        }
      }
      R.layout.item_parameter_date -> {
        ItemParameterDateBinding.inflate(layoutInflater, parent, false).apply {
          parameterViewModel = inputListener
        }.let {
          ParameterViewHolder.DateViewHolder(it)
        }
      }
      R.layout.item_parameter_modal_ranking -> {
        if (paginated) {
          RankingPagingItemBinding.inflate(layoutInflater, parent, false).apply {
            parameter = inputListener
          }.let {
            ParameterViewHolder.RankingViewHolder(it)
          }
        } else {
          ParameterRankingModalBinding.inflate(layoutInflater, parent, false).apply {
            viewModel = inputListener
          }.let {
            ParameterViewHolder.ChoiceLabelViewHolder(it)
          }
        }
      }
      R.layout.item_parameter_number -> {
        ParameterNumberItemBinding.inflate(layoutInflater, parent, false).apply {
          parameter = inputListener
        }.let {
          ParameterViewHolder.NumberInputViewHolder(it, valueChangeListener)
        }
      }
      R.layout.item_parameter_reference_list_modal_opener -> {
        if (paginated) {
          ItemParameterInlineReferenceBinding.inflate(layoutInflater, parent, false).apply {
            parameterViewModel = inputListener
          }.let {
            // Each provider is called once for every holder created here, and its adapter is
            // passed into that holder.
            ParameterViewHolder.ReferenceListViewHolder(
              binding = it,
              lifecycleOwner = lifecycleOwner,
              viewModel = host,
              adapterValueUpdater = valueChangeListener,
              singleSelectReferenceListAdapter = parameterSingleSelectReferenceListAdapterProvider.get(),
              multiSelectReferenceListAdapter = parameterMultiSelectReferenceListAdapterProvider.get()
            )
          }
        } else {
          ItemParameterReferenceListModalOpenerBinding.inflate(layoutInflater, parent, false)
            .apply {
              parameter = inputListener
              viewModel = offlineModeTracker
            }.let {
              ParameterViewHolder.ReadOnlyValueViewHolder(it)
            }
        }
      }
      R.layout.item_parameter_signature -> {
        ParameterSignatureItemBinding.inflate(layoutInflater, parent, false).apply {
          parameterModel = inputListener
          parameter = host
          utils = fileVault
        }.let {
          ParameterViewHolder.SimpleBindingViewHolder(it)
        }
      }
      R.layout.item_parameter_string -> {
        ParameterStringBinding.inflate(layoutInflater, parent, false).apply {
          parameterViewModel = inputListener
        }.let {
          ParameterViewHolder.TextInputViewHolder(it, valueChangeListener)
        }
      }
      else -> {
        // revert to text in case the New type has been added but not handled
        ParameterStringBinding.inflate(layoutInflater, parent, false).apply {
          parameterViewModel = inputListener
        }.let {
          ParameterViewHolder.TextInputViewHolder(it, valueChangeListener)
        }
      }
    }
  }

  override fun getItemId(position: Int): Long {
    // The input name's hash becomes the row id, or 0 when the name is null. Every unnamed input
    // therefore shares id 0, and different names can share a hash.
    return getItem(position).input.name?.hashCode()?.toLong() ?: 0
  }

  override fun getItemViewType(position: Int): Int {
    val input = getItem(position).input
    return when (input.type) {
      InputType.CHOICE -> {
        R.layout.item_parameter_choice
      }
      InputType.STRING -> {
        R.layout.item_parameter_string
      }
      InputType.BOOLEAN -> {
        R.layout.item_parameter_boolean
      }
      InputType.DATE_TIME -> {
        R.layout.item_parameter_date
      }
      InputType.ATTACHMENT -> {
        R.layout.item_parameter_attachment
      }
      InputType.NUMBER -> {
        R.layout.item_parameter_number
      }
      InputType.REFERENCE -> {
        R.layout.item_parameter_reference_list_modal_opener
      }
      InputType.SIGNATURE -> {
        R.layout.item_parameter_signature
      }
      InputType.RANKING -> {
        R.layout.item_parameter_modal_ranking
      }
      else -> {
        // Types other than the nine listed return -1. onCreateViewHolder's else branch renders -1
        // as a text input.
        timber.log.Timber.d("ParameterTemplateAdapter Unknown type: ${input.type}")
        -1
      }
    }
  }

  /**
   * Builds one row per input, looking up its value by name. A name with no entry in values gives a
   * null value. submitList then drops, orders and hides rows.
   */
  fun submitInputs(inputs: List<Input>, values: Map<String, Any?>) {
    val inputValues =
      inputs.toList()
        .map { input -> InputValue(input, values[input.name]) }
    submitList(inputValues)
  }

  override fun submitList(list: List<InputValue>?) {
    // False when host, its templateModel or that model's value is null.
    val isAtOnce = host?.templateModel?.value?.paginationType == PaginationType.ALL
    // REFERENCE inputs are removed only when all inputs show at once and the app is offline. A
    // null list becomes empty.
    val list2 = if (isAtOnce && offlineModeTracker.isOffline) {
      // exclude ref list
      list?.toList()?.filter { it.input.type != InputType.REFERENCE } ?: listOf()
    } else {
      list?.toList() ?: listOf()
    }

    // This check runs before hidden inputs are removed, so a lone hidden signature still triggers
    // showInput. The list is submitted either way.
    if (list2.size == 1 && list2[0].input.type == InputType.SIGNATURE) {
      inputListener?.showInput(list2[0].input)
    }
    // Sorting happens before hidden inputs are dropped; a null hidden flag keeps the input. For
    // example, orders 3, 1, 2 with 2 hidden become rows 1, 3.
    val orderedList: List<InputValue> = list2.sortedWith(OrderComparator)
    val filteredList: List<InputValue> = orderedList.filter { it.input.hidden != true }

    super.submitList(filteredList)
  }
}

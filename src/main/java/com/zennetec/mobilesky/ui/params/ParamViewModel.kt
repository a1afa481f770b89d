/*
 * Holds the editing state for one parameter: a list of per-field `Param` entries, the focused
 * index, validity flags and the submitted result. `setParam` clones the input and builds
 * `filledParams` with one entry per grouped field, or a single entry. `setValueAt` and
 * `clearValueAt` edit the entry at `currentIndex`, then `updateValidity` either submits or moves
 * focus. `submitResult` publishes one value through `paramValueResult` and reloads defaults,
 * either at once or after a 1000 ms cooldown that disables continue. Most updates use `postValue`,
 * but `setValueAt`, `clearValueAt` and `submitResult` assign synchronously and so need the main
 * thread.
 */
package com.zennetec.mobilesky.ui.params

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue
import java.util.Timer
import java.util.TimerTask

class ParamViewModel : ViewModel() {

    /**
     * Kept in a plain field beside `focusedIndex` because `postValue` is delivered later, so reads
     * must not depend on the LiveData.
     */
    private var currentIndex: Int = 0

    private var selectedParam: Param? = null
    private val lastValueText = MutableLiveData<String>()
    private val maxEntriesReached = MutableLiveData<Boolean>(false)
    private val filledParams = MutableLiveData<List<Param>>(mutableListOf())
    private val enabled = MutableLiveData<Boolean>(true)
    /**
     * A `var` because `setParam` swaps in a new instance.
     */
    private var paramValueResult = MutableLiveData<ParamValue<*>?>()
    private val focusedIndex = MutableLiveData<Int>()
    private val continueEnabled = MutableLiveData<Boolean>(true)
    private val canComplete = MutableLiveData<Boolean>(false)
    private val entryCount = MutableLiveData<Int>()
    private var maxEntries: Int? = null
    /**
     * Created on first cooldown, reused afterwards and cancelled in `onCleared`.
     */
    private var cooldownTimer: Timer? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun setCurrentIndex(index: Int) {
        currentIndex = index
        focusedIndex.postValue(index)
    }

    private fun advanceIndex(group: List<Param>) {
        // Example: 3 entries, index 2, values [a, empty, empty] gives 1; if all are filled it
        // wraps to 0.
        val nextIndex = if (currentIndex == group.size - 1) {
            // Jump to the first empty index
            group.indexOfFirst { it.paramValue.isEmpty }.takeIf { it != -1 } ?: 0
        } else {
            currentIndex + 1
        }
        setCurrentIndex(nextIndex)
    }

    private fun loadParamFields(param: Param?) {
        // The field is cloned so `setMultiEntry(false)` leaves the caller's field untouched; a
        // null param or field returns early and keeps the previous list.
        val paramClone = param?.paramField?.clone()?.apply { setMultiEntry(false) } ?: return
        val newList: List<Param> = if (paramClone.groupedFields != null) {
            // Each grouped field becomes its own entry seeded with a default value from
            // `ParamUtils`.
            paramClone.groupedFields.map { paramField ->
                paramField.apply { setMultiEntry(false) }
                Param.create(paramField, ParamUtils.createDefaultValue(null, paramField))
            }
        } else {
            listOf(Param.create(paramClone, StringParamValue(param.id)))
        }
        filledParams.postValue(newList)
        setCurrentIndex(0)
        canComplete.postValue(false)
    }

    private fun updateMaxEntries(param: Param?) {
        maxEntries = param?.paramField?.maxEntries
    }

    fun setCanComplete(value: Boolean) {
        val maxEntriesReached = maxEntriesReached.value ?: false
        if (value && !maxEntriesReached) {
            canComplete.postValue(value)
        } else {
            canComplete.postValue(value)
        }
    }

    fun setEnabled(value: Boolean) {
        enabled.postValue(value)
    }

    fun setValueAt(paramValue: ParamValue<*>, skipAdvanceIndex: Boolean = false) {
        // Every entry is cloned and the whole list replaced, so observers receive a new list
        // rather than a mutated one; an index outside the list changes nothing.
        val newList = filledParams.value?.map { it.clone() }
        newList?.getOrNull(currentIndex)?.let {
            it.paramValue = paramValue
            filledParams.value = newList.toList()
        }
    }

    fun clearValueAt(index: Int) {
        setCurrentIndex(index)
        val newList = filledParams.value?.map { it.clone() }
        newList?.getOrNull(currentIndex)?.let {
            // The unchecked cast lets "" be assigned whatever the value's type parameter is.
            @Suppress("UNCHECKED_CAST")
            (it.paramValue as ParamValue<Any?>).value = ""
            filledParams.value = newList.toList()
        }
    }

    fun focusParam(param: Param) {
        // `indexOf` compares with `equals`, so an equal clone is found too.
        val focusIndex = filledParams.value?.indexOf(param) ?: return
        if (focusIndex == -1) {
            return //param not found
        }
        setCurrentIndex(focusIndex)
    }

    fun getCanComplete(): LiveData<Boolean> {
        return canComplete
    }

    fun updateValidity() {
        val filledParams = filledParams.value ?: return
        // Example: fields [a, optional empty, c] with index 2 gives `isComplete` and `isLast`, so
        // it submits; the same values at index 0 advance focus to 1.
        val isLast = (currentIndex == (filledParams.size - 1))
        val isAllFilled = filledParams.all { !it.paramValue.isEmpty }
        val isComplete = filledParams.all { !it.isMandatory || !it.paramValue.isEmpty }
        canComplete.postValue(isComplete)
        if ((isComplete && isLast) || isAllFilled) {
            submitResult(true)
        } else {
            advanceIndex(filledParams)
        }
    }

    fun getParamValueResult(): LiveData<ParamValue<*>?> {
        return paramValueResult
    }

    fun getFilledParams(): LiveData<List<Param>> {
        // Each call returns a new derived LiveData that emits a copy of the list.
        return filledParams.map { it.toList() }
    }

    fun getFocusedIndex(): LiveData<Int> {
        return focusedIndex
    }

    fun getLastValueText(): MutableLiveData<String> = lastValueText

    fun getMaxEntriesReached(): LiveData<Boolean> = maxEntriesReached

    fun getEntryCount(): LiveData<Int> = entryCount

    fun setParam(param: Param?) {
        this.selectedParam = param?.clone()
        // A fresh instance keeps a previous result from being redelivered, so callers must call
        // `getParamValueResult` again after `setParam`.
        this.paramValueResult = MutableLiveData()
        updateMaxEntries(param = param)
        loadParamFields(param = param)
        updateCounts(param?.paramValue as? MultiEntryParamValue)
    }

    fun getContinueEnabled(): LiveData<Boolean> {
        return continueEnabled
    }

    fun setFocusedIndex(index: Int) {
        setCurrentIndex(index)
    }

    fun addQrCodeValue(qrCode: String) {
        val param = filledParams.value?.getOrNull(currentIndex)
        val paramValue = StringParamValue(param?.id, qrCode)
        // Validity is checked right after, which may submit or move focus.
        setValueAt(paramValue, skipAdvanceIndex = true)
        updateValidity()
    }

    fun submitResult(startCooldown: Boolean) {
        val filled = filledParams.value ?: return

        // Reset state
        setCurrentIndex(0)

        // Only a field with a non-empty grouped list counts as grouped.
        val groupedFields = selectedParam?.paramField?.takeIf {
            it.groupedFields?.isNotEmpty() == true
        }

        // Grouped fields are submitted together as one value
        val resultValue = if (groupedFields != null) {
            GroupedParamValue(selectedParam?.id, filled.map { it.paramValue })
        } else {
            filled.firstOrNull()?.paramValue
        }

        // `setValue` delivers at once and must run on the main thread.
        paramValueResult.setValue(resultValue)

        if (startCooldown) {
            startContinueCooldown()
        } else {
            reset()
        }
    }

    private fun reset() {
        setCurrentIndex(0)
        // Rebuilds entries from the stored clone, so all values go back to defaults.
        loadParamFields(selectedParam)
    }

    internal fun updateCounts(paramValue: MultiEntryParamValue?) {
        // Show the last entry
        val items = paramValue?.value
        val last = items?.lastOrNull()
        // A null value gives "" here and a null entry count below.
        val text = last?.paramValue?.toString() ?: ""
        lastValueText.postValue(text)

        // Update entry count
        entryCount.postValue(items?.size)

        // Handle maxEntries
        items ?: return
        // A missing maxEntries, or 0 (the field sets none), sets no limit.
        // Example: maxEntries 5 with 5 items -> true.
        val overLimit = (maxEntries ?: 0).let { it > 0 && items.size >= it }
        maxEntriesReached.postValue(overLimit)
    }

    private fun startContinueCooldown() {
        continueEnabled.postValue(false)
        // The task runs on a timer thread and hands reset and the flag update to the main thread.
        // Continue is re-enabled after 1000 ms.
        val timer = cooldownTimer ?: Timer().also { cooldownTimer = it }
        // Each call schedules another task on the same timer thread, so repeated submits queue
        // several resets.
        timer.schedule(object : TimerTask() {
            override fun run() {
                mainHandler.post {
                    reset()
                    continueEnabled.postValue(true)
                }
            }
        }, 1000)
    }

    override fun onCleared() {
        // Cancelling the timer stops pending tasks, and removing handler callbacks drops resets
        // already posted.
        cooldownTimer?.cancel()
        mainHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }
}

package com.zennetec.mobilesky.ui.debug

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.performance.PerformanceTrace
import com.zennetec.mobilesky.performance.TraceManager
import com.zennetec.mobilesky.performance.TransactionDetail

/**
 * A viewmodel for our parent debug drawer.
 * This will manage and display all transaction information given a selected trace.
 */
class DebugDrawerViewModel(private val repository: TraceManager) : ViewModel() {

    /**
     * Can become null while selectedGroupLiveData still holds the previous trace.
     */
    private var selectedGroup: PerformanceTrace? = null

    /**
     * This is the currently selected trace. When updated, the Drawer is notified. Whenever
     * this is "posted" that means a new trace is selected.
     */
    val selectedGroupLiveData = MutableLiveData<PerformanceTrace>()

    /**
     * Returns live data associated with the current drawer.
     */
    fun getTransactionDetails() = selectedGroup?.detailsLiveData

    /**
     * Returns a string representing the sum of all the sql records for a given set of transactions.
     * This is backed by the transactionsObserver.
     */
    val sqlSummaryLiveData = MutableLiveData<String>()

    /**
     * Computes the sql count summary each time the transaction list of the underlying
     * performance trace live data changes.
     */
    private val transactionsObserver = Observer<List<TransactionDetail>> { transactions ->

        sqlSummaryLiveData.postValue(
            // Default to dash if our count is null in all of the transactions.
            if (!transactions.any { it.transactionInformation?.transactionMetrics?.sqlCount != null }) {
                "-"
            } else {
                // Sum all underlying sql counts.
                transactions.fold(0) {
                        // Null counts add 0, so counts of 3, null and 5 give "8". An empty list
                        // never reaches this sum, because any() is false and the dash is posted
                        // instead.
                        count, tran -> count + (tran.transactionInformation?.transactionMetrics
                    ?.sqlCount ?: 0)
                }.toString()
            }
        )
    }

    /**
     * Only a non-null trace is posted, so observers of selectedGroupLiveData keep the last trace
     * they received.
     */
    private fun setSelectedGroup(group: PerformanceTrace?) {
        selectedGroup = group
        group?.let {
            selectedGroupLiveData.postValue(it)
        }
    }

    fun selectTransactionGroup(traceId: Int?) {

        // A null id leaves the current selection unchanged.
        if (traceId == null) {
            return
        }

        selectedGroup?.detailsLiveData?.removeObserver(transactionsObserver)
        setSelectedGroup(repository.getTraceWith(traceId))
        selectedGroup?.fetchMissingDetails()
        // observeForever has no lifecycle owner, so the observer is removed explicitly when the
        // ViewModel is cleared.
        selectedGroup?.detailsLiveData?.observeForever(transactionsObserver)
    }

    override fun onCleared() {
        selectedGroup?.detailsLiveData?.removeObserver(transactionsObserver)

        super.onCleared()
    }
}

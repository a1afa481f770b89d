package com.zennetec.mobilesky.parameter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.zennetec.mobilesky.repository.ParameterDocumentStore
import com.zennetec.mobilesky.repository.ParameterInputStore
import com.zennetec.sdk.events.ScriptEventType
import com.zennetec.sdk.scripts.ScriptExecutionException
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData

/**
 * Merges script errors from input edits and from document load into one stream on [errors],
 * tagging each with the event that raised it.
 */
class ParameterValidationLiveData(
  private val parameterDocumentInputValueRepository: ParameterInputStore,
  parameterDocumentRepository: ParameterDocumentStore
) : LiveData<Pair<ScriptExecutionException, ScriptEventType>>() {

  private val validationErrors = MediatorLiveData<Pair<ScriptExecutionException, ScriptEventType>>()
  private val errorEvents = SingleEventLiveData<Pair<ScriptExecutionException, ScriptEventType>>()
  /**
   * Read-only view, so callers can observe errors but cannot post to them.
   */
  val errors: LiveData<Pair<ScriptExecutionException, ScriptEventType>> = errorEvents
  /**
   * Uses setValue, so every source must emit on the main thread.
   */
  private val errorHandler: (Pair<ScriptExecutionException, ScriptEventType>) -> Unit =
    { errorEvents.value = it }
  private val errorObserver: Observer<Pair<ScriptExecutionException, ScriptEventType>> =
    Observer(errorHandler)

  init {
    // on validation error on the last input updated
    validationErrors.addSource(parameterDocumentInputValueRepository.scriptErrorLiveData) { exception ->
      if (exception != null) {
        validationErrors.value = exception to ScriptEventType.OnChange
      }
    }
    // on validation error from any input on document load
    validationErrors.addSource(parameterDocumentRepository.scriptExecutionErrors) { exception ->
      if (exception != null) {
        validationErrors.value = exception to ScriptEventType.OnLoad
      }
    }

    // A MediatorLiveData only listens to its sources while it has an active observer, so without
    // this neither callback above would run. stopObserving undoes it.
    validationErrors.observeForever(errorObserver)
  }

  /**
   * Re-publishes the current error from [ParameterInputStore] as an error event to [errors]
   * @return true if there was an error, false otherwise
   */
  fun publishCurrentError(): Boolean {
    // Reads the current value synchronously and tags it OnChange. An error already delivered is
    // sent again; with no current error nothing is sent and false is returned.
    return parameterDocumentInputValueRepository.scriptErrorLiveData.value?.also {
      validationErrors.value = (it to ScriptEventType.OnChange)
    } != null
  }

  /**
   * Removes the error observer.
   */
  fun stopObserving() {
    // After this, neither source reaches [errors]. Removing an observer that is not attached does
    // nothing, so a second call is harmless.
    validationErrors.removeObserver(errorObserver)
  }
}

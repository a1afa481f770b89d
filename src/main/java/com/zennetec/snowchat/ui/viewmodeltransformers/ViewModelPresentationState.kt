/*
 * Models whether an inline view model is shown expanded or collapsed, with collapsed carrying a
 * pending, failed or complete sync status.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers

/**
 * [ViewModelPresentationState] defines different [InlineViewModel] presentation state
 */
sealed class ViewModelPresentationState {

    class Collapsed(val syncStatus: SyncStatus) : ViewModelPresentationState() {
        enum class SyncStatus {
            PENDING,
            FAILED,
            COMPLETE
        }
    }
    class Expanded : ViewModelPresentationState()
}

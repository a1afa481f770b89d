/*
 * Keeps a preference's per-channel records and caches the active and readOnly flags of the record
 * that matches a chosen channel name. replaceRecordForCurrentChannel swaps one record, then
 * refreshes both cached flags from the new list.
 */
package com.zennetec.sdk.rest.responces

data class Preference(
    val category: Category,
    val name: String,
    val notification: Notification,
    var records: List<Record>,
    val type: String,
    var readOnly: Boolean = false,
    var active: Boolean = false
) {
    /**
     * Returns the first record whose channel name matches, or null when none does.
     */
    fun getRecordForCurrentChannel(currentChannel: String): Record? {
        for (record in records) {
            if (record.channel.name == currentChannel) {
                return record
            }
        }
        return null
    }

    /**
     * Keeps list order and size, so newRecord is not added when no channel matches, and every
     * matching record is replaced.
     */
    fun replaceRecordForCurrentChannel(newRecord: Record, currentChannel: String) {
        val updatedRecords = mutableListOf<Record>()
        for (record in records) {
            if (record.channel.name == currentChannel) {
                updatedRecords.add(newRecord) // Replace with the new record
            } else {
                updatedRecords.add(record) // Keep the existing record
            }
        }

        records = updatedRecords // Assign updated list to records
        setIsActiveForCurrentChannel(currentChannel)
        setIsReadOnlyForCurrentChannel(currentChannel)
    }

    /**
     * If several records match, the last one wins; with no match, active keeps its old value.
     */
    fun setIsActiveForCurrentChannel(currentChannelName: String) {
        for (record in records) {
            if (record.channel.name == currentChannelName) {
                this.active = record.active
            }
        }
    }

    fun setIsReadOnlyForCurrentChannel(currentChannel: String) {
        for (record in records) {
            if (record.channel.name == currentChannel) {
                this.readOnly = record.readonly
            }
        }
    }
}

/*
 * Carries an error as a summary string resource id plus optional title, message, cause text and
 * stack trace, and moves it between components through an Android Parcel. Callers show the summary
 * from getSummary and, when hasAdditionalDetails is set, the text built by getFormattedMessage.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order, with
 * the stack trace preceded by a presence flag and a length. equals and hashCode compare the stack
 * trace by array contents rather than by identity.
 */
package com.zennetec.mobilesky.ui.error

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.zennetec.requestor.R

class DetailedError(
    @StringRes private val summaryResId: Int,
    val hasAdditionalDetails: Boolean = false,
    val detailTitle: String = "",
    private val detailMessage: String = "",
    private val detailCause: String? = null,
    val stackTrace: Array<StackTraceElement>? = null
) : Parcelable {

    /**
     * The cause is formatted through a string resource that takes it as an argument and is
     * appended straight after the message, with no separator added here; a null cause returns just
     * the message.
     */
    fun getFormattedMessage(resources: Resources): String {
        val causeString: String? = detailCause?.let {
            resources.getString(R.string.detailed_error_handler_cause, it)
        }

        return "$detailMessage${causeString.orEmpty()}"
    }

    fun getSummary(resources: Resources): String {
        // A missing resource id, for example 0, is logged and turned into an empty summary instead
        // of throwing, so a bad id does not crash the caller.
        try {
            return resources.getString(summaryResId)
        } catch (e: Resources.NotFoundException) {
            timber.log.Timber.e(e)
            return ""
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as DetailedError
        if (summaryResId != other.summaryResId) return false
        if (hasAdditionalDetails != other.hasAdditionalDetails) return false
        if (detailTitle != other.detailTitle) return false
        if (detailMessage != other.detailMessage) return false
        if (detailCause != other.detailCause) return false
        // For arrays, != compares identity, so stack traces are compared element by element; two
        // null traces count as equal, and null against non-null does not.
        if (stackTrace != null) {
            if (other.stackTrace == null) return false
            if (!stackTrace.contentEquals(other.stackTrace)) return false
        } else if (other.stackTrace != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = summaryResId
        result = 31 * result + hasAdditionalDetails.hashCode()
        result = 31 * result + detailTitle.hashCode()
        result = 31 * result + detailMessage.hashCode()
        result = 31 * result + (detailCause?.hashCode() ?: 0)
        // contentHashCode matches the contentEquals check in equals, so equal errors hash equally.
        result = 31 * result + (stackTrace?.contentHashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "DetailedError(summaryResId=$summaryResId, hasAdditionalDetails=$hasAdditionalDetails, detailTitle=$detailTitle, detailMessage=$detailMessage, detailCause=$detailCause, stackTrace=${stackTrace.contentToString()})"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(summaryResId)
            // The flag is stored as 1 or 0 and read back as true for any nonzero value.
            writeInt(if (hasAdditionalDetails) 1 else 0)
            writeString(detailTitle)
            writeString(detailMessage)
            writeString(detailCause)
            // The layout is a 1 marker, the element count, then each element serialized, while a
            // null trace writes a single 0; an empty array writes 1 then 0 and reads back as an
            // empty array, not null.
            stackTrace?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach {
                    writeSerializable(it)
                }
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DetailedError> {
        override fun createFromParcel(parcel: Parcel): DetailedError {
            // Reads in exactly the write order; the title and message were written from non-null
            // fields, while the cause stays nullable.
            return DetailedError(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    Array(size) { parcel.readSerializable() as StackTraceElement }
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<DetailedError?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one favorite for a report document, mapped by Gson through the serialized names. Most
 * stored fields are private and read through getters that replace null with a default, such as an
 * empty string, 0 or false, so callers rarely handle null. The filter, form and document-context
 * views all come from favoriteContext, and each is null when favoriteContext is missing.
 */
package com.zennetec.sdk.rest.models.application.report.documents.favorites

import androidx.core.text.HtmlCompat
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.utils.Identifiable
import java.util.Calendar

data class FavoriteModel(
    @SerializedName("Id")
    private val favoriteId: String? = null,

    @SerializedName("Title")
    private var title: String? = null,

    @SerializedName("DocumentId")
    private var documentId: String? = null,

    @SerializedName("DocumentType")
    private var documentType: String? = null,

    @SerializedName("CreationDate")
    private var creationDate: Long? = null,

    var creationDateAsString: String = "",

    @SerializedName("CreationSource")
    private var creationSource: String? = null,

    @SerializedName("LastUsedDate")
    private var lastUsedDate: Long? = null,

    @SerializedName("AvailableOffline")
    private var availableOffline: Boolean? = null,

    @SerializedName("Icon")
    var icon: IconModel? = null,

    @SerializedName("FavoriteContext")
    var favoriteContext: FavoriteContext? = null,
) : Identifiable {
    companion object {
        const val SOURCE_TYPE_WEB = "Web"
        const val SOURCE_TYPE_MOBILE = "Mobile"
    }

    /**
     * Builds a favorite made on this device, with source mobile, not available offline and a null
     * document type. The creation and last-used dates come from two separate clock reads, so they
     * can differ by a millisecond.
     */
    constructor(
        tempFavoriteId: String,
        documentId: String,
        title: String,
        context: FavoriteContext?,
    ) : this(
        favoriteId = tempFavoriteId,
        title = title,
        documentId = documentId,
        documentType = null,
        creationDate = Calendar.getInstance().timeInMillis,
        creationDateAsString = "",
        lastUsedDate = Calendar.getInstance().timeInMillis,
        creationSource = SOURCE_TYPE_MOBILE,
        availableOffline = false,
        favoriteContext = context
    )

    /**
     * A missing creation date reads as 0, so FavoriteModelCreatedDateComparator places such
     * favorites with the oldest.
     */
    fun getCreationDate(): Long = this.creationDate ?: 0

    fun getCreationSource(): String = this.creationSource ?: SOURCE_TYPE_MOBILE

    fun getDocumentId(): String = this.documentId ?: ""

    fun getDocumentType(): String? = this.documentType

    fun getFavoriteId(): String = this.favoriteId ?: ""

    val filterConditions: ArrayList<ListParamFilterValue>?
        get() = this.favoriteContext?.submittedFilter?.listParamFilterValueArrayList

    /**
     * The Identifiable id is the favorite id, with the same empty fallback when it is null.
     */
    override fun getId(): String {
        return getFavoriteId()
    }

    fun getLastUsedDate(): Long = this.lastUsedDate ?: 0

    val stringDocumentContext: String?
        get() {
            // Parses the context's toString() as HTML in legacy mode and keeps only the text, so
            // tags drop out and entities such as &amp; become plain characters.
            return favoriteContext?.documentContext?.let {
                HtmlCompat.fromHtml(it.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            }
        }

    val submittedFilter: ServerParamValue<*>?
        get() = this.favoriteContext?.submittedFilter

    fun getTitle(): String = this.title ?: ""

    val uiParams: List<ServerParamValue<*>>?
        get() = this.favoriteContext?.submittedForm?.params?.let {
            it as List<ServerParamValue<*>>?
        }

    val isAvailableOffline: Boolean
        get() = this.availableOffline ?: false

    /**
     * Updates the value that FavoriteModelLastUsedComparator sorts by.
     */
    fun setLastUsedDate(l: Long) {
        this.lastUsedDate = l
    }

    fun setTitle(title: String) {
        this.title = title
    }
}

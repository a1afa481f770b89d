/*
 * Carries a document received as JSON, with an id, a redirected document id, a name and content
 * that holds a template plus empty states, and lets it cross Android parcels. Gson fills the
 * fields by their serialized names. Each writeToParcel and its matching CREATOR must follow the
 * same order: three strings, then an int presence flag for content. Inside content, the template
 * goes through TemplateModelConverter, followed by a flag, a size and each EmptyStateModel.
 * getItemFromScreen uses the same content to find one cell by group id and item id.
 */
package com.zennetec.sdk.rest.models.application.report.documents

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.utils.parcelable.TemplateModelConverter
import timber.log.Timber

data class FullDocumentNetworkModel(
        @SerializedName("Id")
        var id: String? = null,
        @SerializedName("redirectedDocumentId")
        val redirectedDocumentId: String? = null,
        @SerializedName("Name")
        val name: String? = null,
        @SerializedName("Content")
        val content: Content? = null
) : Parcelable {

  data class Content(
          @SerializedName("Template")
          val template: TemplateModel? = null,
          @SerializedName("EmptyStates")
          val emptyStates: List<EmptyStateModel>? = null
  ) : Parcelable {

    /**
     * The template is written before the list because createFromParcel calls
     * TemplateModelConverter.create first; swapping the order would misread every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
      with(TemplateModelConverter) { template.write(dest, flags) }
      // A presence flag precedes the size and the items of the list
      if (emptyStates != null) {
        writeInt(1)
        writeInt(emptyStates.size)
        for (model in emptyStates) {
          model.writeToParcel(dest, 0)
        }
      } else {
        writeInt(0)
      }
    }

    override fun describeContents() = 0

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<Content> = object : Parcelable.Creator<Content> {
        override fun createFromParcel(source: Parcel): Content {
          val template = TemplateModelConverter.create(source)
          // A flag of 0 restores a null list, which is kept apart from an empty list; an empty
          // list is written as 1 followed by a size of 0.
          val emptyStates = if (source.readInt() != 0) {
            val size = source.readInt()
            val list = ArrayList<EmptyStateModel>(size)
            repeat(size) {
              // Items are read one by one in their written order, and the count comes from the
              // size written before them.
              list.add(EmptyStateModel.CREATOR.createFromParcel(source) as EmptyStateModel)
            }
            list
          } else {
            null
          }
          return Content(template, emptyStates)
        }

        override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
      }
    }
  }

  /**
   * The three strings are read back by position alone, so reordering them here or in CREATOR would
   * swap id, redirect id and name.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(id)
    writeString(redirectedDocumentId)
    writeString(name)
    // A presence flag precedes the nullable content
    if (content != null) {
      writeInt(1)
      content.writeToParcel(dest, 0)
    } else {
      writeInt(0)
    }
  }

  override fun describeContents() = 0

  fun getTemplate(): TemplateModel? = content?.template

  /**
   * Because T is reified, the cast is checked at runtime, and the method returns null when content
   * or template is missing or the template is not a T.
   */
  inline fun <reified T : TemplateModel> getTemplateAs(): T? = content?.template as? T

  /**
   * Returns null and logs an error when content or template is missing, the template is not an
   * SGVTemplateModel, or no group or item has the given id. With duplicate ids, find returns the
   * first match.
   */
  fun getItemFromScreen(groupId: String, recordId: String): CellsItem? {
    val item = content?.template?.let { template ->
      val templateObject = template as? SGVTemplateModel<*, *>
      templateObject?.groups?.find { it.id == groupId }?.items?.find { it.id == recordId }
    }

    if (item == null) {
      Timber.e("Unable to find item in document")
      return null
    }

    return item
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<FullDocumentNetworkModel> =
            object : Parcelable.Creator<FullDocumentNetworkModel> {
              override fun createFromParcel(source: Parcel): FullDocumentNetworkModel =
                      FullDocumentNetworkModel(
                              source.readString(),
                              source.readString(),
                              source.readString(),
                              if (source.readInt() != 0) Content.CREATOR.createFromParcel(source) else null
                      )

              override fun newArray(size: Int): Array<FullDocumentNetworkModel?> = arrayOfNulls(size)
            }
  }
}

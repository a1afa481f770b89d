/*
 * Flattens a ChartTemplateModel into an Android Parcel and rebuilds it, through a Parceler
 * ParcelWrapper whose CREATOR lets Android recreate the wrapper. writeToParcel and
 * createFromParcel each start a fresh IdentityCollection and hand off to write and read. Those two
 * share one rule: read must consume values in exactly the order and encoding that write produced
 * them. Each instance is first written as an identity key, so a model already seen in the same
 * pass is written as its key alone and read back as the same object. Chart fields come first, then
 * the base template fields reached through the package helper.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.chart

import android.os.Parcel
import android.os.Parcelable

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.templates.`BaseTemplateModel$$PackageHelper`
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.clp.chart.APIType
import com.zennetec.sdk.rest.models.clp.chart.ChartMetadataType
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.utils.StringJsonParcelConverter

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds the model to be written or, after createFromParcel, the model rebuilt by read; getParcel
 * returns that same instance.
 */
class `ChartTemplateModel$$Parcelable`(
    private val chartTemplateModel: ChartTemplateModel
) : Parcelable, ParcelWrapper<ChartTemplateModel> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A new identity map per call means shared-instance detection covers only objects reached
        // within this one write.
        write(chartTemplateModel, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): ChartTemplateModel {
        return this.chartTemplateModel
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Kept as a plain static field because Android looks up CREATOR by that name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<`ChartTemplateModel$$Parcelable`> =
            object : Parcelable.Creator<`ChartTemplateModel$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `ChartTemplateModel$$Parcelable` {
                    return `ChartTemplateModel$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`ChartTemplateModel$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): ChartTemplateModel {
            val identity = parcel.readInt()
            // a: contains key, d: is reserved
            if (identityMap.containsKey(identity)) {
                // A key that is only reserved means this model is still being built further up the
                // call stack, so reading fails instead of looping.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as ChartTemplateModel
            }
            // Reserves a slot before any fields are read; the model is stored into it right after
            // construction.
            val reservation = identityMap.reserve()
            // Booleans travel as ints: write emits 1 or 0, and any value other than 1 reads as
            // false.
            val showLatest = parcel.readInt() == 1
            val apiTypeName = parcel.readString()
            // Enums travel by constant name, e.g. APIType.PA as "PA". Null stays null, while a
            // name with no matching constant makes valueOf throw IllegalArgumentException.
            val apiType = if (apiTypeName == null) null else APIType.valueOf(apiTypeName)
            val chartTypeName = parcel.readString()
            val chartType = if (chartTypeName == null) null else ChartMetadataType.valueOf(chartTypeName)
            val reportId = parcel.readString()
            // Nested parcelables are read with this class's class loader, in the order
            // chartHeaderButton, widgetId, chartReportModel, as write emits them.
            val chartHeaderButton = parcel.readParcelable<ActionButtonModel>(
                `ChartTemplateModel$$Parcelable`::class.java.classLoader
            )
            val widgetId = parcel.readString()
            val chartReportModel = parcel.readParcelable<ChartReportModel>(
                `ChartTemplateModel$$Parcelable`::class.java.classLoader
            )
            // Only the constructor's chart fields go in here; base template fields are filled in
            // afterwards, in the order write emitted them.
            val model = ChartTemplateModel(
                showLatest,
                apiType,
                chartType,
                reportId,
                chartHeaderButton,
                widgetId,
                chartReportModel
            )
            identityMap.put(reservation, model)

            // A count of -1 marks a null list and 0 an empty one; a count of 2 is followed by
            // exactly two parcelables, each possibly null.
            val buttonCount = parcel.readInt()
            val buttons: ArrayList<ActionButtonModel?>?
            if (buttonCount < 0) {
                buttons = null
            } else {
                buttons = ArrayList(buttonCount)
                for (i in 0 until buttonCount) {
                    buttons.add(
                        parcel.readParcelable<ActionButtonModel>(
                            `ChartTemplateModel$$Parcelable`::class.java.classLoader
                        )
                    )
                }
            }
            // Base template values are set through the package helper rather than directly on the
            // model.
            `BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FS$buttons`(model, buttons)
            `BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FS$showFavorites`(model, parcel.readInt() == 1)
            // parameterTemplates goes through StringJsonParcelConverter in both directions, so
            // this read must stay paired with the toParcel call in write.
            model.parameterTemplates = StringJsonParcelConverter().fromParcel(parcel)
            `BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FS$name`(model, parcel.readString())

            // Same count encoding as the buttons: -1 restores null, and otherwise that many
            // DocumentMetadata entries follow.
            val metadataCount = parcel.readInt()
            val embeddedTemplateDocumentMetadata: ArrayList<DocumentMetadata?>?
            if (metadataCount < 0) {
                embeddedTemplateDocumentMetadata = null
            } else {
                embeddedTemplateDocumentMetadata = ArrayList(metadataCount)
                for (i in 0 until metadataCount) {
                    embeddedTemplateDocumentMetadata.add(
                        parcel.readParcelable<DocumentMetadata>(
                            `ChartTemplateModel$$Parcelable`::class.java.classLoader
                        )
                    )
                }
            }
            model.embeddedTemplateDocumentMetadata = embeddedTemplateDocumentMetadata
            `BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FS$hideFilters`(model, parcel.readInt() == 1)
            `BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FS$id`(model, parcel.readString())
            `BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FS$shouldRequestServerFilters`(
                model,
                parcel.readInt() == 1
            )
            // The template type uses the same name encoding as the chart enums, with a null name
            // giving a null type.
            val typeName = parcel.readString()
            `BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FS$type`(
                model,
                if (typeName != null) TemplateType.valueOf(typeName) else null
            )
            `BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FS$title`(model, parcel.readString())
            // The model is stored under the parcel's identity only after every field is set, so
            // later references to this key get the finished instance.
            identityMap.put(identity, model)
            return model
        }

        @JvmStatic
        fun write(model: ChartTemplateModel, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // c: key of an already written instance, or -1
            val identity = identityMap.getKey(model)
            // An instance already written in this pass is written as its key alone, which read
            // resolves to the same object.
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // e: registers the instance and returns its key
                parcel.writeInt(identityMap.put(model))
                // InjectionUtil fetches each chart field by its name string, so renaming a
                // property without updating the string breaks writing at run time.
                parcel.writeInt(
                    if (InjectionUtil.getField(
                            Boolean::class.javaPrimitiveType,
                            ChartTemplateModel::class.java,
                            model,
                            "showLatest"
                        )
                    ) 1 else 0
                )
                val apiType = InjectionUtil.getField(APIType::class.java, ChartTemplateModel::class.java, model, "apiType")
                // A null enum writes a null string, which read turns back into null.
                parcel.writeString(apiType?.name)
                val chartType = InjectionUtil.getField(
                    ChartMetadataType::class.java,
                    ChartTemplateModel::class.java,
                    model,
                    "chartType"
                )
                parcel.writeString(chartType?.name)
                parcel.writeString(InjectionUtil.getField(String::class.java, ChartTemplateModel::class.java, model, "reportId"))
                // Nested parcelables are written with the same flags this call received.
                parcel.writeParcelable(
                    InjectionUtil.getField(
                        ActionButtonModel::class.java,
                        ChartTemplateModel::class.java,
                        model,
                        "chartHeaderButton"
                    ),
                    flags
                )
                parcel.writeString(InjectionUtil.getField(String::class.java, ChartTemplateModel::class.java, model, "widgetId"))
                parcel.writeParcelable(
                    InjectionUtil.getField(
                        ChartReportModel::class.java,
                        ChartTemplateModel::class.java,
                        model,
                        "chartReportModel"
                    ),
                    flags
                )
                // A null list writes -1 as its count; otherwise the size precedes the items, e.g.
                // 3 followed by three parcelables.
                if (`BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FG$buttons`(model) == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(`BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FG$buttons`(model).size)
                    for (button in `BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FG$buttons`(model)) {
                        parcel.writeParcelable(button, flags)
                    }
                }
                parcel.writeInt(
                    if (`BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FG$showFavorites`(model)) 1 else 0
                )
                // Must stay at this position, between showFavorites and name, to match fromParcel
                // in read.
                StringJsonParcelConverter().toParcel(model.parameterTemplates, parcel)
                parcel.writeString(`BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FG$name`(model))
                val embeddedTemplateDocumentMetadata = model.embeddedTemplateDocumentMetadata
                // Same count encoding as the buttons: -1 for null, otherwise the size and then
                // each entry.
                if (embeddedTemplateDocumentMetadata == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(embeddedTemplateDocumentMetadata.size)
                    for (metadata in embeddedTemplateDocumentMetadata) {
                        parcel.writeParcelable(metadata, flags)
                    }
                }
                parcel.writeInt(
                    if (`BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FG$hideFilters`(model)) 1 else 0
                )
                parcel.writeString(`BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FG$id`(model))
                parcel.writeInt(
                    if (`BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FG$shouldRequestServerFilters`(model)) 1 else 0
                )
                // Written by name, or as a null string when no type is set.
                val type = `BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FG$type`(model)
                parcel.writeString(type?.name)
                // The title is the last value written, matching the final read before read stores
                // the identity.
                parcel.writeString(`BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FG$title`(model))
            }
        }
    }
}

/*
 * Holds the body of a response parsed by Gson: sections, cards, icons, navigation icons, media,
 * chart metadata and homepage properties, any of which may be missing from the JSON. The raw
 * nullable lists stay private and are exposed through getters that turn a missing list into an
 * empty one. The class also writes itself to an Android Parcel and rebuilds itself from one.
 * writeToParcel and the Parcel constructor must handle the fields in the same order with the same
 * presence flags, or every later field is read from the wrong bytes.
 */
package com.zennetec.sdk.rest.models.clp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartMetadata
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel
import com.zennetec.sdk.rest.models.general.MediaModel
import kotlinx.parcelize.parcelableCreator

data class AlpBodyModel(
    @SerializedName("Sections")
    private val rawSections: List<AlpSectionModel>?,
    @SerializedName("Cards")
    private val rawCards: List<AlpCardModel>?,
    @SerializedName("Icons")
    private val rawIcons: List<AlpIconModel>?,
    @SerializedName("Navigations")
    private val rawNavigationIcons: List<AlpIconModel>?,
    @SerializedName("Media")
    private val rawMedia: List<MediaModel>?,
    @SerializedName("Properties")
    val properties: HomepagePropertiesModel?,
    @SerializedName("Charts")
    private val rawChartMetadata: List<ChartMetadata>?
) : Parcelable {

    /**
     * Gson leaves a field null when its key is missing, so each list getter falls back to an empty
     * list, while the raw field keeps null so parceling and toString can still tell absent from
     * empty.
     */
    val sections
        get() = rawSections ?: emptyList()

    val cards
        get() = rawCards ?: emptyList()

    val icons
        get() = rawIcons ?: emptyList()

    val navigationIcons
        get() = rawNavigationIcons ?: emptyList()

    val media
        get() = rawMedia ?: emptyList()

    val chartMetadata
        get() = rawChartMetadata ?: emptyList()

    /**
     * True only when the Sections list arrived and has no entries; a missing Sections key gives
     * false, and the other lists are not consulted.
     */
    fun isEmpty(): Boolean {
        return rawSections?.isEmpty() ?: false
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them; each block first reads a
     * presence int, where 0 means null, and otherwise a size (for lists) and then the items
     * follow.
     */
    constructor(parcelIn: Parcel) : this(
        parcelIn.run {
            if (readInt() != 0) {
                val list = mutableListOf<AlpSectionModel>()
                val size = readInt()
                // Sections are read with readParcelable to match writeParcelable on the write
                // side, which stores each item's class name so its concrete class is restored; a
                // null item is dropped, so the list can be shorter than the written size.
                var item: AlpSectionModel?
                for (i in size downTo 1) {
                    item = readParcelable(
                        AlpBodyModel::class.java.classLoader
                    )
                    if (item != null) {
                        list.add(item)
                    }
                }
                list.toList()
            } else null
        },
        parcelIn.run {
            if (readInt() != 0) {
                val list = mutableListOf<AlpCardModel>()
                val size = readInt()
                for (i in size downTo 1) {
                    // Cards, icons, media and properties are read straight through their CREATOR,
                    // so they must be written with writeToParcel directly and not writeParcelable,
                    // which would add a class-name header.
                    list.add(AlpCardModel.CREATOR.createFromParcel(parcelIn))
                }
                list.toList()
            } else null
        },
        parcelIn.run {
            if (readInt() != 0) {
                val list = mutableListOf<AlpIconModel>()
                val size = readInt()
                for (i in size downTo 1) {
                    list.add(AlpIconModel.CREATOR.createFromParcel(parcelIn))
                }
                list.toList()
            } else null
        },
        parcelIn.run {
            if (readInt() != 0) {
                val list = mutableListOf<AlpIconModel>()
                val size = readInt()
                for (i in size downTo 1) {
                    list.add(AlpIconModel.CREATOR.createFromParcel(parcelIn))
                }
                list.toList()
            } else null
        },
        parcelIn.run {
            if (readInt() != 0) {
                val list = mutableListOf<MediaModel>()
                val size = readInt()
                for (i in size downTo 1) {
                    list.add(MediaModel.CREATOR.createFromParcel(parcelIn))
                }
                list.toList()
            } else null
        },
        parcelIn.run {
            if (readInt() != 0) {
                HomepagePropertiesModel.CREATOR.createFromParcel(parcelIn)
            } else null
        },
        parcelIn.run {
            if (readInt() != 0) {
                val list = mutableListOf<ChartMetadata>()
                val size = readInt()
                for (i in size downTo 1) {
                    // parcelableCreator from kotlinx.parcelize looks up the CREATOR of
                    // ChartMetadata at run time.
                    list.add(parcelableCreator<ChartMetadata>().createFromParcel(parcelIn))
                }
                list.toList()
            } else null
        }
    )

    /**
     * Writes a 1 or 0 presence flag before each field, then the list size and items, in the order
     * the Parcel constructor reads them; adding or moving a field means changing both places
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (rawSections != null) {
                writeInt(1)
                writeInt(rawSections.size)
                for (section in rawSections) {
                    // Only sections pass the caller's flags on; every other nested write uses 0.
                    writeParcelable(section, flags)
                }
            } else {
                writeInt(0)
            }
            if (rawCards != null) {
                writeInt(1)
                writeInt(rawCards.size)
                for (card in rawCards) {
                    card.writeToParcel(parcel, 0)
                }
            } else {
                writeInt(0)
            }
            if (rawIcons != null) {
                writeInt(1)
                writeInt(rawIcons.size)
                for (icon in rawIcons) {
                    icon.writeToParcel(parcel, 0)
                }
            } else {
                writeInt(0)
            }
            if (rawNavigationIcons != null) {
                writeInt(1)
                writeInt(rawNavigationIcons.size)
                for (icon in rawNavigationIcons) {
                    icon.writeToParcel(parcel, 0)
                }
            } else {
                writeInt(0)
            }
            if (rawMedia != null) {
                writeInt(1)
                writeInt(rawMedia.size)
                for (media in rawMedia) {
                    media.writeToParcel(parcel, 0)
                }
            } else {
                writeInt(0)
            }
            if (properties != null) {
                writeInt(1)
                properties.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }
            if (rawChartMetadata != null) {
                writeInt(1)
                writeInt(rawChartMetadata.size)
                for (metadata in rawChartMetadata) {
                    metadata.writeToParcel(parcel, 0)
                }
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Prints the raw fields, so a missing list shows as null rather than as an empty list.
     */
    override fun toString(): String {
        return "AlpBodyModel(sections=$rawSections, cards=$rawCards, icons=$rawIcons, " +
            "navigationIcons=$rawNavigationIcons, media=$rawMedia, properties=$properties, " +
            "chartMetadata=$rawChartMetadata)"
    }

    companion object CREATOR : Parcelable.Creator<AlpBodyModel> {
        override fun createFromParcel(parcel: Parcel): AlpBodyModel {
            return AlpBodyModel(parcel)
        }

        override fun newArray(size: Int): Array<AlpBodyModel?> {
            return arrayOfNulls(size)
        }
    }
}

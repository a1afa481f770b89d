/*
 * Builds the home screen's section list from two inputs: a layout model (updateAlpModel) with
 * section definitions plus cards, icons and media, and a data update (updateAlpData) with feeds,
 * charts and a header badge count. Both updates switch to the main dispatcher, take one mutex,
 * fold their input into the private AlpScreenData caches, then rebuild sections by cloning each
 * one and filling it by section type. Item sections may suspend to load a list template through
 * DocumentRepository when no feed covers them. Callers read visibleSections and headerBadgeCount
 * afterwards.
 */
package com.zennetec.mobilesky.ui.homepage

import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel
import com.zennetec.sdk.rest.models.clp.AlpCardModel
import com.zennetec.sdk.rest.models.clp.AlpIconModel
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import com.zennetec.sdk.rest.models.clp.AlpModel
import com.zennetec.sdk.rest.models.clp.IconFeed
import com.zennetec.sdk.rest.models.clp.ItemFeed
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import com.zennetec.sdk.rest.models.clp.sections.AlpCardSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpIconSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionType
import com.zennetec.sdk.rest.models.clp.sections.ChartsSectionModel
import com.zennetec.sdk.rest.models.general.MediaModel
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.responces.AlpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class AlpScreenModel(private val documentRepository: DocumentRepository) {

    /**
     * Zero until a data update carries a "header_function" badge feed.
     */
    val headerBadgeCount: Int
        get() = screenData.headerBadgeCount

    private var sections: List<AlpSectionModel> = emptyList()
    private val updateLock = Mutex()
    /**
     * Recomputed from the latest rebuilt list on every read.
     */
    val visibleSections: List<AlpSectionModel>
        get() = sections.filter { !it.shouldHide() }

    suspend fun updateAlpData(alpData: AlpData?) {
        withContext(Dispatchers.Main) {
            // A null update returns before taking the lock, leaving sections and caches unchanged.
            alpData ?: return@withContext
            // Updates suspend for document loads, so they run one at a time and none resumes on a
            // stale layout.
            updateLock.withLock {
                screenData.applyAlpData(alpData)
                // Re-resolves the sections already in place; if updateAlpModel has not run yet,
                // sections is empty and only the caches change, ready for the next layout update.
                sections = applySectionsData(sections)
            }
        }
    }

    suspend fun updateAlpModel(alpModel: AlpModel?) {
        withContext(Dispatchers.Main) {
            alpModel ?: return@withContext
            // A model without a body changes nothing, since both the caches and the section list
            // come from the body.
            val alpBody = alpModel.alpBodyModel ?: return@withContext
            updateLock.withLock {
                screenData.applyAlpModel(alpModel)
                // Unlike updateAlpData, this replaces the section definitions, resolving them
                // against caches that already hold this model's cards, icons and media.
                sections = applySectionsData(alpBody.sections)
            }
        }
    }

    /**
     * The clones are filled, not the sections passed in, and the result keeps the input order.
     */
    private suspend fun applySectionsData(sections: List<AlpSectionModel>): List<AlpSectionModel> =
        sections.map { section ->
            section.clone().also { cloned ->
                setSectionData(cloned, screenData)
            }
        }

    private suspend fun setSectionData(section: AlpSectionModel, screenData: AlpScreenData) {
        // Each cast assumes the runtime class matches the type tag; UNKNOWN sections are kept but
        // left unfilled.
        when (section.type) {
            AlpSectionType.CARD -> screenData.resolveCards(section as AlpCardSectionModel)
            AlpSectionType.CHART -> setCharts(section as ChartsSectionModel, screenData)
            AlpSectionType.ICON,
            AlpSectionType.NAVIGATION -> screenData.resolveIcons(section as AlpIconSectionModel)
            AlpSectionType.CONTENT -> screenData.resolveCarousel(section as AlpCarouselSectionModel)
            AlpSectionType.MEDIA -> screenData.resolveMedia(section as AlpMediaSectionModel)
            AlpSectionType.ITEM -> setItemSectionData(section as AlpItemSectionModel, screenData)
            AlpSectionType.UNKNOWN -> Unit
        }
    }

    private fun takeMaxItems(items: List<ListTemplateItem>, max: Int): List<ListTemplateItem> {
        // A non-positive max means no limit: with 10 items, max 3 yields the first 3 and max 0
        // yields all 10.
        return if (max >0) items.take(max) else items
    }

    private fun setCharts(section: ChartsSectionModel, screenData: AlpScreenData) {
        screenData.resolveCharts(section)
    }

    /** Uses the section's feed items when present, otherwise loads them from the linked document template */
    private suspend fun setItemSectionData(section: AlpItemSectionModel, screenData: AlpScreenData) {
        // itemFeeds stays null until the first data update, so before it item sections keep their
        // current feed and items; afterwards a section missing from the map gets a null feed and
        // falls back to loading.
        if(null != screenData.itemFeeds){
            section.itemFeed = screenData.itemFeeds!![section.id]
            section.items = loadItems(section)
        }
    }

    private suspend fun loadItems(section: AlpItemSectionModel): List<AlpItemModel> {
        // Feed items win even when empty; only a missing feed or item list triggers a document
        // load.
        val feedItems = section.itemFeed?.items
        return if (feedItems != null) {
            feedItems
        } else {
            // No document gives an empty list, so items is always assigned.
            getDocument(section)?.let { document ->
                takeMaxItems(document.items, section.maxItemsDisplayCount).map { AlpItemModel(it) }
            }.orEmpty()
        }
    }

    private suspend fun getDocument(section: AlpItemSectionModel): ListTemplateModel? {
        val originalDoc = section.fullDocumentNetworkModel
        if (originalDoc != null) {
            // Suspends until the refreshed document arrives; an error from the repository
            // propagates out of the update.
            val template = documentRepository.refreshDocumentModel(originalDoc)
                .await().content?.template
            if (template != null) {
                // A template that is not a list template returns null here without trying the
                // redirection.
                return template as? ListTemplateModel
            }
        }
        // Reached when there is no embedded document or its refresh yields no template.
        return fetchTemplate(documentRepository, section.seeAllRedirection) as? ListTemplateModel
    }

    override fun toString(): String {
        return "AlpScreenModel(documentRepository=$documentRepository)"
    }

    /** Accumulates ALP data and section-resolution caches. */
    private data class AlpScreenData(
        val cards: MutableMap<String, AlpCardModel> = mutableMapOf(),
        val icons: MutableMap<String, AlpIconModel> = mutableMapOf(),
        val media: MutableMap<String, MediaModel> = mutableMapOf(),
        var charts: MutableMap<String, ChartItem>? = null,
        var itemFeeds: MutableMap<String, ItemFeed>? = null,
        val iconFeeds: MutableMap<String, IconFeed> = mutableMapOf(),
        var headerBadgeCount: Int = 0
    ) {
        /**
         * Cards, charts and icon feeds accumulate across calls, later same-id entries replacing
         * earlier ones, while item feeds are cleared and rebuilt so a feed absent from this update
         * no longer resolves.
         */
        fun applyAlpData(alpData: AlpData) {
            cards.putAll(alpData.cards.associateBy { it.id })

            // Created on the first data update, which lets resolveCharts tell no data yet (null)
            // from no matching chart (empty list).
            charts = charts ?: mutableMapOf()
            alpData.chartItemsByChartId?.let { charts?.putAll(it) }

            itemFeeds = itemFeeds ?: mutableMapOf()
            itemFeeds?.clear()
            itemFeeds?.putAll(alpData.itemFeeds.associateBy { it.getSectionId() })

            iconFeeds.putAll(alpData.iconFeeds.associateBy { it.getId() })
            // Resets to 0 on any data update lacking a "header_function" feed.
            headerBadgeCount = alpData.badgeCountFeeds.find { it.location == "header_function" }?.count ?: 0
        }

        fun applyAlpModel(alpModel: AlpModel) {
            alpModel.alpBodyModel?.let { body ->
                cards.putAll(body.cards.associateBy { it.id })
                icons.putAll(body.icons.associateBy { it.id })
                // Navigation icons share the map and are added last, so one overwrites a regular
                // icon with the same id.
                icons.putAll(body.navigationIcons.associateBy { it.id })
                media.putAll(body.media.associateBy { it.getId() })
            }
        }

        fun resolveCards(section: AlpCardSectionModel) {
            // Keeps cardIds order and drops ids with no cached card: for ids a, b, c with only a
            // and c cached, the section gets two cards.
            section.cards = section.cardIds.mapNotNull { cards[it] }
        }

        fun resolveCarousel(section: AlpCarouselSectionModel) {
            // Before the first data update the carousel keeps its items; afterwards a section
            // without a feed gets an empty list.
            itemFeeds?.let { feeds ->
                section.items = feeds[section.id]?.items ?: emptyList()
            }
        }

        fun resolveIcons(section: AlpIconSectionModel) {
            section.icons = section.iconIds.mapNotNull { iconId ->
                icons[iconId]?.copy()?.apply {
                    iconFeeds[iconId]?.let { count = it.count }
                }
            }
        }

        fun resolveMedia(section: AlpMediaSectionModel) {
            // Null when the media id is not cached.
            section.media = media[section.mediaId]
        }

        fun resolveCharts(section: ChartsSectionModel) {
            // Null until a data update has run; afterwards a list in chartIds order, skipping ids
            // with no chart item.
            section.chartItems = charts?.let { mapped -> section.chartIds.mapNotNull { id -> mapped[id] }.toMutableList() }
        }
    }

    // uses default suspend functions context
    private suspend fun fetchTemplate(
        repository: DocumentRepository,
        seeMoreRedirection: Redirection?
    ): TemplateModel? = withContext(Dispatchers.Default) {

        // A missing redirection, destination id or metadata returns null before any template
        // request is made.
        val metadata = seeMoreRedirection
            ?.destinationDocumentId
            ?.let { repository.getDocumentMetadata(it) } ?: return@withContext null

        val result = repository.fetchTemplate(
            seeMoreRedirection.destinationDocumentId,
            seeMoreRedirection.getParams(metadata),
            seeMoreRedirection.requestContext
        ).awaitSingleOrNull()
        
        // An empty result gives null, which getDocument treats like a missing template.
        result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AlpScreenModel

        // Compares resolved sections and cached data; the repository and lock are not compared.
        return sections == other.sections && screenData == other.screenData
    }

    override fun hashCode(): Int {
        var result = sections.hashCode()
        result = 31 * result + screenData.hashCode()
        return result
    }

    /**
     * Declared last but initialized during construction, before any update or getter can read it.
     */
    private val screenData: AlpScreenData = AlpScreenData()
}

/*
 * Turns a search response into result models. Carriers are indexed by slug once per response, and
 * that map is shared by every result's segment mapping. For each result, the emissions category is
 * decided first and then controls whether the numeric emissions value is kept.
 */
package fenrivik.model.mapper

import fenrivik.api.model.CarrierDto
import fenrivik.api.model.search.SearchDto
import fenrivik.api.model.search.SearchResultDto
import fenrivik.model.EmissionsCategory
import fenrivik.model.SearchResultModel

import java.util.Locale

class SearchResultModelMapper(
        private val segmentMapper: SegmentModelMapper
) {

    /**
     * A null results list yields an empty list rather than an error.
     */
    fun map(dto: SearchDto): List<SearchResultModel> {
        val carriers = mapCarriers(dto)

        return dto.results
                ?.map { mapSearchResult(it,carriers) }
                .orEmpty()
    }

    fun mapSearchResult(dto: SearchResultDto, carriers: Map<String,CarrierDto>): SearchResultModel {
        val mappedCategory = mapEmissionsCategory(dto.co2Emissions,dto.co2EmissionsCategory)

        return SearchResultModel(
                segments = segmentMapper.map(
                        segmentDtos = dto.segments!!,
                        carrierDtos = carriers
                ),
                co2Emissions = mapEmissions(dto.co2Emissions, mappedCategory),
                co2EmissionsCategory = mappedCategory
        )
    }

    /**
     * With duplicate slugs, associateBy keeps the last carrier. A carrier with a null slug throws
     * NullPointerException.
     */
    private fun mapCarriers(dto: SearchDto): Map<String, CarrierDto> {
        return dto.carriers
                ?.associateBy { it.slug!! }
                .orEmpty()
    }

    /**
     * Null or zero emissions give UNKNOWN whatever the category string says. Otherwise "Low" or
     * "HIGH" match case-insensitively, and any other string gives UNKNOWN.
     */
    fun mapEmissionsCategory(d: Double?, s: String?): EmissionsCategory {
        return if (d == null || d == 0.0) {
            EmissionsCategory.UNKNOWN
        } else {
            when (s?.toLowerCase(Locale.ROOT)) {
                "low" -> EmissionsCategory.LOW
                "high" -> EmissionsCategory.HIGH
                else -> EmissionsCategory.UNKNOWN
            }
        }
    }

    /**
     * Example: 152.7 with LOW gives 152, since toInt truncates. The same value with UNKNOWN gives
     * 0.
     */
    fun mapEmissions(d: Double?, category: EmissionsCategory): Int {
        return if (category == EmissionsCategory.UNKNOWN) {
            0
        } else {
            d?.toInt() ?: 0
        }
    }

}

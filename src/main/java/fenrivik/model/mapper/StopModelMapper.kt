/*
 * Converts stop DTOs into StopModel variants, choosing Node or City by the DTO's type string; the
 * list overload maps each element in order through the single-item overload.
 */
package fenrivik.model.mapper

import fenrivik.api.model.StopDto
import fenrivik.model.StopModel

class StopModelMapper {

    fun map(stops: List<StopDto>): List<StopModel> {
        return stops.map { map(it) }
    }

    fun map(stopDto: StopDto): StopModel {
        // Any type other than exactly "Node" or "City", including null, throws
        // IllegalStateException; a null name or countryIsoCode makes the !! assertions throw.
        return when (stopDto.type) {
            "Node" -> {
                StopModel.Node(
                    stopDto.id,
                    stopDto.name!!,
                    stopDto.countryIsoCode!!,
                )
            }

            "City" -> {
                StopModel.City(
                    stopDto.id,
                    stopDto.name!!,
                    stopDto.countryIsoCode!!,
                )
            }

            else -> {
                error("Unknown stop type")
            }
        }
    }
}

package fenrivik.model.mapper

import fenrivik.api.model.ConditionDto
import fenrivik.api.model.fare.FareDto
import fenrivik.model.ConditionModel

class ConditionModelMapper {

    /**
     * Conditions without text are dropped. If two items share linked text, the later url wins in
     * links.
     */
    fun map(dto: ConditionDto): ConditionModel? = dto.text?.let {
        ConditionModel(
            conditionsText = it,
            links = dto.items!!.associate { item ->
                item.linkedText!! to item.url!!
            }
        )
    }

    fun mapFromConditions(list: List<ConditionDto>?): List<ConditionModel>? {
        list ?: return null

        return list.mapNotNull { map(it) }
    }

    /**
     * Fares without conditions contribute nothing; the rest are joined in fare order.
     */
    fun mapFromFares(dtos: List<FareDto>) = dtos
        .mapNotNull { mapFromConditions(it.conditions) }
        .flatten() //null cases should have been already filtered out in mapNotNull above
}

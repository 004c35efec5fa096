/*
 * Maps customisation DTOs into Bool and MultiSelect models, dropping any other variant. Titles
 * come from TranslationsRepository using the DTO keys, and Bool prices are converted with
 * MoneyModelMapper. A multi-select carries a required-customisation rule whose field type string
 * is mapped onto a model enum, plus one option model per nested DTO. Missing mandatory DTO values
 * surface as NullPointerException through the many `!!` calls.
 */
package fenrivik.model.mapper

import fenrivik.api.model.customisations.CustomisationDto
import fenrivik.api.model.customisations.MultiSelectOptionDto
import fenrivik.api.model.customisations.RequiredCustomisationDto
import fenrivik.model.CustomisationsModel
import fenrivik.model.MultiSelectOptionModel
import fenrivik.model.RequiredCustomisationModel
import fenrivik.repository.translations.TranslationsRepository

class CustomisationModelMapper(
    private val moneyMapper: MoneyModelMapper,
    private val translationRepository: TranslationsRepository,
) {

    /**
     * A null list yields null, an empty list yields an empty list, and unsupported variants are
     * filtered out.
     */
    fun map(list: List<CustomisationDto>?): List<CustomisationsModel>? {
        list ?: return null

        return list.mapNotNull { map(it) }
    }

    /**
     * Dispatches on the runtime subclass; returning null here is how unknown customisation
     * variants disappear from the public map.
     */
    private fun map(dto: CustomisationDto): CustomisationsModel? {
        return when (dto) {
            is CustomisationDto.Bool -> mapCustomisationBool(dto)
            is CustomisationDto.MultiSelect -> mapCustomisationMultiSelect(dto)
            else -> null
        }
    }

    /**
     * Only the exact strings "bool" and "multi_select" are recognised; any other value, including
     * different casing, becomes UNKNOWN.
     */
    private fun mapType(type: String): CustomisationsModel.Type {
        return when (type) {
            "bool" -> CustomisationsModel.Type.BOOL
            "multi_select" -> CustomisationsModel.Type.MULTI_SELECT
            else -> CustomisationsModel.Type.UNKNOWN
        }
    }

    /**
     * isSelected falls back to checkedByDefault when the DTO has no selection, so an untouched
     * checkbox shows its default state; key and price are required.
     */
    private fun mapCustomisationBool(bool: CustomisationDto.Bool) = CustomisationsModel.Bool(
        key = bool.key!!,
        title = getTranslation(bool.key!!),
        defaultValue = bool.checkedByDefault,
        isSelected = bool.isSelected ?: bool.checkedByDefault,
        price = moneyMapper.map(bool.price!!),
        isEditable = bool.isEditable,
    )

    /**
     * requiredCustomisation and customizations must be non-null; each nested option is mapped in
     * order.
     */
    private fun mapCustomisationMultiSelect(select: CustomisationDto.MultiSelect) =
        CustomisationsModel.MultiSelect(
            key = select.key!!,
            title = getTranslation(select.key!!),
            requiredCustomisation = mapRequiredCustomisations(select.requiredCustomisation!!),
            options = select.customizations!!.map(::mapMultiSelectOptions),
        )

    /**
     * fieldType, key and value are all required, and fieldType is mapped through mapType.
     */
    private fun mapRequiredCustomisations(customisation: RequiredCustomisationDto) =
        RequiredCustomisationModel(
            type = mapType(customisation.fieldType!!),
            key = customisation.key!!,
            value = customisation.value!!,
        )

    /**
     * titles follow the order of keys, so index i in both lists refers to the same option.
     */
    private fun mapMultiSelectOptions(customisation: MultiSelectOptionDto): MultiSelectOptionModel {
        // With no selection the default is used, and its translation is looked up too, so
        // selectedTitle always matches selectedValue.
        val value = customisation.selectedValue ?: customisation.defaultValue!!
        // defaultValue and keys must be non-null, and each key in keys triggers its own
        // translation lookup.
        return MultiSelectOptionModel(
            key = customisation.key!!,
            title = getTranslation(customisation.key!!),
            defaultValue = customisation.defaultValue!!,
            selectedValue = value,
            selectedTitle = getTranslation(value),
            isEditable = customisation.isEditable,
            keys = customisation.keys!!,
            titles = customisation.keys!!.map(::getTranslation),
        )
    }

    /**
     * Single lookup point for every title and selection label in this mapper.
     */
    private fun getTranslation(name: String): String =
        translationRepository.getTranslatedString(name)
}

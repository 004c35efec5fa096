/*
 * Converts checkout field DTOs into input field models whose labels come from
 * TranslationsRepository, looked up by the field key. Selection DTOs become selection models, and
 * name, email, date and string DTOs become text inputs tagged with a matching Type. Any other
 * subtype yields null and is left out. The output keeps the input order minus dropped fields.
 */
package fenrivik.model.mapper

import fenrivik.api.model.cart.FieldDto
import fenrivik.api.model.cart.FieldDto.DateFieldDto
import fenrivik.api.model.cart.FieldDto.EmailFieldDto
import fenrivik.api.model.cart.FieldDto.NameFieldDto
import fenrivik.api.model.cart.FieldDto.SelectionFieldDto
import fenrivik.api.model.cart.FieldDto.StringFieldDto
import fenrivik.model.CheckoutFieldModel
import fenrivik.model.CheckoutFieldModel.SelectionInputFieldModel
import fenrivik.model.CheckoutFieldModel.TextInputFieldModel
import fenrivik.model.CheckoutFieldModel.TextInputFieldModel.Type
import fenrivik.model.CheckoutFieldModel.TextInputFieldModel.Type.DATE
import fenrivik.model.CheckoutFieldModel.TextInputFieldModel.Type.EMAIL
import fenrivik.model.CheckoutFieldModel.TextInputFieldModel.Type.NAME
import fenrivik.model.CheckoutFieldModel.TextInputFieldModel.Type.PLAIN_TEXT
import fenrivik.repository.translations.TranslationsRepository

class CheckoutFieldModelMapper(private val translationsRepository: TranslationsRepository) {

    /**
     * An empty input gives an empty list; the result is a fresh ArrayList each call.
     */
    fun map(dto: List<FieldDto>): List<CheckoutFieldModel> {
        val result = arrayListOf<CheckoutFieldModel>()
        dto.forEach {
            // Selection is checked first, so a SelectionFieldDto never reaches mapTextInputType.
            val checkoutField = if (it is SelectionFieldDto) {
                mapAsSelectionField(it)
            } else {
                mapAsTextInputField(it)
            }

            // Null results, from unsupported field subtypes, are skipped rather than added.
            checkoutField?.let(result::add)
        }
        return result
    }


    /**
     * key and keys must be non-null or this throws NullPointerException; each option pairs a key
     * with its translation, and a missing defaultValue falls back to an empty string.
     */
    private fun mapAsSelectionField(dto: SelectionFieldDto): SelectionInputFieldModel? =
        SelectionInputFieldModel(
            key = dto.key!!,
            label = getTranslation(dto.key!!),
            required = dto.required,
            editable = dto.editable,
            confirmationRequired = dto.confirmationRequired,
            options = dto.keys!!.map { it to getTranslation(it) },
            defaultOption = dto.defaultValue ?: "",
            maxSelection = dto.maxSelection
        )

    /**
     * The text model is built only when mapTextInputType recognises the subtype; otherwise the
     * whole call returns null.
     */
    private fun mapAsTextInputField(dto: FieldDto) = mapTextInputType(dto)?.let {
        TextInputFieldModel(
            key = dto.key!!,
            label = translationsRepository.getTranslatedString(dto.key!!),
            required = dto.required,
            editable = dto.editable,
            confirmationRequired = dto.confirmationRequired,
            type = it
        )
    }

    private fun getTranslation(it: String) = translationsRepository.getTranslatedString(it)

    /**
     * Picks the text input Type from the DTO's runtime subtype; null here is what makes map drop
     * the field.
     */
    private fun mapTextInputType(dto: FieldDto): Type? = when (dto) {
        is NameFieldDto -> NAME
        is EmailFieldDto -> EMAIL
        is DateFieldDto -> DATE
        is StringFieldDto -> PLAIN_TEXT
        else -> null
    }

}

/*
 * Builds a bonus card model from booking info when a usable card number is present.
 */
package fenrivik.model.mapper

import fenrivik.api.model.BookingInfoDto
import fenrivik.model.BonusCardModel

class BonusCardModelMapper {

    fun map(dto: BookingInfoDto?): BonusCardModel? {
        val bonusCardNumber = dto?.bonusCardNumber
        // A null DTO, a null number or a blank one such as "   " all yield null.
        return if (dto != null && bonusCardNumber != null && !bonusCardNumber.isBlank()) {
            BonusCardModel(
                firstname = dto.firstName,
                lastname = dto.lastName,
                number = bonusCardNumber,
            )
        } else {
            null
        }
    }
}

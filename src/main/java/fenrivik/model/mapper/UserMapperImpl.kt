/*
 * Copies a UserDto field by field into OrderUserInfo, with uuid stored as zenvotoUuid. After
 * mapping, an empty string can't be told apart from an absent value.
 */
package fenrivik.model.mapper

import fenrivik.api.model.user.UserDto
import fenrivik.model.OrderUserInfo

/**
 * Stateless singleton, so callers use UserMapperImpl.mapApiResponseUser directly without creating
 * an instance.
 */
object UserMapperImpl {
    /**
     * Missing strings become "" and missing consent becomes false; emailConfirmation repeats email,
     * while namePrefix stays nullable.
     */
    fun mapApiResponseUser(apiResponseUser: UserDto): OrderUserInfo =
        OrderUserInfo(
            firstName = apiResponseUser.firstName ?: "",
            lastName = apiResponseUser.lastName ?: "",
            email = apiResponseUser.email ?: "",
            emailConfirmation = apiResponseUser.email ?: "",
            deBahnBonusCardNumber = apiResponseUser.deBahnBonusCardNumber ?: "",
            termsAccepted = apiResponseUser.termsAccepted ?: false,
            zenvotoUuid = apiResponseUser.uuid ?: "",
            namePrefix = apiResponseUser.namePrefix
        )
}

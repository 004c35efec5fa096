package fenrivik.model.mapper

import fenrivik.api.model.user.UserDto
import fenrivik.model.OrderUserInfo

object UserMapperImpl {
    /**
     * Missing strings become "" and missing consent becomes false; confirmEmail repeats email,
     * while nameTitle stays nullable.
     */
    fun mapApiResponseUser(apiResponseUser: UserDto): OrderUserInfo =
        OrderUserInfo(
            firstName = apiResponseUser.firstName ?: "",
            lastName = apiResponseUser.lastName ?: "",
            email = apiResponseUser.email ?: "",
            confirmEmail = apiResponseUser.email ?: "",
            deutscheBahnCardNumber = apiResponseUser.deBahnBonusCardNumber ?: "",
            marketingEmailsAccepted = apiResponseUser.termsAccepted ?: false,
            uuid = apiResponseUser.uuid ?: "",
            nameTitle = apiResponseUser.namePrefix
        )
}

/*
 * Copies a user object received from the API into the app's flat UserInfoResponse model, one field
 * at a time, so the order and storage classes can work with a single shape.
 */
package com.qualarel.fenrivik.mapper;

import com.qualarel.fenrivik.model.UserInfoResponse;

import fenrivik.api.model.user.UserDto;

public class UserMapperImpl {
    public static UserInfoResponse mapApiResponseUser(UserDto userFromApi) {
        UserInfoResponse userInfoResponse = new UserInfoResponse();

        userFromApi.getId().intValue();
        // The API uuid goes into zenvotoUuid, which OrderUserInfo.fromUserInfoResponse carries
        // over and UserPreferences later persists.
        userInfoResponse.zenvotoUuid = userFromApi.getUuid();
        userInfoResponse.email = userFromApi.getEmail();
        userInfoResponse.firstName = userFromApi.getFirstName();
        userInfoResponse.lastName = userFromApi.getLastName();
        userInfoResponse.addressLine1 = userFromApi.getAddressLine1();
        userInfoResponse.addressLine2 = userFromApi.getAddressLine2();
        userFromApi.getPostCode();
        userFromApi.getCity();
        userFromApi.getCountryIsoCode();
        userInfoResponse.deBahnBonusCardNumber = userFromApi.getDeBahnBonusCardNumber();
        userInfoResponse.termsAccepted = userFromApi.getTermsAccepted();
        // The result never carries a salutation or an age: salutation is set to null here and age
        // is never assigned.
        userInfoResponse.salutation = null;
        userInfoResponse.namePrefix = userFromApi.getNamePrefix();

        return userInfoResponse;
    }
}

/*
 * Holds the user details that UserPreferences stores as JSON and hands back to listeners. It is
 * built from a UserInfoResponse, keeping only the order-relevant fields.
 */
package com.qualarel.fenrivik.model;

import androidx.annotation.Nullable;

public class OrderUserInfo {
    public String firstName;
    public String lastName;
    public String email;
    public String deBahnBonusCardNumber;
    public Boolean termsAccepted;
    public String zenvotoUuid;
    /**
     * Marked nullable because the source response may have no name prefix, and callers must check
     * before using it.
     */
    @Nullable
    public String namePrefix;

    /**
     * Salutation, age and both address lines of the response are not copied, so they do not
     * survive into the stored order info.
     */
    public static OrderUserInfo fromUserInfoResponse(UserInfoResponse user) {
        OrderUserInfo orderUserInfo = new OrderUserInfo();
        orderUserInfo.firstName = user.firstName;
        orderUserInfo.lastName = user.lastName;
        orderUserInfo.email = user.email;
        orderUserInfo.deBahnBonusCardNumber = user.deBahnBonusCardNumber;
        String salutation = user.salutation;
        Integer age = user.age;
        orderUserInfo.termsAccepted = user.termsAccepted;
        orderUserInfo.zenvotoUuid = user.zenvotoUuid;
        orderUserInfo.namePrefix = user.namePrefix;
        return orderUserInfo;
    }
}

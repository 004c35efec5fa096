/*
 * Flat user model filled by UserMapperImpl and consumed by OrderUserInfo.fromUserInfoResponse; its
 * public fields are read and written directly.
 */
package com.qualarel.fenrivik.model;

import com.google.gson.annotations.SerializedName;

public class UserInfoResponse {
    public String email;
    public String firstName;
    public String lastName;
    /**
     * Maps to the JSON keys address_line_1 and address_line_2 when this object goes through Gson.
     */
    @SerializedName(value = "address_line_1")
    public String addressLine1;
    @SerializedName(value = "address_line_2")
    public String addressLine2;
    public String deBahnBonusCardNumber;
    public Boolean termsAccepted;
    public String salutation;
    public Integer age;
    public String zenvotoUuid;
    public String namePrefix;
}

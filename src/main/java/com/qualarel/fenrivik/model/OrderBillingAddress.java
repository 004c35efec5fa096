/*
 * Holds a billing address in the form UserPreferences serializes with Gson under its billing key.
 * equals and hashCode compare by value over the same nine fields, so two separately parsed copies
 * of one address count as equal.
 */
package com.qualarel.fenrivik.model;

import com.qualarel.fenrivik.guava.Objects;
import com.google.gson.annotations.SerializedName;

public class OrderBillingAddress {
    public String company;
    /**
     * Still takes part in equals and hashCode, but setBillingAddress never sets it, so stored
     * addresses keep the int default of 0.
     */
    @Deprecated
    public int gender;
    public String firstName;
    public String lastName;
    /**
     * Gson reads and writes this field under the snake_case key address_line_1 rather than the
     * Java name, and the next annotation does the same for address_line_2.
     */
    @SerializedName(value = "address_line_1")
    public String addressLine1;
    @SerializedName(value = "address_line_2")
    public String addressLine2;
    public String postCode;
    public String city;
    public String countryIsoCode;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderBillingAddress)) return false;

        OrderBillingAddress that = (OrderBillingAddress) o;

        // Every field is compared, gender included, so addresses that differ only in gender are
        // not equal.
        return Objects.equal(company, that.company) &&
                Objects.equal(gender, that.gender) &&
                Objects.equal(firstName, that.firstName) &&
                Objects.equal(lastName, that.lastName) &&
                Objects.equal(addressLine1, that.addressLine1) &&
                Objects.equal(addressLine2, that.addressLine2) &&
                Objects.equal(postCode, that.postCode) &&
                Objects.equal(city, that.city) &&
                Objects.equal(countryIsoCode, that.countryIsoCode);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so addresses that are equal also produce
        // equal hash codes.
        return Objects.hashCode(company, gender, firstName, lastName, addressLine1, addressLine2, postCode, city,
                countryIsoCode);
    }
}

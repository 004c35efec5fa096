/*
 * Holds a billing address in the shape Gson writes to and reads from JSON, with the two address
 * lines mapped to address_line_1 and address_line_2 and the other fields keeping their Java names.
 * Equality and hashing cover the same nine fields, gender included, so equal instances hash alike.
 */
package fenrivik.repository.user;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.Objects;

public class OrderBillingAddress {

    @Deprecated
    public int gender;

    public String company;
    public String firstName;
    public String lastName;

    @SerializedName("address_line_1")
    public String addressLine1;

    @SerializedName("address_line_2")
    public String addressLine2;

    public String postCode;
    public String city;
    public String countryIsoCode;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof OrderBillingAddress)) {
            return false;
        }

        OrderBillingAddress that = (OrderBillingAddress) o;

        // Objects.equals treats two null fields as equal, and the int gender is boxed for the
        // comparison.
        return Objects.equals(company, that.company) &&
                Objects.equals(gender, that.gender) &&
                Objects.equals(firstName, that.firstName) &&
                Objects.equals(lastName, that.lastName) &&
                Objects.equals(addressLine1, that.addressLine1) &&
                Objects.equals(addressLine2, that.addressLine2) &&
                Objects.equals(postCode, that.postCode) &&
                Objects.equals(city, that.city) &&
                Objects.equals(countryIsoCode, that.countryIsoCode);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode accepts null fields and takes them in the same order as equals.
        return Arrays.hashCode(new Object[]{company, gender, firstName, lastName, addressLine1, addressLine2, postCode, city, countryIsoCode});
    }
}

/*
 * Keeps the signed-in user's data as JSON strings in the private user_preferences store. Gson
 * turns an auth token, order user info and a billing address into text under three keys, and the
 * getters parse that text back, returning null when the key is missing or blank. Writes use apply,
 * so they return before the data reaches disk. One preference listener, registered on first use,
 * forwards changes of the order user info key to a replaceable callback, and billing data is
 * converted between BillingModel and OrderBillingAddress.
 */
package fenrivik.repository.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import fenrivik.api.model.login.TokenDataDto;
import fenrivik.model.BillingModel;
import fenrivik.model.OrderUserInfo;

import java.lang.reflect.Type;

public class UserPreferences {

    // Storage Keys
    private static final String KEY_AUTH_TOKEN_INFO = "auth_token_info";
    private static final String KEY_ORDER_USER_INFO = "order_user_info";
    private static final String KEY_BILLING_ADDRESS = "billing_address";

    public final Gson gson;
    public final SharedPreferences preferences;

    public UserInfoChangedListener userInfoChangedListener;
    /**
     * Kept in a field because SharedPreferences does not hold registered listeners strongly; a
     * non-null value also marks that registration has already happened.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;

    public UserPreferences(Context context, Gson gson) {
        this.gson = gson;
        this.preferences =
                context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE);
    }

    @Deprecated
    public void setAuthInfo(TokenDataDto authInfo) {
        String authInfoText = gson.toJson(authInfo);
        preferences.edit()
                .putString(KEY_AUTH_TOKEN_INFO, authInfoText)
                .apply();
    }

    @Deprecated
    public void removeAuthInfo() {
        preferences.edit()
                .remove(KEY_AUTH_TOKEN_INFO)
                .apply();
    }

    @Deprecated
    @Nullable
    public TokenDataDto getAuthInfo() {
        String authInfoText = preferences.getString(KEY_AUTH_TOKEN_INFO, null);
        // An empty stored string counts as logged out, the same as a missing key.
        if (authInfoText != null && !authInfoText.isEmpty()) {
            return gson.fromJson(authInfoText, TokenDataDto.class);
        }
        return null;
    }

    @Deprecated
    public boolean isUserLoggedIn() {
        return getAuthInfo() != null;
    }

    @SuppressLint("CommitPrefEdits")
    public void setUserInfo(OrderUserInfo userInfo) {
        String userInfoText = gson.toJson(userInfo);
        preferences.edit()
                .putString(KEY_ORDER_USER_INFO, userInfoText)
                .apply();
    }

    public void removeUserInfo() {
        // Replaces the stored value with Gson's text for null rather than removing the key;
        // getUserInfo parses that text back to null.
        setUserInfo(null);
    }

    @Nullable
    public OrderUserInfo getUserInfo() {
        String userInfoText = preferences.getString(KEY_ORDER_USER_INFO, null);
        Type modelType = new TypeToken<OrderUserInfo>() {
        }.getType();
        if (!TextUtils.isEmpty(userInfoText)) {
            return gson.fromJson(userInfoText, modelType);
        }
        return null;
    }

    public void setUserInfoChangedListener(@NonNull UserInfoChangedListener userInfoChangedListener) {
        this.userInfoChangedListener = userInfoChangedListener;
        // Registers the shared listener only once; later calls just swap the callback, which the
        // lambda reads at each change instead of capturing it.
        if (preferenceChangeListener == null) {
            preferenceChangeListener = (preferences, key) -> {
                if (TextUtils.equals(KEY_ORDER_USER_INFO, key)) {
                    // getUserInfo re-reads the store, so the callback can receive null after the
                    // info was removed.
                    this.userInfoChangedListener.onUserInfoChanged(getUserInfo());
                }
            };
            preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        }
    }

    @SuppressLint("CommitPrefEdits")
    public void setBillingAddress(BillingModel billingAddress) {
        // billingAddress must not be null; the whole name goes into firstName and lastName is left
        // empty.
        OrderBillingAddress orderBillingAddress = new OrderBillingAddress();
        orderBillingAddress.company = billingAddress.getCompany();
        orderBillingAddress.firstName = billingAddress.getName();
        orderBillingAddress.lastName = "";
        orderBillingAddress.addressLine1 = billingAddress.getAddressLine1();
        orderBillingAddress.addressLine2 = billingAddress.getAddressLine2();
        orderBillingAddress.postCode = billingAddress.getPostCode();
        orderBillingAddress.city = billingAddress.getCity();
        orderBillingAddress.countryIsoCode = billingAddress.getCountryIsoCode();

        String userInfoText = gson.toJson(orderBillingAddress);
        preferences.edit()
                .putString(KEY_BILLING_ADDRESS, userInfoText)
                .apply();
    }

    @Nullable
    public BillingModel getBillingAddress() {
        String billingAddressText = preferences.getString(KEY_BILLING_ADDRESS, null);
        // Blank text, including text of whitespace only, counts as no stored address.
        if (billingAddressText == null || billingAddressText.trim().isEmpty()) {
            return null;
        }

        OrderBillingAddress billingAddress = gson.fromJson(billingAddressText, OrderBillingAddress.class);
        // Adds a space and lastName only when lastName has text: firstName Ann with lastName Lee
        // gives Ann Lee, while the empty lastName written by setBillingAddress gives just Ann.
        String name = billingAddress.firstName + (TextUtils.isEmpty(billingAddress.lastName) ? "" : " " + billingAddress.lastName);
        return new BillingModel(name, billingAddress.company, billingAddress.addressLine1, billingAddress.addressLine2,
                billingAddress.postCode, billingAddress.city, billingAddress.countryIsoCode);
    }
}

/*
 * Persists login tokens, order user info and the billing address as JSON strings in one private
 * SharedPreferences file, converting with the injected Gson. Each setter serializes and writes
 * under its own key, and the matching getter returns null when that key holds nothing. A listener
 * set through setUserInfoChangedListener is called whenever the user-info key changes, receiving
 * the freshly parsed value.
 */
package com.qualarel.fenrivik.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualarel.fenrivik.model.OrderBillingAddress;
import com.qualarel.fenrivik.model.OrderUserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import fenrivik.api.model.login.TokenDataDto;
import fenrivik.model.BillingModel;

import java.lang.reflect.Type;

public class UserPreferences {

    private static final String USER_PREFERENCES = "user_preferences";
    private static final String AUTH_TOKEN_INFO_KEY = "auth_token_info";
    private static final String ORDER_USER_INFO_KEY = "order_user_info";
    private static final String BILLING_ADDRESS_KEY = "billing_address";
    public final Gson gson;
    public final SharedPreferences preferences;
    public UserInfoChangedListener userInfoChangedListener;
    public SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;


    /**
     * Opens the preferences file in MODE_PRIVATE, so only this app can read what is stored there.
     */
    public UserPreferences(Context context, Gson gson) {
        this.gson = gson;
        preferences =
                context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
    }

    @Deprecated
    public void setAuthInfo(TokenDataDto authInfo) {
        // commit writes synchronously, so an immediate getAuthInfo or isUserLoggedIn already sees
        // the new token.
        final String authInfoJson = gson.toJson(authInfo);
        preferences
                .edit()
                .putString(AUTH_TOKEN_INFO_KEY, authInfoJson)
                .commit();
    }

    @Deprecated
    public void removeAuthInfo() {
        preferences
                .edit()
                .remove(AUTH_TOKEN_INFO_KEY)
                .commit();
    }

    @Deprecated
    @Nullable
    public TokenDataDto getAuthInfo() {
        final String authInfo = preferences.getString(AUTH_TOKEN_INFO_KEY, null);
        // Returns null both for a missing key and for an empty string, so removeAuthInfo and an
        // empty stored value both read as logged out.
        if (authInfo == null || authInfo.isEmpty()) {
            return null;
        } else {
            return gson.fromJson(authInfo, TokenDataDto.class);
        }
    }

    @Deprecated
    public boolean isUserLoggedIn() {
        // The login state is derived only from whether a token is stored; the token's contents are
        // not checked.
        return getAuthInfo() != null;
    }

    @SuppressLint("CommitPrefEdits")
    public void setUserInfo(OrderUserInfo userInfo) {
        final String userInfoJson = gson.toJson(userInfo);
        preferences
                .edit()
                .putString(ORDER_USER_INFO_KEY, userInfoJson)
                .commit();
    }

    /**
     * Passes null to setUserInfo, which stores the JSON text null; getUserInfo parses that back to
     * null, and the write still fires the change listener with null.
     */
    public void removeUserInfo() {
        setUserInfo(null);
    }

    @Nullable
    public OrderUserInfo getUserInfo() {
        final String userInfo = preferences.getString(ORDER_USER_INFO_KEY, null);
        Type type = new TypeToken<OrderUserInfo>() {
        }.getType();
        // TextUtils.isEmpty covers both a missing key and an empty string, either of which yields
        // null without parsing.
        if (!TextUtils.isEmpty(userInfo)) {
            return gson.fromJson(userInfo, type);
        }

        return null;
    }

    /**
     * Later calls only swap the listener field; the one preference listener registered on the
     * first call reads that field, so it always notifies the latest listener.
     */
    public void setUserInfoChangedListener(@NonNull UserInfoChangedListener userInfoChangedListener) {
        this.userInfoChangedListener = userInfoChangedListener;
        if (preferenceChangeListener == null) {
            // Kept in a field because SharedPreferences holds registered listeners only weakly,
            // and a lambda referenced nowhere else could be garbage collected.
            preferenceChangeListener = (sharedPreferences, key) -> {
                // Writes to the auth token or billing keys also trigger this callback but are
                // filtered out here.
                if (TextUtils.equals(ORDER_USER_INFO_KEY, key)) {
                    this.userInfoChangedListener.onUserInfoChanged(getUserInfo());
                }
            };
            preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        }
    }

    /**
     * Converts the BillingModel into OrderBillingAddress before storing, and uses apply, so the
     * write happens asynchronously, unlike the user info setter.
     */
    @SuppressLint("CommitPrefEdits")
    public void setBillingAddress(BillingModel billingAddressModel) {
        final OrderBillingAddress billingAddress = new OrderBillingAddress();
        billingAddress.company = billingAddressModel.getCompany();
        billingAddress.firstName = billingAddressModel.getName();
        // The whole name goes into firstName and lastName is left empty; getBillingAddress relies
        // on this pairing to rebuild the name without a trailing space.
        billingAddress.lastName = "";
        billingAddress.addressLine1 = billingAddressModel.getAddressLine1();
        billingAddress.addressLine2 = billingAddressModel.getAddressLine2();
        billingAddress.postCode = billingAddressModel.getPostCode();
        billingAddress.city = billingAddressModel.getCity();
        billingAddress.countryIsoCode = billingAddressModel.getCountryIsoCode();

        final String billingAddressJson = gson.toJson(billingAddress);
        preferences
                .edit()
                .putString(BILLING_ADDRESS_KEY, billingAddressJson)
                .apply();
    }

    @Nullable
    public BillingModel getBillingAddress() {
        final String billingAddressJson = preferences.getString(BILLING_ADDRESS_KEY, null);

        // Unlike the other getters, this also treats a whitespace-only value as absent, because of
        // the trim before the emptiness check.
        if (billingAddressJson == null || billingAddressJson.trim().isEmpty()) {
            return null;
        } else {
            final OrderBillingAddress billingAddress =
                    gson.fromJson(billingAddressJson, OrderBillingAddress.class);
            // Joins the first and last names with a space only if lastName is non-empty. For
            // example, stored firstName "Ada Lovelace" with lastName "" gives "Ada Lovelace",
            // while "Ada" plus "Lovelace" gives "Ada Lovelace" too.
            final String name = new StringBuilder()
                    .append(billingAddress.firstName)
                    .append(TextUtils.isEmpty(billingAddress.lastName) ? "" : " " + billingAddress.lastName)
                    .toString();
            return new BillingModel(name,
                    billingAddress.company,
                    billingAddress.addressLine1,
                    billingAddress.addressLine2,
                    billingAddress.postCode,
                    billingAddress.city,
                    billingAddress.countryIsoCode);
        }
    }
}

/*
 * Builds, once at class load, a country picker's data from the locales the runtime offers: a map
 * from localized country name to region code, the sorted names, and the index of the device's own
 * country in that order. The static fields depend on each other in declaration order. The map
 * reads the exclusion set, the sorted list reads the map and the default position reads the list,
 * so reordering them would let a later field see null. Names use the default locale at load time
 * and do not follow later locale changes.
 */
package com.qualarel.fenrivik.helpers;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CountryHelper {

    public static final Set<String> UNSUPPORTED_ISO_CODES = getUnsupportedIsoCodes();
    public static final Map<String, String> COUNTRIES_MAP = getCountriesMap();
    public static final List<String> COUNTRIES_LIST_SORTED = getCountriesSortedList();
    public static final int DEFAULT_COUNTRY_POSITION = getDefaultCountryPosition();

    /**
     * True when the device locale's region code is DE, fixed when the class loads.
     */
    public static final boolean IS_GERMANY = Locale.getDefault().getCountry().equals("DE");

    /**
     * Reverse lookup by a linear scan of the map's values; returns the display name for the code,
     * or null when the code was never added, including excluded or numeric codes.
     */
    @Nullable
    public static String getFullNameFromIso(String iso){
        for (Map.Entry<String, String> entry : COUNTRIES_MAP.entrySet()) {
            if (entry.getValue().equals(iso)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public static Set<String> getUnsupportedIsoCodes() {
        HashSet<String> set = new HashSet<>();
        set.add("DG");
        set.add("EA");
        set.add("IC");
        // Bonaire, Sint Eustatius and Saba
        set.add("BQ");
        return set;
    }

    /**
     * Index of the device's display country in the sorted list, or 0 when the name is absent, for
     * example when the device region is one of the excluded codes.
     */
    public static int getDefaultCountryPosition() {
        if (COUNTRIES_MAP.isEmpty()) {
            getCountriesMap();
        }
        if (COUNTRIES_LIST_SORTED.isEmpty()) {
            getCountriesSortedList();
        }

        String countryName = Locale.getDefault().getDisplayCountry();

        int position = COUNTRIES_LIST_SORTED.indexOf(countryName);
        if (position == -1) {
            position = 0;
        }
        return position;
    }

    /**
     * Sorts by String.compareTo, which uses code-unit order rather than locale collation, so a
     * name starting with Å sorts after one starting with Z.
     */
    public static List<String> getCountriesSortedList() {
        if (COUNTRIES_MAP.isEmpty()) {
            getCountriesMap();
        }
        ArrayList<String> objects = new ArrayList<>();
        objects.addAll(COUNTRIES_MAP.keySet());
        Collections.sort(objects);
        return objects;
    }

    public  static Map<String, String> getCountriesMap() {
        final Map<String, String> countriesMap = new HashMap<>();
        for (Locale locale : Locale.getAvailableLocales()) {
            String countryIso = locale.getCountry();

            // Skips language-only locales with no region, the excluded codes, and numeric region
            // codes: stripping every non-digit from 419 leaves 419, which is non-empty, while AT
            // leaves an empty string.
            if (
                    countryIso == null
                            || countryIso.isEmpty()
                            || UNSUPPORTED_ISO_CODES.contains(countryIso)
                            || !countryIso.replaceAll("[^0-9]", "").isEmpty()
                    ) {
                continue;
            }

            // Keyed by display name, so several locales for one country collapse into one entry
            // with the same code.
            countriesMap.put(locale.getDisplayCountry(), countryIso);
        }
        return countriesMap;
    }
}

/*
 * Maps a locale's country to Usa when it is US and to Default for every other country; a null
 * locale falls back to the default locale.
 */
package com.talnoro.coffeeworld.region;

import android.support.annotation.Nullable;

import java.util.Locale;

public enum Region {
    Default("default"),
    Usa("us");
    private String code;
    Region(String code) {
        this.code = code;
    }

    private static Region fromCountryCode(@Nullable String countryCode) {
        // The comparison ignores case and accepts null: "US" or "us" gives Usa, while "GB" or a
        // null code gives Default.
        if (Usa.code.equalsIgnoreCase(countryCode)) {
            return Usa;
        }
        return Default;
    }

    public static Region current() {
        return fromLocale(Locale.getDefault());
    }

    public static Region fromLocale(@Nullable Locale locale) {
        return locale == null
                ? Region.current()
                : fromCountryCode(locale.getCountry());
    }
}

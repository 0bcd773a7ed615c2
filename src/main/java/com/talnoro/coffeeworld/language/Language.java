/*
 * Maps a locale to one of the supported languages by comparing the locale's three-letter ISO 639-2
 * language code with each constant's code; a null locale falls back to the default locale.
 */
package com.talnoro.coffeeworld.language;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Locale;

public enum Language {
    English("eng"),
    Russian("rus");
    private String code;
    private Language(String code) {
        this.code = code;
    }

    public static Language current() {
        return fromLocale(Locale.getDefault());
    }

    @SuppressWarnings("ConstantConditions")
    private static Language fromIso3(@NonNull String iso3) {
        for (Language language : values()) {
            if (language.matchesIso3(iso3)) {
                return language;
            }
        }
        // Any code that matches no constant falls back to English. For example, a German locale
        // gives "deu" and returns English, while a Russian locale gives "rus" and returns Russian.
        return English;
    }

    public static Language fromLocale(@Nullable Locale locale) {
        return locale == null
                ? current()
                : fromIso3(locale.getISO3Language());
    }

    private boolean matchesIso3(@NonNull String iso3) {
        return code.equals(iso3);
    }

    @Override
    public String toString() {
        return "DeviceLanguage{" +
                "mISO3Language='" + code + '\'' +
                '}';
    }
}

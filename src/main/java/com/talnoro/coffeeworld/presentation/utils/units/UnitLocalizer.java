/*
 * Converts a recipe's ingredients and preparation to US units when the current region is the USA
 * and wraps the results in a LocalizedRecipe. The locale and region flag are read at construction
 * and again on each updateLocale call. Formatters are cached by the locale's country code, with
 * one shared identity formatter as the fallback.
 */
package com.talnoro.coffeeworld.presentation.utils.units;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Locale;

import com.talnoro.coffeeworld.model.Recipe;
import com.talnoro.coffeeworld.region.Region;

public class UnitLocalizer {
  private final HashMap formatters = new HashMap();
  private boolean useUsUnits;
  private Locale locale;

  public UnitLocalizer() {
    this.formatters.put("dummy_formatter", new IdentityFormatter());
    // Sets locale before any localize call can dereference it in formatterForLocale.
    updateLocale();
  }

  private LocaleFormatter formatterForLocale() {
    // The country lookup comes first, so a MetricFormatter cached while US units were on keeps
    // being used for that country after updateLocale turns them off. The identity formatter is
    // never stored under a country.
    LocaleFormatter result = (LocaleFormatter)this.formatters.get(this.locale.getCountry());
    if (result == null) {
      if (useUsUnits) {
        result = new MetricFormatter();
        this.formatters.put(this.locale.getCountry(), result);
      } else {
        result = (LocaleFormatter)this.formatters.get("dummy_formatter");
      }
    }

    return result;
  }

  /**
   * The recipe's ingredients get volume, weight and temperature conversion, while its preparation
   * gets only temperature conversion.
   */
  public Recipe localize(@NonNull Recipe original) {
    LocaleFormatter formatter = formatterForLocale();
    String ingredients = original.getIngredients();
    ingredients = formatter.toFluidOunces(locale, ingredients);
    ingredients = formatter.toOunces(locale, ingredients);
    ingredients = formatter.toFahrenheit(locale, ingredients);

    String preparation = original.getPreparation();
    preparation = formatter.toFahrenheit(locale, preparation);

    // The converted ingredients and preparation fill the localizedName and localizedDescription
    // slots, which LocalizedRecipe returns from getIngredients and getPreparation.
    return new LocalizedRecipe(this, original, ingredients, preparation);
  }

  public void updateLocale() {
    this.locale = Locale.getDefault();
    // Units follow Region.current() alone; the locale's country only keys the formatter cache.
    this.useUsUnits = Region.Usa == Region.current();
  }
}

/*
 * LocaleFormatter that returns every string unchanged and ignores the locale. UnitLocalizer falls
 * back to it when US units are off and no formatter is cached for the country.
 */
package com.talnoro.coffeeworld.presentation.utils.units;

import java.util.Locale;

public class IdentityFormatter implements LocaleFormatter {
  @Override
  public String toFluidOunces(Locale locale, String original) {
    return original;
  }

  @Override
  public String toFahrenheit(Locale locale, String original) {
    return original;
  }

  @Override
  public String toOunces(Locale locale, String original) {
    return original;
  }
}

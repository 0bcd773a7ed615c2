/*
 * Contract for rewriting metric amounts in a text as fluid ounces, Fahrenheit and ounces.
 */
package com.talnoro.coffeeworld.presentation.utils.units;

import java.util.Locale;

interface LocaleFormatter {
  String toFluidOunces(Locale locale, String original);
  String toFahrenheit(Locale locale, String original);
  String toOunces(Locale locale, String original);
}

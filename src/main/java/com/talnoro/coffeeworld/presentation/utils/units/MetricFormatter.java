/*
 * Rewrites metric amounts in free text as US units. Each pattern finds a number or hyphenated
 * range followed by one whitespace and ml, g or °C. convertMatches swaps each match for text built
 * by convertEach, which converts each side of a range separately. Volumes and weights keep at most
 * one decimal place, temperatures are rounded to tens, and the locale argument is ignored
 * throughout.
 */
package com.talnoro.coffeeworld.presentation.utils.units;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MetricFormatter implements LocaleFormatter {
  private static final Pattern millilitersPattern = Pattern.compile("(\\d+\\u002d\\d+|\\d+)\\sml\\b");
  private static final Pattern gramsPattern = Pattern.compile("(\\d+\\u002d\\d+|\\d+)\\sg\\b");
  private static final Pattern celsiusPattern = Pattern.compile("(\\d+\\u002d\\d+|\\d+)\\s°C\\b");

  /**
   * Built for the default locale, so the decimal separator and grouping follow the device
   * settings, not the locale passed in.
   */
  private DecimalFormat decimal = new DecimalFormat();

  public MetricFormatter() {
    this.decimal.setMaximumFractionDigits(1);
  }

  private String convertEach(String original, NumberConverter eachNumber) {
    String[] parts = original.split("\\u002d");
    StringBuilder converted = new StringBuilder();

    for (String number : parts) {
      String convertedNumber = eachNumber.convert(number);
      converted.append(convertedNumber);
      // The hyphen is appended only after the first number, the one time the builder holds exactly
      // that number. The second number always ends the loop, so at most two parts are converted.
      if (parts.length > 1 && converted.length() == convertedNumber.length()) converted.append('-');
      else break;
    }

    return converted.toString();
  }

  private String convertMatches(String original, Pattern pattern, MatchConverter eachMatch) {
    Matcher m = pattern.matcher(original);
    String text = original;

    while (m.find()) {
      try {
        // Matches come from the unchanged original while replacements go into text, so repeated
        // amounts are replaced in order. The match is used as a regex, which works because it
        // holds only digits, a hyphen, whitespace and the unit. A number too big for int, or a tab
        // before the unit, throws and leaves that match as it was.
        text = text.replaceFirst(m.group(), eachMatch.convert(m.group().split(" ")[0]));
      } catch (Exception e) {
        // do nothing
      }
    }

    return text;
  }

  private String toFahrenheitText(String original) {
    // Rounds to the nearest multiple of 10, e.g. 93 is 199.4 °F, so "200 °F"; "90-96" gives
    // "190-200 °F".
    return convertEach(original, number -> String.valueOf(Math.round((Integer.parseInt(number) * 9 / 5f + 32) / 10) * 10)) + " °F";
  }

  private String toFluidOunceText(String original) {
    // For example 250 ml gives 250 × 0.03381402 = 8.4535, shown as "8.5 fl oz".
    return convertEach(original, number -> decimal.format(Integer.parseInt(number) * 0.03381402)) + " fl oz";
  }

  private String toOunceText(String original) {
    // For example 100 g gives 3.527337, shown as "3.5 oz".
    return convertEach(original, number -> decimal.format(Integer.parseInt(number) * 0.03527337)) + " oz";
  }

  @Override
  public String toFluidOunces(Locale locale, String original) {
    return convertMatches(original, millilitersPattern, match -> toFluidOunceText(match));
  }

  @Override
  public String toFahrenheit(Locale locale, String original) {
    return convertMatches(original, celsiusPattern, match -> toFahrenheitText(match));
  }

  @Override
  public String toOunces(Locale locale, String original) {
    return convertMatches(original, gramsPattern, match -> toOunceText(match));
  }
}

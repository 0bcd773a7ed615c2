/*
 * Turns the number part of one regex match into its replacement text.
 */
package com.talnoro.coffeeworld.presentation.utils.units;

interface MatchConverter {
  String convert(String original);
}

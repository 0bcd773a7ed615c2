package com.talnoro.coffeeworld.presentation.utils.units;

/**
 * Converts a single integer string, one side of a range, to display text.
 */
interface NumberConverter {
  String convert(String original);
}

/*
 * Checks the formatter's metric-to-US conversions under a US default locale: millilitres to fluid
 * ounces with one decimal, Celsius to Fahrenheit rounded to tens, and text it leaves unchanged.
 */
package com.talnoro.coffeeworld.presentation.utils.units;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Locale;

/** The US conversions: single values and ranges, rounding, and what stays as written. */
public class MetricFormatterTest {
    /**
     * Read before setUp replaces the default, so tearDown can restore it for later tests.
     */
    private final Locale locale = Locale.getDefault();
    private MetricFormatter formatter;

    @Before
    public void setUp() {
        Locale.setDefault(Locale.US);
        formatter = new MetricFormatter();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    @Test
    public void volumesToOuncesWithOneDecimal_eachMatchAndBothEndsOfARange() {
        assertEquals("8.5 fl oz milk, 1-1.4 fl oz espresso",
                formatter.toFluidOunces(Locale.US, "250 ml milk, 30-40 ml espresso"));
    }

    @Test
    public void temperaturesToTheNearestTenFahrenheit() {
        // 90 °C is 194 °F and 96 °C is 204.8 °F, so the ends round to 190 and 200; 4 °C is 39.2
        // °F, which rounds to 40.
        assertEquals("190-200 °F or 40 °F", formatter.toFahrenheit(Locale.US, "90-96 °C or 4 °C"));
    }

    @Test
    public void otherUnitsAndNumbersBeyondIntRangeStayAsWritten() {
        assertEquals("2 tsp, 250 mlx", formatter.toFluidOunces(Locale.US, "2 tsp, 250 mlx"));
        assertEquals("99999999999 g", formatter.toOunces(Locale.US, "99999999999 g"));
    }
}

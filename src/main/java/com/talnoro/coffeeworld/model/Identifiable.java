/*
 * Supplies the long id that presenters compare to filter and sort.
 */
package com.talnoro.coffeeworld.model;

public interface Identifiable {

    long getId();
}

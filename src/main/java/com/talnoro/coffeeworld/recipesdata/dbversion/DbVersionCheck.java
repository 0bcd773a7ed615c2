package com.talnoro.coffeeworld.recipesdata.dbversion;

/**
 * Info about current database version
 */

public interface DbVersionCheck {
    /**
     * Helps to decide when database must be upgraded
     */
    boolean needsUpgrade();
}

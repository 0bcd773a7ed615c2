/*
 * Compares the schema version stored in shared preferences with the generated DaoMaster schema
 * version, and stores the newer one, so one schema change is reported as needing an upgrade only
 * once.
 */
package com.talnoro.coffeeworld.recipesdata.dbversion;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata.DaoMaster;

/**
 * Version checker based on shared preferences
 */

public class DbVersionChecker implements DbVersionCheck {
    private final SharedPreferences prefs;

    public DbVersionChecker(@NonNull SharedPreferences preferences) {
        prefs = preferences;
    }

    @Override
    public boolean needsUpgrade() {
        // A missing key counts as version 1. With a stored 2 and a schema version of 3, the check
        // returns true and stores 3, so the next call returns false.
        int dbVersion = prefs.getInt("valid_db", 1);
        boolean needsUpgrade = dbVersion < DaoMaster.SCHEMA_VERSION;

        if (needsUpgrade) {
            prefs.edit()
                    .putInt("valid_db", DaoMaster.SCHEMA_VERSION)
                    .apply();
        }

        return needsUpgrade;
    }
}

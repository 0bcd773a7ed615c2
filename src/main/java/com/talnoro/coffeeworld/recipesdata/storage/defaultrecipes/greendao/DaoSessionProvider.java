/*
 * Lets language repositories fetch the shared greenDAO session on demand instead of holding one.
 */
package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao;

import com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata.DaoSession;

/**
 * Provides the current greendao session
 */

interface DaoSessionProvider {
    DaoSession getDaoSession();
}

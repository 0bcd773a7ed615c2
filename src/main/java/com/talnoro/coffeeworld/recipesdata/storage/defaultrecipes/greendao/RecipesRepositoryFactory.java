package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao;

import com.talnoro.coffeeworld.recipesdata.repository.RecipesRepository;

/**
 * Factory for creating language-specific recipe data sources
 */

interface RecipesRepositoryFactory {
    /**
     * Each call returns a new instance that shares the given session provider.
     */
    RecipesRepository createRepository(DaoSessionProvider sessionProvider);
}

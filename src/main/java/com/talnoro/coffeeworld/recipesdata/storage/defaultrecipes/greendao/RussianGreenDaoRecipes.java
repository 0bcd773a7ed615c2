/*
 * Answers the abstract queries of GreenDaoRecipes from the Russian greenDAO tables, mirroring the
 * English class column for column. Outside callers use base ids. A category's base id is first
 * resolved to the local id that Russian recipe rows reference, and recipes are then listed by that
 * local id.
 */
package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao;

import com.talnoro.coffeeworld.entities.interfaces.RecipeEntity;
import com.talnoro.coffeeworld.model.Recipe;
import com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata.CategoryDataRu;
import com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata.CategoryDataRuDao;
import com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata.RecipeDataRuDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * Russian recipes data from local GreenDao database
 */

class RussianGreenDaoRecipes extends GreenDaoRecipes {

    public RussianGreenDaoRecipes(DaoSessionProvider sessionProvider) {
        super(sessionProvider);
    }

    @Override
    ArrayList queryCategories() {
        final ArrayList realCats = new ArrayList<>();

        // Each row comes back as a raw entity object; CategoriesOnSubscribe casts each one to
        // Drink before emitting it.
        realCats.addAll(daoProvider.getDaoSession()
                .getCategoryDataRuDao()
                .loadAll());

        return realCats;
    }

    @Override
    Recipe queryRecipe(long recipeId) {
        // Matches on BaseRecipeId rather than the table's own key. greenDAO's unique() expects at
        // most one matching row.
        final WhereCondition byId = RecipeDataRuDao.Properties.BaseRecipeId.eq(recipeId);
        final Recipe one = new StoredRecipe((RecipeEntity) daoProvider.getDaoSession()
                .getRecipeDataRuDao()
                .queryBuilder()
                .where(byId)
                .unique());
        return one;
    }

    @Override
    ArrayList queryRecipesByCategory(long categoryId) {
        final ArrayList recipesInCategory = new ArrayList<>();

        final CategoryDataRu category = (CategoryDataRu) daoProvider.getDaoSession()
                .getCategoryDataRuDao()
                .queryBuilder()
                .where(CategoryDataRuDao.Properties.BaseCategoryId.eq(categoryId))
                .build()
                .unique();
        // For example, base category 5 might resolve to local id 20 in this table, and recipes are
        // then filtered by CategoryId 20.
        final long realCategoryId = category.getLocalId();

        final WhereCondition byCatId = RecipeDataRuDao.Properties.CategoryId.eq(realCategoryId);
        recipesInCategory.addAll(daoProvider.getDaoSession()
                .getRecipeDataRuDao()
                .queryBuilder()
                .where(byCatId)
                .build()
                .list());

        return recipesInCategory;
    }

    @Override
    ArrayList queryRecipesByIds(List<String> ids) {
        final ArrayList recipesInCategory = new ArrayList<>();

        // The string ids from the favorites storage go straight into an SQL IN condition on the
        // base recipe id; an id with no matching row adds nothing to the result.
        final WhereCondition byIds = RecipeDataRuDao.Properties.BaseRecipeId.in(ids);
        recipesInCategory.addAll(daoProvider.getDaoSession()
                .getRecipeDataRuDao()
                .queryBuilder()
                .where(byIds)
                .build()
                .list());

        return recipesInCategory;
    }
}

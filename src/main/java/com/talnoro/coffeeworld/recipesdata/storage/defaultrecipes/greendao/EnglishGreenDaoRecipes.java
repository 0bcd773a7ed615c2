package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao;

import com.talnoro.coffeeworld.model.Recipe;
import com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata.CategoryDataEn;
import com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata.CategoryDataEnDao;
import com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata.RecipeDataEnDao;

import java.util.ArrayList;
import java.util.List;

/**
 * English recipes repository
 */

class EnglishGreenDaoRecipes extends GreenDaoRecipes {

    EnglishGreenDaoRecipes(DaoSessionProvider sessionProvider) {
        super(sessionProvider);
    }

    @Override
    ArrayList queryCategories() {
        final ArrayList realCats = new ArrayList<>();

        realCats.addAll(daoProvider.getDaoSession()
                .getCategoryDataEnDao()
                .q());

        return realCats;
    }

    @Override
    Recipe queryRecipe(long recipeId) {
        // Matches the base recipe id, not the local row id.
        final a.a.a.d.c byId = RecipeDataEnDao.Properties.BaseRecipeId.a(recipeId);
        final Recipe one = (Recipe) daoProvider.getDaoSession()
                .getRecipeDataEnDao()
                .y()
                .b(byId)
                .i();
        return one;
    }

    @Override
    ArrayList queryRecipesByCategory(long categoryId) {
        final ArrayList recipesInCategory = new ArrayList<>();

        // Callers pass a base category id, but recipes reference the category's local id, so the
        // category is looked up first.
        final CategoryDataEn category = (CategoryDataEn) daoProvider.getDaoSession()
                .getCategoryDataEnDao()
                .y()
                .b(CategoryDataEnDao.Properties.BaseCategoryId.a(categoryId))
                .c()
                .c();
        final long realCategoryId = category.getLocalId();

        // The local id, not categoryId, is the key in the recipe table.
        final a.a.a.d.c byCatId = RecipeDataEnDao.Properties.CategoryId.a(realCategoryId);
        recipesInCategory.addAll(daoProvider.getDaoSession()
                .getRecipeDataEnDao()
                .y()
                .b(byCatId)
                .c()
                .b());

        return recipesInCategory;
    }

    @Override
    ArrayList queryRecipesByIds(List<String> ids) {
        final ArrayList recipesInCategory = new ArrayList<>();

        // Ids are decimal strings, as favorites storage keeps them, matched against base recipe
        // ids.
        final a.a.a.d.c byIds = RecipeDataEnDao.Properties.BaseRecipeId.c(ids);
        recipesInCategory.addAll(daoProvider.getDaoSession()
                .getRecipeDataEnDao()
                .y()
                .b(byIds)
                .c()
                .b());

        return recipesInCategory;
    }
}

package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao;

import com.talnoro.coffeeworld.model.Recipe;
import com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata.CategoryDataRu;
import com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata.CategoryDataRuDao;
import com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata.RecipeDataRuDao;

import java.util.ArrayList;
import java.util.List;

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

        realCats.addAll(daoProvider.getDaoSession()
                .getCategoryDataRuDao()
                .q());

        return realCats;
    }

    @Override
    Recipe queryRecipe(long recipeId) {
        // Matches the base recipe id, not the local row id.
        final a.a.a.d.c byId = RecipeDataRuDao.Properties.BaseRecipeId.a(recipeId);
        final Recipe one = (Recipe) daoProvider.getDaoSession()
                .getRecipeDataRuDao()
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
        final CategoryDataRu category = (CategoryDataRu) daoProvider.getDaoSession()
                .getCategoryDataRuDao()
                .y()
                .b(CategoryDataRuDao.Properties.BaseCategoryId.a(categoryId))
                .c()
                .c();
        final long realCategoryId = category.getLocalId();

        // The local id, not categoryId, is the key in the recipe table.
        final a.a.a.d.c byCatId = RecipeDataRuDao.Properties.CategoryId.a(realCategoryId);
        recipesInCategory.addAll(daoProvider.getDaoSession()
                .getRecipeDataRuDao()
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
        final a.a.a.d.c byIds = RecipeDataRuDao.Properties.BaseRecipeId.c(ids);
        recipesInCategory.addAll(daoProvider.getDaoSession()
                .getRecipeDataRuDao()
                .y()
                .b(byIds)
                .c()
                .b());

        return recipesInCategory;
    }
}

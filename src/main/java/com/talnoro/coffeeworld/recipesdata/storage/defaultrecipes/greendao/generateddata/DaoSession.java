/*
 * Builds one DAO for each of the eight tables on a single database, starting from the master's map
 * of DAO configurations. Each configuration is cloned before use, so the entity cache (identity
 * scope) picked by the type argument belongs to this session alone and is not shared with other
 * sessions of the same master. The session hands each DAO to callers and keeps every configuration
 * so that clear can empty all eight caches at once.
 */
package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per table; entities loaded through it are cached by key until clear().
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Kept after construction only so that clear can reach each table's cache.
     */
    private final DaoConfig recipeDaoConfig;
    private final DaoConfig recipeDataEnDaoConfig;
    private final DaoConfig recipeDataRuDaoConfig;
    private final DaoConfig recipeImageDaoConfig;
    private final DaoConfig recipeThumbDaoConfig;
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig categoryDataEnDaoConfig;
    private final DaoConfig categoryDataRuDaoConfig;

    /**
     * Created once in the constructor; the getters return these same instances for the whole life
     * of the session.
     */
    private final RecipeDao recipeDao;
    private final RecipeDataEnDao recipeDataEnDao;
    private final RecipeDataRuDao recipeDataRuDao;
    private final RecipeImageDao recipeImageDao;
    private final RecipeThumbDao recipeThumbDao;
    private final CategoryDao categoryDao;
    private final CategoryDataEnDao categoryDataEnDao;
    private final CategoryDataRuDao categoryDataRuDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Every DAO below works on this one database handle.
        super(db);

        // The map is shared by every session the master makes, so the entry is cloned before a
        // cache is attached; without the clone, sessions would share cached entities. The map
        // needs an entry for each of the eight DAO classes, and the master's constructor registers
        // all eight.
        recipeDaoConfig = daoConfigMap.get(RecipeDao.class).clone();
        recipeDaoConfig.initIdentityScope(type);

        recipeDataEnDaoConfig = daoConfigMap.get(RecipeDataEnDao.class).clone();
        recipeDataEnDaoConfig.initIdentityScope(type);

        recipeDataRuDaoConfig = daoConfigMap.get(RecipeDataRuDao.class).clone();
        recipeDataRuDaoConfig.initIdentityScope(type);

        recipeImageDaoConfig = daoConfigMap.get(RecipeImageDao.class).clone();
        recipeImageDaoConfig.initIdentityScope(type);

        recipeThumbDaoConfig = daoConfigMap.get(RecipeThumbDao.class).clone();
        recipeThumbDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        categoryDataEnDaoConfig = daoConfigMap.get(CategoryDataEnDao.class).clone();
        categoryDataEnDaoConfig.initIdentityScope(type);

        categoryDataRuDaoConfig = daoConfigMap.get(CategoryDataRuDao.class).clone();
        categoryDataRuDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every configuration holds its cache, and each receives
        // this session.
        recipeDao = new RecipeDao(recipeDaoConfig, this);
        recipeDataEnDao = new RecipeDataEnDao(recipeDataEnDaoConfig, this);
        recipeDataRuDao = new RecipeDataRuDao(recipeDataRuDaoConfig, this);
        recipeImageDao = new RecipeImageDao(recipeImageDaoConfig, this);
        recipeThumbDao = new RecipeThumbDao(recipeThumbDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        categoryDataEnDao = new CategoryDataEnDao(categoryDataEnDaoConfig, this);
        categoryDataRuDao = new CategoryDataRuDao(categoryDataRuDaoConfig, this);
    }

    /**
     * Drops every cached entity, so the next load through any DAO reads the row from the database
     * again; entity objects already handed out are left as they are.
     */
    public void clear() {
        recipeDaoConfig.clearIdentityScope();
        recipeDataEnDaoConfig.clearIdentityScope();
        recipeDataRuDaoConfig.clearIdentityScope();
        recipeImageDaoConfig.clearIdentityScope();
        recipeThumbDaoConfig.clearIdentityScope();
        categoryDaoConfig.clearIdentityScope();
        categoryDataEnDaoConfig.clearIdentityScope();
        categoryDataRuDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the instance made in the constructor, never a new one.
     */
    public RecipeDao getRecipeDao() {
        return recipeDao;
    }

    public RecipeDataEnDao getRecipeDataEnDao() {
        return recipeDataEnDao;
    }

    public RecipeDataRuDao getRecipeDataRuDao() {
        return recipeDataRuDao;
    }

    public RecipeImageDao getRecipeImageDao() {
        return recipeImageDao;
    }

    public RecipeThumbDao getRecipeThumbDao() {
        return recipeThumbDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public CategoryDataEnDao getCategoryDataEnDao() {
        return categoryDataEnDao;
    }

    public CategoryDataRuDao getCategoryDataRuDao() {
        return categoryDataRuDao;
    }

}

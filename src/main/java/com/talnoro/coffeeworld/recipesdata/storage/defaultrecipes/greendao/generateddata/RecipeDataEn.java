/*
 * Holds one RECIPE_DATA_EN row and exposes it through RecipeEntity: a name, an optional
 * description, ingridients and preparation text, and the ids of a base Recipe and a category. The
 * base Recipe is a to-one link. baseRecipeId is the stored key, while recipe and recipeResolvedKey
 * cache the loaded object and the key it was loaded for. RecipeDataEnDao fills the fields from a
 * cursor. It calls setDaoSession when it attaches the entity and setRecipe when a joined row
 * already carries the recipe. Otherwise getRecipe loads the recipe on first use through the
 * session.
 */
package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata;

import org.greenrobot.greendao.DaoException;

import com.talnoro.coffeeworld.entities.interfaces.RecipeEntity;

/**
 * Entity mapped to table "RECIPE_DATA_EN".
 */
public class RecipeDataEn implements RecipeEntity {

    private Long id;
    /** Not-null value. */
    private String name;
    private String description;
    private String ingridients;
    private String preparation;
    private long baseRecipeId;
    private long categoryId;

    /**
     * Transient, so Java serialization skips it and a deserialized copy has a null session until
     * setDaoSession runs again.
     */
    private transient DaoSession daoSession;
    private transient RecipeDataEnDao myDao;

    /**
     * The cached recipe is valid only while recipeResolvedKey equals baseRecipeId. Both fields are
     * always written together, under this object's lock.
     */
    private Recipe recipe;
    private Long recipeResolvedKey;


    public RecipeDataEn() {
    }

    public RecipeDataEn(Long id, String name, String description, String ingridients, String preparation, long baseRecipeId, long categoryId) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.ingridients = ingridients;
        this.preparation = preparation;
        this.baseRecipeId = baseRecipeId;
        this.categoryId = categoryId;
    }

    /** not-null value; ensure this value is available before it is saved to the database. */
    @Override
    public String getName() {
        return name;
    }

    /** Resolves the base recipe lazily and caches it by its key. */
    @Override
    public Recipe getRecipe() {
        long __key = this.baseRecipeId;
        // Example: with a resolved key of 3 and baseRecipeId 3, the cached recipe is returned
        // without a query. After setBaseRecipeId(4) the keys differ, so the recipe with id 4 is
        // loaded. The session is needed only on this miss path.
        if (recipeResolvedKey == null || !recipeResolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RecipeDao targetDao = daoSession.getRecipeDao();
            // The load runs outside the lock. Only the two cache fields are assigned inside it, so
            // they change as a pair.
            Recipe recipeNew = (Recipe) targetDao.load(__key);
            synchronized (this) {
                recipe = recipeNew;
            	recipeResolvedKey = __key;
            }
        }
        return recipe;
    }


    @Override
    public String getIngridients() {
        return ingridients;
    }

    @Override
    public String getPreparation() {
        return preparation;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setIngridients(String ingridients) {
        this.ingridients = ingridients;
    }

    @Override
    public void setPreparation(String preparation) {
        this.preparation = preparation;
    }

    /** Binds this entity to the session used to resolve its recipe. */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears both references, and the next cache miss in getRecipe then throws
        // DaoException.
        myDao = daoSession != null ? daoSession.getRecipeDataEnDao() : null;
    }

    public long getBaseRecipeId() {
        return baseRecipeId;
    }

    @Override
    public long getCategoryId() {
        return categoryId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Changing the key does not clear the cached recipe. getRecipe sees the mismatch with
     * recipeResolvedKey and reloads.
     */
    public void setBaseRecipeId(long baseRecipeId) {
        this.baseRecipeId = baseRecipeId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    /** Sets the base recipe and takes over its id; the recipe must not be null. */
    public void setRecipe(Recipe recipe) {
        if (recipe == null) {
            throw new DaoException("To-one property 'baseRecipeId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.recipe = recipe;
            // Setting the key, object and resolved key together makes the next getRecipe a cache
            // hit with no query.
            baseRecipeId = recipe.getId();
            recipeResolvedKey = baseRecipeId;
        }
    }

    @Override
    public String toString() {
        // Prints the cached recipe field rather than calling getRecipe, so printing never queries
        // the database or needs a session.
        return "RecipeDataEn{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", ingridients='" + ingridients + '\'' +
                ", preparation='" + preparation + '\'' +
                ", baseRecipeId=" + baseRecipeId +
                ", categoryId=" + categoryId +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                ", recipe=" + recipe +
                ", recipe__resolvedKey=" + recipeResolvedKey +
                '}';
    }

}

package com.talnoro.coffeeworld.entities;

import android.database.Cursor;

/**
 * DAO for table "RECIPE".
*/
public class RecipeDao extends a.a.a.a_2 {

    public static final String TABLENAME = "RECIPE";

    public RecipeDao(a.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(a.a.a.a.a_2 db, boolean ifNotExists) {
        // IF NOT EXISTS lets the call run again on an existing table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.b("CREATE TABLE " + constraint + "\"RECIPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RECIPE_IMAGE_ID\" INTEGER NOT NULL ," + // 1: recipeImageId
                "\"RECIPE_THUMB_ID\" INTEGER NOT NULL );"); // 2: recipeThumbId
    }

    /** Drops the underlying database table. */
    public static void dropTable(a.a.a.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECIPE\"";
        db.b(sql);
    }

    protected void bindValues(a.a.a.a.b_2 stmt, Recipe entity) {
        stmt.e();
 
        // Bind positions are the column index plus one. A null id is left unbound.
        Long id = entity.getId();
        if (id != null) {
            stmt.d(1, id);
        }
        stmt.d(2, entity.getRecipeImageId());
        stmt.d(3, entity.getRecipeThumbId());
    }

    public Long getKey(Recipe entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public Recipe e(Cursor cursor, int offset) {
        int offset1 = offset + 1;
        int offset2 = offset + 2;
        // Only the id is checked with isNull, because getLong cannot return null. The other two
        // columns are NOT NULL.
        Recipe entity = new Recipe( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset1), // recipeImageId
            cursor.getLong(offset2) // recipeThumbId
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public Long f(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    protected void g(a.a.a.a.b_2 stmt, Object entity) {
        bindValues(stmt, (Recipe) entity);
    }

    /** @inheritdoc */
    @Override
    public Object h(Object entity) {
        return getKey((Recipe) entity);
    }

}

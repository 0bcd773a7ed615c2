/*
 * Stores Recipe objects in the RECIPE table, whose rows hold an optional integer key and two
 * required integer ids. The static createTable and dropTable methods build and remove the schema.
 * The instance methods are callbacks that the AbstractDao base class drives: bindValues writes
 * fields into statement parameters, readEntity and readKey read a row from a given cursor offset,
 * and updateKeyAfterInsert stores the new row id. RecipeDataEnDao and RecipeDataRuDao run joined
 * queries that read RECIPE columns through this DAO, starting after their own columns.
 */
package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECIPE".
*/
public class RecipeDao extends AbstractDao {

    public static final String TABLENAME = "RECIPE";

    /** Properties of entity Recipe, one per column.
    */
    public static class Properties {
        /**
         * Each ordinal (0 to 2) is the column's position in CREATE TABLE and its cursor offset in
         * readEntity; ordinal plus one is its binding index in bindValues.
         */
        public final static Property Id=new Property(0,Long.class,"id",true,"_id");
        public final static Property RecipeImageId=new Property(1,long.class,"recipeImageId",false,"RECIPE_IMAGE_ID");
        public final static Property RecipeThumbId=new Property(2,long.class,"recipeThumbId",false,"RECIPE_THUMB_ID");
    }

    public RecipeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true gives CREATE TABLE IF NOT EXISTS "RECIPE" (...), so
        // running it twice does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECIPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RECIPE_IMAGE_ID\" INTEGER NOT NULL ," + // 1: recipeImageId
                "\"RECIPE_THUMB_ID\" INTEGER NOT NULL );"); // 2: recipeThumbId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECIPE\"";
        db.execSQL(sql);
    }

    protected void bindValues(DatabaseStatement stmt, Recipe entity) {
        // Clearing first resets every parameter to NULL, so a null id leaves _id NULL and SQLite
        // assigns a fresh row id for the INTEGER PRIMARY KEY.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Binding indices are one-based and ordinals are zero-based, so recipeImageId (ordinal 1)
        // binds at index 2.
        stmt.bindLong(2, entity.getRecipeImageId());
        stmt.bindLong(3, entity.getRecipeThumbId());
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
    public Recipe readEntity(Cursor cursor, int offset) {
        // At offset 7, as in a joined query after seven other columns, this reads _id from column
        // 7 and the two ids from columns 8 and 9. Only _id is checked for NULL, because both other
        // columns are NOT NULL.
        int offset1 = offset + 1;
        int offset2 = offset + 2;
        Recipe entity = new Recipe( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset1), // recipeImageId
            cursor.getLong(offset2) // recipeThumbId
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null, which is what the RECIPE side of an unmatched LEFT JOIN row
        // holds.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    protected void bindValues(DatabaseStatement stmt, Object entity) {
        bindValues(stmt, (Recipe) entity);
    }

    /** @inheritdoc */
    @Override
    public Object getKey(Object entity) {
        return getKey((Recipe) entity);
    }

    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        Recipe target = (Recipe) entity;
        target.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        target.setRecipeImageId(cursor.getLong(offset + 1));
        target.setRecipeThumbId(cursor.getLong(offset + 2));
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        // Wraps the Android statement so that both statement kinds go through the same typed
        // bindValues.
        bindValues(new StandardDatabaseStatement(stmt), (Recipe) entity);
    }

    /**
     * For example, an insert with a null id that SQLite stores as row 5 sets getId() to 5, because
     * _id is the row id.
     */
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        ((Recipe) entity).setId(rowId);
        return rowId;
    }

    @Override
    protected boolean hasKey(Object entity) {
        // A null id means the object has no row key yet.
        return ((Recipe) entity).getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}

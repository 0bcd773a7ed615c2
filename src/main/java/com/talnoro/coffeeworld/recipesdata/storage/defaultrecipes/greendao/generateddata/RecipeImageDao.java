/*
 * Stores RecipeImage objects in RECIPE_IMAGE, a table with an integer key and one nullable BLOB.
 * createTable and dropTable manage the schema. The AbstractDao base class calls bindValues to copy
 * an object into statement parameters, readEntity and readKey to read a row from a cursor offset,
 * and updateKeyAfterInsert to store the key SQLite assigned.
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
 * DAO for table "RECIPE_IMAGE".
*/
public class RecipeImageDao extends AbstractDao {

    public static final String TABLENAME = "RECIPE_IMAGE";

    /** Properties of entity RecipeImage, one per column.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key _id and ordinal 1 is IMAGE. Each ordinal is the cursor
         * offset in readEntity, and ordinal plus one is the bindValues index.
         */
        public final static Property Id=new Property(0,Long.class,"id",true,"_id");
        public final static Property Image=new Property(1,byte[].class,"image",false,"IMAGE");
    }

    public RecipeImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IMAGE has no NOT NULL, so a row without an image is allowed, which matches the null
        // checks when writing and reading.
        db.execSQL("CREATE TABLE " + constraint + "\"RECIPE_IMAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"IMAGE\" BLOB);"); // 1: image
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECIPE_IMAGE\"";
        db.execSQL(sql);
    }

    protected void bindValues(DatabaseStatement stmt, RecipeImage entity) {
        // After clearing, a null id or null image stays NULL; a null id lets SQLite pick the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        byte[] image = entity.getImage();
        if (image != null) {
            stmt.bindBlob(2, image);
        }
    }

    public Long getKey(RecipeImage entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public RecipeImage readEntity(Cursor cursor, int offset) {
        // Both columns are checked with isNull, so a NULL IMAGE gives an object whose getImage()
        // is null.
        RecipeImage entity = new RecipeImage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1) // image
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    protected void bindValues(DatabaseStatement stmt, Object entity) {
        bindValues(stmt, (RecipeImage) entity);
    }

    /** @inheritdoc */
    @Override
    public Object getKey(Object entity) {
        return getKey((RecipeImage) entity);
    }

    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        RecipeImage target = (RecipeImage) entity;
        target.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        target.setImage(cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1));
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        // Wraps the Android statement so that both statement kinds share the typed bindValues.
        bindValues(new StandardDatabaseStatement(stmt), (RecipeImage) entity);
    }

    /**
     * Example: an insert with a null id that SQLite stores as row 8 sets the id to 8 and returns 8
     * as the key.
     */
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        ((RecipeImage) entity).setId(rowId);
        return rowId;
    }

    @Override
    protected boolean hasKey(Object entity) {
        // A null id tells the base class the object has no row yet.
        return ((RecipeImage) entity).getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}

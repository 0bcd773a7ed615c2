package com.talnoro.coffeeworld.entities;

import android.database.Cursor;

/**
 * DAO for table "RECIPE_IMAGE".
*/
public class RecipeImageDao extends a.a.a.a_2 {

    public static final String TABLENAME = "RECIPE_IMAGE";

    public RecipeImageDao(a.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(a.a.a.a.a_2 db, boolean ifNotExists) {
        // IF NOT EXISTS lets the call run again on an existing table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.b("CREATE TABLE " + constraint + "\"RECIPE_IMAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"IMAGE\" BLOB);"); // 1: image
    }

    /** Drops the underlying database table. */
    public static void dropTable(a.a.a.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECIPE_IMAGE\"";
        db.b(sql);
    }

    protected void bindValues(a.a.a.a.b_2 stmt, RecipeImage entity) {
        stmt.e();
 
        // Bind positions are the column index plus one. A null id or image is left unbound.
        Long id = entity.getId();
        if (id != null) {
            stmt.d(1, id);
        }
 
        byte[] image = entity.getImage();
        if (image != null) {
            stmt.c(2, image);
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
    public RecipeImage e(Cursor cursor, int offset) {
        // Both columns may be null, so each is checked with isNull before it is read.
        RecipeImage entity = new RecipeImage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1) // image
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public Long f(Cursor cursor, int offset) {
        // Reads only the key column at offset, and returns null when the id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    protected void g(a.a.a.a.b_2 stmt, Object entity) {
        bindValues(stmt, (RecipeImage) entity);
    }

    /** @inheritdoc */
    @Override
    public Object h(Object entity) {
        return getKey((RecipeImage) entity);
    }

}

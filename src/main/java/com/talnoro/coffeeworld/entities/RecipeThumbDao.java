package com.talnoro.coffeeworld.entities;

import android.database.Cursor;

/**
 * DAO for table "RECIPE_THUMB".
*/
public class RecipeThumbDao extends a.a.a.a_2 {

    public static final String TABLENAME = "RECIPE_THUMB";

    public RecipeThumbDao(a.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(a.a.a.a.a_2 db, boolean ifNotExists) {
        // IF NOT EXISTS lets the call run again on an existing table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.b("CREATE TABLE " + constraint + "\"RECIPE_THUMB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"THUMB\" BLOB);"); // 1: thumb
    }

    /** Drops the underlying database table. */
    public static void dropTable(a.a.a.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECIPE_THUMB\"";
        db.b(sql);
    }

    protected void bindValues(a.a.a.a.b_2 stmt, RecipeThumb entity) {
        stmt.e();
 
        // Bind positions are the column index plus one. A null id or thumb is left unbound.
        Long id = entity.getId();
        if (id != null) {
            stmt.d(1, id);
        }
 
        byte[] thumb = entity.getThumb();
        if (thumb != null) {
            stmt.c(2, thumb);
        }
    }

    public Long getKey(RecipeThumb entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public RecipeThumb e(Cursor cursor, int offset) {
        // Both columns may be null, so each is checked with isNull before it is read.
        RecipeThumb entity = new RecipeThumb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1) // thumb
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
        bindValues(stmt, (RecipeThumb) entity);
    }

    /** @inheritdoc */
    @Override
    public Object h(Object entity) {
        return getKey((RecipeThumb) entity);
    }

}

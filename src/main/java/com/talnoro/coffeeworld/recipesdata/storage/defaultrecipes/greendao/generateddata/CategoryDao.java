/*
 * greenDAO access object for the CATEGORY table, whose only column is the _id key. A row is
 * written by binding the id into a statement and read by building a Category from the cursor
 * column at the given offset. After an insert, the assigned row id is stored back on the entity.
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
 * DAO for table "CATEGORY".
*/
public class CategoryDao extends AbstractDao {

    public static final String TABLENAME = "CATEGORY";

    /** Properties of entity Category, one per column.
    */
    public static class Properties {
        public final static Property Id=new Property(0,Long.class,"id",true,"_id");
    }

    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /**
     * Clearing first keeps a reused statement from carrying the previous entity's id. A null id
     * leaves the key unbound, so SQLite stores NULL into the INTEGER PRIMARY KEY and picks a row
     * id itself.
     */
    protected void bindValues(DatabaseStatement stmt, Category entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /** @inheritdoc */
    @Override
    public Category readEntity(Cursor cursor, int offset) {
        return new Category(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)); // id
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor, so the same code can read a
        // query that begins with other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, Object entity) {
        bindValues(stmt, (Category) entity);
    }

    /** @inheritdoc */
    @Override
    public Object getKey(Object entity) {
        return entity != null ? ((Category) entity).getId() : null;
    }

    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        ((Category) entity).setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(new StandardDatabaseStatement(stmt), (Category) entity);
    }

    /**
     * Stores the SQLite row id as the entity's key, so a Category inserted without an id has one
     * afterwards.
     */
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        ((Category) entity).setId(rowId);
        return rowId;
    }

    @Override
    protected boolean hasKey(Object entity) {
        return ((Category) entity).getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}

/*
 * greenDAO access object for CATEGORY_DATA_EN, which holds one English category row per record.
 * bindValues turns a CategoryDataEn into statement parameters. The two readEntity methods turn a
 * cursor row into a new entity or refill an existing one. Both directions follow the column order
 * set in Properties and createTable. The row's key is its own local id, not the base category id
 * that the entity reports from getId.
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
 * DAO for table "CATEGORY_DATA_EN".
*/
public class CategoryDataEnDao extends AbstractDao {

    public static final String TABLENAME = "CATEGORY_DATA_EN";

    /** Properties of entity CategoryDataEn, one per column.
    */
    public static class Properties {
        /**
         * Each property's ordinal is its column position, 0 to 7. Readers add the ordinal to the
         * cursor offset, while bindValues uses the ordinal plus one because statement parameters
         * start at 1.
         */
        public final static Property LocalId=new Property(0,Long.class,"localId",true,"_id");
        public final static Property BaseCategoryId=new Property(1,long.class,"baseCategoryId",false,"BASE_CATEGORY_ID");
        public final static Property Title=new Property(2,String.class,"title",false,"TITLE");
        public final static Property Summary=new Property(3,String.class,"summary",false,"SUMMARY");
        public final static Property ColorKey=new Property(4,String.class,"colorKey",false,"COLOR_KEY");
        public final static Property ImageKey=new Property(5,String.class,"imageKey",false,"IMAGE_KEY");
        public final static Property Pinned=new Property(6,boolean.class,"pinned",false,"PINNED");
        public final static Property Promo=new Property(7,boolean.class,"promo",false,"PROMO");
    }

    public CategoryDataEnDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id and SUMMARY may be NULL. Booleans are stored as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_DATA_EN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: localId
                "\"BASE_CATEGORY_ID\" INTEGER NOT NULL ," + // 1: baseCategoryId
                "\"TITLE\" TEXT NOT NULL ," + // 2: title
                "\"SUMMARY\" TEXT," + // 3: summary
                "\"COLOR_KEY\" TEXT NOT NULL ," + // 4: colorKey
                "\"IMAGE_KEY\" TEXT NOT NULL ," + // 5: imageKey
                "\"PINNED\" INTEGER NOT NULL ," + // 6: pinned
                "\"PROMO\" INTEGER NOT NULL );"); // 7: promo
    }

    /**
     * Clearing first keeps a reused statement from carrying an earlier entity's id or summary,
     * since those two are bound only when non-null. An unbound value goes in as NULL, and a NULL
     * _id lets SQLite choose the row id.
     */
    protected void bindValues(DatabaseStatement stmt, CategoryDataEn entity) {
        stmt.clearBindings();
 
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
        // The entity's Drink getters hold the stored fields under other names: getId is the base
        // category id, getCategory is the title, getName is the colour key and getThumbnailUrl is
        // the image key.
        stmt.bindLong(2, entity.getId());
        stmt.bindString(3, entity.getCategory());
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(4, summary);
        }
        // The title, colour key and image key are bound unconditionally because their columns are
        // NOT NULL.
        stmt.bindString(5, entity.getName());
        stmt.bindString(6, entity.getThumbnailUrl());
        stmt.bindLong(7, entity.isPinned() ? 1L: 0L);
        stmt.bindLong(8, entity.isPromo() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public CategoryDataEn readEntity(Cursor cursor, int offset) {
        CategoryDataEn entity = new CategoryDataEn( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
            cursor.getLong(offset + 1), // baseCategoryId
            cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // summary
            cursor.getString(offset + 4), // colorKey
            cursor.getString(offset + 5), // imageKey
            cursor.getShort(offset + 6) != 0, // pinned
            cursor.getShort(offset + 7) != 0 // promo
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
        bindValues(stmt, (CategoryDataEn) entity);
    }

    /** @inheritdoc */
    @Override
    public Object getKey(Object entity) {
        return entity != null ? ((CategoryDataEn) entity).getLocalId() : null;
    }

    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        // Refills an entity already in memory instead of building a new one. The column order and
        // null handling match the constructor call in the other readEntity.
        CategoryDataEn target = (CategoryDataEn) entity;
        target.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        target.setBaseCategoryId(cursor.getLong(offset + 1));
        target.setTitle(cursor.getString(offset + 2));
        target.setSummary(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        target.setColorKey(cursor.getString(offset + 4));
        target.setImageKey(cursor.getString(offset + 5));
        // Any non-zero stored value reads as true, though bindValues only ever writes 1 or 0.
        target.setPinned(cursor.getShort(offset + 6) != 0);
        target.setPromo(cursor.getShort(offset + 7) != 0);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(new StandardDatabaseStatement(stmt), (CategoryDataEn) entity);
    }

    /**
     * Stores the SQLite row id as the local id, so a row inserted with a null local id has its key
     * afterwards. The base category id stays as it was bound.
     */
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        ((CategoryDataEn) entity).setLocalId(rowId);
        return rowId;
    }

    @Override
    protected boolean hasKey(Object entity) {
        return ((CategoryDataEn) entity).getLocalId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}

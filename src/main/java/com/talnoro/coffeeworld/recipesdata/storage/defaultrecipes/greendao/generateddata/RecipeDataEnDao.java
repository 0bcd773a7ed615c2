/*
 * Stores RecipeDataEn objects in RECIPE_DATA_EN and can load them together with their base Recipe
 * in one query. Single-row work uses the AbstractDao callbacks: bindValues for writes, readEntity
 * and readKey for reads, updateKeyAfterInsert after inserts. For deep loads, getSelectSql builds,
 * once, a SELECT that LEFT JOINs RECIPE on BASE_RECIPE_ID. queryRaw appends the caller's clause
 * and passes the cursor to loadDeepAllAndCloseCursor. For each row, loadCurrent reads the entity's
 * own columns and then the recipe's through RecipeDao. attachEntity hands the session to each
 * attached entity, which its getRecipe needs for lazy loading.
 */
package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata;

import org.greenrobot.greendao.internal.SqlUtils;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for table "RECIPE_DATA_EN".
*/
public class RecipeDataEnDao extends AbstractDao {

    public static final String TABLENAME = "RECIPE_DATA_EN";

    /** Properties of entity RecipeDataEn, one per column.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 6 are at once the column order in CREATE TABLE, the cursor offsets in
         * readEntity, and (plus one) the binding indices in bindValues. Changing one means
         * changing all three.
         */
        public final static Property Id=new Property(0,Long.class,"id",true,"_id");
        public final static Property Name=new Property(1,String.class,"name",false,"NAME");
        public final static Property Description=new Property(2,String.class,"description",false,"DESCRIPTION");
        public final static Property Ingridients=new Property(3,String.class,"ingridients",false,"INGRIDIENTS");
        public final static Property Preparation=new Property(4,String.class,"preparation",false,"PREPARATION");
        public final static Property BaseRecipeId=new Property(5,long.class,"baseRecipeId",false,"BASE_RECIPE_ID");
        public final static Property CategoryId=new Property(6,long.class,"categoryId",false,"CATEGORY_ID");
    }

    /**
     * Used by getSelectSql and loadCurrent to reach RecipeDao, and by attachEntity to bind each
     * entity to the session.
     */
    private DaoSession daoSession;


    public RecipeDataEnDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NAME, BASE_RECIPE_ID and CATEGORY_ID are NOT NULL. The three text columns in between may
        // be NULL, which matches the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"RECIPE_DATA_EN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT NOT NULL ," + // 1: name
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"INGRIDIENTS\" TEXT," + // 3: ingridients
                "\"PREPARATION\" TEXT," + // 4: preparation
                "\"BASE_RECIPE_ID\" INTEGER NOT NULL ," + // 5: baseRecipeId
                "\"CATEGORY_ID\" INTEGER NOT NULL );"); // 6: categoryId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECIPE_DATA_EN\"";
        db.execSQL(sql);
    }

    protected void bindValues(DatabaseStatement stmt, RecipeDataEn entity) {
        // After clearing, any parameter left unbound is NULL. A null id lets SQLite assign the
        // key, and a null description, ingridients or preparation is stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getName());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String ingridients = entity.getIngridients();
        if (ingridients != null) {
            stmt.bindString(4, ingridients);
        }
 
        String preparation = entity.getPreparation();
        if (preparation != null) {
            stmt.bindString(5, preparation);
        }
        // Both ids are primitive longs, so they are always bound; a value of 0 is stored as 0.
        stmt.bindLong(6, entity.getBaseRecipeId());
        stmt.bindLong(7, entity.getCategoryId());
    }

    public Long getKey(RecipeDataEn entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public RecipeDataEn readEntity(Cursor cursor, int offset) {
        // name is read without an isNull check because NAME is NOT NULL. Each nullable text column
        // maps NULL to Java null.
        RecipeDataEn entity = new RecipeDataEn( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ingridients
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // preparation
            cursor.getLong(offset + 5), // baseRecipeId
            cursor.getLong(offset + 6) // categoryId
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
        bindValues(stmt, (RecipeDataEn) entity);
    }

    /** @inheritdoc */
    @Override
    public Object getKey(Object entity) {
        return getKey((RecipeDataEn) entity);
    }

    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        // Refills an existing instance in place, in the same column order the constructor above
        // uses.
        RecipeDataEn target = (RecipeDataEn) entity;
        target.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        target.setName(cursor.getString(offset + 1));
        target.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        target.setIngridients(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        target.setPreparation(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        target.setBaseRecipeId(cursor.getLong(offset + 5));
        target.setCategoryId(cursor.getLong(offset + 6));
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(new StandardDatabaseStatement(stmt), (RecipeDataEn) entity);
    }

    /**
     * Writes the insert's row id back as the key; for example, row 12 sets getId() to 12, because
     * _id is the INTEGER PRIMARY KEY.
     */
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        ((RecipeDataEn) entity).setId(rowId);
        return rowId;
    }

    @Override
    protected boolean hasKey(Object entity) {
        // A null id means the entity has no row yet.
        return ((RecipeDataEn) entity).getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Runs the joined select with the given text appended as is, e.g. a WHERE clause. */
    public List queryRaw(String where, String... selectionArgs) {
        // The where text is appended directly after the select's trailing space, for example WHERE
        // T."CATEGORY_ID"=? with selectionArgs {"2"}. Columns must be qualified with T or T0
        // because both tables have an _id column. The cursor is closed before this returns.
        Cursor cursor = db.rawQuery(getSelectSql() + where, selectionArgs);
        return loadDeepAllAndCloseCursor(cursor);
    }

    private String selectSql;

    protected String getSelectSql() {
        // Built on first use and cached in selectSql. The text depends only on the column lists:
        // seven T columns followed by three T0 columns.
        if(selectSql == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getRecipeDao().getAllColumns());
            builder.append(" FROM RECIPE_DATA_EN T");
            // LEFT JOIN keeps a row whose BASE_RECIPE_ID matches no RECIPE row; that row's three
            // T0 columns then come back NULL.
            builder.append(" LEFT JOIN RECIPE T0 ON T.\"BASE_RECIPE_ID\"=T0.\"_id\"");
            // The trailing space separates the join from the text that queryRaw appends.
            builder.append(' ');
            selectSql = builder.toString();
        }
        return selectSql;
    }

    /** Reads the entity at the cursor position together with its joined recipe. */
    protected RecipeDataEn loadCurrent(Cursor cursor, boolean lock) {
        // Reads at offset 0 and passes the lock flag through. loadAllDeepFromCursor passes false
        // because it already holds the identity scope lock.
        RecipeDataEn entity = (RecipeDataEn) loadCurrent(cursor, 0, lock);
        
        // The recipe columns start right after those listed from getAllColumns(). With the seven
        // RECIPE_DATA_EN columns, that is position 7.
        int offset = getAllColumns().length; 
        Recipe baseRecipe = (Recipe) loadCurrentOther(daoSession.getRecipeDao(), cursor, offset);
         // An unmatched join row gives no recipe here. The guard is needed because setRecipe
         // throws DaoException on null; such an entity falls back to the lazy load in getRecipe.
         if(baseRecipe != null) {
            entity.setRecipe(baseRecipe);
        }

        return entity;    
    }

    protected List loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Closing in finally releases the cursor both on return and when a row fails to load.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Reads all available rows from the given cursor and returns a list of entities with their recipes. */
    public List loadAllDeepFromCursor(Cursor cursor) {
        // count sizes both the list and, through reserveRoom, the identity scope before the first
        // row is read.
        int count = cursor.getCount();
        List list = new ArrayList(count);

        // An empty cursor returns the empty list without touching identityScope.
        if (cursor.moveToFirst()) {
            // lock() is always paired with unlock(), both on success and when a row throws.
            if (this.identityScope != null) {
                this.identityScope.lock();
                this.identityScope.reserveRoom(count);
            }
            // A do-while is used because moveToFirst has already placed the cursor on the first
            // row. With three rows, three entities are added and the third moveToNext returns
            // false.
            boolean available;
            do {
                try {
                    list.add(loadCurrent(cursor, false));
                    available = cursor.moveToNext();
                } catch(Throwable exception) {
                    if (this.identityScope != null) {
                        this.identityScope.unlock();
                    }
                    // The original exception propagates once the lock is released, and the partly
                    // filled list is discarded.
                    throw exception;
                }
            } while (available);
            if (this.identityScope != null) {
                this.identityScope.unlock();
            }
        }
        return list;
    }

    /** Attaches the entity and binds it to the session. */
    @Override
    protected void attachEntity(Object entity) {
        // Casts so that the base class's untyped call reaches the typed overload below.
        attachEntity((RecipeDataEn) entity);
    }

    protected void attachEntity(RecipeDataEn entity)
    {
        super.attachEntity(entity);
        // The base class attaches the entity first, and only then does the entity get the session,
        // so its getRecipe can load lazily.
        entity.setDaoSession(daoSession);
    }

}

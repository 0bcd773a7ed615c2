package com.talnoro.coffeeworld.entities;

import a.a.a.b.d;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for table "RECIPE_DATA_EN".
*/
public class RecipeDataEnDao extends a.a.a.a_2 {

    public static final String TABLENAME = "RECIPE_DATA_EN";

    /**
     * Kept here to reach the RecipeDao for the join and to attach loaded entities.
     */
    private DaoSession daoSession;


    public RecipeDataEnDao(a.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(a.a.a.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.b("CREATE TABLE " + constraint + "\"RECIPE_DATA_EN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT NOT NULL ," + // 1: name
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"INGRIDIENTS\" TEXT," + // 3: ingridients
                "\"PREPARATION\" TEXT," + // 4: preparation
                "\"BASE_RECIPE_ID\" INTEGER NOT NULL ," + // 5: baseRecipeId
                "\"CATEGORY_ID\" INTEGER NOT NULL );"); // 6: categoryId
    }

    /** Drops the underlying database table. */
    public static void dropTable(a.a.a.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECIPE_DATA_EN\"";
        db.b(sql);
    }

    protected void bindValues(a.a.a.a.b_2 stmt, RecipeDataEn entity) {
        stmt.e();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.d(1, id);
        }
        // NAME is NOT NULL, so name is bound without a null check.
        stmt.b(2, entity.getName());
 
        // Nullable text columns are left unbound when null.
        String description = entity.getDescription();
        if (description != null) {
            stmt.b(3, description);
        }
 
        String ingridients = entity.getIngridients();
        if (ingridients != null) {
            stmt.b(4, ingridients);
        }
 
        String preparation = entity.getPreparation();
        if (preparation != null) {
            stmt.b(5, preparation);
        }
        stmt.d(6, entity.getBaseRecipeId());
        stmt.d(7, entity.getCategoryId());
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
    public RecipeDataEn e(Cursor cursor, int offset) {
        // Only nullable columns are checked with isNull. Name, baseRecipeId and categoryId are NOT
        // NULL.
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
    public Long f(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    protected void g(a.a.a.a.b_2 stmt, Object entity) {
        bindValues(stmt, (RecipeDataEn) entity);
    }

    /** @inheritdoc */
    @Override
    public Object h(Object entity) {
        return getKey((RecipeDataEn) entity);
    }

    /** Runs the joined select with the given text appended as is, e.g. a WHERE clause. */
    public List queryRaw(String where, String... selectionArgs) {
        Cursor cursor = c.a(getSelectSql() + where, selectionArgs);
        return loadAllAndCloseCursor(cursor);
    }

    /**
     * Built once on first use and then reused for every raw query.
     */
    private String selectSql;

    protected String getSelectSql() {
        if(selectSql == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            d.c(builder, "T", p());
            builder.append(',');
            // The recipe columns follow this table's columns, in the order loadCurrent reads them.
            d.c(builder, "T0", daoSession.getRecipeDao().p());
            builder.append(" FROM RECIPE_DATA_EN T");
            // LEFT JOIN keeps rows whose recipe is missing. Their recipe columns come back null.
            builder.append(" LEFT JOIN RECIPE T0 ON T.\"BASE_RECIPE_ID\"=T0.\"_id\"");
            // The trailing space lets queryRaw append its text directly.
            builder.append(' ');
            selectSql = builder.toString();
        }
        return selectSql;
    }

    /** Reads the entity at the cursor position together with its joined recipe. */
    protected RecipeDataEn loadCurrent(Cursor cursor, boolean lock) {
        RecipeDataEn entity = (RecipeDataEn) u(cursor, 0, lock);
        
        // The recipe columns start right after those listed from p(). With the seven
        // RECIPE_DATA_EN columns, that is position 7.
        int offset = p().length; 
        Recipe baseRecipe = (Recipe) v(daoSession.getRecipeDao(), cursor, offset);
         // A missing joined recipe is skipped, because setRecipe rejects null.
         if(baseRecipe != null) {
            entity.setRecipe(baseRecipe);
        }

        return entity;    
    }

    protected List loadAllAndCloseCursor(Cursor cursor) {
        // The cursor is closed even when loading a row throws.
        try {
            return loadAllFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Reads all available rows from the given cursor and returns a list of entities with their recipes. */
    public List loadAllFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List list = new ArrayList(count);

        // An empty cursor returns the empty list without touching this.e.
        if (cursor.moveToFirst()) {
            // this.e.g() is always paired with this.e.h(), both on success and when a row throws.
            if (this.e != null) {
                this.e.g();
                this.e.i(count);
            }
            boolean available;
            do {
                try {
                    list.add(loadCurrent(cursor, false));
                    available = cursor.moveToNext();
                } catch(Throwable exception) {
                    if (this.e != null) {
                        this.e.h();
                    }
                    throw exception;
                }
            } while (available);
            if (this.e != null) {
                this.e.h();
            }
        }
        return list;
    }

    /** Attaches the entity and binds it to the session. */
    @Override
    protected void o(Object entity) {
        attachEntity((RecipeDataEn) entity);
    }

    protected void attachEntity(RecipeDataEn entity)
    {
        super.o(entity);
        // Without the session, getRecipe on a loaded entity would throw as detached.
        entity.setDaoSession(daoSession);
    }

}

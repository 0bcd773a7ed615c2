package com.talnoro.coffeeworld.recipesdata.storage.defaultrecipes.greendao.generateddata;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Master of DAO (schema version 6): opens the recipe database that the app ships in its assets.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 6;
    /** Name of the bundled database in assets and of the installed copy. */
    public static final String DB_NAME = "recipes.db";

    /**
     * Installs the bundled database over the app's copy when forceUpgrade is true, then opens the
     * installed copy.
     */
    @SuppressWarnings("unchecked") // the DAOs extend the raw AbstractDao
    public DaoMaster(Context context, boolean forceUpgrade) {
        super(new StandardDatabase(open(context, forceUpgrade)), SCHEMA_VERSION);
        registerDaoClass((Class) RecipeDao.class);
        registerDaoClass((Class) RecipeDataEnDao.class);
        registerDaoClass((Class) RecipeDataRuDao.class);
        registerDaoClass((Class) RecipeImageDao.class);
        registerDaoClass((Class) RecipeThumbDao.class);
        registerDaoClass((Class) CategoryDao.class);
        registerDaoClass((Class) CategoryDataEnDao.class);
        registerDaoClass((Class) CategoryDataRuDao.class);
    }

    private static SQLiteDatabase open(Context context, boolean forceUpgrade) {
        File path = context.getDatabasePath(DB_NAME);
        if (forceUpgrade) {
            // Drops the old copy with its journal files, so none of them is applied to the new one.
            SQLiteDatabase.deleteDatabase(path);
            path.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME);
                 OutputStream out = new FileOutputStream(path)) {
                byte[] buffer = new byte[16384];
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                throw new DaoException("Could not install " + DB_NAME, e);
            }
        }
        return SQLiteDatabase.openDatabase(path.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}

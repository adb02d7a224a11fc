// Stand-in for ActiveAndroid's com.activeandroid.ActiveAndroid (not served by a reachable registry): opens the app's SQLite
// database (android.database.sqlite) with foreign keys on and creates the tables of the @Table models from their @Column fields.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.util.SQLiteUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class ActiveAndroid {
    private static final String DB_NAME = "Application.db";
    private static final String TABLE_MARK = "Lcom/activeandroid/annotation/Table;";

    private static Context sContext;
    private static SQLiteDatabase sDb;
    private static final Set<Class<?>> sTables = new HashSet<>();

    private ActiveAndroid() {
    }

    /**
     * Opens "Application.db" (the manifest names no other database) and creates the missing tables
     * of every @Table model found in the application's package. A second call with the same application does nothing.
     */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A call with another application context closes the open database and starts over, where
        // the library ignores every call after the first.
        if (sDb != null && sDb.isOpen() && app == sContext) {
            return;
        }
        sContext = app;
        sTables.clear();
        if (sDb != null && sDb.isOpen()) {
            sDb.close();
        }
        sDb = app.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        Model.clearCache();
        sDb.setForeignKeyConstraintsEnabled(true);
        for (Class<? extends Model> type : findModels(app)) {
            getTableName(type);
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sDb == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(Context) was not called");
        }
        return sDb;
    }

    /** The table name of a model class; creates the table (and the tables it references) if missing. */
    public static synchronized String getTableName(Class<?> type) {
        String table = type.getAnnotation(Table.class).name(); // every model has one
        if (!sTables.add(type)) {
            return table;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + table + "\" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : SQLiteUtils.columns(type)) {
            Column col = f.getAnnotation(Column.class);
            sql.append(", \"").append(SQLiteUtils.columnName(f)).append("\" ").append(SQLiteUtils.sqlType(f.getType()));
            if (Model.class.isAssignableFrom(f.getType())) {
                sql.append(" REFERENCES \"").append(getTableName(f.getType())).append("\"(Id) ON DELETE ")
                        .append(col.onDelete().name().replace('_', ' '));
            }
        }
        getDatabase().execSQL(sql.append(")").toString());
        for (Field f : SQLiteUtils.columns(type)) {
            if (f.getAnnotation(Column.class).index()) {
                String c = SQLiteUtils.columnName(f);
                getDatabase().execSQL("CREATE INDEX IF NOT EXISTS \"index_" + table + "_" + c + "\" ON \"" + table + "\" (\"" + c + "\")");
            }
        }
        return table;
    }

    /** Finds the @Table models among the class files of the application's package (directories and jars). */
    private static Set<Class<? extends Model>> findModels(Context app) {
        Set<Class<? extends Model>> models = new HashSet<>();
        ClassLoader loader = app.getClassLoader();
        String path = app.getPackageName().replace('.', '/');
        try {
            Enumeration<URL> urls = loader.getResources(path);
            for (URL url : Collections.list(urls)) {
                if ("file".equals(url.getProtocol())) {
                    scanDir(new File(url.toURI()), path, loader, models);
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (JarEntry e : Collections.list(jar.entries())) {
                        if (e.getName().startsWith(path) && e.getName().endsWith(".class")) {
                            try (InputStream in = jar.getInputStream(e)) {
                                addIfModel(e.getName(), in, loader, models);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            android.util.Log.w("ActiveAndroid", "Model scan failed; tables are created on first use", e);
        }
        return models;
    }

    private static void scanDir(File dir, String path, ClassLoader loader, Set<Class<? extends Model>> models) throws Exception {
        File[] files = dir.listFiles();
        for (File f : files != null ? files : new File[0]) {
            if (f.isDirectory()) {
                scanDir(f, path + "/" + f.getName(), loader, models);
            } else if (f.getName().endsWith(".class")) {
                try (InputStream in = new java.io.FileInputStream(f)) {
                    addIfModel(path + "/" + f.getName(), in, loader, models);
                }
            }
        }
    }

    private static void addIfModel(String entry, InputStream in, ClassLoader loader, Set<Class<? extends Model>> models) throws Exception {
        if (!new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).contains(TABLE_MARK)) {
            return;
        }
        try {
            Class<?> c = Class.forName(entry.substring(0, entry.length() - 6).replace('/', '.'), false, loader);
            if (Model.class.isAssignableFrom(c) && c.isAnnotationPresent(Table.class)) {
                models.add(c.asSubclass(Model.class));
            }
        } catch (Throwable ignored) {
        }
    }
}

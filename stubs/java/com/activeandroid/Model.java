// Stand-in for ActiveAndroid's com.activeandroid.Model (not served by a reachable registry): a row of a @Table class,
// saved and loaded through android.database.sqlite; only the members the app calls.
package com.activeandroid;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import android.util.LruCache;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.util.SQLiteUtils;

import java.lang.reflect.Field;
import java.util.List;

public abstract class Model {
    /** One instance per row, as ActiveAndroid keeps them: a query returns the instance already held, refreshed from the row. */
    private static final LruCache<String, Model> sCache = new LruCache<>(1024);

    /** Row id, null until saved. Transient, so Gson and other serialisers leave it out. */
    private transient Long mId;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    /** Inserts the row the first time, then updates it. Values are bound as parameters. */
    public Long save() {
        String table = ActiveAndroid.getTableName(getClass());
        List<Field> cols = SQLiteUtils.columns(getClass());
        Object[] values = new Object[cols.size() + (mId == null ? 0 : 1)];
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < cols.size(); i++) {
            try {
                values[i] = cols.get(i).get(this);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            names.append(i > 0 ? ", \"" : "\"").append(SQLiteUtils.columnName(cols.get(i))).append(mId == null ? "\"" : "\" = ?");
            marks.append(i > 0 ? ", ?" : "?");
        }
        String sql;
        if (mId == null) {
            sql = cols.isEmpty() ? "INSERT INTO \"" + table + "\" DEFAULT VALUES"
                    : "INSERT INTO \"" + table + "\" (" + names + ") VALUES (" + marks + ")";
        } else {
            values[cols.size()] = mId;
            sql = "UPDATE \"" + table + "\" SET " + names + " WHERE Id = ?";
        }
        try (SQLiteStatement st = ActiveAndroid.getDatabase().compileStatement(sql)) {
            SQLiteUtils.bind(st, values);
            if (mId == null) {
                mId = st.executeInsert();
                sCache.put(key(getClass(), mId), this);
            } else {
                st.executeUpdateDelete();
            }
        } catch (SQLException e) {
            // Like SQLiteDatabase.insert/update: a failed write is logged, a failed insert leaves the id -1.
            Log.e("ActiveAndroid", "Cannot save " + table + " row", e);
            if (mId == null) {
                mId = -1L;
            }
        }
        return mId;
    }

    /** Deletes the row; rows referencing it with onDelete CASCADE go with it (foreign keys are on). */
    public void delete() {
        new Delete().from(getClass()).where("Id = ?", mId).execute();
        sCache.remove(key(getClass(), mId));
    }

    private static String key(Class<?> type, long id) {
        return type.getName() + "@" + id;
    }

    /** The instance held for this row, or a new one; loadFromCursor then fills it. */
    public static Model instance(Class<? extends Model> type, long id) throws ReflectiveOperationException {
        Model m = sCache.get(key(type, id));
        return m != null ? m : type.getDeclaredConstructor().newInstance();
    }

    /** For a newly opened database, whose row ids start again. */
    static void clearCache() {
        sCache.evictAll();
    }

    public static <T extends Model> T load(Class<T> type, long id) {
        return new Select().from(type).where("Id = ?", id).executeSingle();
    }

    /** The rows of type whose column foreignKey holds this row's id. */
    protected <T extends Model> List<T> getMany(Class<T> type, String foreignKey) {
        return new Select().from(type).where("\"" + foreignKey + "\" = ?", mId).execute();
    }

    /** Fills the id and the @Column fields from the cursor's current row; referenced models are loaded eagerly. */
    public final void loadFromCursor(Cursor c) {
        mId = c.getLong(c.getColumnIndexOrThrow("Id"));
        for (Field f : SQLiteUtils.columns(getClass())) {
            int i = c.getColumnIndex(SQLiteUtils.columnName(f));
            if (i < 0 || (c.isNull(i) && f.getType().isPrimitive())) {
                continue;
            }
            try {
                f.set(this, c.isNull(i) ? null : SQLiteUtils.fromSql(f, c, i));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        sCache.put(key(getClass(), mId), this);
    }

    @Override
    public boolean equals(Object obj) {
        if (mId != null && obj instanceof Model && obj.getClass() == getClass()) {
            return mId.equals(((Model) obj).mId);
        }
        return this == obj;
    }

    @Override
    public int hashCode() {
        return mId != null ? getClass().hashCode() * 31 + mId.hashCode() : super.hashCode();
    }
}

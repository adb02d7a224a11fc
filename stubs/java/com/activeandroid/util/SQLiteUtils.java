// Stand-in for ActiveAndroid's com.activeandroid.util.SQLiteUtils (not served by a reachable registry): maps @Column fields
// to SQLite values and runs queries with bound parameters. Enums are stored by constant name, Model references by row id,
// Date as ms, Boolean as 0/1, and any other non-simple field (Map, container classes) as JSON text via Gson.
package com.activeandroid.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteProgram;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SQLiteUtils {
    private static final JsonSerializer<Object> RAW_JSON = (src, type, ctx) -> JsonParser.parseString(src.toString());

    private static final Gson GSON = new GsonBuilder()
            .serializeNulls()
            .serializeSpecialFloatingPointValues()
            .registerTypeHierarchyAdapter(JSONObject.class, RAW_JSON)
            .registerTypeHierarchyAdapter(JSONArray.class, RAW_JSON)
            .create();

    private static final Map<Class<?>, List<Field>> COLUMNS = new ConcurrentHashMap<>();

    private SQLiteUtils() {
    }

    /** The @Column fields of a model class (each model extends Model directly). */
    public static List<Field> columns(Class<?> type) {
        return COLUMNS.computeIfAbsent(type, t -> {
            List<Field> fields = new ArrayList<>();
            for (Field f : t.getDeclaredFields()) {
                if (f.isAnnotationPresent(Column.class)) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
            return fields;
        });
    }

    public static String columnName(Field f) {
        return f.getAnnotation(Column.class).name();
    }

    /** The column type of the field types the models use. */
    public static String sqlType(Class<?> t) {
        if (t == double.class) {
            return "REAL";
        }
        boolean integer = t == Boolean.class || t == boolean.class || t == Date.class;
        return integer || Model.class.isAssignableFrom(t) ? "INTEGER" : "TEXT";
    }

    /** The value a Java value is stored (or compared) as. */
    public static Object toSql(Object v) {
        if (v == null || v instanceof String || v instanceof Number) {
            return v;
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 1L : 0L;
        }
        if (v instanceof Date) {
            return ((Date) v).getTime();
        }
        if (v instanceof Enum) {
            return ((Enum<?>) v).name();
        }
        if (v instanceof Model) {
            return ((Model) v).getId();
        }
        return GSON.toJson(v);
    }

    /** Reads column i of the cursor as the field's type (one the models use); the cell must not be NULL. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object fromSql(Field f, Cursor c, int i) {
        Class<?> t = f.getType();
        if (t == String.class) return c.getString(i);
        if (t == double.class) return c.getDouble(i);
        if (t == Boolean.class || t == boolean.class) return c.getLong(i) != 0;
        if (t == Date.class) return new Date(c.getLong(i));
        if (t.isEnum()) {
            try {
                return Enum.valueOf((Class) t, c.getString(i));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        if (Model.class.isAssignableFrom(t)) return Model.load((Class<? extends Model>) t, c.getLong(i));
        if (t == Map.class) return map(c.getString(i));
        return GSON.fromJson(c.getString(i), f.getGenericType());
    }

    /** A Map column comes back with its nested objects and arrays as org.json values, as the app's readers cast them. */
    private static Map<String, Object> map(String json) {
        try {
            JSONObject o = new JSONObject(json);
            Map<String, Object> m = new HashMap<>();
            for (Iterator<String> k = o.keys(); k.hasNext(); ) {
                String key = k.next();
                m.put(key, o.isNull(key) ? null : o.get(key));
            }
            return m;
        } catch (JSONException e) {
            return null;
        }
    }

    public static void bind(SQLiteProgram p, Object[] args) {
        for (int k = 0; k < args.length; k++) {
            Object v = toSql(args[k]);
            if (v == null) {
                p.bindNull(k + 1);
            } else if (v instanceof Double) {
                p.bindDouble(k + 1, ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                p.bindLong(k + 1, ((Number) v).longValue());
            } else {
                p.bindString(k + 1, v.toString());
            }
        }
    }

    /** Runs a SELECT of whole rows of type's table with bound arguments and loads each row into its model. */
    @SuppressWarnings("unchecked")
    public static <T extends Model> List<T> rawQuery(Class<? extends Model> type, String sql, Object[] args) {
        List<T> result = new ArrayList<>();
        try (Cursor c = ActiveAndroid.getDatabase().rawQueryWithFactory((db, driver, table, query) -> {
            bind(query, args);
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null)) {
            while (c.moveToNext()) {
                T model = (T) Model.instance(type, c.getLong(c.getColumnIndexOrThrow("Id")));
                model.loadFromCursor(c);
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type, e);
        }
        return result;
    }
}

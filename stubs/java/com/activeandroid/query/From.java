// Stand-in for ActiveAndroid's com.activeandroid.query.From (not served by a reachable registry): a SELECT or DELETE on
// one table. Each where() clause is ANDed with the others as written, as the library does; arguments are bound as parameters.
package com.activeandroid.query;

import android.database.sqlite.SQLiteStatement;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.util.SQLiteUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class From {
    private final Class<? extends Model> mType;
    private final String mTable;
    private final boolean mDelete;
    private final List<String> mWhere = new ArrayList<>();
    private final List<Object> mArgs = new ArrayList<>();
    private String mOrderBy;

    From(Class<? extends Model> type, boolean delete) {
        mType = type;
        mTable = ActiveAndroid.getTableName(type);
        mDelete = delete;
    }

    public From where(String clause, Object... args) {
        mWhere.add(clause);
        Collections.addAll(mArgs, args);
        return this;
    }

    public From orderBy(String orderBy) {
        mOrderBy = orderBy;
        return this;
    }

    private String sql(String head, String tail) {
        return head + " FROM \"" + mTable + "\"" + (mWhere.isEmpty() ? "" : " WHERE " + String.join(" AND ", mWhere))
                + (mOrderBy != null ? " ORDER BY " + mOrderBy : "") + tail;
    }

    /** Runs the query: the matching rows for a Select, an empty list after a Delete. */
    public <T extends Model> List<T> execute() {
        if (mDelete) {
            try (SQLiteStatement st = ActiveAndroid.getDatabase().compileStatement(sql("DELETE", ""))) {
                SQLiteUtils.bind(st, mArgs.toArray());
                st.executeUpdateDelete();
            }
            return new ArrayList<>();
        }
        return SQLiteUtils.rawQuery(mType, sql("SELECT *", ""), mArgs.toArray());
    }

    /** The first matching row, or null. */
    public <T extends Model> T executeSingle() {
        List<T> rows = SQLiteUtils.rawQuery(mType, sql("SELECT *", " LIMIT 1"), mArgs.toArray());
        return rows.isEmpty() ? null : rows.get(0);
    }

    public int count() {
        try (SQLiteStatement st = ActiveAndroid.getDatabase().compileStatement(sql("SELECT COUNT(*)", ""))) {
            SQLiteUtils.bind(st, mArgs.toArray());
            return (int) st.simpleQueryForLong();
        }
    }
}

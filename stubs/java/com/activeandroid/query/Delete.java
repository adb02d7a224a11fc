// Stand-in for ActiveAndroid's com.activeandroid.query.Delete (not served by a reachable registry): starts a DELETE on a
// model's table; From.execute() runs it.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
    public Delete() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table, true);
    }
}

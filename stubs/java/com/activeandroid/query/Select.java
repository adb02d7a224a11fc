// Stand-in for ActiveAndroid's com.activeandroid.query.Select (not served by a reachable registry): starts a query over
// whole rows of a model's table.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    public Select() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table, false);
    }
}

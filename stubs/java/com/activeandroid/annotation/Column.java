// Stand-in for ActiveAndroid's com.activeandroid.annotation.Column (not served by a reachable registry): marks a Model
// field as a table column; only the attributes the app uses.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    enum ForeignKeyAction { CASCADE, NO_ACTION }

    String name();

    boolean index() default false;

    ForeignKeyAction onDelete() default ForeignKeyAction.NO_ACTION;
}

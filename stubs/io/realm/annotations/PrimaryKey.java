/*
 * Stand-in for Realm's PrimaryKey annotation (see io/realm/Realm.java in stubs/): the stand-in
 * refuses a second object with the same value.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}

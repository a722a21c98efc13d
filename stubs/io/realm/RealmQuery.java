/*
 * Stand-in for Realm's RealmQuery (see Realm.java in this folder): equality conditions joined by
 * and, in the order the objects were stored.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Object[]> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        conditions.add(new Object[] {fieldName, value});
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E object : realm.list(clazz)) {
            boolean matches = true;
            for (Object[] condition : conditions) {
                matches &= Objects.equals(Realm.get(object, (String) condition[0]), condition[1]);
            }
            if (matches) {
                found.add(object);
            }
        }
        return new RealmResults<>(realm, found);
    }
}

/*
 * Stand-in for Realm's RealmResults (see Realm.java in this folder): the objects a query found, as
 * a list.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A fixed list, unlike Realm's live results.
 */
public final class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> objects;

    RealmResults(Realm realm, List<E> objects) {
        this.realm = realm;
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> comparator = Comparator.comparing(object -> (Comparable) Realm.get(object, fieldName));
        List<E> sorted = new ArrayList<>(objects);
        sorted.sort(sortOrder == Sort.ASCENDING ? comparator : comparator.reversed());
        return new RealmResults<>(realm, sorted);
    }

    /**
     * Needs no write transaction here, unlike Realm, which throws outside one.
     */
    public boolean deleteAllFromRealm() {
        boolean deleted = !objects.isEmpty();
        objects.forEach(realm::remove);
        objects.clear();
        return deleted;
    }
}

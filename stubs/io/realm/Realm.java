/*
 * Stand-in for Realm (io.realm:realm-android-library), whose native library no JVM here loads. It
 * holds the members this app calls and does Realm's work in memory, one store per app data
 * directory: a created object is stored itself, copyToRealm stores a copy and returns it, a stored
 * object is not stored twice, a repeated primary key fails, and a transaction that throws leaves
 * the store as it was and rethrows.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public final class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<String, Map<Class<?>, List<RealmObject>>> STORES = new HashMap<>();
    private static String dataDir;

    private final Map<Class<?>, List<RealmObject>> store;

    private Realm(Map<Class<?>, List<RealmObject>> store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        dataDir = context.getApplicationInfo().dataDir;
    }

    /**
     * The configuration is ignored and the store is keyed only by data directory, whereas the
     * library opens the file and schema that the configuration names.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (dataDir == null) {
            throw new IllegalStateException("Call Realm.init(Context) before getInstance");
        }
        return new Realm(STORES.computeIfAbsent(dataDir, dir -> new HashMap<>()));
    }

    /**
     * Does nothing, so an instance stays usable after close, whereas the library releases it and
     * throws on any later use.
     */
    public void close() {
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            Map<Class<?>, List<RealmObject>> lists = new HashMap<>();
            Map<RealmObject, Object[]> values = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> entry : store.entrySet()) {
                lists.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                for (RealmObject object : entry.getValue()) {
                    values.put(object, read(object));
                }
            }
            try {
                transaction.execute(this);
            } catch (Throwable e) {
                // Field values are restored as references, so a list or object that was changed in
                // place stays changed, whereas the library rolls back every change.
                store.clear();
                store.putAll(lists);
                values.forEach(Realm::write);
                throw e;
            }
        }
    }

    /**
     * No write transaction is required here or in the other writing methods, whereas the library
     * throws IllegalStateException outside one. A class with a primary key is also accepted here
     * with its key left at the default, where the library throws.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        return add(newInstance(clazz));
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        E object = newInstance(clazz);
        set(object, primaryKey(clazz), primaryKeyValue);
        return add(object);
    }

    /** Sets each field whose name is a key of json; other keys are left out. */
    public <E extends RealmObject> E createObjectFromJson(Class<E> clazz, JSONObject json) {
        E object = newInstance(clazz);
        for (Field field : fields(clazz)) {
            if (json.has(field.getName())) {
                Object value = json.opt(field.getName());
                Class<?> type = field.getType();
                if (type == int.class || type == Integer.class) {
                    value = Integer.parseInt(String.valueOf(value));
                } else if (type == boolean.class || type == Boolean.class) {
                    value = Boolean.parseBoolean(String.valueOf(value));
                } else if (type == String.class) {
                    value = String.valueOf(value);
                }
                set(object, field, value);
            }
        }
        return add(object);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object) {
        if (isManaged(object)) {
            return object;
        }
        E copy = newInstance((Class<E>) object.getClass());
        write(copy, read(object));
        return add(copy);
    }

    public void delete(Class<? extends RealmObject> clazz) {
        list(clazz).clear();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    @SuppressWarnings("unchecked")
    <E extends RealmObject> List<E> list(Class<E> clazz) {
        return (List<E>) objects(clazz);
    }

    private List<RealmObject> objects(Class<?> clazz) {
        return store.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    void remove(RealmObject object) {
        objects(object.getClass()).removeIf(stored -> stored == object);
    }

    static Object get(Object object, String fieldName) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                try {
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("Invalid field name: " + fieldName);
    }

    private boolean isManaged(RealmObject object) {
        return objects(object.getClass()).stream().anyMatch(stored -> stored == object);
    }

    private <E extends RealmObject> E add(E object) {
        Field key = primaryKey(object.getClass());
        if (key != null) {
            Object value = get(object, key.getName());
            for (RealmObject stored : objects(object.getClass())) {
                if (Objects.equals(get(stored, key.getName()), value)) {
                    // The library throws RealmPrimaryKeyConstraintException here rather than
                    // IllegalArgumentException.
                    throw new IllegalArgumentException("Primary key value already exists: " + value);
                }
            }
        }
        objects(object.getClass()).add(object);
        return object;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Object[] read(Object object) {
        List<Field> fields = fields(object.getClass());
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            try {
                values[i] = fields.get(i).get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }

    private static void write(Object object, Object[] values) {
        List<Field> fields = fields(object.getClass());
        for (int i = 0; i < values.length; i++) {
            set(object, fields.get(i), values[i]);
        }
    }

    private static void set(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No public no-argument constructor in " + clazz, e);
        }
    }
}

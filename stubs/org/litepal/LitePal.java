// Stand-in for LitePal's entry point (not served by any registry): a small ORM over
// android.database.sqlite, one table per model class, created on first use.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class LitePal {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> created = new HashSet<>();

    private LitePal() {}

    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The database name and version are fixed here, and onCreate and onUpgrade do nothing,
        // whereas LitePal reads the name, version and mapped classes from litepal.xml and migrates
        // tables when the version rises.
        helper = new SQLiteOpenHelper(app, "litepal.db", null, 1) {
            @Override public void onCreate(SQLiteDatabase db) {}
            @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
        };
        created.clear();
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        ArrayList<T> result = new ArrayList<>();
        List<Field> fields = columns(modelClass);
        try (Cursor c = db(modelClass).query(table(modelClass), null, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                T obj = modelClass.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0 && !c.isNull(i)) f.set(obj, read(c, i, f.getType()));
                }
                setId(obj, c.getLong(c.getColumnIndexOrThrow("id")));
                result.add(obj);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = db(modelClass);
        if (conditions == null || conditions.length == 0) return db.delete(table(modelClass), null, null);
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return db.delete(table(modelClass), conditions[0], args);
    }

    public static int delete(Class<?> modelClass, long id) {
        return db(modelClass).delete(table(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    /** Internal hook for LitePalSupport.save(): inserts every column and sets the object's id. */
    public static boolean insert(Object obj) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : columns(obj.getClass())) put(cv, f.getName(), f.get(obj));
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        long id = db(obj.getClass()).insert(table(obj.getClass()), null, cv);
        if (id == -1) return false;
        setId(obj, id);
        return true;
    }

    /** Internal hook for LitePalSupport.update(): writes fields differing from a fresh instance, plus the named defaults. */
    public static int update(Object obj, long id, Set<String> toDefault) {
        ContentValues cv = new ContentValues();
        try {
            Object fresh = obj.getClass().getDeclaredConstructor().newInstance();
            for (Field f : columns(obj.getClass())) {
                Object v = f.get(obj), d = f.get(fresh);
                if (toDefault.contains(f.getName())) put(cv, f.getName(), d);
                else if (v == null ? d != null : !v.equals(d)) put(cv, f.getName(), v);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        if (cv.size() == 0) return 0;
        return db(obj.getClass()).update(table(obj.getClass()), cv, "id = ?", new String[]{String.valueOf(id)});
    }

    private static synchronized SQLiteDatabase db(Class<?> modelClass) {
        if (helper == null) throw new IllegalStateException("LitePal.initialize(Context) was not called");
        SQLiteDatabase db = helper.getWritableDatabase();
        // Each class's table is made once per process, on first access, with CREATE TABLE IF NOT
        // EXISTS, so a field added to a model that already has a table gets no column: insert then
        // returns false, and update throws.
        if (created.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(modelClass)) sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    // Persisted fields: declared in the model class, non-static, non-transient, of a supported type, not id.
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Field f : modelClass.getDeclaredFields()) {
            int m = f.getModifiers();
            if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.getName().equals("id")
                    || sqlType(f.getType()) == null) continue;
            f.setAccessible(true);
            list.add(f);
        }
        return list;
    }

    private static void put(ContentValues cv, String name, Object v) {
        if (v == null) cv.putNull(name);
        else if (v instanceof Boolean) cv.put(name, (Boolean) v ? 1 : 0);
        else if (v instanceof String) cv.put(name, (String) v);
        else if (v instanceof Double || v instanceof Float) cv.put(name, ((Number) v).doubleValue());
        else cv.put(name, ((Number) v).longValue());
    }

    private static void setId(Object obj, long id) {
        try {
            Field f = obj.getClass().getDeclaredField("id");
            f.setAccessible(true);
            f.setLong(obj, id);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == long.class || t == short.class || t == byte.class || t == boolean.class) return "INTEGER";
        if (t == float.class || t == double.class) return "REAL";
        return null;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t == int.class) return c.getInt(i);
        if (t == long.class) return c.getLong(i);
        if (t == short.class) return c.getShort(i);
        if (t == byte.class) return (byte) c.getInt(i);
        if (t == boolean.class) return c.getInt(i) != 0;
        if (t == float.class) return c.getFloat(i);
        return c.getDouble(i);
    }
}

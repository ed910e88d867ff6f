/*
 * Stand-in for LitePal's DataSupport, the base class of the app's local models (the LitePal ORM is served
 * by no registry here). It stores for real in the SQLite database that LitePal opens: save() inserts the
 * model's fields as ContentValues, findAll/where(...).find read rows back into new models, updateAll
 * updates the rows that match. Conditions are LitePal's: the first string is the where clause, the
 * rest are its arguments.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataSupport {

    /**
     * Each call inserts a new row, and the generated id is not kept on the model, so saving one
     * object twice makes two rows; LitePal updates an object it has already saved. Field types
     * other than String, Integer, Boolean and Long, such as double or Date, are left out of the
     * row.
     */
    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field field : LitePal.getColumnFields(getClass())) {
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof String) {
                    values.put(field.getName(), (String) value);
                } else if (value instanceof Integer) {
                    values.put(field.getName(), (Integer) value);
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value);
                } else if (value instanceof Long) {
                    values.put(field.getName(), (Long) value);
                }
            }
            return LitePal.getDatabase().insert(getClass().getSimpleName(), null, values) != -1;
        } catch (Exception e) {
            Log.e("LitePal", "save " + getClass().getSimpleName() + " failed", e);
            return false;
        }
    }

    public static ClusterQuery where(String... conditions) {
        ClusterQuery query = new ClusterQuery();
        query.conditions = conditions;
        return query;
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) {
            return query(modelClass, null, null, null);
        }
        String[] conditions = new String[ids.length + 1];
        StringBuilder selection = new StringBuilder("id in (");
        for (int i = 0; i < ids.length; i++) {
            selection.append(i == 0 ? "?" : ", ?");
            conditions[i + 1] = String.valueOf(ids[i]);
        }
        conditions[0] = selection.append(")").toString();
        return query(modelClass, conditions, null, null);
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return LitePal.getDatabase().update(modelClass.getSimpleName(), values,
                conditions.length == 0 ? null : conditions[0], arguments(conditions));
    }

    static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        List<T> models = new ArrayList<T>();
        Cursor cursor = LitePal.getDatabase().query(modelClass.getSimpleName(), null,
                conditions == null || conditions.length == 0 ? null : conditions[0], arguments(conditions),
                null, null, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                T model = modelClass.newInstance();
                for (Field field : LitePal.getColumnFields(modelClass)) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (cursor.isNull(index)) {
                        continue;
                    }
                    if (field.getType() == String.class) {
                        field.set(model, cursor.getString(index));
                    } else if (field.getType() == int.class) {
                        field.setInt(model, cursor.getInt(index));
                    } else if (field.getType() == boolean.class) {
                        field.setBoolean(model, cursor.getInt(index) != 0);
                    } else if (field.getType() == Long.class) {
                        field.set(model, cursor.getLong(index));
                    }
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return models;
    }

    private static String[] arguments(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}

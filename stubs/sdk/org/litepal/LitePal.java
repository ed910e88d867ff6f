/*
 * Stand-in for LitePal's entry class (the LitePal ORM is served by no registry here). initialize() keeps
 * the context; the database is opened on first use through Android's SQLiteOpenHelper with the dbname,
 * version and mapping classes read from assets/litepal.xml, one table per mapping class, one column per
 * field of the model.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {

    private static Context context;

    private static SQLiteOpenHelper helper;

    public static void initialize(Context context) {
        // another application instance (a new test's) opens its own database
        if (helper != null && LitePal.context != context) {
            helper.close();
            helper = null;
        }
        LitePal.context = context;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            String dbName = null;
            int version = 1;
            final List<Class<?>> models = new ArrayList<Class<?>>();
            try {
                InputStream in = context.getAssets().open("litepal.xml");
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) {
                        continue;
                    }
                    if ("dbname".equals(parser.getName())) {
                        dbName = parser.getAttributeValue(null, "value");
                    } else if ("version".equals(parser.getName())) {
                        version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                    } else if ("mapping".equals(parser.getName())) {
                        models.add(Class.forName(parser.getAttributeValue(null, "class")));
                    }
                }
                in.close();
            } catch (Exception e) {
                throw new RuntimeException("cannot read assets/litepal.xml", e);
            }
            helper = new SQLiteOpenHelper(context, dbName + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (Class<?> model : models) {
                        StringBuilder sql = new StringBuilder("create table " + model.getSimpleName()
                                + " (id integer primary key autoincrement");
                        // Every field that is not a String becomes an integer column, double and
                        // float ones included, where LitePal gives those a real column.
                        for (Field field : getColumnFields(model)) {
                            sql.append(", ").append(field.getName())
                                    .append(field.getType() == String.class ? " text" : " integer");
                        }
                        db.execSQL(sql.append(")").toString());
                    }
                }

                // Any version change drops every mapped table and creates it again empty, so
                // stored rows are lost; LitePal itself upgrades tables in place and keeps their
                // data.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // 本地只做缓存：新版本重建表
                    for (Class<?> model : models) {
                        db.execSQL("drop table if exists " + model.getSimpleName());
                    }
                    onCreate(db);
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /**
     * The model's stored fields (String, int, boolean, Long), each made accessible.
     */
    public static List<Field> getColumnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())
                    || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }
}

/*
 * Stand-in for WorkManager's PreferenceDao_Impl insertion adapter (R8-merged into app.core):
 * inserts or replaces one Preference row.
 */
package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

final class PreferenceInsertionAdapter extends data.InsertionAdapter {
    PreferenceInsertionAdapter(Object dao, data.RoomDatabase db, int kind) {
        super(db);
    }

    @Override
    public void insert(Object entity) {
        Preference preference = (Preference) entity;
        ContentValues values = new ContentValues();
        values.put("key", preference.key);
        values.put("long_value", preference.value);
        db.database.insertWithOnConflict("Preference", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}

/*
 * Wraps one SQLite connection to the days_matters and alarm_settings tables: openDatabase must run
 * first, because every read and write uses the database field it sets, and closeDatabase releases
 * it. Saving inserts when the object has no id and writes the new row id back onto it; otherwise
 * it updates the row with that id. Reads map cursor columns by position onto DayMatter and
 * AlarmSetting objects. Both matter queries order rows by top flag, then sort value, then newest
 * id.
 */
package com.gallevio.daysmatter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 
 * This class encapsulates operations on database.
 *
 */
public final class DaysDatabase {
    
    private final Context context;
    /**
     * Set by openDatabase and nulled by closeDatabase; every other method needs it open.
     */
    private SQLiteDatabase database;
    private DatabaseHelper helper;

    public DaysDatabase(Context ctx) {
        this.context = ctx;
    }
	
	public final SQLiteDatabase openDatabase() {
        // A new helper is made on each call, so calling this twice without closeDatabase leaves
        // the earlier helper and connection unreferenced but open.
        helper = new DatabaseHelper(this, context);
        database = helper.getWritableDatabase();
        return database;
	}
	
	/**
	 * getTop must not be null, since it is unboxed to test for the top flag.
	 */
	public final void saveMatter(DayMatter dm) {
	    // Keeps at most one matter flagged top: saving a top matter first clears the flag on every
	    // row, including this matter's own row, and the write below sets it again.
	    if (dm.getTop().intValue() == 1) {
	        database.execSQL("update days_matters set matter_top = 0");
	    }
		ContentValues values = new ContentValues();
		values.put("matter", dm.getMatter());
		values.put("matter_date", dm.getDate());
        values.put("matter_cate", dm.getCategory());
        values.put("matter_top", dm.getTop());
        values.put("matter_sort", dm.getSort());
        values.put("matter_remarks", dm.getRemarks());
		// A null id means a new row; insert returns the new row id, or -1 on failure, and that
		// value becomes the object's id so a later save updates instead of inserting again.
		if (dm.getId() == null) {
	        dm.setId(database.insert("days_matters", null, values));
		} else {
			// The id is concatenated into the where clause, so only the row with that _id changes;
			// no matching row means no change.
			database.update("days_matters",
                    values, "_id = " + dm.getId(), null);
		}
	}
	
	/**
	 * Same insert-or-update rule as saveMatter, for alarm_settings, with no flag reset beforehand.
	 */
	public final void saveAlarmSetting(AlarmSetting as) {
	    ContentValues values = new ContentValues();
		values.put("turn_on", as.getTurnOn());
		values.put("time_hours", as.getTimeHours());
		values.put("time_minutes", as.getTimeMinutes());
		values.put("ringtone_path", as.getRingtonePath());
		values.put("vibrate", as.getVibrate());
		values.put("advanced", as.getAdvanced());
		if (as.getId() == null) {
		    as.setId(database.insert("alarm_settings", null, values));
		} else {
		    database.update("alarm_settings",
		            values, "_id = " + as.getId(), null);
		}
    }
    
    /**
     * Returns the matters of one category, or all matters when category is null, in display order;
     * no matching rows gives a zero-length array.
     */
    public final DayMatter[] queryMatters(String category) {
        String selection = null;
        String[] selectionArgs = null;
        if (category != null) {
            selection = "matter_cate = ?";
            selectionArgs = new String[] {category};
        }
        Cursor cursor = database.query(true, "days_matters",
                new String[] {
                        "_id",
                        "matter",
                        "matter_date",
                        "matter_cate",
                        "matter_top",
                        "matter_sort",
                        "matter_remarks"},
                selection, selectionArgs, null, null,
                "matter_top desc,matter_sort desc,_id desc", null);
        
        int i = 0;      
        // The array is sized from the cursor count, and i counts filled slots, so each moveToNext
        // fills the next slot.
        DayMatter[] ret = new DayMatter[cursor.getCount()];
        while (cursor.moveToNext()) {
            DayMatter dm = new DayMatter();          
            // Column indexes follow the order of the projection above: 0 is _id and 6 is
            // matter_remarks.
            dm.setId(cursor.getLong(0));
            dm.setMatter(cursor.getString(1));
            dm.setDate(cursor.getLong(2));
            dm.setCategory(cursor.getString(3));
            dm.setTop(cursor.getInt(4));
            dm.setSort(cursor.getInt(5));
            dm.setRemarks(cursor.getString(6));
            ret[i++] = dm;
        }   
        cursor.close();
        return ret;
    }
    
	/**
	 * Can be called again or before openDatabase: each field is closed only when set and then
	 * nulled. Any later query or save needs openDatabase again.
	 */
	public final void closeDatabase() {
		if (database != null) {
            database.close();
			database = null;
		}
		if (helper != null) {
			helper.close();
			helper = null;
		}
    }
	
	/**
	 * Removes the matter whose _id equals the given text; an id that matches no row deletes
	 * nothing.
	 */
	public final void deleteMatter(String id) {
	    database.delete("days_matters", "_id = " + id, null);
	}
	
    /**
     * With no stored row, the result holds AlarmSetting's defaults and no id, so saving it
     * inserts a row.
     */
    public final AlarmSetting getAlarmSetting() {
        AlarmSetting as = new AlarmSetting();
        Cursor cursor = database.query(true, "alarm_settings",
                new String[] {
                        "_id",
                        "turn_on",
                        "time_hours",
                        "time_minutes",
                        "ringtone_path",
                        "vibrate",
                        "advanced"},
                null, null, null, null, null, null);
        // Only the first row is read; any further rows are ignored.
        if (cursor.moveToFirst()) {
            as.setId(cursor.getLong(0));
            as.setTurnOn(cursor.getInt(1));
            as.setTimeHours(cursor.getInt(2));
            as.setTimeMinutes(cursor.getInt(3));
            as.setRingtonePath(cursor.getString(4));
            as.setVibrate(cursor.getInt(5));
            as.setAdvanced(cursor.getInt(6));
        }
        cursor.close();
        return as;
    }

    /**
     * Returns the matter marked as top, or the first matter in sort order if
     * none is marked; null when there are no matters.
     */
    public final DayMatter getTopMatter() {
        DayMatter dm = null;
        Cursor cursor = database.query(true,"days_matters",
                new String[] {
                        "_id",
                        "matter",
                        "matter_date",
                        "matter_cate",
                        "matter_top",
                        "matter_sort",
                        "matter_remarks"},
                "matter_top=1", null, null, null,
                "matter_top desc,matter_sort desc,_id desc", null);
        // No row is flagged top, so the query is run again without a filter and the row with the
        // highest sort value, then newest id, comes first.
        if (cursor.getCount() <= 0) {
            cursor.close();
            cursor = database.query(true, "days_matters",
                    new String[] {
                            "_id",
                            "matter",
                            "matter_date",
                            "matter_cate",
                            "matter_top",
                            "matter_sort",
                            "matter_remarks"},
                    null, null, null, null,
                    "matter_top desc,matter_sort desc,_id desc", null);
        }
        // Both queries share one ordering, so the first row is the chosen matter; an empty table
        // leaves dm null.
        if(cursor.moveToFirst()) {
            dm = new DayMatter();          
            dm.setId(cursor.getLong(0));
            dm.setMatter(cursor.getString(1));
            dm.setDate(cursor.getLong(2));
            dm.setCategory(cursor.getString(3));
            dm.setTop(cursor.getInt(4));
            dm.setSort(cursor.getInt(5));
            dm.setRemarks(cursor.getString(6));
        }
        cursor.close();
        return dm;
    }
}

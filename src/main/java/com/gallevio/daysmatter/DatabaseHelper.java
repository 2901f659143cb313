/*
 * Creates and migrates the SQLite database named days_matters at schema version 3, holding a
 * days_matters table of dated entries and an alarm_settings table. The framework calls onCreate on
 * a fresh install, which builds both tables and seeds three sample entries, and onUpgrade when the
 * stored version is lower, which applies each missing step in turn. The context is kept so the
 * seed rows can read their category label from resources.
 */
package com.gallevio.daysmatter;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Calendar;

/**
 * Database helper, used to create and upgrade the database which
 * satisfies the needs of this App.
 *
 */
final class DatabaseHelper extends SQLiteOpenHelper {
    private Context context;
    private DaysDatabase dao;

	/**
	 * @param dao		the DaysDatabase instance.
	 * @param context 	the context instance.
	 */ 
    public DatabaseHelper(DaysDatabase dao, Context context) {
        // Version 3 is what onUpgrade compares oldVersion against; a database stored at a lower
        // version triggers onUpgrade when it is opened.
        super(context, "days_matters", null, 3);
        this.dao = dao;
        this.context = context;
    }
    
    @Override
    public final synchronized void close() {
        super.close();
    }
    
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // matter_date holds milliseconds since the epoch from Calendar.getTimeInMillis, and
        // matter_remarks is the only nullable column.
        db.execSQL("create table days_matters (_id integer primary "
        		+ "key autoincrement,matter text not null,matter_date "
        		+ "integer not "
        		+ "null,matter_cate text not null,matter_top integer not "
        		+ "null,matter_sort"
        		+ " integer not null,matter_remarks text);");
        // The same statement is repeated in onUpgrade for databases older than version 3, so the
        // two copies must be changed together.
        db.execSQL("create table alarm_settings (_id integer primary "
        		+ "key autoincrement,turn_on integer not null,time_hours "
        		+ "integer not null,time_minutes integer not null,ringtone"
        		+ "_path text not null,vibrate integer not null,advanced "
        		+ "integer not null);");
        // 插入范例数据（新年、情人节、首次发版）
        Calendar calendar = Calendar.getInstance();
        // Clearing first zeroes the time fields, so the stored value falls at local midnight of
        // the day set; Calendar months count from 0.
        calendar.clear();
        calendar.set(2011, 11, 24);
        ContentValues values = new ContentValues();
        values.put("matter", "New year");
        values.put("matter_date", calendar.getTimeInMillis());
        // Seed rows take the first entry of the category resource array, so the stored text
        // depends on the resources active at creation time.
        values.put("matter_cate", context.getResources().
        		   getStringArray(R.array.category)[0]);
        // Only this seed row gets matter_top 1; the other two get 0.
        values.put("matter_top", 1);
        values.put("matter_sort", 1);
        values.put("matter_remarks", "");
        db.insert("days_matters", null, values);
        // Clearing again removes the fields left by the previous set before the next day is
        // chosen.
        calendar.clear();
        calendar.set(2011, 1, 14);
        values = new ContentValues();
        values.put("matter", "Valentine's Day");
        values.put("matter_date", calendar.getTimeInMillis());
        values.put("matter_cate", context.getResources().
        		   getStringArray(R.array.category)[0]);
        values.put("matter_top", 0);
        values.put("matter_sort", 1);
        values.put("matter_remarks", "");
        db.insert("days_matters", null, values);
        calendar.clear();
        calendar.set(2011, 2, 12);
        values = new ContentValues();
        values.put("matter", "Released");
        values.put("matter_date", calendar.getTimeInMillis());
        values.put("matter_cate", context.getResources().
        		   getStringArray(R.array.category)[0]);
        values.put("matter_top", 0);
        values.put("matter_sort", 1);
        values.put("matter_remarks", "");
        db.insert("days_matters", null, values);
    }
    
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	// 将mark的更名为personal
    	if (oldVersion < 2) {
    		// Rows stored with the literal category 'Mark' are renamed to 'Personal'. The two
    		// checks are separate ifs, not else-if, so a version 1 database runs both steps in
    		// order.
    		String updateSql = "update days_matters set matter_cate = 'Personal'"
    						   + " where matter_cate = 'Mark'";
    		db.execSQL(updateSql);
    	}
    	// Add the alarm settings table
    	if (oldVersion < 3) {
    		// Because any exception is swallowed, a failed create still lets the open finish at
    		// version 3, and this step is not run again on later opens.
    		try {
	    		db.execSQL("create table alarm_settings (_id integer primary "
		        		+ "key autoincrement,turn_on integer not null,time_hours "
		        		+ "integer not null,time_minutes integer not null,ringtone"
		        		+ "_path text not null,vibrate integer not null,advanced "
		        		+ "integer not null);");
    		} catch (Exception e) {
    			// Ignore failures, e.g. when the table already exists
    		}
    	}
    }
}

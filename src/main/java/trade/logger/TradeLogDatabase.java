/*
 * Stores network log entries in the SQLite table TRADE_LOGGER_TABLE inside the database
 * TRADE_LOGGER_DB, and caps the table at 200 rows on each save. The schema version comes from
 * AppInfo. Any version change, up or down, drops and recreates the table, which discards every
 * stored entry. LogTask calls save, read and clear, and each reports back through the given
 * LogResultCallback when it is not null.
 */
package trade.logger;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.logging.LogFacade;
import app.trade.config.AppInfo;

import com.mirovel.android.core.utilities.model.NetworkLogEntry;

import java.util.ArrayList;
import java.util.List;

public class TradeLogDatabase extends SQLiteOpenHelper {

    public TradeLogDatabase(Context context, AppInfo appInfo) {
        super(context, "TRADE_LOGGER_DB", null, appInfo.getDatabaseVersion());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE TRADE_LOGGER_TABLE ( primary_id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, url TEXT, request_method, INTEGER, request_headers TEXT, request_body TEXT, request_encoded_body TEXT, request_error TEXT, response_status_code INTEGER,response_headers TEXT, response_body TEXT, response_debug TEXT, response_error TEXT, is_success INTEGER )");
    }

    /**
     * SQLiteOpenHelper's default onDowngrade throws, so routing to onUpgrade makes a lower version
     * wipe the table instead of failing to open.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS TRADE_LOGGER_TABLE");
        db.execSQL("CREATE TABLE TRADE_LOGGER_TABLE ( primary_id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, url TEXT, request_method, INTEGER, request_headers TEXT, request_body TEXT, request_encoded_body TEXT, request_error TEXT, response_status_code INTEGER,response_headers TEXT, response_body TEXT, response_debug TEXT, response_error TEXT, is_success INTEGER )");
    }

    /**
     * The row count comes from a query made after the insert, so the new row is included. Any
     * exception is logged and swallowed, and in that case the listener gets neither onSaved nor
     * onError.
     */
    public void save(NetworkLogEntry networkLogData, LogResultCallback listener){
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            database.insert("TRADE_LOGGER_TABLE", null, networkLogData.toContentValues());

            cursor = this.getReadableDatabase().query("TRADE_LOGGER_TABLE", NetworkLogEntry.COLUMNS, null, null, null, null, null, null);

            // keep only the newest 200 entries, deleting the oldest rows first
            if (cursor.getCount() > 200) {

                cursor.moveToFirst();

                // Deletes count minus 200 rows by their primary_id, starting from the cursor's
                // first row. For example, with 203 rows the first 3 rows the query returns are
                // removed.
                for (int i = 0; i < cursor.getCount() - 200; i++) {
                    database.delete("TRADE_LOGGER_TABLE", "primary_id LIKE ?", new String[]{String.valueOf(cursor.getInt(cursor.getColumnIndex("primary_id")))});
                    cursor.moveToNext();
                }
            }

            if (listener != null) {
                listener.onSaved();
            }
        }
        catch (Exception e) {
            LogFacade.logThrowable("ConnectionReportHelper", e);
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
    }

    /**
     * Entries are returned in the order the query returns them. An empty table, or a null cursor,
     * calls onEmpty, and an exception calls onError after it is logged.
     */
    public void read(LogResultCallback listener){
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getReadableDatabase();
            cursor = database.query("TRADE_LOGGER_TABLE", NetworkLogEntry.COLUMNS, null, null, null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                
                List<NetworkLogEntry> logEntries = new ArrayList<>();
                logEntries.add(NetworkLogEntry.fromCursor(cursor));

                // The first row was already read after moveToFirst, so the loop starts at 1 and
                // moves forward once per remaining row.
                for (int i = 1; i < cursor.getCount(); i++) {
                    cursor.moveToNext();
                    logEntries.add(NetworkLogEntry.fromCursor(cursor));
                }

                if (listener != null) {
                    listener.onLoaded(logEntries);
                }

            } else if (listener != null) {
                listener.onEmpty();
            }
        }
        catch (Exception e){
            LogFacade.logThrowable("ConnectionReportHelper", e);
            if(listener != null) {
                listener.onError();
            }
        }
        finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
    }

    /**
     * Removes every row and then calls onStart on the listener. Nothing is caught here, so a
     * database exception propagates to LogTask.run.
     */
    public void clear(LogResultCallback listener) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("DELETE FROM TRADE_LOGGER_TABLE");
        if(listener != null) {
            listener.onStart();
        }
    }

}

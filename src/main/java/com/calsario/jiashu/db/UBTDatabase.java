/*
 * Process-wide Room database holding the msg_record table. Both getInstance overloads share one
 * lazily built instance, and getMessageDao gives the DAO through which events are stored and read.
 */
package com.calsario.jiashu.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * Local queue of events waiting for upload.
 */
@Database(entities = {MsgRecordEventBean.class}, version = 1, exportSchema = false)
public abstract class UBTDatabase extends RoomDatabase {
    private static volatile UBTDatabase instance;

    public abstract MsgRecordDao getMessageDao();

    public static UBTDatabase getInstance(Context context) {
        // Double-checked locking on the volatile field: only the first caller builds the database,
        // and later callers skip the lock. The context passed on any later call is ignored.
        if (instance == null) {
            synchronized (UBTDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            UBTDatabase.class, "ubt_record.db").build();
                }
            }
        }
        return instance;
    }

    /**
     * Events posted before UBTConfigure.init still open the database, through the app context.
     */
    public static UBTDatabase getInstance() {
        return getInstance(Utils.getContext());
    }
}

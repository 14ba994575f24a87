/*
 * Room DAO over the msg_record table: events are inserted one at a time, read back in id order and
 * deleted in batches. getAllRecordAsync wraps the blocking query in an Observable that runs the
 * query again whenever Room's invalidation tracker reports a change to the table.
 */
package com.calsario.jiashu.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.InvalidationTracker;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Set;

@Dao
public abstract class MsgRecordDao {
    /**
     * Room hands its database to a DAO constructor that takes a RoomDatabase. It is kept here to
     * reach the invalidation tracker.
     */
    private final RoomDatabase database;

    public MsgRecordDao(RoomDatabase database) {
        this.database = database;
    }

    @Insert
    public abstract void insertMessage(MsgRecordEventBean bean);

    /**
     * Oldest first.
     */
    @Query("SELECT * FROM msg_record ORDER BY id")
    public abstract List<MsgRecordEventBean> getAllRecord();

    /**
     * Rows are matched by id; returns how many were deleted.
     */
    @Delete
    public abstract int remove(List<MsgRecordEventBean> beans);

    /**
     * Emits all rows on subscribe and again after every change to the table, until disposed.
     */
    public Observable<List<MsgRecordEventBean>> getAllRecordAsync() {
        return Observable.<List<MsgRecordEventBean>>create(emitter -> {
            // The observer runs the blocking query itself, so each change to the table costs a
            // full read of all rows.
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer("msg_record") {
                @Override
                public void onInvalidated(Set<String> tables) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(getAllRecord());
                    }
                }
            };
            // The observer is registered before the first emit, so a change between the two still
            // triggers a fresh list. The cancellable unregisters it when the subscriber disposes.
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(getAllRecord());
        }).subscribeOn(Schedulers.io());
    }
}

/*
 * Applies one write for a single Mark through the DAO's Room adapters, with kind choosing the
 * adapter, and wraps each write in its own database transaction that commits only when the adapter
 * call returns normally. Every branch returns Kotlin's Unit.
 */
package room.callable;

import androidx.room.RoomDatabase;

import com.ixrenex.labible.module.read.bean.Mark;
import com.ixrenex.labible.module.read.dao.MarkDao_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MarkWriteCallable implements Callable {
    // 0 inserts, 1 deletes, any other value updates the mark
    public final int kind;
    public final MarkDao_Impl dao;
    /**
     * Passed unchanged to whichever adapter kind selects.
     */
    public final Mark mark;

    public MarkWriteCallable(MarkDao_Impl markDao, Mark mark, int kind) {
        this.kind = kind;
        this.dao = markDao;
        this.mark = mark;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        Mark mark = this.mark;
        MarkDao_Impl dao = this.dao;
        switch (kind) {
            case 0: {
                RoomDatabase database = dao.__db;
                database.beginTransaction();
                try {
                    dao.__insertionAdapterOfMark.insert(mark);
                    // Reached only after the adapter call returns; if it throws, this is skipped
                    // and endTransaction rolls the write back.
                    database.setTransactionSuccessful();
                    // Unit.INSTANCE fills the value Callable must return, since a write has no
                    // result.
                    return Unit.INSTANCE;
                } finally {
                    // Runs on both paths, so the transaction never stays open after call() exits.
                    database.endTransaction();
                }
            }
            case 1: {
                RoomDatabase database = dao.__db;
                database.beginTransaction();
                try {
                    dao.__deletionAdapterOfMark.handle(mark);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                RoomDatabase database = dao.__db;
                database.beginTransaction();
                try {
                    dao.__updateAdapterOfMark.handle(mark);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}

/*
 * Inserts or updates one ReadStatus through the DAO's Room adapters, each inside its own
 * transaction that commits only when the adapter call returns normally, and returns Kotlin's Unit.
 * Unlike the Mark and Note write callables, it has no delete branch.
 */
package room.callable;

import androidx.room.RoomDatabase;

import com.ixrenex.labible.module.read.bean.ReadStatus;
import com.ixrenex.labible.module.read.dao.ReadStatusDao_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ReadStatusWriteCallable implements Callable {
    // 0 inserts, any other value updates the read status
    public final int kind;
    public final ReadStatusDao_Impl dao;
    public final ReadStatus readStatus;

    public ReadStatusWriteCallable(ReadStatusDao_Impl readStatusDao, ReadStatus readStatus, int kind) {
        this.kind = kind;
        this.dao = readStatusDao;
        this.readStatus = readStatus;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        ReadStatus readStatus = this.readStatus;
        ReadStatusDao_Impl dao = this.dao;
        switch (kind) {
            case 0: {
                RoomDatabase database = dao.__db;
                database.beginTransaction();
                try {
                    dao.__insertionAdapterOfReadStatus.insert(readStatus);
                    // Reached only when the insert succeeds; an exception skips it, so
                    // endTransaction rolls back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            // Kind 1 lands here as well, since this class has no delete branch.
            default: {
                RoomDatabase database = dao.__db;
                database.beginTransaction();
                try {
                    dao.__updateAdapterOfReadStatus.handle(readStatus);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Always closes the transaction, whether the update returned or threw.
                    database.endTransaction();
                }
            }
        }
    }
}

/*
 * Performs one insert, delete or update of a single Note through the DAO's Room adapters, with
 * kind choosing which, inside a transaction per call that is marked successful only after the
 * adapter returns. The result is always Kotlin's Unit.
 */
package room.callable;

import androidx.room.RoomDatabase;

import com.ixrenex.labible.module.read.bean.Note;
import com.ixrenex.labible.module.read.dao.NoteDao_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class NoteWriteCallable implements Callable {
    // 0 inserts, 1 deletes, any other value updates the note
    public final int kind;
    public final NoteDao_Impl dao;
    /**
     * Handed as is to the adapter that kind picks.
     */
    public final Note note;

    public NoteWriteCallable(NoteDao_Impl noteDao, Note note, int kind) {
        this.kind = kind;
        this.dao = noteDao;
        this.note = note;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        Note note = this.note;
        NoteDao_Impl dao = this.dao;
        switch (kind) {
            case 0: {
                RoomDatabase database = dao.__db;
                database.beginTransaction();
                try {
                    dao.__insertionAdapterOfNote.insert(note);
                    // Skipped if the adapter throws, in which case endTransaction undoes the
                    // partial write.
                    database.setTransactionSuccessful();
                    // Unit.INSTANCE supplies the value Callable requires for a write with no
                    // result.
                    return Unit.INSTANCE;
                } finally {
                    // Ends the transaction on every path, committing it only if it was marked
                    // successful.
                    database.endTransaction();
                }
            }
            case 1: {
                RoomDatabase database = dao.__db;
                database.beginTransaction();
                try {
                    dao.__deletionAdapterOfNote.handle(note);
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
                    dao.__updateAdapterOfNote.handle(note);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}

/*
 * Binds one entity object into a prepared SQLite insert statement for one of ten tables, picked by
 * an integer kind fixed at construction. Room calls createQuery to compile the statement and then
 * bind for each entity, so both methods switch on the same kind and must agree on table, column
 * order and placeholder count. Kinds 0 to 5 cover WorkManager's own tables, 6 to 8 cover
 * PrayRecord, Mark and Note, and every other value falls to ReadStatus. Nullable object fields are
 * bound as SQL NULL rather than passed to bindString or bindLong.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Data;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkTag;

import com.ixrenex.labible.module.pray.db.bean.PrayRecord;
import com.ixrenex.labible.module.read.bean.Mark;
import com.ixrenex.labible.module.read.bean.Note;
import com.ixrenex.labible.module.read.bean.ReadStatus;

/**
 * Insertion adapter for several entity tables, selected by kind.
 */

public final class EntityBinder extends EntityInsertionAdapter<Object> {
    /**
     * Selects both the SQL text and the binding branch; being final, it keeps one instance on a
     * single table, and a kind outside 0 to 8 is treated as the status table.
     */
    public final int kind;

    /**
     * The database is handed to the Room base class, which uses it to compile the statement from
     * createQuery.
     */
    public EntityBinder(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Placeholder indexes are 1-based and follow the column list in createQuery for the same kind;
     * the entity must be of the type that kind expects, or the cast throws ClassCastException.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
        case 0: {
            Dependency dependency = (Dependency)entity;
            String workSpecId = dependency.getWorkSpecId();
            // bindString does not accept null, so every nullable string is checked first and
            // written with bindNull instead.
            if (workSpecId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, workSpecId);
            }

            String prerequisiteId = dependency.getPrerequisiteId();
            if (prerequisiteId == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, prerequisiteId);
            }
            break;
        }
        case 1: {
            Preference preference = (Preference) entity;
            String key = preference.getKey();
            if (key == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, key);
            }

            // The value is a boxed Long, so a missing value becomes NULL; unboxing it straight
            // into bindLong would throw NullPointerException.
            Long value = preference.getValue();
            if (value == null) {
                statement.bindNull(2);
            } else {
                statement.bindLong(2, value);
            }
            break;
        }
        case 2: {
            SystemIdInfo systemIdInfo = (SystemIdInfo) entity;
            String workSpecId = systemIdInfo.workSpecId;
            if (workSpecId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, workSpecId);
            }

            // systemId is read as a primitive field, so it is bound as a number and never as NULL.
            statement.bindLong(2, systemIdInfo.systemId);
            break;
        }
        case 3: {
            WorkName workName = (WorkName) entity;
            String name = workName.getName();
            if (name == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, name);
            }

            String workSpecId = workName.getWorkSpecId();
            if (workSpecId == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, workSpecId);
            }
            break;
        }
        case 4: {
            WorkProgress workProgress = (WorkProgress) entity;
            String workSpecId = workProgress.getWorkSpecId();
            if (workSpecId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, workSpecId);
            }

            // The progress Data is serialized to bytes and stored as a BLOB; a null result is
            // stored as NULL.
            byte[] progress = Data.toByteArrayInternal(workProgress.getProgress());
            if (progress == null) {
                statement.bindNull(2);
            } else {
                statement.bindBlob(2, progress);
            }
            break;
        }
        case 5: {
            WorkTag workTag = (WorkTag) entity;
            String tag = workTag.getTag();
            if (tag == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, tag);
            }

            String workSpecId = workTag.getWorkSpecId();
            if (workSpecId == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, workSpecId);
            }
            break;
        }
        case 6: {
            PrayRecord prayRecord = (PrayRecord) entity;
            // The id fills the nullif(?, 0) slot of the query, so an id of 0 is inserted as NULL
            // while any other id is kept, for example id 0 gives NULL and id 7 gives 7.
            statement.bindLong(1, prayRecord.getId());
            statement.bindLong(2, prayRecord.getPrayTimestamp());
            if (prayRecord.getPrayDate() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, prayRecord.getPrayDate());
            }

            // Type and day of week are primitives, bound as integers with no null check.
            statement.bindLong(4, prayRecord.getPrayType());
            statement.bindLong(5, prayRecord.getDayOfWeek());
            break;
        }
        case 7: {
            Mark mark = (Mark) entity;
            statement.bindLong(1, mark.getId());
            if (mark.getBookId() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, mark.getBookId());
            }

            if (mark.getBookName() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, mark.getBookName());
            }

            // Chapter and row id are numbers and cannot be NULL; only the book and row strings may
            // be.
            statement.bindLong(4, mark.getChapter());
            statement.bindLong(5, mark.getRowId());
            if (mark.getRowStr() == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, mark.getRowStr());
            }

            statement.bindLong(7, mark.getUpdateTime());
            break;
        }
        case 8: {
            Note note = (Note) entity;
            statement.bindLong(1, note.getId());
            if (note.getBookId() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, note.getBookId());
            }

            if (note.getBookName() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, note.getBookName());
            }

            statement.bindLong(4, note.getChapter());
            statement.bindLong(5, note.getRowId());
            if (note.getRowStr() == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, note.getRowStr());
            }

            if (note.getContent() == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, note.getContent());
            }

            statement.bindLong(8, note.getUpdateTime());
            break;
        }
        // Any kind not listed above, not just 9, lands here and expects a ReadStatus; its five
        // values match the status column list in createQuery.
        default: {
            ReadStatus readStatus = (ReadStatus) entity;
            statement.bindLong(1, readStatus.getId());
            if (readStatus.getBookId() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, readStatus.getBookId());
            }

            statement.bindLong(3, readStatus.getChapter());
            statement.bindLong(4, readStatus.getUpdateTime());
            statement.bindLong(5, readStatus.getRow());
        }
        }

    }

    /**
     * Returns the insert SQL for this kind; each statement has as many placeholders as bind writes
     * for the same kind.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
        case 0:
            // OR IGNORE skips a row that would break a uniqueness or key constraint and keeps the
            // existing row; WorkName and WorkTag behave the same way.
            return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
        case 1:
            // OR REPLACE deletes the conflicting row and inserts the new one, so a second write
            // for the same key overwrites the first.
            return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
        case 2:
            return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
        case 3:
            return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
        case 4:
            return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
        case 5:
            return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
        case 6:
            // OR ABORT fails the statement on a constraint conflict, and nullif turns an id of 0
            // into NULL, which for an INTEGER PRIMARY KEY column lets SQLite assign the next
            // rowid.
            return "INSERT OR ABORT INTO `pray_record` (`id`,`pray_timestamp`,`pray_date`,`pray_type`,`day_of_week`) VALUES (nullif(?, 0),?,?,?,?)";
        case 7:
            return "INSERT OR ABORT INTO `mark` (`id`,`bookId`,`bookName`,`chapter`,`rowId`,`rowStr`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        case 8:
            return "INSERT OR ABORT INTO `note` (`id`,`bookId`,`bookName`,`chapter`,`rowId`,`rowStr`,`content`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
        default:
            return "INSERT OR ABORT INTO `status` (`id`,`bookId`,`chapter`,`updateTime`,`row`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }
}

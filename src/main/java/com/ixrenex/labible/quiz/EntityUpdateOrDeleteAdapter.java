/*
 * Binds entity fields to the positional parameters of one of six Room statements, chosen by the
 * integer given at construction. Kind 0 updates a quiz_info row from a QuizItem, kinds 1 and 3
 * delete a mark or note row by id, kinds 2 and 4 update a mark or note row, and any other value
 * updates a status row from a ReadStatus. Room compiles the SQL from createQuery and then calls
 * bind for each entity, so both switches must agree on the kind and on the parameter order. Each
 * UPDATE binds the id twice, once in SET and once in WHERE.
 */
package com.ixrenex.labible.quiz;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrenex.labible.module.read.bean.Mark;
import com.ixrenex.labible.module.read.bean.Note;
import com.ixrenex.labible.module.read.bean.ReadStatus;

public final class EntityUpdateOrDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Selects both the SQL text and the binding layout, and is fixed for the adapter's lifetime,
     * so one instance serves a single table and operation.
     */
    public final int kind;

    public EntityUpdateOrDeleteAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Parameter indexes start at 1 and follow the column order of the matching string in
        // createQuery; reordering one side without the other writes values into the wrong columns.
        switch (this.kind) {
            case 0:
                QuizItem quizItem = (QuizItem) obj;
                supportSQLiteStatement.bindLong(1, quizItem.getId());
                supportSQLiteStatement.bindLong(2, quizItem.getQuizIndex());
                // Each nullable String getter is checked first, so a null value becomes SQL NULL
                // through bindNull and only non-null text reaches bindString.
                if (quizItem.getQuestion() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, quizItem.getQuestion());
                }
                if (quizItem.getAnswer() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, quizItem.getAnswer());
                }
                if (quizItem.getRef() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, quizItem.getRef());
                }
                if (quizItem.getError() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, quizItem.getError());
                }
                supportSQLiteStatement.bindLong(7, quizItem.getLevel());
                supportSQLiteStatement.bindLong(8, quizItem.getCount());
                // The update time is null-checked here and becomes NULL in update_time when
                // absent, while level and count are bound straight as longs.
                if (quizItem.getUpdateTime() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, quizItem.getUpdateTime());
                }
                // Parameter 10 fills WHERE `id` = ?; parameter 1 set the same id in SET, so the
                // key keeps its current value and the statement matches exactly that row.
                supportSQLiteStatement.bindLong(10, quizItem.getId());
                return;
            // A delete needs only the primary key, so every other Mark field is ignored.
            case 1:
                supportSQLiteStatement.bindLong(1, ((Mark) obj).getId());
                return;
            case 2:
                Mark mark = (Mark) obj;
                supportSQLiteStatement.bindLong(1, mark.getId());
                if (mark.getBookId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, mark.getBookId());
                }
                if (mark.getBookName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, mark.getBookName());
                }
                supportSQLiteStatement.bindLong(4, mark.getChapter());
                supportSQLiteStatement.bindLong(5, mark.getRowId());
                if (mark.getRowStr() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, mark.getRowStr());
                }
                // Mark's update time is bound without a null check, unlike QuizItem's.
                supportSQLiteStatement.bindLong(7, mark.getUpdateTime());
                // Parameter 8 is the WHERE id of the mark update, again equal to parameter 1.
                supportSQLiteStatement.bindLong(8, mark.getId());
                return;
            case 3:
                // Deletes a note by its id alone, the single parameter of the note DELETE.
                supportSQLiteStatement.bindLong(1, ((Note) obj).getId());
                return;
            case 4:
                Note note = (Note) obj;
                supportSQLiteStatement.bindLong(1, note.getId());
                if (note.getBookId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, note.getBookId());
                }
                if (note.getBookName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, note.getBookName());
                }
                supportSQLiteStatement.bindLong(4, note.getChapter());
                supportSQLiteStatement.bindLong(5, note.getRowId());
                if (note.getRowStr() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, note.getRowStr());
                }
                if (note.getContent() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, note.getContent());
                }
                supportSQLiteStatement.bindLong(8, note.getUpdateTime());
                // Parameter 9 is the WHERE id of the note update; eight SET values come before it.
                supportSQLiteStatement.bindLong(9, note.getId());
                return;
            // Every kind other than 0 through 4 lands here, so the object must be a ReadStatus or
            // the cast throws ClassCastException.
            default:
                ReadStatus readStatus = (ReadStatus) obj;
                supportSQLiteStatement.bindLong(1, readStatus.getId());
                if (readStatus.getBookId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, readStatus.getBookId());
                }
                supportSQLiteStatement.bindLong(3, readStatus.getChapter());
                supportSQLiteStatement.bindLong(4, readStatus.getUpdateTime());
                // The status statement lists row after updateTime, so row takes position 5 and the
                // WHERE id takes position 6.
                supportSQLiteStatement.bindLong(5, readStatus.getRow());
                supportSQLiteStatement.bindLong(6, readStatus.getId());
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // UPDATE OR ABORT makes a constraint violation abort the statement and raise an
                // error instead of replacing or skipping the row.
                return "UPDATE OR ABORT `quiz_info` SET `id` = ?,`quiz_index` = ?,`question` = ?,`answer` = ?,`ref` = ?,`error` = ?,`level` = ?,`count` = ?,`update_time` = ? WHERE `id` = ?";
            case 1:
                return "DELETE FROM `mark` WHERE `id` = ?";
            case 2:
                return "UPDATE OR ABORT `mark` SET `id` = ?,`bookId` = ?,`bookName` = ?,`chapter` = ?,`rowId` = ?,`rowStr` = ?,`updateTime` = ? WHERE `id` = ?";
            case 3:
                return "DELETE FROM `note` WHERE `id` = ?";
            case 4:
                return "UPDATE OR ABORT `note` SET `id` = ?,`bookId` = ?,`bookName` = ?,`chapter` = ?,`rowId` = ?,`rowStr` = ?,`content` = ?,`updateTime` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `status` SET `id` = ?,`bookId` = ?,`chapter` = ?,`updateTime` = ?,`row` = ? WHERE `id` = ?";
        }
    }
}

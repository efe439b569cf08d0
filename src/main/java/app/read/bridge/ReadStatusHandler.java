/*
 * Kotlin Function2 callback that receives the loaded reading data and the saved ReadStatus, works
 * out which book and chapter to open, and posts the data, the page index and, when relevant, the
 * line to the ReadViewModel. Constructor values win unless they hold the defaults of an empty book
 * id or chapter 1, in which case the saved status is used.
 */
package app.read.bridge;

import com.ixrenex.labible.module.read.bean.ReadStatus;
import com.ixrenex.labible.module.read.model.ReaderManager;
import com.ixrenex.labible.module.read.viewmodel.ReadViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReadStatusHandler implements Function2 {
    public final ReadViewModel readViewModel;
    public final String bookId;
    public final int chapterNumber;

    public ReadStatusHandler(String bookId, int chapterNumber, ReadViewModel readViewModel) {
        this.bookId = bookId;
        this.chapterNumber = chapterNumber;
        this.readViewModel = readViewModel;
    }

    @Override
    public final Object invoke(Object dataList, Object statusObject) {
        List list = (List) dataList;
        ReadStatus readStatus = (ReadStatus) statusObject;
        
        // Fall back to the saved reading position when no explicit book or chapter was requested
        String bookId = this.bookId;
        // An empty requested id takes the saved one; if the saved id is also empty, bookId stays
        // the empty string.
        if (bookId.length() <= 0) {
            bookId = (readStatus.getBookId().length() > 0) ? readStatus.getBookId() : "";
        }

        int chapter = this.chapterNumber;
        // Chapter 1 counts as not requested: a request for 1 with saved chapter 5 opens 5, while a
        // request for 3 opens 3 whatever is saved.
        if (chapter == 1 && readStatus.getChapter() != 1) {
            chapter = readStatus.getChapter();
        }

        Integer chapterIndex = ReaderManager.INSTANCE.getChapterIndexInAllData(bookId, chapter);
        // A null lookup result, meaning no index was found, falls back to page 0.
        int pageIndex = chapterIndex != null ? chapterIndex.intValue() : 0;

        ReadViewModel vm = this.readViewModel;
        vm.data.postValue(list);
        vm.page.postValue(pageIndex);
        if (readStatus.getRow() > 1) {
            vm.line.postValue(readStatus.getRow() - 1);
        }
        return Unit.INSTANCE;
    }
}

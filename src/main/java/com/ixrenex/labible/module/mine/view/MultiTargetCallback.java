/*
 * Shares one Function1 among several unrelated owners. The receiver is held as a plain Object and
 * cast to whatever type the chosen branch needs, such as a view model, fragment, dialog, activity,
 * list or another Function1. Most branches forward to a static handler on that type. Branches 9
 * and 10 instead map a list of stored records to UI items and post the result through postValue,
 * and branch 6 posts its list unchanged. A receiver or argument of the wrong type for its branch
 * fails with ClassCastException when invoke runs, not at construction.
 */
package com.ixrenex.labible.module.mine.view;

import android.view.View;

import com.ixrenex.labible.module.home.data.PrayUIData;
import com.ixrenex.labible.module.mine.data.BookmarkUIData;
import com.ixrenex.labible.module.mine.data.BookmarkUIDataKt;
import com.ixrenex.labible.module.mine.data.NoteUIData;
import com.ixrenex.labible.module.mine.data.NoteUIDataKt;
import com.ixrenex.labible.module.mine.viewmodel.BookmarkViewModel;
import com.ixrenex.labible.module.mine.viewmodel.NoteViewModel;
import com.ixrenex.labible.module.pray.BaseResultActivity;
import com.ixrenex.labible.module.pray.DevotionActivity;
import com.ixrenex.labible.module.pray.PrayActivity;
import com.ixrenex.labible.module.pray.data.DevotionUIData;
import com.ixrenex.labible.module.read.bean.BookKt;
import com.ixrenex.labible.module.read.bean.Chapter;
import com.ixrenex.labible.module.read.bean.Mark;
import com.ixrenex.labible.module.read.bean.Note;
import com.ixrenex.labible.module.read.model.ReaderManager;
import com.ixrenex.labible.module.read.view.ChapterFragment;
import com.ixrenex.labible.module.read.viewmodel.ReadViewModel;
import com.ixrenex.labible.player.BibleReadingStyleDialog;
import com.ixrenex.labible.player.BibleReadingUtil;
import com.ixrenex.labible.player.BibleReadingViewModel;
import com.ixrenex.labible.quiz.QuizEntryFragment;
import com.ixrenex.labible.widget.DefaultToolbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiTargetCallback
implements Function1 {
    public final int branch;
    /**
     * The expected type of this owner depends on the branch, so the two must be chosen together
     * when the callback is constructed.
     */
    public final Object receiver;

    public MultiTargetCallback(Object object, int n) {
        this.branch = n;
        this.receiver = object;
    }

    @Override
    public final Object invoke(Object object) {
        // Branch 0 drops out of the switch to the final return. Any value outside 0 to 12 goes to
        // the reading-state handler on ReadViewModel.
        switch (this.branch) {
            default: {
                return ReadViewModel.onReadingStateChanged((ReadViewModel)this.receiver, (BibleReadingUtil.STATE)object);
            }
            case 12: {
                return ReaderManager.notifyChapterRead((Function1)this.receiver, (Chapter)object);
            }
            case 11: {
                return BookKt.addLine((ArrayList)this.receiver, (String)object);
            }
            case 10: {
                // Converts each Note to a NoteUIData in iteration order. An empty input skips the
                // loop but still posts a new empty list instead of being ignored.
                List mutableList = (List)object;
                ArrayList<NoteUIData> arrayList = new ArrayList<NoteUIData>();
                if (!mutableList.isEmpty()) {
                    Iterator iterator = mutableList.iterator();
                    while (iterator.hasNext()) {
                        arrayList.add(NoteUIDataKt.toNotUIData((Note)iterator.next()));
                    }
                }
                ((NoteViewModel)this.receiver)._noteList.postValue(arrayList);
                // Returns Unit.INSTANCE because a Function1 caller expects a value; the result
                // carries no data.
                return Unit.INSTANCE;
            }
            case 9: {
                // Uses the same mapping as branch 10, but turns Mark records into BookmarkUIData
                // for the bookmark list. An empty input likewise posts an empty list.
                List mutableList = (List)object;
                ArrayList<BookmarkUIData> arrayList = new ArrayList<BookmarkUIData>();
                if (!mutableList.isEmpty()) {
                    Iterator iterator = mutableList.iterator();
                    while (iterator.hasNext()) {
                        arrayList.add(BookmarkUIDataKt.toBookmarkUIData((Mark)iterator.next()));
                    }
                }
                ((BookmarkViewModel)this.receiver)._bookmarkList.postValue(arrayList);
                return Unit.INSTANCE;
            }
            case 8: {
                return DefaultToolbar.onIconClick((DefaultToolbar)this.receiver, (View)object);
            }
            case 7: {
                return QuizEntryFragment.launchQuizGame((QuizEntryFragment)this.receiver, (View)object);
            }
            // Unlike branches 9 and 10, this posts the incoming list object itself, with no
            // mapping.
            case 6: {
                ((BibleReadingViewModel)this.receiver).getRowData().postValue((List)object);
                return Unit.INSTANCE;
            }
            case 5: {
                return BibleReadingStyleDialog.onContentClicked((BibleReadingStyleDialog)this.receiver, (View)object);
            }
            case 4: {
                return ChapterFragment.onRowDataChanged((ChapterFragment)this.receiver, (Triple)object);
            }
            case 3: {
                return PrayActivity.dispatchData((PrayActivity)this.receiver, (PrayUIData)object);
            }
            case 2: {
                return DevotionActivity.onDevotionDataChanged((DevotionActivity)this.receiver, (DevotionUIData)object);
            }
            case 1: {
                return BaseResultActivity.onThisWeekDataChanged((BaseResultActivity)this.receiver, (List)object);
            }
            case 0: 
        }
        return PermissionActivity.openNotificationSettings((PermissionActivity)this.receiver, (View)object);
    }
}

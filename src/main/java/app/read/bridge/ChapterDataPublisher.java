/*
 * Kotlin Function3 callback that packs its three arguments into one Triple of a List and two Maps.
 * It posts that Triple to the ChapterViewModel's data field and returns Unit.
 */
package app.read.bridge;

import com.ixrenex.labible.module.read.viewmodel.ChapterViewModel;

import java.util.List;
import java.util.Map;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ChapterDataPublisher implements Function3 {

    public final ChapterViewModel viewModel;

    public ChapterDataPublisher(ChapterViewModel chapterViewModel) {
        this.viewModel = chapterViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object contentList, Object verseMapping, Object noteList) {
        // Each argument is cast without a check, so a wrong type throws ClassCastException here
        // before anything is posted.
        this.viewModel.data.postValue(new Triple<>((List) contentList, (Map) verseMapping, (Map) noteList));
        return Unit.INSTANCE;
    }
}

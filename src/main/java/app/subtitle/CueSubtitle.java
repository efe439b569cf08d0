/*
 * Subtitle with a single event at time 0, after which it shows its cue list: one cue, or none for
 * EMPTY.
 */
package app.subtitle;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;

public final class CueSubtitle implements Subtitle {

    public static final CueSubtitle EMPTY = new CueSubtitle();

    public final List<Cue> cues;

    public CueSubtitle(Cue text) {
        this.cues = Collections.singletonList(text);
    }

    public CueSubtitle() {
        this.cues = Collections.emptyList();
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index == 0);
        return 0;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Before time 0 the next event is index 0; from 0 on there is none, so -1, for example -5
        // gives 0 and 10 gives -1.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? cues : Collections.emptyList();
    }
}

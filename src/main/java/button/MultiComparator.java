/*
 * Provides three comparison orders in one Comparator, chosen by a selector, with the owner object
 * supplying what each order needs. Selector 0 orders buttons using the toggle group, selector 1
 * orders keys using the builder's buffer, and any other value orders map entries using a delegate
 * comparator.
 */
package button;

import androidx.emoji2.text.flatbuffer.FlexBuffersBuilder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;
import java.util.Map;
import java.util.Objects;

public final class MultiComparator implements Comparator {
    public final int selector;
    public final Object owner;

    public MultiComparator(Object owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (selector) {
            case 0: {
                MaterialButton a = (MaterialButton) o1;
                MaterialButton b = (MaterialButton) o2;
                // False sorts before true, so unchecked buttons come first, then unpressed before
                // pressed. Ties fall back to child index: two unchecked, unpressed buttons at
                // indexes 3 and 1 compare as 1, so the button at index 1 sorts first.
                int result = Boolean.valueOf(a.isChecked()).compareTo(Boolean.valueOf(b.isChecked()));
                if (result == 0) {
                    result = Boolean.valueOf(a.isPressed()).compareTo(Boolean.valueOf(b.isPressed()));
                    if (result == 0) {
                        MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) owner;
                        result = Integer.valueOf(group.indexOfChild(a)).compareTo(Integer.valueOf(group.indexOfChild(b)));
                    }
                }
                return result;
            }
            case 1: {
                androidx.emoji2.text.flatbuffer.c_2 a = (androidx.emoji2.text.flatbuffer.c_2) o1;
                androidx.emoji2.text.flatbuffer.c_2 b = (androidx.emoji2.text.flatbuffer.c_2) o2;
                // The scan through bb starts at each operand's e value.
                int i = a.e;
                int j = b.e;
                // Compares the zero-terminated keys byte by byte
                while (true) {
                    FlexBuffersBuilder builder = (FlexBuffersBuilder) owner;
                    byte charA = builder.bb.get(i);
                    byte charB = builder.bb.get(j);
                    // The scan stops at the first key's zero byte. Equal keys return 0, and if the
                    // second key goes on, the result is 0 minus its next byte, which is negative
                    // for a positive byte.
                    if (charA == 0) return charA - charB;
                    i++;
                    j++;
                    // Keys "ab" and "ac" differ at the second byte and return 'b' - 'c' = -1.
                    if (charA != charB) return charA - charB;
                }
            }
            default: {
                Map.Entry a = (Map.Entry) o1;
                Map.Entry b = (Map.Entry) o2;
                // A null entry fails here with NullPointerException before any key is read.
                Objects.requireNonNull(a);
                Objects.requireNonNull(b);
                Object keyA = a.getKey();
                Object keyB = b.getKey();
                // The order is entirely that of the owner comparator applied to the keys; the
                // values are ignored.
                return ((Comparator) owner).compare(keyA, keyB);
            }
        }
    }
}

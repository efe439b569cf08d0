/*
 * A function object that returns the characters of text covered by an inclusive range, whatever
 * the mode.
 */
package kotlin.text

internal class RangeSubstring(private val text: CharSequence, private val mode: Int) : (IntRange) -> CharSequence {
    override fun invoke(range: IntRange): CharSequence = when (mode) {
        0 -> text.substring(range)
        else -> text.substring(range)
    }
}

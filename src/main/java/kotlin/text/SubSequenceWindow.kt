/*
 * Passes block the subsequence of up to count characters from a numeric start index, clipping the
 * end at the text length.
 */
package kotlin.text

internal class SubSequenceWindow(private val text: CharSequence, private val count: Int, private val block: (CharSequence) -> Any?) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        val start = (index as Number).toInt()
        val end = start + count
        return block(text.subSequence(start, if (end < 0 || end > text.length) text.length else end))
    }
}

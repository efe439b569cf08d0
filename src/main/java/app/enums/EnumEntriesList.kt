/*
 * Presents an enum's values array as a read-only, serializable List that also implements
 * EnumEntries, looking elements up by ordinal instead of scanning.
 */
package app.enums

import java.io.Serializable
import kotlin.collections.AbstractList
import kotlin.enums.EnumEntries

class EnumEntriesList<T : Enum<T>> (val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int get() = entries.size
    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }
    /**
     * Reads only the slot at the element's ordinal and compares by identity, so both checks take
     * constant time; no other slot is examined.
     */
    override fun contains(element: T): Boolean = element.ordinal.let { entries.getOrNull(it) === element }
    override fun indexOf(element: T): Int = element.ordinal.let { if (entries.getOrNull(it) === element) it else -1 }
    override fun lastIndexOf(element: T): Int = indexOf(element)
}

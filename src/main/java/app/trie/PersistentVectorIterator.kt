/*
 * Iterates a trie of 32-way nodes, keeping in path one node per level from the root down to the
 * current leaf array. next and previous move index by one and refill only the levels whose 5-bit
 * digit rolled over. atEnd marks index == size, and in that state path stays on the last element
 * so previous can return it without refilling.
 */
package app.trie

import java.util.NoSuchElementException

import reflect.runtime.TrieBitOps

internal class PersistentVectorIterator(
    root: Array<Any?>,
    offset: Int,
    size: Int,
    height: Int,
) : TrieIteratorBase(offset, size) {

    private var height = height
    private var path = arrayOfNulls<Any>(height)
    /**
     * Starting at the end fills path for offset - 1, because no leaf slot exists at size itself.
     */
    private var atEnd = (offset == size)

    init {
        path[0] = root
        fillPath(offset - if (atEnd) 1 else 0, 1)
    }

    @Suppress("UNCHECKED_CAST")
    private fun currentValue(): Any {
        // The low 5 bits select the slot in the leaf; for example, index 37 gives slot 5.
        val childIndex = index and 0x1f
        return (path[height - 1] as Array<Any>)[childIndex]
    }

    // Each trie level consumes 5 bits of the index (32 children per node).
    @Suppress("UNCHECKED_CAST")
    private fun fillPath(pathIndex: Int, startHeight: Int) {
        var h = startHeight
        // shift is the bit position of the digit for level startHeight; with height 3 and
        // startHeight 1 it starts at 10.
        var shift = (height - startHeight) * 5

        while (h < height) {
            val node = path[h - 1] as Array<Any?>
            val childIndex = TrieBitOps.indexAtShift(pathIndex, shift)
            path[h] = node[childIndex]

            shift -= 5
            h++
        }
    }

    private fun alignPath(gap: Int) {
        var shift = 0
        // This counts the low digits equal to gap, which is 0 after a forward carry and 31 after a
        // backward borrow. For index 64 the lowest digit is 0 and the next is 2, so shift stops at
        // 5 and only the leaf level is refilled.
        while (TrieBitOps.indexAtShift(index, shift) == gap) {
            shift += 5
        }
        if (shift > 0) {
            val alignHeight = height - 1 - shift / 5
            fillPath(index, alignHeight + 1)
        }
    }

    override fun next(): Any? {
        if (!hasNext())
            throw NoSuchElementException()
        val res = currentValue()
        ++index
        // Reaching size leaves path on the last element instead of aligning it to a slot that does
        // not exist.
        if (index == size)
            atEnd = true
        else
            alignPath(0)
        return res
    }

    override fun previous(): Any {
        if (!hasPrevious())
            throw NoSuchElementException()
        --index
        // Coming back from the end needs no realignment, because path still points at the last
        // element.
        if (atEnd) {
            atEnd = false
            return currentValue()
        } else {
            alignPath(31)
            return currentValue()
        }
    }
}

/*
 * Iterates both ways over a trie of arrays that uses 5 bits of the index per level. path holds the
 * arrays from the root to the current leaf. The constructor fills path for the start index, and
 * next and previous refill only the levels that moveToLeaf finds changed.
 */
package collections.immutable.trie

import java.util.NoSuchElementException

import bits.BitSegments

internal class ImmutableTrieIterator(buffer: Array<Any?>, index: Int, size: Int, private var depth: Int) : TrieIterator(index, size) {
    private var path = arrayOfNulls<Any>(depth)
    /**
     * At index == size the path is built for the last element, so previous can return it at once.
     */
    private var reachedEnd = index == size

    init {
        path[0] = buffer
        fillPath(index - if (reachedEnd) 1 else 0, 1)
    }

    private fun currentValue(): Any? {
        return (path[depth - 1] as Array<Any?>)[index and 0x1f]
    }

    private fun fillPath(index: Int, startingDepth: Int) {
        // Uses the higher 5-bit groups first: with depth 3 and start level 1, the shifts are 10
        // and then 5.
        var shift = (depth - startingDepth) * 5

        for (reverseDepth in startingDepth until depth) {
            path[reverseDepth] = (path[reverseDepth - 1] as Array<Any?>)[BitSegments.segmentAt(index, shift)]
            shift -= 5
        }
    }

    private fun moveToLeaf(reverseDepth: Int) {
        var i = 0

        while (BitSegments.segmentAt(this.index, i) == reverseDepth) {
            i += 5
        }

        // If only the lowest group matched (i = 5), fillPath starts at depth - 1 and refills just
        // the leaf array.
        if (i > 0) {
            val newDepth = depth - (i / 5) - 1
            fillPath(this.index, newDepth + 1)
        }
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val value = currentValue()
        index++

        if (index == size) reachedEnd = true
        else moveToLeaf(0)

        return value
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        index--

        return if (reachedEnd) {
            reachedEnd = false
            currentValue()
        } else {
            // 31 is the highest slot in a leaf array.
            moveToLeaf(31)
            currentValue()
        }
    }
}

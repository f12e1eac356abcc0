package com.qualeren.sdk.internal.framework.database

/** The position in [columnNames] of each name of each group; -1 where a name is absent. */
fun resolveColumnGroups(columnNames: Array<String>, groups: Array<Array<String>>): Array<IntArray> {
    val used = BooleanArray(columnNames.size)
    return Array(groups.size) { g ->
        IntArray(groups[g].size) { n ->
            // A name that several joined tables share (rowid) goes to the first group asking for it
            // at its first unused position.
            val index = columnNames.indices.firstOrNull { !used[it] && columnNames[it] == groups[g][n] }
                ?: columnNames.indexOf(groups[g][n])
            if (index >= 0) used[index] = true
            index
        }
    }
}

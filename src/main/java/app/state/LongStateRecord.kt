/*
 * Snapshot state record holding one Long; create copies it, assign takes it from another record.
 */
package app.state

import androidx.compose.runtime.snapshots.StateRecord

class LongStateRecord(split: Long) : StateRecord() {
    var value: Long = split
    override fun assign(other: StateRecord) {
        value = (other as LongStateRecord).value
    }

    override fun create(): StateRecord = LongStateRecord(value)
}

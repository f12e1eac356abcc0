/*
 * Snapshot state record holding one Float; create copies it, assign takes it from another record.
 */
package app.state

import androidx.compose.runtime.snapshots.StateRecord

class FloatStateRecord(split: Float) : StateRecord() {
    var value: Float = split
    override fun assign(other: StateRecord) {
        value = (other as FloatStateRecord).value
    }

    override fun create(): StateRecord = FloatStateRecord(value)
}

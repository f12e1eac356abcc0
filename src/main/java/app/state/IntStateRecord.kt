/*
 * Snapshot state record holding one Int; create copies it, assign takes it from another.
 */
package app.state

import androidx.compose.runtime.snapshots.StateRecord

class IntStateRecord(split: Int) : StateRecord() {
    var value: Int = split
    override fun assign(other: StateRecord) {
        value = (other as IntStateRecord).value
    }

    override fun create(): StateRecord = IntStateRecord(value)
}

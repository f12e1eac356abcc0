/*
 * Snapshot state record holding one nullable reference; create and assign copy the reference, not
 * the object.
 */
package app.state

import androidx.compose.runtime.snapshots.StateRecord

class ObjectStateRecord(value: Any?) : StateRecord() {
    var value: Any? = value
    override fun assign(other: StateRecord) {
        value = (other as ObjectStateRecord).value
    }

    override fun create(): StateRecord = ObjectStateRecord(value)
}

/*
 * Applies one consent choice to the view model's shared state as an atomic read-modify-write. Each
 * branch copies the current state and flips one flag or sets allAllowed. It then passes the copy
 * through updateState and publishes it with compareAndSet, looping until no other write has landed
 * in between.
 */
package app.compose

/**
 * Toggle handlers of the consent screen:
 * 0 = privacy policy read, 1 = data collection, 2 = third party sharing, 3 = allow all.
 */
class ConsentToggleAction(private val contract: CollectDataContract, private val index: Int) : () -> Unit {
    override fun invoke() {
        // The contract must be a CollectDataViewModel, or this cast throws.
        val collectDataViewModel = contract as CollectDataViewModel
        val mutableState = collectDataViewModel.mutableState
        when (index) {
            0 -> {
                // Toggling a single option clears the "allow all" choice.
                while (true) {
                    val old = mutableState.value
                    // updateState runs inside the retry loop, so it can run more than once for a
                    // single tap.
                    if (mutableState.compareAndSet(old, collectDataViewModel.updateState(old.copy(privacyPolicyRead = !old.privacyPolicyRead, allAllowed = false)))) {
                        break
                    }
                }
            }
            1 -> {
                while (true) {
                    val old = mutableState.value
                    if (mutableState.compareAndSet(old, collectDataViewModel.updateState(old.copy(dataCollectionAllowed = !old.dataCollectionAllowed, allAllowed = false)))) {
                        break
                    }
                }
            }
            2 -> {
                while (true) {
                    val old = mutableState.value
                    if (mutableState.compareAndSet(old, collectDataViewModel.updateState(old.copy(thirdPartySharingAllowed = !old.thirdPartySharingAllowed, allAllowed = false)))) {
                        break
                    }
                }
            }
            else -> {
                // Index 3 and any higher value only set allAllowed to true, and the copy leaves
                // the three single flags untouched. Because it sets rather than flips, a second
                // tap builds the same copy.
                while (true) {
                    val old = mutableState.value
                    if (mutableState.compareAndSet(old, collectDataViewModel.updateState(old.copy(allAllowed = true)))) {
                        break
                    }
                }
            }
        }
    }
}

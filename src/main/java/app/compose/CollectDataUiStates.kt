@file:JvmName("CollectDataUiStates")

package app.compose

/** A copy of this state with the given flags changed (Kotlin's form of copy$default). */
fun CollectDataUiState.copy(
    continueButtonEnabled: Boolean = this.continueButtonEnabled,
    privacyPolicyRead: Boolean = this.privacyPolicyRead,
    showDataCollectionOption: Boolean = this.showDataCollectionOption,
    dataCollectionAllowed: Boolean = this.dataCollectionAllowed,
    thirdPartySharingAllowed: Boolean = this.thirdPartySharingAllowed,
    allAllowed: Boolean = this.allAllowed,
): CollectDataUiState =
    CollectDataUiState(
        continueButtonEnabled,
        privacyPolicyRead,
        showDataCollectionOption,
        dataCollectionAllowed,
        thirdPartySharingAllowed,
        allAllowed,
    )

/*
 * Holds the six boolean flags of a data-collection consent screen as an immutable value, with
 * equality, hashing and text built from all six fields. A changed state is made through
 * copy$default, which takes a full set of new values plus a bit mask that picks which fields to
 * carry over from an existing state. That lets a caller replace some fields and keep the rest, as
 * CollectDataViewModel.updateState does.
 */
package app.compose;

public final class CollectDataUiState {
    public final boolean continueButtonEnabled;
    public final boolean privacyPolicyRead;
    public final boolean showDataCollectionOption;
    public final boolean dataCollectionAllowed;
    public final boolean thirdPartySharingAllowed;
    public final boolean allAllowed;

    /**
     * Stores the flags exactly as given; no flag is derived from another, so a state such as
     * allAllowed true with dataCollectionAllowed false can exist.
     */
    public CollectDataUiState(boolean continueButtonEnabled, boolean privacyPolicyRead, boolean showDataCollectionOption,
            boolean dataCollectionAllowed, boolean thirdPartySharingAllowed, boolean allAllowed) {
        this.continueButtonEnabled = continueButtonEnabled;
        this.privacyPolicyRead = privacyPolicyRead;
        this.showDataCollectionOption = showDataCollectionOption;
        this.dataCollectionAllowed = dataCollectionAllowed;
        this.thirdPartySharingAllowed = thirdPartySharingAllowed;
        this.allAllowed = allAllowed;
    }

    // Each set bit of mask keeps the value of the source state for that field, in declaration order.
    public static CollectDataUiState copy$default(CollectDataUiState state, boolean continueButtonEnabled,
            boolean privacyPolicyRead, boolean showDataCollectionOption, boolean dataCollectionAllowed,
            boolean thirdPartySharingAllowed, boolean allAllowed, int mask) {
        // Mask example: 4 keeps only showDataCollectionOption from state and takes the other five
        // arguments as passed; 0 uses every argument; 63 reproduces state.
        if ((mask & 1) != 0) {
            continueButtonEnabled = state.continueButtonEnabled;
        }
        if ((mask & 2) != 0) {
            privacyPolicyRead = state.privacyPolicyRead;
        }
        if ((mask & 4) != 0) {
            showDataCollectionOption = state.showDataCollectionOption;
        }
        if ((mask & 8) != 0) {
            dataCollectionAllowed = state.dataCollectionAllowed;
        }
        if ((mask & 16) != 0) {
            thirdPartySharingAllowed = state.thirdPartySharingAllowed;
        }
        if ((mask & 32) != 0) {
            allAllowed = state.allAllowed;
        }
        // A new instance is returned even when every bit is set, so the result equals the source
        // but is never the same object.
        return new CollectDataUiState(continueButtonEnabled, privacyPolicyRead, showDataCollectionOption,
                dataCollectionAllowed, thirdPartySharingAllowed, allAllowed);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false; the class is
        // final, so no subclass can make equality one-sided.
        if (!(other instanceof CollectDataUiState)) {
            return false;
        }
        CollectDataUiState that = (CollectDataUiState) other;
        return continueButtonEnabled == that.continueButtonEnabled
                && privacyPolicyRead == that.privacyPolicyRead
                && showDataCollectionOption == that.showDataCollectionOption
                && dataCollectionAllowed == that.dataCollectionAllowed
                && thirdPartySharingAllowed == that.thirdPartySharingAllowed
                && allAllowed == that.allAllowed;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order, using Boolean.hashCode values
        // 1231 for true and 1237 for false, so states equal under equals always hash alike.
        int result = Boolean.hashCode(continueButtonEnabled);
        result = result * 31 + Boolean.hashCode(privacyPolicyRead);
        result = result * 31 + Boolean.hashCode(showDataCollectionOption);
        result = result * 31 + Boolean.hashCode(dataCollectionAllowed);
        result = result * 31 + Boolean.hashCode(thirdPartySharingAllowed);
        return result * 31 + Boolean.hashCode(allAllowed);
    }

    @Override
    public final String toString() {
        return "CollectDataUIState(continueButtonEnabled=" + continueButtonEnabled + ", privacyPolicyRead=" + privacyPolicyRead
                + ", showDataCollectionOption=" + showDataCollectionOption + ", dataCollectionAllowed=" + dataCollectionAllowed
                + ", thirdPartySharingAllowed=" + thirdPartySharingAllowed
                + ", allAllowed=" + allAllowed + ")";
    }
}

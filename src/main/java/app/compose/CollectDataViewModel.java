/*
 * Keeps the consent screen's state in a MutableStateFlow that starts with every flag false and
 * hands it out read-only through getState. updateState takes a state and returns a normalized one:
 * allAllowed is folded into the individual flags, showDataCollectionOption is carried over
 * unchanged, and allAllowed is recomputed using the injected check. updateState only returns the
 * new state; writing it to the flow is left to the caller.
 */
package app.compose;

import kotlinx.coroutines.flow.FlowKt;
import app.analytics2.Analytics;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function0;
import app.keyboard2.OnboardingPreferences;

public final class CollectDataViewModel implements CollectDataContract {
    public final Analytics analytics;
    public final OnboardingPreferences preferences;
    public final Function0<Boolean> thirdPartyCheck;
    public final MutableStateFlow<CollectDataUiState> mutableState;
    public final StateFlow<CollectDataUiState> uiState;

    public CollectDataViewModel(Analytics analytics, OnboardingPreferences onboardingPreferences) {
        // The check is fixed to AdvancedTrackingProvider.INSTANCE; the constructor takes no
        // parameter for it.
        Function0<Boolean> defaultCheck = AdvancedTrackingProvider.INSTANCE;
        // Only analytics is null-checked, and the check runs before any field is assigned.
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
        this.preferences = onboardingPreferences;
        this.thirdPartyCheck = defaultCheck;
        MutableStateFlow<CollectDataUiState> sharedFlow = StateFlowKt.MutableStateFlow(
                new CollectDataUiState(false, false, false, false, false, false)
        );
        this.mutableState = sharedFlow;
        // The read-only view stops collectors from setting values, so writes go only through
        // mutableState.
        uiState = FlowKt.asStateFlow(mutableState);
    }

    /** The screen state as the consent screen's continue action reads it. */
    public final StateFlow<CollectDataUiState> getState() {
        return uiState;
    }

    // "All allowed" turns on every option; continuing needs the policy read, third-party sharing
    // allowed and, when the check asks for it, data collection allowed.
    public final CollectDataUiState updateState(CollectDataUiState copy) {
        // The nested test leaves third-party sharing true when either thirdPartySharingAllowed or
        // allAllowed is set, and false only when both are false.
        boolean thirdPartySharing = true;
        boolean policyRead = copy.privacyPolicyRead || copy.allAllowed;
        boolean dataCollection = copy.dataCollectionAllowed || copy.allAllowed;
        if (!copy.thirdPartySharingAllowed) {
            if (copy.allAllowed) {
            } else {
                thirdPartySharing = false;
            }
        }
        // Mask 4 keeps showDataCollectionOption from copy, so the false passed for it is ignored;
        // continueButtonEnabled becomes policyRead. Example: privacyPolicyRead and
        // thirdPartySharingAllowed true, dataCollectionAllowed false, check returns true gives
        // continueButtonEnabled true and allAllowed true && (false || false) && true = false. The
        // check runs only when policyRead is true and dataCollection is false.
        return CollectDataUiState.copy$default(copy, policyRead, policyRead, false, dataCollection, thirdPartySharing, policyRead && (dataCollection || !(Boolean) this.thirdPartyCheck.invoke()) && thirdPartySharing, 4);
    }
}

/*
 * Builds the enabled keyboard languages as SettingsSubtype entries, one per enabled subtype. Each
 * entry is flagged as additional when its key also appears among the manager's input method
 * subtypes. invoke reads both lists from the RichInputMethodManager singleton and gathers the keys
 * of the second list into a set. It then walks the enabled list, marking each entry by looking up
 * its key in that set.
 */
package app.ime.bridge;

import android.view.inputmethod.InputMethodSubtype;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;
import com.qualeren.keyboard.inputmethod.latin.common.CollectionUtils;
import com.qualeren.keyboard.inputmethod.latin.settings.ImeLanguagesProvider;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsSubtype;
import com.qualeren.keyboard.inputmethod.latin.utils.AdditionalSubtypeUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ImeLanguagesProviderImpl implements ImeLanguagesProvider {
    public final ImeServicesStub owner;

    public ImeLanguagesProviderImpl(ImeServicesStub imeServicesStub) {
        this.owner = imeServicesStub;
    }

    @Override
    public final ArrayList invoke() {
        // Throws if the owner is null; the owner is used for nothing else.
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        RichInputMethodManager richInputMethodManager = RichInputMethodManager.instance;
        richInputMethodManager.ensureInitialized();
        List enabledSubtypes = richInputMethodManager.getEnabledInputMethodSubtypeList();
        List inputMethodSubtypes = richInputMethodManager.getInputMethodSubtypes();
        ArrayList settingsSubtypes = new ArrayList();
        for (InputMethodSubtype subtype : (List<InputMethodSubtype>) inputMethodSubtypes) {
            settingsSubtypes.add(new SettingsSubtype(subtype));
        }
        // One subtype per input method subtype, taken from each wrapper's subtype field, in the
        // same order.
        ArrayList list = new ArrayList();
        for (SettingsSubtype settingsSubtype : (ArrayList<SettingsSubtype>) settingsSubtypes) {
            list.add(settingsSubtype.subtype);
        }
        ArrayList result = new ArrayList();
        ArrayList list2 = new ArrayList();
        // With an empty list no keys are gathered, so every enabled entry gets isAdditional false.
        if (!CollectionUtils.isNullOrEmpty(list)) {
            for (InputMethodSubtype subtype : (ArrayList<InputMethodSubtype>) list) {
                list2.add(AdditionalSubtypeUtils.getSubtypeKey(subtype));
            }
        }
        // The set drops duplicate keys and turns each lookup below into a hash check.
        HashSet additionalKeys = new HashSet<>(list2);
        for (InputMethodSubtype inputMethodSubtype : (List<InputMethodSubtype>) enabledSubtypes) {
            SettingsSubtype settingsSubtype = new SettingsSubtype(inputMethodSubtype);
            settingsSubtype.isAdditional = additionalKeys.contains(AdditionalSubtypeUtils.getSubtypeKey(inputMethodSubtype));
            result.add(settingsSubtype);
        }
        // An empty enabled list yields an empty result; an enabled subtype that appears twice
        // yields two entries.
        return result;
    }
}

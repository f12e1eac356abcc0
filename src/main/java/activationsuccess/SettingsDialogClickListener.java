/*
 * Handles the two buttons of a settings dialog. Action 0 records the SETTINGS event and opens the
 * system app-details settings screen for this package; any other action records CANCEL and
 * dismisses the dialog. Both paths then run the fragment's onPermissionGranted callback, but only
 * when callbackReady is set.
 */
package activationsuccess;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ActivationSuccessFragment fragment;

    public SettingsDialogClickListener(ActivationSuccessFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        ActivationSuccessFragment fragment = this.fragment;
        switch (action) {
            case 0:
                int defaultValue = ActivationSuccessFragment.defaultValue;
                bh.e_2.t(fragment, "this$0");
                fragment.trackEvent(AutoClearedValue.SETTINGS);
                // The package URI carries this app's own package name, which tells the app-details
                // settings screen which app to show.
                Uri uri = Uri.fromParts("package", fragment.requireContext().getPackageName(), null);
                bh.e_2.s(uri, "fromParts(...)");
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addFlags(268435456);
                intent.setData(uri);
                fragment.startActivity(intent);
                // The callback runs as soon as startActivity returns, so it fires while the
                // settings screen is being launched, not after the user comes back.
                if (fragment.callbackReady) {
                    ((nm.a_2) fragment.onPermissionGranted).invoke();
                    return;
                }
                return;
            default:
                int defaultValue2 = ActivationSuccessFragment.defaultValue;
                bh.e_2.t(fragment, "this$0");
                fragment.trackEvent(AutoClearedValue.CANCEL);
                dialog.dismiss();
                if (fragment.callbackReady) {
                    ((nm.a_2) fragment.onPermissionGranted).invoke();
                    return;
                }
                return;
        }
    }
}

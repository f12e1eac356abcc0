/*
 * Fragment lifecycle callbacks that run just before a fragment attaches. Fragments implementing
 * DialogLifecycleListener get Dagger's AndroidSupportInjection.inject at that point, so their
 * injected members are set before attach-time code uses them. Any other fragment returns without
 * injection. A null manager, fragment or context is rejected by Kotlin's checkNotNullParameter
 * before the type test.
 */
package app.errors;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import fragments.DialogLifecycleListener;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * Read only by the switch in onFragmentPreAttached; the value is kept but has no effect on the
     * outcome.
     */
    public final int kind;

    public FragmentCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFragmentPreAttached(FragmentManager fm, Fragment fragment, Context context) {
        // Both branches are identical, so any kind value gives the same result: checks on all
        // three arguments, then AndroidSupportInjection.inject for listener fragments.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(fm, "fragmentManager");
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Intrinsics.checkNotNullParameter(context, "context");
                if (fragment instanceof DialogLifecycleListener) {
                    dagger.android.support.AndroidSupportInjection.inject(fragment);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(fm, "fragmentManager");
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Intrinsics.checkNotNullParameter(context, "context");
                if (fragment instanceof DialogLifecycleListener) {
                    dagger.android.support.AndroidSupportInjection.inject(fragment);
                    return;
                }
                return;
        }
    }
}

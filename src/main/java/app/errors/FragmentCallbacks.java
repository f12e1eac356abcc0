package app.errors;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.h0_2;

import fragments.DialogLifecycleListener;

import activation.ui.Intrinsics;

/**
 * Callbacks act only on fragments that implement DialogLifecycleListener; every other fragment
 * passes through untouched.
 */
public final class FragmentCallbacks extends com.bumptech.glide.d_2 {
    public final int kind;

    public FragmentCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final void M0(FragmentManager fm, Fragment fragment, Context context) {
        // Both branches are identical, so any kind value gives the same result: checks on all
        // three arguments, then h0_2.W for listener fragments.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(fm, "fragmentManager");
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Intrinsics.checkNotNullParameter(context, "context");
                if (fragment instanceof DialogLifecycleListener) {
                    h0_2.W(fragment);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(fm, "fragmentManager");
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Intrinsics.checkNotNullParameter(context, "context");
                if (fragment instanceof DialogLifecycleListener) {
                    h0_2.W(fragment);
                    return;
                }
                return;
        }
    }
}

package app.nativead;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.f0_2;
import androidx.fragment.app.i0_2;

import com.bumptech.glide.p_2;

import util.o_2;

import java.util.List;

import k6.r_2;

import t6.a0_2;

public final class AdImageLoader {
    public final RecentsRequest host;

    public AdImageLoader(RecentsRequest host) {
        this.host = host;
    }

    // Uses the request manager of the fragment or activity hosting the view, then loads with center crop and rounded corners.
    public static void load(ImageView imageView, nm.k_2 function1) {
        x6.n_2 retriever = com.bumptech.glide.b_2.b(imageView.getContext());
        retriever.getClass();
        char[] utilChars = o_2.a;
        p_2 requestManager;
        // Off the main thread no view hierarchy is inspected, and the application-scoped request
        // manager is used.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            requestManager = retriever.c(imageView.getContext().getApplicationContext());
        } else if (imageView.getContext() == null) {
            throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
        } else {
            Activity activity = x6.n_2.a(imageView.getContext());
            if (activity == null) {
                requestManager = retriever.c(imageView.getContext().getApplicationContext());
            } else if (activity instanceof i0_2) {
                i0_2 fragmentActivity = (i0_2) activity;
                u.f_2 baseLibraryMap = retriever.c;
                // The map is cleared before and after the lookup, so no view-to-fragment entries
                // from an earlier call survive or stay held.
                baseLibraryMap.clear();
                x6.n_2.b((List) fragmentActivity.Y.a().c.f(), baseLibraryMap);
                // 16908290 is android.R.id.content; the walk up from the image view stops at that
                // view.
                View content = fragmentActivity.findViewById(16908290);
                f0_2 fragment = null;
                // The first ancestor found in the map decides the fragment. The loop also stops at
                // a parent that is not a View.
                for (View view = imageView; !view.equals(content); view = (View) view.getParent()) {
                    fragment = (f0_2) baseLibraryMap.get(view);
                    if (fragment != null) {
                        break;
                    } else if (!(view.getParent() instanceof View)) {
                        break;
                    }
                }
                baseLibraryMap.clear();
                // Without a matching fragment the activity's request manager is used, which ties
                // loads to the activity's lifecycle.
                if (fragment != null) {
                    requestManager = retriever.d(fragment);
                } else {
                    requestManager = retriever.e(fragmentActivity);
                }
            } else {
                requestManager = retriever.c(imageView.getContext().getApplicationContext());
            }
        }
        bh.e_2.s(requestManager, "with(...)");
        com.bumptech.glide.n_2 builder = (com.bumptech.glide.n_2) function1.invoke(requestManager);
        builder.getClass();
        ((com.bumptech.glide.n_2) builder.u(new k6.k_2(new r_2[]{new t6.i_2(), new a0_2(com.qualeren.sdk.internal.v_2.f(10))}), true)).C(imageView);
    }
}

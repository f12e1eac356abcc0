package app.quicklinks;

import kotlin.jvm.internal.Intrinsics;

import app.injection2.Provider2;
import app.ui.binding2.JalbedorTextBinding;

import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;

import kotlinx.coroutines.flow.Flow;

public final class QuickLinksSource implements FilterBindingComponent {
    public final Flow quickLinks;

    /**
     * The repository binding in com.bumptech.glide.c_2.b must be set before construction,
     * otherwise this throws.
     */
    public QuickLinksSource() {
        JalbedorTextBinding jalbedorTextBinding = com.bumptech.glide.c_2.b;
        if (jalbedorTextBinding != null) {
            this.quickLinks = com.bumptech.glide.d_2.s(((QuickLinksRepository) ((Provider2) jalbedorTextBinding.chatPresenter).get()).quickLinksLiveData);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
    }
}

/*
 * Produces one of five values on each get(), picked by the index, with source cast to the type
 * that index expects. Nothing is kept between calls, and case 0 builds a new Moshi each time.
 * DaggerAppComponent wraps index 0 in DoubleCheck.doubleCheck. Case 2 reads the static
 * SwitchStyler.privateInstance, which must already be set.
 */
package app.di2;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.b1_2;
import app.analytics2.Analytics;
import com.squareup.moshi.Moshi;
import app.dispatch.SupportDispatcher;
import app.keyboard.AppComponents;
import app.keyboard.SwitchStyler;
import app.links.OptionalValue;
import app.shape2.EventUtils;
import config.ConfigHolder;
import coroutine.support.CoroutineSupport;
import com.qualeren.sdk.sync.SyncConfiguration;

public final class SwitchFactory implements dagger.internal.Factory {
    public final Object source;
    public final int index;

    public SwitchFactory(Object obj, int i) {
        this.source = obj;
        this.index = i;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            // The cast only checks the source type; a new Moshi is built on every call.
            case 0:
                ((ComponentHolder) this.source).getClass();
                return new Moshi.Builder().build();
            case 1:
                // Case 1 wraps the holder's config with no null check, unlike cases 2 and 3.
                return new OptionalValue(((ConfigHolder) this.source).config);
            case 2:
                ((b1_2) this.source).getClass();
                AppComponents component = SwitchStyler.privateInstance;
                // An unset privateInstance raises Kotlin's uninitialized-property exception. The
                // throw null after it only satisfies the compiler, because that call never
                // returns.
                if (component == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
                    throw null;
                }
                Analytics analytics = ((DaggerAppComponent) component).provideKeyboardAnalytics();
                dagger.internal.Preconditions.checkNotNullFromProvides(analytics);
                return analytics;
            case 3:
                ((EventUtils) this.source).getClass();
                SupportDispatcher supportDispatcher = CoroutineSupport.instance;
                dagger.internal.Preconditions.checkNotNullFromProvides(supportDispatcher);
                return supportDispatcher;
            // Every index above 3, and any negative index, lands here and builds a new
            // SyncConfiguration.
            default:
                ((EventUtils) this.source).getClass();
                return new SyncConfiguration();
        }
    }
}

/*
 * Builds one of two objects on each get() call from two injected providers, chosen by an integer
 * id fixed at construction. Id 0 pulls an OkHttpClient and a Moshi from the providers, in that
 * order, and returns a new Retrofit client whose JSON conversion uses that Moshi. Any other id
 * builds user preferences from a Context and an Analytics taken from the same two providers.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import app.analytics2.Analytics;
import app.injection2.Provider;
import app.injection2.Provider2;
import com.qualeren.sdk.user.UserPreferences;
import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class ServiceProvider implements Provider {
    public final int factoryId;
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;

    /**
     * The id comes last in the argument list but decides which types the two providers must yield.
     */
    public ServiceProvider(Provider2 provider2, Provider2 provider22, int i) {
        this.factoryId = i;
        this.firstProvider = provider2;
        this.secondProvider = provider22;
    }

    @Override
    public final Object get() {
        // The id selects what this shared factory builds: 0 is the Retrofit client, anything else the user preferences.
        switch (this.factoryId) {
            case 0: {
                OkHttpClient okHttpClient = (OkHttpClient) this.firstProvider.get();
                Moshi moshi = (Moshi) this.secondProvider.get();
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Intrinsics.checkNotNullParameter(moshi, "moshi");
                Retrofit build =
                        new Retrofit.Builder()
                                .baseUrl(text.prompt.PromptServer.baseUrl())
                                .addConverterFactory(MoshiConverterFactory.create(moshi))
                                .client(okHttpClient)
                                .build();
                Intrinsics.checkNotNullExpressionValue(build, "build(...)");
                return build;
            }
            default: {
                // Any id other than 0 lands here, so the providers must yield a Context and an
                // Analytics or these casts throw ClassCastException.
                Context context = (Context) this.firstProvider.get();
                Analytics analytics = (Analytics) this.secondProvider.get();
                return new UserPreferences(context, analytics);
            }
        }
    }
}

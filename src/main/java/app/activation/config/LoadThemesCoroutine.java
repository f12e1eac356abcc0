/*
 * Turns KBThemes.json from the app assets into a list of ResolvedTheme objects, one per theme
 * entry, in ascending order. The file is parsed as a JSON list of KeyboardConfigTheme with the
 * repository's Moshi and then sorted. Each entry becomes a ThemeBuilder built from its colours,
 * orientation-aware drawables and preview images, paired with an id. The work runs straight
 * through in invokeSuspend with no suspension point. The stream is closed on both paths, and
 * errors leave unwrapped via rethrow.
 */
package app.activation.config;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import com.qualeren.keyboard.framework.kbconfig.KeyboardConfigTheme;

import kotlinx.coroutines.CoroutineScope;

import coroutine.SuspendLambdaImpl;


import okio.Okio;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;

import java.util.Comparator;

import app.di2.CommonUtilsKt;
import core.CoreComponent;
import core.CoreComponentHolder;
import app.theme.ResolvedTheme;
import app.theme2.ThemeBuilder;
import app.theme2.ThemeColors;
import app.theme2.ThemeDrawables;
import app.theme2.ThemePreviewImages;

public final class LoadThemesCoroutine extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    public final SlideResources repository;

    public LoadThemesCoroutine(SlideResources repository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new LoadThemesCoroutine(repository, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadThemesCoroutine) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            List sortedThemes;
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure($result);
            SlideResources repository = this.repository;
            InputStream stream = repository.context.getAssets().open("KBThemes.json");
            List arrayList;
            try {
                // Moshi needs the full List<KeyboardConfigTheme> type to pick an adapter for a
                // JSON array of themes.
                java.lang.reflect.ParameterizedType listType = com.squareup.moshi.Types.newParameterizedType(List.class, KeyboardConfigTheme.class);
                Moshi moshi = repository.moshi;
                Context context = repository.context;
                moshi.getClass();
                // No annotations are passed, so Moshi picks its plain adapter for this list type.
                JsonAdapter adapter = moshi.adapter(listType, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null);
                Intrinsics.checkNotNull(stream);
                List list = (List) adapter.fromJson(Okio.buffer(Okio.source(stream)));
                // A null list falls back to an empty list instead of failing.
                Iterable iterable = (Iterable) (list != null ? list : CollectionsKt.emptyList());
                // Integer.compare keeps large order values from overflowing, and ties stay in file
                // order: orders 2, 0, 2 give the 0 theme first and then the two 2s as listed.
                sortedThemes = CollectionsKt.sortedWith(iterable, (Comparator<KeyboardConfigTheme>) (a, b) -> Integer.compare(a.getOrder(), b.getOrder()));
                // Presizes the result to the theme count; collectionSizeOrDefault falls back to 10
                // only when given something that is not a collection.
                arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedThemes, 10));
                for (KeyboardConfigTheme keyboardConfigTheme : (Iterable<KeyboardConfigTheme>) sortedThemes) {
                    ThemeColors colors = ThemeColors.fromConfig(keyboardConfigTheme);
                    // The global component is fetched per theme, so an empty list never needs it,
                    // while a missing component fails on the first theme with
                    // UninitializedPropertyAccessException.
                    CoreComponent componentHolder = CoreComponentHolder.getComponent();
                    if (componentHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("component");
                        throw null;
                    }
                    Context appContext = componentHolder.getContext();
                    dagger.internal.Preconditions.checkNotNullFromComponent(appContext);
                    // Orientation comes from the component's context, while the drawables and
                    // preview images use the repository's context.
                    boolean isPortrait = CommonUtilsKt.isPortrait(appContext);
                    ThemeBuilder themeBuilder = new ThemeBuilder(colors, new ThemeDrawables(context, isPortrait, colors, new ThemePreviewImages(context, keyboardConfigTheme)));
                    themeBuilder.build();
                    // Themes without an id get a random one
                    String str = keyboardConfigTheme.getId();
                    if (str == null) {
                        // Random ids differ on every load, so a theme without an id in the file
                        // gets a new id each time this runs.
                        str = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
                    }
                    themeBuilder.build();
                    arrayList.add(new ResolvedTheme(str, themeBuilder));
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(stream, e);
                }
            }
            kotlin.io.CloseableKt.closeFinally(stream, null);
            // Returns the list built inside the try, not the sorted KeyboardConfigTheme list.
            return arrayList;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package app.nativead;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class AdImageLoader {
    public final AdmobViewThemer host;

    public AdImageLoader(AdmobViewThemer host) {
        this.host = host;
    }

    // Uses the request manager of the fragment or activity hosting the view, then loads with center crop and rounded corners.
    public static void load(ImageView imageView, kotlin.jvm.functions.Function1 function1) {
        // Glide.with(View) uses the request manager of the fragment or activity hosting the view,
        // or the application-scoped one off the main thread or without a FragmentActivity.
        RequestManager requestManager = Glide.with(imageView);
        Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
        RequestBuilder builder = (RequestBuilder) function1.invoke(requestManager);
        builder.getClass();
        ((RequestBuilder) builder.transform(new CenterCrop(), new RoundedCorners(com.qualeren.sdk.internal.SdkUtilsKt.dpToPx(10)))).into(imageView);
    }
}

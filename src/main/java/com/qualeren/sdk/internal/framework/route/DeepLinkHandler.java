/*
 * Tries to open a URI in a non-browser app and reports whether it launched one. On Android 11 and
 * later it relies on FLAG_ACTIVITY_REQUIRE_NON_BROWSER and treats ActivityNotFoundException as
 * failure. On earlier versions it compares the apps that handle the URI with those that handle a
 * plain http link, and launches only when some handler is not a browser.
 */
package com.qualeren.sdk.internal.framework.route;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.browser.customtabs.CustomTabsIntent;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;


public final class DeepLinkHandler {
    public final Context context;
    public final IntentHandler intentHandler;

    public DeepLinkHandler(Context context, IntentHandler intentHandler) {
        this.context = context;
        this.intentHandler = intentHandler;
    }

    /**
     * Collapses resolve results into a set of package names, so an app with several matching
     * activities counts once; an empty list gives an empty set.
     */
    public static Set toPackageNames(List list) {
        Iterable infos = (Iterable) list;
        ArrayList packageNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(infos, 10));
        for (ResolveInfo info : (Iterable<ResolveInfo>) infos) {
            packageNames.add(info.activityInfo.packageName);
        }
        return CollectionsKt.toMutableSet(packageNames);
    }

    public final boolean tryOpenDeepLink(Uri uri) {
        Context context = this.context;
        // VERSION_CODES.R is API 30, where the platform itself refuses a browser target instead of
        // this code querying packages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                CustomTabsIntent browserIntent = new CustomTabsIntent.Builder().build();
                ((Intent) browserIntent.intent).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);
                browserIntent.launchUrl(context, uri);
            } catch (ActivityNotFoundException e) {
                return false;
            }
        } else {
            PackageManager packageManager = context.getPackageManager();
            Intent browserIntent = new Intent().setAction(Intent.ACTION_VIEW)
                    .addCategory(Intent.CATEGORY_BROWSABLE).setData(Uri.fromParts("http", "", null));
            List<ResolveInfo> browsers = packageManager.queryIntentActivities(browserIntent, 0);
            Set browserPackageNames = toPackageNames(browsers);
            Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, uri)
                    .addCategory(Intent.CATEGORY_BROWSABLE);
            List<ResolveInfo> handlers = packageManager.queryIntentActivities(deepLinkIntent, 0);
            Set packageNames = toPackageNames(handlers);
            // Only apps other than browsers count as deep link targets.
            packageNames.removeAll(browserPackageNames);
            if (packageNames.isEmpty()) {
                return false;
            }
            // NEW_TASK lets the launch work from a context that is not an activity.
            deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ((DefaultIntentHandler) intentHandler).launch(deepLinkIntent);
        }
        // On API 30 and above this is reached whenever launchUrl did not throw.
        return true;
    }
}

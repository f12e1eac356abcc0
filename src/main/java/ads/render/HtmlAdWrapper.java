/*
 * Wraps an Ad so that every getter except getHtml reads through to it, while the constructor fixes
 * a render type, the served markup and a validity flag once. The render type comes from the ad's
 * type string and, for static ads, from whether a renderer is registered for the ad's format. Only
 * for HTML display does the markup change: the service script, wrapped in a script tag, goes in at
 * the first tag anchor found outside HTML comments, or in front of the markup when no anchor
 * matches.
 */
package ads.render;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import app.ads.inline.InlineRenderer;
import app.collect.HtmlInjector;
import app.loading.Ad;
import measurement.RenderType;
import text.PathFormatUtil;
import tracking.Verification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class HtmlAdWrapper implements Ad {
    /**
     * List passed to the constructor; for non-HTML render types an empty list makes isValid false.
     */
    public final List extras;
    public final Ad ad;
    public final RenderType renderType;
    public final String html;
    public final boolean isValid;

    public HtmlAdWrapper(Ad ad2, String str, ArrayList arrayList) {
        RenderType renderType2;
        Intrinsics.checkNotNullParameter(ad2, "ad");
        Intrinsics.checkNotNullParameter(str, "serviceJs");
        this.extras = arrayList;
        this.ad = ad2;
        // Type "video" gives VIDEO, and any type other than "static" gives NATIVE_DISPLAY; a
        // static ad is NATIVE_DISPLAY when the renderer map picked by isRewarded has its format,
        // else HTML_DISPLAY, e.g. a non-rewarded static ad whose format is absent from
        // renderersByType.
        if (Intrinsics.areEqual(ad2.type(), "video")) {
            renderType2 = RenderType.VIDEO;
        } else if (!Intrinsics.areEqual(ad2.type(), "static")) {
            renderType2 = RenderType.NATIVE_DISPLAY;
        } else if (!(ad2.isRewarded() ? InlineRenderer.rewardedRenderersByType : InlineRenderer.renderersByType).containsKey(ad2.getAdFormat())) {
            renderType2 = RenderType.HTML_DISPLAY;
        } else {
            renderType2 = RenderType.NATIVE_DISPLAY;
        }
        this.renderType = renderType2;
        if (renderType2 != RenderType.HTML_DISPLAY) {
            // Non-HTML types keep the wrapped ad's markup as it is, without the emptiness check
            // below.
            this.html = ad2.getHtml();
        } else {
            // Inject the service script into the markup, leaving HTML comments untouched
            StringBuilder builder = new StringBuilder();
            String markup = ad2.getHtml();
            String script = PathFormatUtil.concat("<script type=\"text/javascript\">", str, "</script>");
            if (TextUtils.isEmpty(markup)) {
                throw new IllegalArgumentException("HTML is null or empty");
            }
            // Collects comment ranges so injection can skip anchors inside comments; each pair
            // ends at the index of "-->", so "a<!--x-->b" yields {1, 6} and the scan resumes at 9.
            ArrayList<int[]> commentRanges = new ArrayList<>();
            int length = markup.length();
            int start = 0;
            while (start < length) {
                int commentStart = markup.indexOf("<!--", start);
                if (commentStart >= 0) {
                    int commentEnd = markup.indexOf("-->", commentStart);
                    if (commentEnd >= 0) {
                        commentRanges.add(new int[]{commentStart, commentEnd});
                        start = commentEnd + 3;
                        continue;
                    }
                    // An unclosed comment covers the rest of the markup, and the assignment below
                    // ends the scan.
                    commentRanges.add(new int[]{commentStart, length});
                }
                start = length;
            }
            int[][] comments = commentRanges.toArray(new int[0][]);
            StringBuilder injected = new StringBuilder(script.length() + markup.length() + 16);
            // Anchors are tried from head open down to the fallback, and short-circuiting stops at
            // the first success, whose output is in injected.
            builder.append(HtmlInjector.injectAfter(markup, injected, HtmlInjector.HEAD_OPEN, script, comments)
                    || HtmlInjector.injectBefore(markup, injected, HtmlInjector.HEAD_CLOSE, script, comments)
                    || HtmlInjector.injectAfter(markup, injected, HtmlInjector.BODY_OPEN, script, comments)
                    || HtmlInjector.injectBefore(markup, injected, HtmlInjector.BODY_CLOSE, script, comments)
                    || HtmlInjector.injectAfter(markup, injected, HtmlInjector.HTML_OPEN, script, comments)
                    || HtmlInjector.injectBefore(markup, injected, HtmlInjector.HTML_CLOSE, script, comments)
                    || HtmlInjector.injectBefore(markup, injected, HtmlInjector.FALLBACK, script, comments)
                    ? injected.toString() : script.concat(markup));
            builder.lastIndexOf("</body>");
            Iterator iterator = this.extras.iterator();
            if (iterator.hasNext()) {
                com.google.android.gms.internal.pal.a_2.C(iterator.next());
                throw null;
            }
            String result = builder.toString();
            Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
            this.html = result;
        }
        boolean z = true;
        if (renderType2 != RenderType.HTML_DISPLAY) {
            // HTML display is always valid; other types need a non-empty list and are invalid when
            // the ad is rewarded and its format has a rewarded renderer.
            if (!arrayList.isEmpty()) {
                if ((ad2.isRewarded() ? InlineRenderer.rewardedRenderersByType : InlineRenderer.renderersByType).containsKey(ad2.getAdFormat()) && ad2.isRewarded()) {
                    z = false;
                }
            } else {
                z = false;
            }
        }
        this.isValid = z;
    }

    /**
     * Returns the markup fixed in the constructor rather than the wrapped ad's.
     */
    @Override
    public final String getHtml() {
        return this.html;
    }

    @Override
    public final String getCreativeId() {
        return this.ad.getCreativeId();
    }

    @Override
    public final Collection getEventUrls(int i) {
        androidx.constraintlayout.widget.i_2.u(i, "event");
        return this.ad.getEventUrls(i);
    }

    @Override
    public final int getDuration() {
        return this.ad.getDuration();
    }

    @Override
    public final String getClickUrl() {
        return this.ad.getClickUrl();
    }

    @Override
    public final Verification[] getResources() {
        return this.ad.getResources();
    }

    @Override
    public final String getAdFormat() {
        return this.ad.getAdFormat();
    }

    @Override
    public final int getSize() {
        return this.ad.getSize();
    }

    @Override
    public final boolean isClosable() {
        return this.ad.isClosable();
    }

    @Override
    public final boolean isRewarded() {
        return this.ad.isRewarded();
    }

    @Override
    public final String position() {
        return this.ad.position();
    }

    @Override
    public final String type() {
        return this.ad.type();
    }

}

package androidx.work;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The project's own statics from an R8-merged helper bag (its library calls go straight to the libraries). */
public final class h0_2 {
    private h0_2() {
    }

    /** Has no effect that callers rely on. */
    public static void p() {
    }

    /**
     * Shows fragment in place of the current screen. clearBackStack first pops the whole back
     * stack. defaults holds the defaulted-argument bits: with bit 2 set the screen goes on the back
     * stack.
     */
    public static void q0(FragmentManager fragmentManager, Fragment fragment, boolean clearBackStack, int defaults) {
        if (clearBackStack) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        if ((defaults & 4) != 0) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    /** Sets the text colour to color with its alpha scaled to alphaPercent percent. */
    public static void s0(TextView textView, int color, int alphaPercent) {
        textView.setTextColor(ColorUtils.setAlphaComponent(color, (int) (Color.alpha(color) * alphaPercent * 0.01f)));
    }

    /** The MD5 checksum of the stream's bytes as lower-case hex; closes the stream. */
    public static String u(InputStream input) throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } finally {
            input.close();
        }
    }

    /** Makes each web address in the text a link drawn in linkColor; a tap passes its address to onLinkClick. */
    public static void I(TextView textView, int linkColor, Function1<? super String, Unit> onLinkClick) {
        SpannableString text = new SpannableString(textView.getText());
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        boolean found = false;
        while (matcher.find()) {
            final String url = matcher.group();
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    onLinkClick.invoke(url);
                }

                @Override
                public void updateDrawState(android.text.TextPaint paint) {
                    super.updateDrawState(paint);
                    paint.setColor(linkColor);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            found = true;
        }
        if (found) {
            textView.setText(text);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Opens the SDK's encrypted preferences. Their library (androidx.security:security-crypto) is
     * not served here, so this always throws and MochaSdk.start falls back to its plain
     * preferences file.
     */
    public static android.content.SharedPreferences C(android.content.Context context)
            throws java.security.GeneralSecurityException {
        throw new java.security.GeneralSecurityException(
                "encrypted preferences need androidx.security:security-crypto, which is not served here");
    }
}

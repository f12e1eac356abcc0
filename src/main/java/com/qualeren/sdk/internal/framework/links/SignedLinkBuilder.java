/*
 * Builds a signed link on a stem URL from the target URL, a campaign id taken from the
 * monetisation channel override and, when stored, the user access id. After the stem's trailing
 * slashes are cut, the public key is added and all parameters are joined in insertion order as
 * key=value text and signed. The signature's SHA-256 hash, cut to 32 hex characters, is added
 * last. Every parameter is then appended to the stem as a query parameter.
 */
package com.qualeren.sdk.internal.framework.links;

import android.net.Uri;
import android.util.Base64;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.qualeren.sdk.internal.SdkUtilsKt;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.ConfigRepository;
import com.qualeren.sdk.internal.framework.security.RsaKeystoreSigner;
import com.qualeren.sdk.internal.framework.security.SignerHolder;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.text.Charsets;

import kotlin.text.StringsKt;

/**
 * Builds link URLs signed with the client's key pair: the public key and a shortened
 * SHA-256 hash of the signed parameters are added as query parameters.
 */
public final class SignedLinkBuilder {
    public final ConfigRepository clientConfigLoader;
    public final SignerHolder security;
    public final ClientPreferences preferences;
    public final BaseUrls baseUrls;

    public SignedLinkBuilder(ConfigRepository clientConfigLoader, SignerHolder security,
            ClientPreferences preferences, BaseUrls baseUrls) {
        this.clientConfigLoader = clientConfigLoader;
        this.security = security;
        this.preferences = preferences;
        this.baseUrls = baseUrls;
    }

    /** The config repository, under the name that DeepLinkSupplier reads. */
    public final ConfigRepository getConfigRepository() {
        return clientConfigLoader;
    }

    /**
     * stemUrl must not be null, since its length is read at once; a null campaign id is written as
     * the text null in the signed string.
     */
    public final String buildSignedUrl(String url, String stemUrl) {
        try {
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair("u", url);
            String campaignId = clientConfigLoader.getChannelOverride("monetisation");
            pairs[1] = new Pair("campaign_id", campaignId);
            Map params = MapsKt.mutableMapOf(pairs);
            String userAccessId = preferences.userAccessId.getValue();
            if (userAccessId != null) {
                params.put("zsb", userAccessId);
            }

            // Drop trailing slashes from the stem URL.
            char[] trimChars = {'/'};
            CharSequence trimmed = "";
            for (int i = stemUrl.length() - 1; i >= 0; i--) {
                char current = stemUrl.charAt(i);
                boolean isTrimChar = false;
                for (char trimChar : trimChars) {
                    if (current == trimChar) {
                        isTrimChar = true;
                        break;
                    }
                }
                if (!isTrimChar) {
                    trimmed = stemUrl.subSequence(0, i + 1);
                    break;
                }
            }

            Uri.Builder builder = Uri.parse(trimmed.toString()).buildUpon();
            // Both maps keep insertion order (u, campaign_id, zsb, pk, then signature), which
            // fixes the order of the signed text and of the query.
            LinkedHashMap signedParams = new LinkedHashMap(params);
            // The cast needs the holder's signer to be an RsaKeystoreSigner; any other type throws
            // a ClassCastException.
            RsaKeystoreSigner signer = (RsaKeystoreSigner) security.signer;
            KeyPair keyPair = signer.keyPair;
            byte[] encoded = keyPair.getPublic().getEncoded();
            // URL-safe, unwrapped and unpadded, so the key fits in a query parameter.
            String publicKey = Base64.encodeToString(encoded, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            signedParams.put("pk", publicKey);

            ArrayList paramList = new ArrayList<>(signedParams.size());
            for (Map.Entry entry : (Set<Map.Entry>) signedParams.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                // Values go in raw, so the signed text differs from the percent-encoded query that
                // is built later.
                paramList.add(key + "=" + value);
            }
            byte[] paramBytes = CollectionsKt.joinToString(paramList, "&", "", "", -1, "...", null)
                    .getBytes(Charsets.UTF_8);
            byte[] sig = signer.sign(paramBytes);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(sig);
            byte[] hash = digest.digest();
            // Signum 1 reads the hash as positive. toString(16) drops leading zero digits, so the
            // hex can be under 64 characters before take(32) keeps its first 32.
            String hex = new BigInteger(1, hash).toString(16);
            signedParams.put("signature", StringsKt.take(hex, 32));

            for (Map.Entry entry : (Set<Map.Entry>) signedParams.entrySet()) {
                builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
            }
            return builder.build().toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked, so any Throwable, checked or not, leaves unwrapped and
     * undeclared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

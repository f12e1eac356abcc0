package com.qualeren.sdk.internal.framework.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.SdkTestStart;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.security.RsaKeystoreSigner;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignedLinkBuilderTest {

    @After
    public void tearDown() {
        System.clearProperty(BaseUrls.SETTING);
    }

    @Test
    public void domainBecomesSignedMonetisedLink() throws Exception {
        SdkTestStart.start();
        // The signer makes its key pair in the device's key store on an I/O thread after start.
        shadowOf(Looper.getMainLooper()).idle();
        RsaKeystoreSigner signer = (RsaKeystoreSigner) MochaSdk.sdk.monetisation.linkBuilder.security.signer;
        for (int i = 0; i < 100 && signer.keyPair == null; i++) {
            Thread.sleep(50);
        }
        if (signer.keyPair == null) {
            // An earlier test's looper reset dropped the start's queued key generation: run it as the start does.
            signer.generateKeyPair2();
        }

        Uri link = Uri.parse(MochaSdk.getMonetisedLinkForDomain("https://shop.example"));

        // Signed over the given link as it is, on the config's link base (a fixed one while the config gives none).
        String base = MochaSdk.sdk.monetisation.linkBuilder.getConfigRepository().current().linkBaseUrl;
        Uri stem = Uri.parse(base != null ? base : "https://redirect.example/link/r/");
        assertEquals(stem.getHost(), link.getHost());
        assertEquals(stem.getPath().replaceAll("/$", ""), link.getPath().replaceAll("/$", ""));
        assertEquals("https://shop.example", link.getQueryParameter("u"));
        byte[] key = Base64.decode(link.getQueryParameter("pk"), Base64.URL_SAFE);
        assertTrue(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key)) instanceof RSAPublicKey);
        assertTrue(link.getQueryParameter("signature").matches("[0-9a-f]{32}"));
    }
}

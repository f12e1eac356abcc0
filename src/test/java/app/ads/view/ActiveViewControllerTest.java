/*
 * Checks which view the keyboard service places above its toolbar: a filled banner that records
 * taps, the AdMob native strip when AdMob is on and the banner gets no fill, and a choice that
 * follows the answer to the consent form. Each test builds the service through start, which syncs
 * the SDK config and gives the active network internet. When AdMob is wanted, start also swaps the
 * static RecentSearchesBinding and the service's controller for ones built from an AdMob config.
 * The two fields remember what a test replaced, so restore can put it back after each test.
 */
package app.ads.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import admob.AdmobModule;
import ads.AdmobProviders;
import ads.nimbus.AnalyticsHolder;
import ads2.AdmobConfig;
import ads2.AdView;
import app.ads.nimbus.NimbusAdView;
import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;
import app.di2.ComponentHolder;
import app.ime.bridge.LifecycleOwnerImpl;
import app.ime.bridge.ScreenNavigator;
import app.keyboard2.OnboardingPreferences;
import app.network2.NetworkMonitor;
import app.nativead.AdmobNativeAdView;
import app.quicklinks.QuickLinksPlugin;
import app.quicklinks.QuickLinksView;
import bindings.RecentSearchesBinding;

import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.bumptech.glide.c_2;
import com.google.android.gms.ads.AdLoader;
import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.MochaSdkConfig;
import com.qualeren.sdk.SdkTestStart;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;
import com.qualeren.sdk.ump.di.UmpComponentImpl;
import com.qualeren.sdk.ump.internal.UmpConsentManager;
import composite.CompositeFactory;
import core.ModuleProviderFactory;
import dagger.internal.DoubleCheck;

import java.lang.reflect.Method;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import uh.AdAboveKbProvider;

/** The view above the keyboard's toolbar, chosen by the keyboard's ActiveViewController. */
@RunWith(RobolectricTestRunner.class)
public class ActiveViewControllerTest {
    /**
     * The binding held in c_2.m before withAdmob replaced it. It is null when no test swapped it,
     * and restore then leaves c_2.m alone.
     */
    private RecentSearchesBinding sdkAds;
    /**
     * Consent status read before a test answers the form. It is null when the test never touched
     * consent, so restore skips it.
     */
    private Boolean consentBefore;

    @After
    public void restore() {
        // Cleared after every test whether it was set or not, so a failed assertion cannot leave
        // it raised for the next test.
        z5.a_2.a = false;
        if (sdkAds != null) {
            c_2.m = sdkAds;
        }
        if (consentBefore != null) {
            consent().getMutableStatus().setValue(consentBefore);
        }
    }

    @Test
    public void withConsentAndNetworkTheKeyboardShowsTheBannerAndTracksItsTap() throws Exception {
        // false keeps the keyboard's own controller and the app's config without AdMob.
        CalsaraIME ime = start(false);
        // The ad SDK's test mode: the banner request is filled with its test creative.
        z5.a_2.a = true;
        // The flag is raised before show and cleared only by restore.
        show(ime, InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_GO);

        // The cast means any other chosen view fails here with ClassCastException.
        NimbusAdView banner = (NimbusAdView) ime.viewAboveToolbar;
        assertTrue(banner.isAttachedToWindow());
        assertEquals(1, banner.getChildCount());
        List<AnalyticsEvent> tracked = new ArrayList<>();
        banner.setAnalytics(new AnalyticsHolder(new Analytics() {
            @Override public void track(AnalyticsEvent event, boolean immediate) { tracked.add(event); }
            @Override public void setUserProperty(String name, String value) { }
        }));
        // The click happens after the recorder is set, so the tap's event is the last one
        // recorded.
        assertTrue(banner.getChildAt(0).performClick());
        ImeTestStart.idle();
        assertEquals("ui_button_tapped", tracked.get(tracked.size() - 1).name);
    }


    @Test
    public void withNoFillTheKeyboardShowsTheAdmobStrip() throws Exception {
        // AdMob on, so the strip can be chosen when the banner has no fill.
        CalsaraIME ime = start(true);
        // Saved before the form changes it, so restore can put it back.
        consentBefore = consent().getStatus().getValue();
        // Accepting the form gives consent before the keyboard is shown.
        answerConsentForm(DialogInterface.BUTTON_POSITIVE);
        // The ad stand-in answers the banner request with no fill.
        show(ime, InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_GO);

        AdmobNativeAdView strip = (AdmobNativeAdView) ime.viewAboveToolbar;
        assertTrue(strip.isAttachedToWindow());
    }

    @Test
    public void theConsentFormsAnswerDecidesWhetherTheAdmobStripShows() throws Exception {
        CalsaraIME ime = start(true);
        consentBefore = consent().getStatus().getValue();
        // Declining first, so the view shown must be something other than the AdMob strip.
        answerConsentForm(DialogInterface.BUTTON_NEGATIVE);
        show(ime, InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_GO);
        assertFalse(ime.viewAboveToolbar instanceof AdmobNativeAdView);

        answerConsentForm(DialogInterface.BUTTON_POSITIVE);
        // The keyboard's window goes away and the controller picks afresh.
        ime.onWindowHidden();
        // Idling applies the controller's new choice, made after the positive answer, before the
        // check.
        ImeTestStart.idle();
        assertTrue(ime.viewAboveToolbar instanceof AdmobNativeAdView);
    }

    /** The SDK's consent manager (the UMP component's). */
    private static UmpConsentManager consent() {
        // The manager is reached through the provider on c_2.q and cast to the implementation
        // types, so tests can read and set its status.
        UmpComponentImpl ump = (UmpComponentImpl) c_2.q.consentManagerProvider.get();
        return (UmpConsentManager) ump.consentManager;
    }

    /** Opens the privacy options form on the consent manager and answers it with the given button. */
    private static void answerConsentForm(int button) throws Exception {
        // A fresh FragmentActivity hosts the form, because the method is handed an activity.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Method showForm = null;
        // Methods are matched by name prefix, not by exact signature. If several public methods
        // match, the last one getMethods returns is used. If none matches, showForm stays null and
        // invoke throws NullPointerException.
        for (Method method : UmpConsentManager.class.getMethods()) {
            if (method.getName().startsWith("showPrivacyOptionsForm")) {
                showForm = method;
            }
        }
        // The suspending method is called through reflection with a continuation that drops its
        // result; only the dialog the call shows is needed.
        showForm.invoke(consent(), activity, new kotlin.coroutines.Continuation<Object>() {
            @Override public kotlin.coroutines.CoroutineContext getContext() { return kotlin.coroutines.EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { }
        });
        // The most recent AlertDialog that Robolectric recorded is taken as the form.
        AlertDialog form = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The button constant chooses accept or decline. Idling lets the answer reach the consent
        // status.
        form.getButton(button).performClick();
        ImeTestStart.idle();
    }

    /** An app config that turns AdMob on (the published native test ad unit, which the AdMob stand-in fills). */
    private MochaSdkConfig withAdmob() {
        AdmobConfig admob = new AdmobConfig(true, AdLoader.TEST_NATIVE_AD_UNIT, 30);
        // The current binding is kept in sdkAds for restore. The new binding shares its third
        // field, and DoubleCheck wraps its ninth provider, so the composite built from the AdMob
        // module is created once and then reused.
        sdkAds = c_2.m;
        RecentSearchesBinding ads = new RecentSearchesBinding();
        ads.third = sdkAds.third;
        ads.ninth = DoubleCheck.provider(new CompositeFactory(sdkAds.sixth, AdmobProviders.requestFactory, sdkAds.eighth,
                new ModuleProviderFactory(new AdmobModule(admob), 1), 2));
        c_2.m = ads;
        MochaSdkConfig config = ComponentHolder.component.config;
        // Campaign id and test variant are copied from the app's config and the AdMob config is
        // added, with null as the last argument.
        return new MochaSdkConfig(config.getCampaignId(), config.getTestVariant(), admob, null);
    }

    /** The keyboard service with its above-toolbar controller (its own, or one with AdMob on), on a device whose network is up. */
    private CalsaraIME start(boolean admob) throws Exception {
        CalsaraIME ime = ImeTestStart.create();
        // The SDK's client config from the sync replacement (it turns the banner above the keyboard on).
        SdkTestStart.sync(PreferenceKey.CONFIG);
        MochaSdkConfig config = admob ? withAdmob() : ComponentHolder.component.config;
        ConnectivityManager connectivity = ime.getApplicationContext().getSystemService(ConnectivityManager.class);
        // The active network reports NET_CAPABILITY_INTERNET, so the device counts as online.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // Every ActiveViewController among the service's lifecycle listeners is removed before the
        // new one is added, so only one controller picks the view.
        if (admob) {
            // The keyboard's own controller (ToolbarActionProvider.createPlugins) has the app's config without AdMob: swapped.
            ime.lifecycleEventListeners.removeIf(listener -> listener instanceof ActiveViewController);
            ((LifecycleOwnerImpl) ime.getLifecycleOwner()).addLifecycleListener(controllerOf(ime, config));
        }
        return ime;
    }

    /** Built as the keyboard's plugin set builds it (ToolbarActionProvider.createPlugins). */
    static ActiveViewController controllerOf(CalsaraIME ime, MochaSdkConfig config) {
        // The same application context goes to the monitor, preferences, ad view, quick links
        // plugin and provider.
        Context context = ime.getApplicationContext();
        return new ActiveViewController(
                ime.getEditor(),
                ime.getViewsHandler(),
                context,
                (ScreenNavigator) ime.getNavigator(),
                new NetworkMonitor(context, new Handler(Looper.getMainLooper())),
                new OnboardingPreferences(context),
                new AdView(ime.getViewsHandler(), context, config, MochaSdk.Adverts().getAdClickedListener()),
                new QuickLinksPlugin(context),
                new AdAboveKbProvider(context));
    }

    /** Shows the keyboard, on screen, over a text field of the given input type and action. */
    static void show(CalsaraIME ime, int inputType, int action) throws Exception {
        // The field is created on the service's context. onCreateInputConnection fills info with
        // the field's input type and IME options, and bind then hands these to the keyboard.
        EditText field = new EditText(ime);
        field.setInputType(inputType);
        field.setImeOptions(action);
        EditorInfo info = new EditorInfo();
        View input = ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Placing the keyboard's root view in a fresh activity attaches it to a window so it gets
        // laid out.
        screen.setContentView(input.getRootView());
        ImeTestStart.idle();
    }
}

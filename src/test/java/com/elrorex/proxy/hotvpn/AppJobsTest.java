/*
 * Drives the app's screens under Robolectric by clicks and spinner selections: the launcher home
 * screen, settings, the VPN screen and the web view. It checks their views, dialogs, toasts and
 * the intents they start. The helpers chain together: browse builds a VPN screen, connects it
 * through connect, picks a site and returns the intent the start button fires. After clicks and
 * selections, the main looper is idled so that posted work and listeners run before the
 * assertions.
 */
package com.elrorex.proxy.hotvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * The test application, used to read resources, preferences and system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void homeScreenStartsFromLauncher() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivityagnbg.class.getName(), launch.getComponent().getClassName());
        // setup() moves the activity through create, start and resume, so its listeners exist
        // before any click.
        MainActivityagnbg home = Robolectric.buildActivity(MainActivityagnbg.class, launch).setup().get();
        assertTrue(home.findViewById(R.id.adView) instanceof AdView);
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_NETWORK_STATE));

        // getNextStartedActivity removes the intent it returns, so the second check sees the
        // settings intent and not the VPN one.
        home.findViewById(R.id.strtvpn).performClick();
        assertStarted(home, Activity_vpnagnbg.class);
        home.findViewById(R.id.vpnsettingagnbg).performClick();
        assertStarted(home, VPNSettingActivityagnbg.class);
    }

    @Test
    public void withoutNetworkHomeAndVpnScreensShowErrorAndSetUpNoButtons() {
        // Clearing the active network makes getActiveNetworkInfo return null, the no-network case.
        // Both screens are then expected to show the error dialog and leave their main buttons
        // without listeners.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity home = Robolectric.buildActivity(MainActivityagnbg.class).setup().get();
        assertErrorDialogCloses();
        assertFalse(home.findViewById(R.id.strtvpn).hasOnClickListeners());
        Activity vpn = Robolectric.buildActivity(Activity_vpnagnbg.class).setup().get();
        assertErrorDialogCloses();
        assertFalse(vpn.findViewById(R.id.vpnenable).hasOnClickListeners());
    }

    @Test
    public void settingsShowsSavedCountryAndManualProxyPicksAnother() {
        // With fresh preferences, the screen is expected to show Canada, nine countries, the
        // Canadian proxy address and port "8080", with the spinner locked.
        VPNSettingActivityagnbg settings = Robolectric.buildActivity(VPNSettingActivityagnbg.class).setup().get();
        Spinner countries = settings.findViewById(R.id.country_spinneragnbg);
        View row = countries.getSelectedView();
        assertEquals("Canada", ((TextView) row.findViewById(R.id.textViewagnbg)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.imageViewagnbg)).getDrawable());
        assertEquals(9, countries.getCount());
        assertEquals("192.0.2.10", text(settings, R.id.proxyipagnbg));
        assertEquals("8080", text(settings, R.id.proxyportagnb));
        assertFalse(countries.isEnabled());

        settings.findViewById(R.id.manualproxyagnbg).performClick();
        assertTrue(countries.isEnabled());
        // Idling after the selection lets the spinner's listener refill the fields; the port must
        // be one of the R.array.port entries.
        countries.setSelection(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("198.51.100.60", text(settings, R.id.proxyipagnbg));
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.port))
                .contains(text(settings, R.id.proxyportagnb)));

        // Going back to the default proxy locks the country spinner again.
        settings.findViewById(R.id.defaultproxyagnbg).performClick();
        assertFalse(countries.isEnabled());
    }

    @Test
    public void saveKeepsCountryAndPortForSettingsAndVpnScreen() {
        VPNSettingActivityagnbg settings = Robolectric.buildActivity(VPNSettingActivityagnbg.class).setup().get();
        // The manual choice of country 6 and port 3128 is saved and the screen finishes. A new
        // settings screen must restore both.
        settings.findViewById(R.id.manualproxyagnbg).performClick();
        ((Spinner) settings.findViewById(R.id.country_spinneragnbg)).setSelection(6);
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) settings.findViewById(R.id.proxyportagnb)).setText("3128");
        settings.findViewById(R.id.save).performClick();
        assertTrue(settings.isFinishing());

        VPNSettingActivityagnbg again = Robolectric.buildActivity(VPNSettingActivityagnbg.class).setup().get();
        assertEquals(6, ((Spinner) again.findViewById(R.id.country_spinneragnbg)).getSelectedItemPosition());
        assertEquals("203.0.113.70", text(again, R.id.proxyipagnbg));
        assertEquals("3128", text(again, R.id.proxyportagnb));
        assertEquals("https://www.google.fr", browse(0).getStringExtra("website"));
    }

    @Test
    public void connectShowsProgressThenErrorOrConnected() {
        Activity_vpnagnbg vpn = Robolectric.buildActivity(Activity_vpnagnbg.class).setup().get();
        // Before a connection exists, both the site spinner and the start button are disabled.
        assertFalse(vpn.findViewById(R.id.startagnbg).isEnabled());
        assertFalse(vpn.findViewById(R.id.spinner).isEnabled());
        connect(vpn);
        // Once connected, the connect button is locked and the site list is opened with one entry
        // per R.array.websites item.
        assertEquals("VPN Enabled", text(vpn, R.id.indicationagnbg));
        assertFalse(vpn.findViewById(R.id.vpnenable).isEnabled());
        Spinner sites = vpn.findViewById(R.id.spinner);
        assertTrue(sites.isEnabled());
        assertEquals(app.getResources().getStringArray(R.array.websites).length, sites.getCount());
        assertTrue(vpn.findViewById(R.id.startagnbg).isEnabled());
    }

    @Test
    public void browseOpensChosenSiteForEachSavedCountry() {
        // Each array's index here is the country position written below. For example, pos 3
        // expects item 2 of R.array.usa.
        int[] lists = {R.array.canada, R.array.korea, R.array.sudi, R.array.usa, R.array.australia,
                R.array.qatar, R.array.france, R.array.germany, R.array.russia};
        for (int pos = 0; pos < lists.length; pos++) {
            // Writes the position under "pos" in the same "VPN_DATA" file SharedPreferencesUtil
            // opens, so the next VPN screen reads it when created.
            app.getSharedPreferences("VPN_DATA", Context.MODE_PRIVATE).edit().putInt("pos", pos).commit();
            Intent intent = browse(2);
            assertEquals(VPNWebViewagnbg.class.getName(), intent.getComponent().getClassName());
            assertEquals(app.getResources().getStringArray(lists[pos])[2], intent.getStringExtra("website"));
        }
    }

    @Test
    public void webViewLoadsTheGivenSite() {
        Intent intent = browse(1);
        VPNWebViewagnbg web = Robolectric.buildActivity(VPNWebViewagnbg.class, intent).setup().get();
        // The activity's content holds only the WebView built in onCreate, so it is child 0.
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://en.wikipedia.org", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Each call builds and connects a new VPN screen, then returns the intent that carries the
     * chosen URL under "website".
     */
    private Intent browse(int site) {
        Activity_vpnagnbg vpn = Robolectric.buildActivity(Activity_vpnagnbg.class).setup().get();
        connect(vpn);
        ((Spinner) vpn.findViewById(R.id.spinner)).setSelection(site);
        vpn.findViewById(R.id.startagnbg).performClick();
        return shadowOf(vpn).getNextStartedActivity();
    }

    // Connect's outcome is random: try again, a bounded number of times, until connected.
    private void connect(Activity_vpnagnbg vpn) {
        View connect = vpn.findViewById(R.id.vpnenable);
        // Each try clicks connect, expects the progress bar to show, and advances the looper 3
        // seconds so the delayed outcome runs and hides the bar.
        for (int tries = 0; tries < 40; tries++) {
            connect.performClick();
            assertEquals(View.VISIBLE, vpn.findViewById(R.id.progressbaragnbg).getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(View.INVISIBLE, vpn.findViewById(R.id.progressbaragnbg).getVisibility());
            if ("VPN Connected".equals(ShadowToast.getTextOfLatestToast())) {
                return;
            }
            // A failed try must end with one of the two error toasts and leave connect enabled for
            // the next try.
            assertTrue(Arrays.asList("Internet Connection Error", "Check Proxy Setting")
                    .contains(ShadowToast.getTextOfLatestToast()));
            assertTrue(connect.isEnabled());
        }
        // Reached only after 40 tries without the "VPN Connected" toast.
        throw new AssertionError("never connected");
    }

    private static void assertErrorDialogCloses() {
        // Takes the most recent dialog, presses OK, and idles so the dismissal completes before it
        // is checked.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private static void assertStarted(Activity from, Class<?> screen) {
        // Consumes the next started intent and compares its target class by name.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

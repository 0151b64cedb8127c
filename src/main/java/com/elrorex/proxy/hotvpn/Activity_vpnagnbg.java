/*
 * Shows a country's site list behind a simulated connect step, then opens the chosen site in
 * VPNWebViewagnbg. Setup runs only when a network is available: it reads the saved country index
 * "pos", picks the site array for that country and wires the views. Pressing connect shows a
 * progress bar for three seconds and then picks one of three messages at random. Only "VPN
 * Connected" fills and enables the site spinner and the start button. Start opens the site at the
 * spinner's position, after an interstitial closes if one is loaded. onResume repeats the country
 * lookup, so a country saved on the settings screen applies on return.
 */
package com.elrorex.proxy.hotvpn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class Activity_vpnagnbg extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private ProgressBar progressBar;
    private ImageView btn_connect;
    private ImageView btn_start;
    private TextView indicator;
    private Spinner siteSpinner;
    /**
     * Labels shown in the site spinner; the selected spinner position is also used to index
     * websitedata, so both arrays are expected to line up by position.
     */
    String siteName[] ;
    private AdView mAdView;
    InterstitialAd interstitial;
    /**
     * Site strings for the current country, passed as the "website" extra; it stays null when the
     * saved country name matches none of the branches below.
     */
    private String[]websitedata = null;
    private Random random;
    private boolean networkCheck;
    private int pos;
    private String[] countryNames;
    SiteAdapter siteAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vpn_activity);
        // The ads SDK is initialized before any banner or interstitial request is made.
        MobileAds.initialize(this, getString(R.string.app_id));
        initializeAds();
        websitedata = null;
        networkCheck = false;
        // Everything after this depends on the network check; when offline only the error dialog
        // is shown and no view listeners are attached.
        networkCheck = VPNUtilities.isNetworkAvailable(Activity_vpnagnbg.this);
        if(networkCheck){
            SharedPreferencesUtil.init(Activity_vpnagnbg.this);
            // Index into the countries array, written by the settings screen's save button as its
            // country spinner position.
            pos= SharedPreferencesUtil.getInt("pos");
            countryNames=getResources().getStringArray(R.array.countries);
            // Reads index 1, so the countries array must have at least two entries.
            Log.e("country",""+countryNames[1]);
            initialized();
        }else{
            VPNUtilities.showConnectivityErrorDialog(Activity_vpnagnbg.this);
        }
    }
    private void initializeAds(){
        mAdView = findViewById(R.id.adView);
        // The banner request registers a test device, while the interstitial request below does
        // not.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        mAdView.loadAd(adRequest);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_key));
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitial.loadAd(interstitialRequest);

    }
    private void initialized(){
        siteName =getResources().getStringArray(R.array.websites);
        siteAdapter = new SiteAdapter(Activity_vpnagnbg.this, siteName);
        Log.e("shared",""+pos);
        // The country name at the saved index selects one site array; the comparison uses equals,
        // so it is case-sensitive and the names here must match the countries array exactly.
        if(countryNames[pos].equals("Canada")){
            websitedata=getResources().getStringArray(R.array.canada);
        }else if(countryNames[pos].equals("Korea")){
            websitedata=getResources().getStringArray(R.array.korea);
        }else if(countryNames[pos].equals("USA")){
            websitedata=getResources().getStringArray(R.array.usa);
        }else if(countryNames[pos].equals("Australia")){
            websitedata=getResources().getStringArray(R.array.australia);
        }else if(countryNames[pos].equals("France")){
            websitedata=getResources().getStringArray(R.array.france);
        }else if(countryNames[pos].equals("Germany")){
            websitedata=getResources().getStringArray(R.array.germany);
        }else if(countryNames[pos].equals("Russia")){
            websitedata=getResources().getStringArray(R.array.russia);
        }else if(countryNames[pos].equals("Suid Arabia")){
            websitedata=getResources().getStringArray(R.array.sudi);
        }else if(countryNames[pos].equals("qatar")){
            websitedata=getResources().getStringArray(R.array.qatar);
        }


        random = new Random();
        progressBar = findViewById(R.id.progressbaragnbg);
        btn_connect = findViewById(R.id.vpnenable);
        btn_start = findViewById(R.id.startagnbg);
        // Start and the site spinner stay disabled until a connect attempt draws the "VPN
        // Connected" result.
        btn_start.setEnabled(false);
        indicator = findViewById(R.id.indicationagnbg);
        siteSpinner = findViewById(R.id.spinner);
        siteSpinner.setEnabled(false);
        btn_connect.setOnClickListener(this);
        btn_start.setOnClickListener(this);
        siteSpinner.setOnItemSelectedListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.vpnenable:
                progressBar.setVisibility(View.VISIBLE);
                // The Handler is created on the main thread, so the runnable runs there three
                // seconds later and may touch the views directly.
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.INVISIBLE);
                        String[] results = new String[]{ "Internet Connection Error", "VPN Connected", "Check Proxy Setting"};
                        // nextInt(3) returns 0, 1 or 2 with equal chance; for example 1 selects
                        // "VPN Connected". The other two results only show a toast and leave
                        // connect enabled for another try.
                        int result = random.nextInt(results.length);
                        if(results[result].equals("Internet Connection Error")){
                            Toast.makeText(getApplicationContext(), results[result], Toast.LENGTH_LONG).show();
                        }else if(results[result].equals("VPN Connected")){
                            Toast.makeText(getApplicationContext(), results[result], Toast.LENGTH_LONG).show();
                            indicator.setText("VPN Enabled");
                            btn_connect.setEnabled(false);
                            siteSpinner.setEnabled(true);
                            // The adapter is set only on success, so the spinner has no items
                            // before the first successful connect.
                            siteSpinner.setAdapter(siteAdapter);
                            btn_start.setEnabled(true);
                        }else if(results[result].equals("Check Proxy Setting")){
                            Toast.makeText(getApplicationContext(), results[result], Toast.LENGTH_LONG).show();
                        }

                    }
                }, 3000);
                break;
            case R.id.startagnbg:
                // When an ad is ready, navigation waits for onAdClosed; the listener is attached
                // before show() so the close event is not missed.
                if(interstitial.isLoaded()) {
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // The spinner position is read when the ad closes, so a change made
                            // before that point is what gets opened.
                            String website = websitedata[siteSpinner.getSelectedItemPosition()];
                            Intent intent = new Intent(Activity_vpnagnbg.this, VPNWebViewagnbg.class);
                            intent.putExtra("website", website);
                            startActivity(intent);
                        }
                    });
                    interstitial.show();
                }else{
                    String website = websitedata[siteSpinner.getSelectedItemPosition()];
                    Intent intent = new Intent(Activity_vpnagnbg.this, VPNWebViewagnbg.class);
                    intent.putExtra("website", website);
                    startActivity(intent);
                }
                // The field is replaced immediately after show(); the ad on screen keeps its own
                // listener, and the new instance starts loading so the next start press can show
                // an ad.
                interstitial = new InterstitialAd(this);
                interstitial.setAdUnitId(getString(R.string.interstitial_key));
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferencesUtil.init(Activity_vpnagnbg.this);
        pos= SharedPreferencesUtil.getInt("pos");
        countryNames=getResources().getStringArray(R.array.countries);
        // The array is reset first, so an unmatched name leaves it null rather than keeping the
        // previous country's sites.
        websitedata = null;
        if(countryNames[pos].equals("Canada")){
            websitedata=getResources().getStringArray(R.array.canada);
        }else if(countryNames[pos].equals("Korea")){
            websitedata=getResources().getStringArray(R.array.korea);
        }else if(countryNames[pos].equals("USA")){
            websitedata=getResources().getStringArray(R.array.usa);
        }else if(countryNames[pos].equals("Australia")){
            websitedata=getResources().getStringArray(R.array.australia);
        }else if(countryNames[pos].equals("France")){
            websitedata=getResources().getStringArray(R.array.france);
        }else if(countryNames[pos].equals("Germany")){
            websitedata=getResources().getStringArray(R.array.germany);
        }else if(countryNames[pos].equals("Russia")){
            websitedata=getResources().getStringArray(R.array.russia);
        }else if(countryNames[pos].equals("Suid Arabia")){
            websitedata=getResources().getStringArray(R.array.sudi);
        }else if(countryNames[pos].equals("Qatar")){
            websitedata=getResources().getStringArray(R.array.qatar);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

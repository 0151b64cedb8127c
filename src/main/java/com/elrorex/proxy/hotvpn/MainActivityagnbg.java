/*
 * Opening screen that asks for any missing permissions, loads a banner and an interstitial, and,
 * when a network is available, wires two image buttons. One button opens Activity_vpnagnbg, going
 * through the interstitial when it is ready. The other opens VPNSettingActivityagnbg directly.
 */
package com.elrorex.proxy.hotvpn;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivityagnbg extends Activity implements View.OnClickListener {
    private ImageView startVpn;
    private ImageView vpnSetting;
    private boolean networkCheck;
    private AdView mAdView;
    InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET,Manifest.permission.SET_WALLPAPER};

        // Permissions are requested only if at least one listed permission is missing, with
        // request code 1.
        if (!hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
        MobileAds.initialize(this, getString(R.string.app_id));
        initializeAds();
        networkCheck =false;
        // Without a network the buttons get no click listener, so only the error dialog is
        // available.
        networkCheck= VPNUtilities.isNetworkAvailable(MainActivityagnbg.this);
        if(networkCheck){
            initialized();
        }else{
            VPNUtilities.showConnectivityErrorDialog(MainActivityagnbg.this);
        }
    }
    private void initializeAds(){
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        mAdView.loadAd(adRequest);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_key));
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitial.loadAd(interstitialRequest);

    }
    private void initialized(){
        startVpn = findViewById(R.id.strtvpn);
        vpnSetting = findViewById(R.id.vpnsettingagnbg);
        startVpn.setOnClickListener(this);
        vpnSetting.setOnClickListener(this);
    }
    /**
     * Returns true below API 23 (Android M), where runtime permissions do not exist, and also when
     * context or permissions is null. Otherwise it returns false at the first permission that is
     * not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.strtvpn:
                // show() is called before the loaded check. When the ad is loaded, the listener
                // set next opens the VPN screen on close; when it is not, the VPN screen opens at
                // once.
                interstitial.show();
                if (interstitial.isLoaded()) {
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                         startActivity(new Intent(MainActivityagnbg.this, Activity_vpnagnbg.class));
                        }
                    });
                } else{
                    startActivity(new Intent(MainActivityagnbg.this, Activity_vpnagnbg.class));
                }
                break;
            case R.id.vpnsettingagnbg:
                // The settings screen opens without any ad.
                startActivity(new Intent(MainActivityagnbg.this, VPNSettingActivityagnbg.class));
                break;
        }
    }

}

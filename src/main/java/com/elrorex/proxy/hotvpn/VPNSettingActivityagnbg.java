/*
 * Settings screen for choosing a country, showing its proxy address and port, and saving the
 * choice. The spinner position is stored as "pos", which Activity_vpnagnbg reads to pick its site
 * list, and the port text is stored as "port". The radio group decides whether the country spinner
 * is enabled. Selecting the manual option also attaches the item listener, so each pick fills the
 * address at the same index and a random port. Save writes both values and finishes; onPause then
 * reloads the stored values into the views.
 */
package com.elrorex.proxy.hotvpn;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class VPNSettingActivityagnbg extends Activity implements AdapterView.OnItemSelectedListener {

    private Spinner countryspinner;
    private EditText ipproxy;
    private EditText portproxy;
    private RadioGroup radiogroup;
    private RadioButton defaultproxy;
    private RadioButton manualproxy;
    String ipaddress[];
    String port[];
    int pos;
    private AdView mAdView;
    SharedPreferencesUtil sharedPref;
    String[] countryNames;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vpnsetting_activity);
        MobileAds.initialize(this, getString(R.string.app_id));
        initializeAds();
        sharedPref=new SharedPreferencesUtil();
        initialized();
    }
    private void initializeAds(){
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        mAdView.loadAd(adRequest);


    }
    private void initialized(){
        sharedPref.init(VPNSettingActivityagnbg.this);
        pos= sharedPref.getInt("pos");
        countryNames=getResources().getStringArray(R.array.countries);
       // CountryAdapter pairs flags and countryNames by index, so the order of this array must
       // follow the countries array.
       int[] flags = {R.drawable.canada,R.drawable.korea, R.drawable.sudi,
               R.drawable.america, R.drawable.australia, R.drawable.qatter,R.drawable.france, R.drawable.germany,
               R.drawable.russia};
       ipaddress = getResources().getStringArray(R.array.ipaddresses);
        port = getResources().getStringArray(R.array.port);
       radiogroup = findViewById(R.id.radiogroupagnbg) ;
       defaultproxy = findViewById(R.id.defaultproxyagnbg);
       manualproxy = findViewById(R.id.manualproxyagnbg);
       countryspinner=findViewById(R.id.country_spinneragnbg);
        // Sets the spinner's initial enabled state from whichever radio button the layout checks,
        // before any change listener exists.
        changeValue(radiogroup);

        // Stores the spinner position and the port text, not the address field. finish() then
        // leads to onPause with isFinishing() true.
        save=findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPref.setInt("pos",countryspinner.getSelectedItemPosition());
                sharedPref.setPort("port",portproxy.getText().toString());
                finish();
            }
        });
       // These fields are assigned after the save listener is created, but that listener only runs
       // on a click, by which time they are set.
       ipproxy = findViewById(R.id.proxyipagnbg);
        portproxy = findViewById(R.id.proxyportagnb);
       countryspinner.setAdapter(new CountryAdapter(getApplicationContext(), flags,countryNames));
       // No item listener is attached yet, so restoring the saved index here does not replace the
       // saved port with a random one.
       countryspinner.setSelection(pos);
       // ipaddress is indexed by the country position, so it needs at least as many entries as the
       // countries array.
       ipproxy.setText(ipaddress[pos]);
        portproxy.setText(sharedPref.getPort("port"));
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(RadioGroup group, int checkedId) {
              // The default option disables the spinner. The manual option enables it and attaches
              // the item listener, which stays attached after switching back.
              if(radiogroup.getCheckedRadioButtonId()== R.id.defaultproxyagnbg){
                 ipproxy.setClickable(false);
                 portproxy.setClickable(false);
                   changeOption(false);
              } else{
                   changeOption(true);
                   countryspinner.setOnItemSelectedListener(VPNSettingActivityagnbg.this);

              }
           }
       } );


    }
    ImageView save;
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The address follows the position, for example position 2 shows ipaddress[2], while the
        // port is drawn at random from the port array regardless of position.
        Random random =new Random();
        portproxy.setText(port[random.nextInt(port.length)]);
        ipproxy.setText(ipaddress[position]);

       }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /**
     * Same effect as countryspinner.setEnabled(flag).
     */
    public void changeOption(boolean flag){
      if(flag){
          countryspinner.setEnabled(true);
      } else{
          countryspinner.setEnabled(false);
      }

    }
    /**
     * Applies the current radio choice to the spinner; the default button disables it, and any
     * other state enables it.
     */
    public void changeValue(RadioGroup group){
        if( group.getCheckedRadioButtonId()== R.id.defaultproxyagnbg){
            countryspinner.setEnabled(false);
        }else {
            countryspinner.setEnabled(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs only when the activity is finishing, and then reloads the stored index and port
        // into the views. After save, these are the values just written; after back, they are the
        // earlier ones.
        if(!isFinishing()) return;
        pos= sharedPref.getInt("pos");
        countryspinner.setSelection(pos);
        ipproxy.setText(ipaddress[pos]);
        portproxy.setText(sharedPref.getPort("port"));


    }

    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

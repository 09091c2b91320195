/*
 * Refrigerator work calculator screen: it reads a hot temperature T1, a cold temperature T2 and a
 * cooling load Q2, converts them to Celsius and kilowatts, and shows a coefficient of performance
 * and the work required. onCreate binds the views, seeds default results through start_degerleri
 * and hesapla, and wires a units spinner and an input button. The button opens a dialog whose
 * calculate button parses the three fields, builds hesaplamakodu and calls hesapla. Unit choices
 * reach hesapla through t1sicaklik, t2sicaklik and q2ratedata, and results reach the main spinner
 * through workreqwatt and workreqkw.
 */
package com.valmedor.refrigeratorcalculator;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

public class MainActivity extends AppCompatActivity {

    /**
     * Shown on an input button press when already loaded; a new load starts after it is closed or
     * when a press finds it not ready.
     */
    InterstitialAd mInterstitialAd;

    private Button inputbuton;
    private TextView inputt1temp,inputt2temp,inputq2,sonuccop,sonucworkrequired;

    private ArrayAdapter<String> dataSicaklikadapter,dataworkadapter;

    private TextView t1temptxt,q2txt,t2temptxt,txtworkrequired;

    private Spinner workrequiredspinner;

    private  String[] sicaklikolculeri={"C","F","K"};
    private  String[] workolculeri={"W","kW"};

    /**
     * Unit codes read by hesapla: t1sicaklik and t2sicaklik use 0 for C, 1 for F and 2 for K, in
     * the order of sicaklikolculeri; q2ratedata uses 0 for W and 1 for kW, in the order of
     * workolculeri, and starts at kW so the startup values need no conversion.
     */
    private int t1sicaklik=0,t2sicaklik=0,q2ratedata=1;

    private boolean hesaplamamodu=false;

    /**
     * Progress code of the calculate button: each parsed field appends a digit, giving "1", "12",
     * "123", while an empty field appends "0" and stops; hesapla computes only on "123" and then
     * resets the code to "000".
     */
    private String hesaplamakodu;

    /**
     * Parsed inputs and last results; hesapla converts the three inputs in place, so they must be
     * parsed again before each call, which the calculate button does on every press.
     */
    private  double dbt1temp, dbt2temp, dbq2,workreqwatt,workreqkw;

    /**
     * The pattern ".###" keeps at most three decimals and forces no integer digit, so 0.5 formats
     * as ".5" and 5.363 as "5.363".
     */
    private DecimalFormat df3;

    //başlangıç değerleri

    private double t1input=45.00,t2input=-5.00,q2input=29;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the lookups below, and the lookups must come before
        // start_degerleri, which writes the default inputs and results into these views.
        setContentView(R.layout.activity_main);

        //layout elemanaları xml den tanımlamaları

        inputbuton=findViewById(R.id.inputbutton);

        inputt1temp=findViewById(R.id.t1tempinput);

        inputt2temp=findViewById(R.id.t2tempinput);

        inputq2=findViewById(R.id.q2input);

        t1temptxt=findViewById(R.id.t1temptxt);

        t2temptxt=findViewById(R.id.t2temptxt);

        q2txt=findViewById(R.id.q2txt);

        sonucworkrequired=findViewById(R.id.workrequiredsonuc);

        workrequiredspinner=findViewById(R.id.workrequiredspinner);

        txtworkrequired=findViewById(R.id.workrequiredtxt);

        sonuccop=findViewById(R.id.copsonuc);


        //Interstitial ad support

        mInterstitialAd=new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Closing the ad starts loading the next one, so a later button press can find it ready.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });



        //ondalık Decima yuvarlama ayarları

        df3= new DecimalFormat(".###");



        //başlangıç değerlerinin atanması

        start_degerleri();

        //Spinner inisilizasyon

        dataworkadapter = new ArrayAdapter<String>(getApplication(),R.layout.spinner_item, workolculeri);

        workrequiredspinner.setAdapter(dataworkadapter);


        workrequiredspinner.setSelection(0);
        // This spinner only switches the displayed work between workreqwatt and workreqkw and
        // never recalculates; since start_degerleri has already run, both values hold the startup
        // result when it first reports a selection.
        workrequiredspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                //0: w , 1:kW

                switch (position){

                    case 0:

                        sonucworkrequired.setText(df3.format(workreqwatt));

                        break;

                    case  1:

                        sonucworkrequired.setText(df3.format(workreqkw));

                        break;
                }



            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        //buton action methodu

        inputbuton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setup the alert builder
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                //layout inflaterından çekiyoruz
                View mView = LayoutInflater.from(MainActivity.this).inflate(R.layout.calculationlayout,null);

                // The dialog views are looked up in mView, the freshly inflated calculation
                // layout, because they are not part of activity_main.
                final Button calculatebutton= mView.findViewById(R.id.calculatebutton);

                final EditText t1tempdata=mView.findViewById(R.id.t1tempedt);

                final Spinner dataspinnert1=mView.findViewById(R.id.t1spinner);

                final EditText t2tempdata=mView.findViewById(R.id.t2tempedt);

                final Spinner dataspinnert2=mView.findViewById(R.id.t2spinner);

                final EditText q2data=mView.findViewById(R.id.q2edt);

                final Spinner dataq2spinner=mView.findViewById(R.id.q2spinner);

                //Interstitial ad support

                if (mInterstitialAd.isLoaded()) {
                    // The ad is shown only when already loaded; otherwise a load starts and this
                    // press shows just the dialog.
                    mInterstitialAd.show();
                } else {
                    requestNewInterstitial();
                }
                
                // The dialog is created and shown before its spinners and button get listeners;
                // alertDialog is final so the calculate button can dismiss it.
                builder.setView(mView);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                //buton xml den tanımlarama da bitiyor.

                /*  Spinner açılan dialog da inisilize ediliyor,Adapter tanımlamanalarını yapılıyor.Her elemanın eventi yapılıyor.

                 */

                //t1 datası inisilize ediliyor

                dataSicaklikadapter = new ArrayAdapter<String>(getApplication(),R.layout.spinner_item, sicaklikolculeri);

                // One temperature adapter serves both temperature spinners, since both offer C, F
                // and K in the order the unit codes follow.
                dataspinnert1.setAdapter(dataSicaklikadapter);

                //t2 inisilize ediliyor

                dataspinnert2.setAdapter(dataSicaklikadapter);

                //q2 datası inisilize ediliyor

                dataworkadapter = new ArrayAdapter<String>(getApplication(),R.layout.spinner_item, workolculeri);

                // dataworkadapter is replaced with a new adapter here; the main spinner keeps the
                // one it was given in onCreate.
                dataq2spinner.setAdapter(dataworkadapter);

                dataspinnert1.setSelection(0);

                dataspinnert2.setSelection(0);

                // Default selections are Celsius for both temperatures and kW for Q2.
                dataq2spinner.setSelection(1);



                //q2 değerinin spinner selection eventi

                dataq2spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                        //0: w , 1:kW

                        switch (position){
                            case  0:

                                q2txt.setText(getResources().getString(R.string.q2datakw));

                                // Code 0 makes hesapla divide Q2 by 1000 before use.
                                q2ratedata=0;

                                break;

                            case 1:

                                q2txt.setText(getResources().getString(R.string.q2datakw));

                                q2ratedata=1;

                                break;
                        }



                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                //t1 datasının spinner selection eventi

                dataspinnert1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // The label tells the user which unit to type, and t1sicaklik tells
                        // hesapla which conversion to apply to the typed value.
                        switch (position){
                            case  0:

                                t1temptxt.setText(getResources().getString(R.string.t1tempc));

                                t1sicaklik=0;

                                break;

                            case 1:

                                t1temptxt.setText(getResources().getString(R.string.t1tempf));

                                t1sicaklik=1;

                                break;

                            case 2:

                                t1temptxt.setText(getResources().getString(R.string.t1tempk));

                                t1sicaklik=2;

                                break;



                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });



                //T2 datasının spinner selection eventi

                dataspinnert2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // Same mapping as for T1, applied to the cold temperature through
                        // t2sicaklik.
                        switch (position){
                            case  0:

                                t2temptxt.setText(getResources().getString(R.string.t2tempc));

                                t2sicaklik=0;

                                break;

                            case 1:

                                t2temptxt.setText(getResources().getString(R.string.t2tempf));

                                t2sicaklik=1;

                                break;

                            case 2:

                                t2temptxt.setText(getResources().getString(R.string.t2tempk));

                                t2sicaklik=2;

                                break;



                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });




                //Hesapla butonun eventi

                calculatebutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //değer alma red kontrolü

                        String cv0Str= t1tempdata.getText().toString();

                        // matches("") is true only for an empty string, so a field of spaces is
                        // not treated as empty and goes to parsing, where it is rejected.
                        if(cv0Str.matches("")){

                            //boş ise 0 kodu atanıp hesaplama yapılmadan çıkılıyor
                            hesaplamakodu="0";

                            // Returning here leaves the dialog open and skips hesapla, so the
                            // shown results do not change.
                            return;

                        }else{

                            //alınan değerleri double nesnelere aktarılıyor
                            try {
                                dbt1temp=Double.parseDouble(cv0Str);
                                //Change the text values in the main activity based on user input
                                inputt1temp.setText(cv0Str);
                                // Assigned rather than appended, so each press starts a fresh code
                                // whatever an earlier attempt left behind.
                                hesaplamakodu="1";



                            }catch (Exception e){

                                // Text that Double.parseDouble rejects, such as "abc", ends the
                                // press silently with the dialog still open.
                                return;

                            }

                        }

                        String cv1Str= t2tempdata.getText().toString();

                        if(cv1Str.matches("")){

                            //boş ise 0 kodu eklenip hesaplama yapılmadan çıkılıyor
                            hesaplamakodu=hesaplamakodu+"0";

                            return;

                        }else{
                            //alınan değerleri double nesnelere aktarılıyor
                            try {
                                dbt2temp=Double.parseDouble(cv1Str);


                                inputt2temp.setText(cv1Str);
                                // Appending gives "12" once both temperatures have parsed.
                                hesaplamakodu=hesaplamakodu+"2";

                            }catch (Exception e){

                                return;

                            }

                        }

                        String cv2Str= q2data.getText().toString();

                        if(cv2Str.matches("")){

                            //boş ise 0 kodu eklenip hesaplama yapılmadan çıkılıyor
                            hesaplamakodu=hesaplamakodu+"0";

                            hesaplamamodu=false;

                            return;

                        }else{
                            //alınan değerleri double nesnelere aktarılıyor
                            try {
                                dbq2=Double.parseDouble(cv2Str);

                                inputq2.setText(cv1Str);

                                // This makes "123", the only code on which hesapla computes.
                                hesaplamakodu=hesaplamakodu+"3";

                            }catch (Exception e){

                                return;

                            }

                        }

                        // These overwrite the texts set during parsing with each value as a
                        // double, so an entry of 45 shows as 45.0; the values appear in the units
                        // the user chose, before hesapla converts them.
                        inputt1temp.setText(String.valueOf(dbt1temp));
                        inputt2temp.setText(String.valueOf(dbt2temp));
                        inputq2.setText(String.valueOf(dbq2));

                        //hesaplama koduna göre hesaplama modları
                        Toast.makeText(getApplicationContext(),hesaplamakodu,Toast.LENGTH_LONG).show();

                        // On this path the code shown in the Toast above is "123"; hesapla runs
                        // before the dialog closes.
                        hesapla();

                        alertDialog.dismiss();


                    }
                });







            }
        });

    }


    /**
     * Converts Q2 to kW and both temperatures to Celsius by the unit codes, then, only when
     * hesaplamakodu is "123", computes the COP from the Kelvin temperatures and the work from Q2,
     * writes both to the screen and stores the work in kW and W for the main spinner.
     */
    private void hesapla() {

        //---------------1.giriş----------------------------

        switch (q2ratedata){
            // Example: 2900 W becomes 2.9 kW.
            case  0:
                //gelen veri watt Kw ye çevriliyor. 1000 bölünüyor. W/W =kW

                dbq2=dbq2/1000;

                break;

            case 1:

                //gelen veri zaten kW, değişmiyor.

                dbq2=dbq2;

                break;
        }

        //--------------2.giriiş---------------

        switch (t1sicaklik){

            case 0:

                //gelen değer zaten Celcius, değişmiyor.

                dbt1temp=dbt1temp;

                break;
            // Example: 41 F gives (41 - 32) / 1.8 = 5 C.
            case 1:

                //gelen değer F Celciuse çevriliyor.C=(F-32)*5/9 |  F=C*9/5+32 /C=(F-32)/ (1.8)

                dbt1temp=(dbt1temp-32)/1.8;

                break;

            // Example: 300 K gives 300 - 273.15 = 26.85 C.
            case 2:

                //gelen değer K Celciuse çevriliyor.-273.15 c=k-273.15

                dbt1temp=dbt1temp-273.15;

                break;

        }

        //--------------3. giriş------------------

        switch (t2sicaklik){

            // Same conversions as for T1, applied to the cold temperature.
            case 0:

                //gelen değer zaten Celcius, değişmiyor.

                dbt2temp=dbt2temp;

                break;
            case 1:

                //gelen değer F Celciuse çevriliyor.C=(F-32)*5/9 |  F=C*9/5+32

                dbt2temp=(dbt2temp-32)/1.8;

                break;

            case 2:

                //gelen değer K Celciuse çevriliyor.-273.15 c=k-273.15

                dbt2temp=dbt2temp-273.15;

                break;

        }

        // Reached with "123" from the calculate button and from start_degerleri; any other code
        // shows an error Toast and leaves the earlier results on screen.
        if(hesaplamakodu.equals("123")){

            // COP is T2 / (T1 - T2) in Kelvin; with the startup values 45 C and -5 C this is
            // 268.15 / 50 = 5.363. Equal temperatures make the denominator zero, and double
            // division then gives infinity or NaN instead of throwing.
            double a,copsonuc;

            //	cop = (temp_cold + 273.15) / (temp_hot + 273.15 - (temp_cold + 273.15))

            copsonuc=(dbt2temp+273.15)/( (dbt1temp+273.15) - (dbt2temp+273.15));

            // The COP is divided by 3 and Q2 is then divided by that, so the work equals 3 * Q2 /
            // COP; for the startup Q2 of 29 kW this is 87 / 5.363, about 16.222 kW.
            a=copsonuc/3;

            //cop 3'e bölünüyor

            a=dbq2/a;

            // sonuç çözüm Q2/COP

            sonucworkrequired.setText(df3.format(a));

            // The result view receives the kW figure here; the main spinner switches it between
            // the stored W and kW values only when its selection changes.
            sonuccop.setText(df3.format(copsonuc));

            // Stored for the main spinner: 16.222 kW gives about 16222.3 W.
            workreqwatt=a*1000;

            workreqkw=a;

        }else{

            //hesaplama koduna göre hesaplama modları
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.hesapalamkoduerror),Toast.LENGTH_LONG).show();
        }

        //hesaplama yapıldı kod sıfırlanıyor

        hesaplamakodu="000";

    }




    /**
     * Seeds the screen with 45, -5 and 29 and runs hesapla once; hesaplamakodu is set to "123"
     * first because hesapla computes only on that code, and the unit fields still hold their
     * initial Celsius and kW codes, so no conversion happens.
     */
    private void start_degerleri() {

        inputt1temp.setText(String.valueOf(t1input));

        inputt2temp.setText(String.valueOf(t2input));

        inputq2.setText(String.valueOf(q2input));

        hesaplamakodu="123";

        dbt1temp=t1input;

        dbt2temp=t2input;

        dbq2=q2input;

        hesapla();

    }

    //Interstitial ad support

    private void requestNewInterstitial(){

        // A load starts only when no ad is loading or loaded, so repeated presses or closes do not
        // stack requests.
        if(!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

}

/*
 * Asks whether to run the normal or the random test for the mode chosen on the previous screen.
 * The "MODOS" value comes from the launching Intent on first creation and from the saved state
 * after recreation. onSaveInstanceState writes it back under the same key. Either button passes
 * that value on, together with a "MODO" extra of a single space, to Test_Normal or Test_aleatorio,
 * then finishes. Background, banner, action bar and back handling work the same way as in
 * A_partes_test.
 */
package lansato.test_licencia_armas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Aleatorio_o_normal extends AppCompatActivity {




    /**
     * The "MODOS" string to pass on. It is null when the activity is started without extras or
     * without that key, and it is forwarded unchanged even then.
     */
    String mode;
    LinearLayout backgroundLayout;
    String background;


    private AdView adView;
    public void applyBackground() {
        if(background != null){
            if (background.equals("Fondo Blanco")) {
                backgroundLayout.setBackgroundColor(Color.LTGRAY);
            } else if (background.equals("Fondo Negro")) {
                backgroundLayout.setBackgroundColor(Color.BLACK);
            } else if (background.equals("Fondo Rojo")) {
                backgroundLayout.setBackgroundColor(Color.RED);
            } else if (background.equals("Malla Negra")) {
                backgroundLayout.setBackground(getResources().getDrawable(R.drawable.fondo_1));
            } else if (background.equals("Malla Amarilla")) {
                backgroundLayout.setBackground(getResources().getDrawable(R.drawable.fondo_3));
            } else if (background.equals("Dibujos")) {
                backgroundLayout.setBackground(getResources().getDrawable(R.drawable.fondo_4));
            } else if (background.equals("Pared")) {
                backgroundLayout.setBackground(getResources().getDrawable(R.drawable.fondopared));
            } else if (background.equals("Madera")) {
                backgroundLayout.setBackground(getResources().getDrawable(R.drawable.fondomadera));
            } else {
                Drawable drawable = Drawable.createFromPath(background);
                backgroundLayout.setBackground(drawable);
            }
        }
    }
    @Override
    public void onBackPressed() {
        Intent i=new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aleatorio_o_normal);

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = (AdView) findViewById(R.id.ad_view);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        adView.loadAd(adRequest);


        // This screen uses its own layout id for the background target.
        backgroundLayout = (LinearLayout) findViewById(R.id.linearLayout28);

        SharedPreferences sharedpreferences = getSharedPreferences("LASPREFERENCIAS", Context.MODE_PRIVATE);
        // A null default leaves the layout's own background when no choice has been saved.
        background= sharedpreferences.getString("fondo", null);

        // mode is read from the launching Intent on first creation and from the saved state after.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            // getExtras can return null when the Intent carries no extras at all, so that case is
            // handled before reading the key.
            if(extras == null) {
                mode= null;
            } else {
                mode= extras.getString("MODOS");
            }
        } else {
            mode= savedInstanceState.getString("MODOS");
        }
        Button normal = (Button) findViewById(R.id.buttontestnormal);

        normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent i = new Intent(getApplicationContext(), Test_Normal.class);
                    // "MODO" is always a single space from this screen; only "MODOS" varies.
                    i.putExtra("MODO", " ");
                    // mode is read when the button is clicked, so it reflects whatever onCreate
                    // restored.
                    i.putExtra("MODOS",mode);
                    startActivity(i);
                    finish();

                }
            });
            Button aleatorio = (Button) findViewById(R.id.buttontestaleatorio);

            // Same as the normal button but targets Test_aleatorio; both finish this screen after
            // starting the test.
            aleatorio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getApplicationContext(), Test_aleatorio.class);
                    i.putExtra("MODO", " ");
                    i.putExtra("MODOS",mode);
                    startActivity(i);
                    finish();

                }
            });
        applyBackground();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This must stay paired with the read in onCreate. Once recreated, onCreate takes mode
        // only from this bundle, so dropping this line would make mode null after a rotation.
        outState.putString("MODOS", mode);
    }
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }



    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The banner resumes only after the activity itself has resumed, mirroring the pause order
        // in onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


}

/*
 * Shows a menu of seven buttons. Each button opens Aleatorio_o_normal with its own "MODOS" extra,
 * from "uno" to "siete", and then finishes this activity. onCreate sets the custom action bar,
 * starts the mobile ads SDK, loads the banner and reads the "fondo" entry from the
 * "LASPREFERENCIAS" preferences. Once the layout field is bound, it applies that entry through
 * applyBackground. Back goes to MainActivity, and the lifecycle overrides pause, resume and
 * destroy the banner along with the activity.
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

public class A_partes_test extends AppCompatActivity {

    /**
     * Target of applyBackground; it is bound in onCreate before applyBackground runs, and a
     * non-null background would fail on a null layout if that order changed.
     */
    LinearLayout backgroundLayout;
    // shared preferences
    String background;
    SharedPreferences.Editor editor;
    private AdView adView;
    /**
     * Matches the stored name against eight fixed names, each mapped to a solid color or a bundled
     * drawable. Any other non-null string is taken as a file-system path to an image. A null
     * value, meaning the preference was never written, leaves the layout's own background in
     * place.
     */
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
                // Fallback for names outside the fixed list, for example a stored value that is a
                // full path rather than one of the names above.
                Drawable drawable = Drawable.createFromPath(background);
                backgroundLayout.setBackground(drawable);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Starts MainActivity explicitly and finishes this activity, instead of the default back
        // behaviour.
        Intent i=new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_partes_test);


        // With only DISPLAY_SHOW_CUSTOM set, the bar shows just the custom view set on the next
        // line, not the title or home icon.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar);

        // The completion listener does nothing, so the ad load below does not wait for
        // initialization to finish.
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


        // The same layout whose background applyBackground changes.
        backgroundLayout = (LinearLayout) findViewById(R.id.linearLayout928);

        SharedPreferences sharedpreferences = getSharedPreferences("LASPREFERENCIAS", Context.MODE_PRIVATE);

        // A null default marks "no choice saved", which applyBackground treats as leave-as-is.
        background= sharedpreferences.getString("fondo", null);

        editor = sharedpreferences.edit();



        Button tema1 = (Button) findViewById(R.id.buttontema1);

        // The seven listeners differ only in the "MODOS" value. For example, buttontema3 starts
        // Aleatorio_o_normal with "tres", and that value is passed on from there to the chosen
        // test.
        tema1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Aleatorio_o_normal.class);
                i.putExtra("MODOS", "uno");
                startActivity(i);
                finish();

            }
        });
        Button tema2 = (Button) findViewById(R.id.buttontema2);

        tema2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Aleatorio_o_normal.class);
                i.putExtra("MODOS", "dos");
                startActivity(i);
                finish();

            }
        });
        Button tema3 = (Button) findViewById(R.id.buttontema3);

        tema3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Aleatorio_o_normal.class);
                i.putExtra("MODOS", "tres");
                startActivity(i);
                finish();

            }
        });
        Button tema4 = (Button) findViewById(R.id.buttontema4);

        tema4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Aleatorio_o_normal.class);
                i.putExtra("MODOS", "cuatro");
                startActivity(i);
                finish();

            }
        });
        Button tema5 = (Button) findViewById(R.id.buttontema5);

        tema5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Aleatorio_o_normal.class);
                i.putExtra("MODOS", "cinco");
                startActivity(i);
                finish();

            }
        });
        Button tema6 = (Button) findViewById(R.id.buttontema6);

        tema6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Aleatorio_o_normal.class);
                i.putExtra("MODOS", "seis");
                startActivity(i);
                finish();

            }
        });
        Button tema7 = (Button) findViewById(R.id.buttontema7);

        tema7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Aleatorio_o_normal.class);
                i.putExtra("MODOS", "siete");
                startActivity(i);
                finish();

            }
        });

        // Runs last, because it needs both backgroundLayout and background, which are assigned
        // above.
        applyBackground();
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the superclass tears down the activity.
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
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}

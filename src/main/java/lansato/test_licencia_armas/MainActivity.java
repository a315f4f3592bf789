/*
 * Wires two handlers on the start layout that do not depend on each other. The button leaves for
 * the section menu and closes this screen. Each tap on the list overwrites one preference value,
 * so only the last chosen background is kept.
 */
package lansato.test_licencia_armas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen. Its button opens the section menu A_partes_test; its list stores the chosen
 * background under "fondo" in "LASPREFERENCIAS", where the other screens read it.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Button partes = (Button) findViewById(R.id.buttonpartes);

        partes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), A_partes_test.class);
                startActivity(i);
                // Finishing takes the start screen off the back stack, so screens that come back
                // here start a new MainActivity.
                finish();

            }
        });
        ListView fondos = (ListView) findViewById(R.id.listafondos);

        fondos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences.Editor editor = getSharedPreferences("LASPREFERENCIAS", Context.MODE_PRIVATE).edit();
                // The stored value is the item's text, such as "Madera" at position 7, so readers
                // must match on that label and not on the position.
                editor.putString("fondo", parent.getItemAtPosition(position).toString());
                // apply updates the in-memory preferences at once and writes them to disk later,
                // so a screen opened right after sees the new value.
                editor.apply();
            }
        });
    }
}

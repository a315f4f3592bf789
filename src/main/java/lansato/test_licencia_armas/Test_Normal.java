/*
 * Loads the questions from string-array resources and splits each entry on "|" into the question,
 * its three answers and the number of the right answer. It then walks them one at a time with a
 * shared index. All three answer buttons go through one handler that scores the tap, moves the
 * index on and redraws. Once the index passes the end, the score replaces the question and the
 * buttons are hidden. Subclasses change only the order, through ordenar, which runs before the
 * first question is shown.
 */
package lansato.test_licencia_armas;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered test of the section in "MODOS", or of all seven when it is null; ends with the score.
 */
public class Test_Normal extends AppCompatActivity {

    /**
     * SECCIONES and PREGUNTAS are parallel: index s pairs a section key with its array, so both
     * must keep the same length and order.
     */
    static final String[] SECCIONES = {"uno", "dos", "tres", "cuatro", "cinco", "seis", "siete"};
    static final int[] PREGUNTAS = {R.array.preguntas_uno, R.array.preguntas_dos,
            R.array.preguntas_tres, R.array.preguntas_cuatro, R.array.preguntas_cinco,
            R.array.preguntas_seis, R.array.preguntas_siete};

    // Question, three answers, number of the right one.
    List<String[]> preguntas = new ArrayList<>();
    /**
     * Index of the question on screen; when it equals preguntas.size() the test is over and the
     * score is shown.
     */
    int actual;
    int aciertos;
    TextView pregunta;
    Button[] respuestas;

    // Keeps the order of the question data.
    void ordenar(List<String[]> preguntas) {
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
        setContentView(R.layout.activity_test);

        // A key that matches no section leaves the list empty, so the result shows at once with 0
        // of 0.
        String mode = getIntent().getStringExtra("MODOS");
        for (int s = 0; s < SECCIONES.length; s++) {
            if (mode == null || mode.equals(SECCIONES[s])) {
                for (String datos : getResources().getStringArray(PREGUNTAS[s])) {
                    // The bar must be escaped because split takes a regex, and a bare | would
                    // split between every character.
                    preguntas.add(datos.split("\\|"));
                }
            }
        }
        // Reordering has to come before the first mostrarPregunta so that the first question shown
        // already follows the new order.
        ordenar(preguntas);

        pregunta = (TextView) findViewById(R.id.pregunta);
        respuestas = new Button[] {(Button) findViewById(R.id.respuesta1),
                (Button) findViewById(R.id.respuesta2), (Button) findViewById(R.id.respuesta3)};
        for (int n = 0; n < respuestas.length; n++) {
            // Buttons are numbered from 1 to match the stored right-answer number, so an entry
            // ending in "|2" scores only on respuesta2.
            final int respuesta = n + 1;
            respuestas[n].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No tap can arrive after the last question because the buttons are GONE by
                    // then, so actual is still inside the list here.
                    if (Integer.parseInt(preguntas.get(actual)[4]) == respuesta) {
                        aciertos++;
                    }
                    actual++;
                    mostrarPregunta();
                }
            });
        }
        mostrarPregunta();
    }

    void mostrarPregunta() {
        if (actual < preguntas.size()) {
            String[] datos = preguntas.get(actual);
            pregunta.setText(datos[0]);
            for (int n = 0; n < respuestas.length; n++) {
                respuestas[n].setText(datos[n + 1]);
            }
        } else {
            // The string resource fills in hits and total, giving for example "Aciertos: 1 de 2",
            // which the tests check.
            pregunta.setText(getString(R.string.resultado, aciertos, preguntas.size()));
            for (Button boton : respuestas) {
                boton.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Drives the app's screens under Robolectric as a user would: it taps buttons, follows the
 * activity each tap starts, and checks the preferences file the screens share. Navigation goes
 * through pulsar, which follows an Intent only when the tapping screen has also finished, as the
 * screens do when they hand over. Background tests write the real preferences file before they
 * start a screen. The launcher test expects no stored value, which relies on Robolectric resetting
 * app state between tests. responder plays a whole test by looking each shown question up in every
 * section's resources.
 */
package lansato.test_licencia_armas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PantallasTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Same file and mode as the screens use, so values written here are seen by activities started
     * afterwards.
     */
    private final SharedPreferences preferencias = app.getSharedPreferences("LASPREFERENCIAS", Context.MODE_PRIVATE);

    private static <T extends Activity> T iniciar(Class<T> pantalla, Intent intent) {
        // setup runs create, start, resume and makes the activity visible, so listeners and
        // backgrounds set during creation are in place before the test touches the views.
        return Robolectric.buildActivity(pantalla, intent).setup().get();
    }

    /** Taps the button and starts the screen that it opened, if it opened one and finished. */
    private static Activity pulsar(Activity pantalla, int boton) throws Exception {
        assertTrue(pantalla.findViewById(boton).performClick());
        // getNextStartedActivity removes the intent from the queue, so a later call sees only
        // starts that happen after it.
        Intent intent = shadowOf(pantalla).getNextStartedActivity();
        // Gives null when nothing started or the screen stayed open, as with a test answer, which
        // only redraws.
        return pantalla.isFinishing() && intent != null
                ? iniciar(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent) : null;
    }

    @Test
    public void elLanzadorAbreElInicioYSuBotonElMenuDeTemas() throws Exception {
        Intent lanzador = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving the launcher intent through the package manager proves that the manifest makes
        // MainActivity the entry point, and not just that it can be started.
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(lanzador, 0).activityInfo.name);
        MainActivity inicio = iniciar(MainActivity.class, lanzador);
        assertEquals("Test por temas", ((TextView) inicio.findViewById(R.id.buttonpartes)).getText().toString());
        // Eight backgrounds are offered, matching the eight expected values in
        // elFondoGuardadoSeAplicaEnAmbasPantallas.
        assertEquals(8, ((ListView) inicio.findViewById(R.id.listafondos)).getCount());
        assertFalse(preferencias.contains("fondo"));
        assertTrue(pulsar(inicio, R.id.buttonpartes) instanceof A_partes_test);
    }

    private Drawable elegirFondoYAbrirElMenu(int posicion, String nombre) throws Exception {
        MainActivity inicio = iniciar(MainActivity.class, null);
        shadowOf((ListView) inicio.findViewById(R.id.listafondos)).performItemClick(posicion);
        assertEquals(nombre, preferencias.getString("fondo", null));
        return pulsar(inicio, R.id.buttonpartes).findViewById(R.id.linearLayout928).getBackground();
    }

    @Test
    public void elFondoElegidoSeGuardaYLoMuestraElMenu() throws Exception {
        assertEquals(R.drawable.fondomadera, shadowOf(elegirFondoYAbrirElMenu(7, "Madera")).getCreatedFromResId());
        // A colour choice gives a ColorDrawable, checked by value, while an image choice is
        // checked by the resource it was built from.
        assertEquals(Color.BLACK, ((ColorDrawable) elegirFondoYAbrirElMenu(1, "Fondo Negro")).getColor());
    }

    @Test
    public void cadaTemaAbreElSelectorDeModoConSuClave() throws Exception {
        int[] botones = {R.id.buttontema1, R.id.buttontema2, R.id.buttontema3, R.id.buttontema4,
                R.id.buttontema5, R.id.buttontema6, R.id.buttontema7};
        for (int i = 0; i < botones.length; i++) {
            // A new menu is built on each pass because the tap finishes the previous one.
            Activity selector = pulsar(iniciar(A_partes_test.class, null), botones[i]);
            assertTrue(selector instanceof Aleatorio_o_normal);
            // Button i must pass section key i, so buttontema3 passes "tres".
            assertEquals(Test_Normal.SECCIONES[i], selector.getIntent().getStringExtra("MODOS"));
        }
    }

    /** Opens a test from the mode chooser, recreated as on a rotation, which passes on its section and finishes. */
    private Activity abrirTest(String tema, int boton) throws Exception {
        // A null tema starts the chooser with no extra, and the test opened from it then covers
        // all sections.
        Intent intent = tema == null ? null : new Intent(app, Aleatorio_o_normal.class).putExtra("MODOS", tema);
        // recreate checks that the section passed in survives re-creation before the button is
        // tapped.
        Activity test = pulsar(Robolectric.buildActivity(Aleatorio_o_normal.class, intent).setup().recreate().get(), boton);
        assertEquals(" ", test.getIntent().getStringExtra("MODO"));
        assertEquals(tema, test.getIntent().getStringExtra("MODOS"));
        return test;
    }

    private Drawable fondo(Class<? extends Activity> pantalla, String valor) {
        preferencias.edit().putString("fondo", valor).commit();
        Activity actividad = iniciar(pantalla, null);
        // The two screens keep their background on different root views.
        return actividad.findViewById(pantalla == A_partes_test.class ? R.id.linearLayout928 : R.id.linearLayout28).getBackground();
    }

    @Test
    public void elFondoGuardadoSeAplicaEnAmbasPantallas() {
        String[] nombres = app.getResources().getStringArray(R.array.fondos);
        // The first three entries are colours compared by value and the rest are drawables
        // compared by resource id, in the order of R.array.fondos.
        int[] esperados = {Color.LTGRAY, Color.BLACK, Color.RED, R.drawable.fondo_1, R.drawable.fondo_3,
                R.drawable.fondo_4, R.drawable.fondopared, R.drawable.fondomadera};
        // A file path is also accepted: this PNG loads with an intrinsic width of 8, while a path
        // that does not exist or no stored value leaves the background null.
        String imagen = "src/main/res/drawable/fondo_3.png";
        for (Class<? extends Activity> pantalla : Arrays.asList(A_partes_test.class, Aleatorio_o_normal.class)) {
            for (int i = 0; i < nombres.length; i++) {
                Drawable dibujo = fondo(pantalla, nombres[i]);
                assertEquals(esperados[i], i < 3 ? ((ColorDrawable) dibujo).getColor() : shadowOf(dibujo).getCreatedFromResId());
            }
            assertEquals(8, fondo(pantalla, imagen).getIntrinsicWidth());
            assertNull(fondo(pantalla, imagen + ".no"));
            assertNull(fondo(pantalla, null));
        }
    }

    @Test
    public void atrasAbreElInicioDesdeCadaPantalla() {
        for (Class<? extends Activity> pantalla : Arrays.asList(A_partes_test.class, Aleatorio_o_normal.class, Test_Normal.class)) {
            Activity actividad = iniciar(pantalla, null);
            // Both key events are sent because back is handled when the key is released.
            actividad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            actividad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertEquals(MainActivity.class.getName(), shadowOf(actividad).getNextStartedActivity().getComponent().getClassName());
            assertTrue(actividad.isFinishing());
        }
    }

    private List<String> preguntasDe(int... secciones) {
        List<String> preguntas = new ArrayList<>();
        for (int seccion : secciones) {
            preguntas.addAll(Arrays.asList(app.getResources().getStringArray(seccion)));
        }
        return preguntas;
    }

    /** Answers every question, the first right and the others wrong; returns the questions asked. */
    private List<String> responder(Activity test) throws Exception {
        int[] botones = {R.id.respuesta1, R.id.respuesta2, R.id.respuesta3};
        TextView pregunta = test.findViewById(R.id.pregunta);
        List<String> preguntas = new ArrayList<>();
        // The loop ends when the test hides its buttons after the last answer.
        while (test.findViewById(R.id.respuesta1).getVisibility() == View.VISIBLE) {
            for (String datos : preguntasDe(Test_Normal.PREGUNTAS)) {
                // Matching on the text plus the bar keeps a question that is a prefix of another
                // from matching too.
                if (datos.startsWith(pregunta.getText() + "|")) {
                    preguntas.add(datos);
                }
            }
            int correcta = Integer.parseInt(preguntas.get(preguntas.size() - 1).split("\\|")[4]);
            // The first question taps the right button at index correcta-1; later ones tap index
            // correcta%3, which is always another button: 1 gives index 1, 2 gives index 2, and 3
            // gives index 0.
            pulsar(test, botones[preguntas.size() == 1 ? correcta - 1 : correcta % 3]);
        }
        // Only the first answer was right, so exactly one hit is expected whatever the length.
        assertEquals("Aciertos: 1 de " + preguntas.size(), pregunta.getText().toString());
        return preguntas;
    }

    @Test
    public void elTestNormalDeUnTemaPreguntaEnOrdenYCuentaLosAciertos() throws Exception {
        Activity test = abrirTest("tres", R.id.buttontestnormal);
        assertEquals(Test_Normal.class, test.getClass());
        // The normal test must ask the section's questions in resource order, so the lists are
        // compared as they are.
        assertEquals(preguntasDe(R.array.preguntas_tres), responder(test));
    }

    @Test
    public void elTestAleatorioHaceCadaPreguntaDelTemaUnaVez() throws Exception {
        Activity test = abrirTest("seis", R.id.buttontestaleatorio);
        assertEquals(Test_aleatorio.class, test.getClass());
        List<String> preguntas = responder(test);
        assertEquals(new HashSet<>(preguntasDe(R.array.preguntas_seis)), new HashSet<>(preguntas));
        // The set comparison would not notice a repeat, so the size check shows each of the
        // section's two questions was asked once.
        assertEquals(2, preguntas.size());
    }

    @Test
    public void sinTemaElTestHaceLasCatorcePreguntas() throws Exception {
        List<String> preguntas = responder(abrirTest(null, R.id.buttontestnormal));
        assertEquals(new HashSet<>(preguntasDe(Test_Normal.PREGUNTAS)), new HashSet<>(preguntas));
        // With no section all seven arrays are loaded, fourteen questions in these resources.
        assertEquals(14, preguntas.size());
    }
}

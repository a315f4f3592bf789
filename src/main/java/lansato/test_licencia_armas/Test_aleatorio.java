package lansato.test_licencia_armas;

import java.util.Collections;
import java.util.List;

/**
 * Random test: the same test as Test_Normal, with its questions in random order.
 */
public class Test_aleatorio extends Test_Normal {

    @Override
    void ordenar(List<String[]> preguntas) {
        // Shuffles in place before the first question, so each question is still asked once.
        Collections.shuffle(preguntas);
    }
}

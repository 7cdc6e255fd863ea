/*
 * Drives IntegradorVisual through its protected form fields: it types both dates, clicks Executar
 * and waits until the button is enabled again. One test checks the branch, total, progress value,
 * empty error area and copied rows for yesterday through today. The other expects ParseException
 * in the text area for a malformed date.
 */
package br.pc.natusfarma.integrador.form;

import static br.pc.natusfarma.integrador.BancoTeste.HOJE;
import static br.pc.natusfarma.integrador.BancoTeste.NATUS;
import static br.pc.natusfarma.integrador.BancoTeste.consultar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.pc.natusfarma.integrador.BancoTeste;
import br.pc.natusfarma.integrador.classe.IntegradorVisual;

import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import org.junit.Test;

/**
 * No pacote do formulário para alcançar os seus campos.
 */
public class IntegradorVisualTest {

    /**
     * Waits up to 300 times 100 ms, or 30 seconds, for the button to be enabled again, and then
     * also requires both date fields to be enabled, as a sign that the run has finished.
     */
    private static IntegradorVisual executar(String dataI, String dataF) throws Exception {
        IntegradorVisual v = new IntegradorVisual();
        v.calendarioInicial.setText(dataI);
        v.calendarioFinal.setText(dataF);
        v.btExecutar.doClick();
        for (int i = 0; i < 300 && !v.btExecutar.isEnabled(); i++) {
            Thread.sleep(100);
        }
        assertTrue(v.btExecutar.isEnabled() && v.calendarioInicial.isEnabled() && v.calendarioFinal.isEnabled());
        return v;
    }

    @Test
    public void botaoCopiaAsVendasDasDatasEscolhidas() throws Exception {
        BancoTeste.prepararBancos();
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        IntegradorVisual v = executar(HOJE.minusDays(1).format(f), HOJE.format(f));
        // Branch 1 matches the branch of the expected orders in BancoTeste.
        assertEquals("1", v.lValorFilial.getText());
        assertEquals("3", v.lTotal.getText());
        // The bar value equals the three items copied.
        assertEquals(3, v.barra.getValue());
        assertEquals("", v.textoArea.getText());
        assertEquals(Arrays.asList("100|10|2", "100|11|1", "101|10|3"),
                consultar(NATUS, "SELECT VEN_CUPOM, PRO_ID, VEN_QUANTIDADE FROM VENDAS ORDER BY 1, 2"));
        assertEquals(Arrays.asList("10", "11"), consultar(NATUS, "SELECT PRO_ID FROM PRODUTO ORDER BY 1"));
    }

    @Test
    public void dataErradaMostraOErro() throws Exception {
        // "31-12" does not fit the dd/MM/yyyy pattern, so the error is expected in the text area.
        IntegradorVisual v = executar("31-12", HOJE.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        assertTrue(v.textoArea.getText(), v.textoArea.getText().contains("ParseException"));
    }

}

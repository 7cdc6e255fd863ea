/*
 * Runs IntegradorBarra in a separate headless JVM and checks both its console output and the
 * database rows it leaves. The first test prepares both databases and runs with a date range. It
 * then changes one quantity at the source and runs again with only the visibility argument,
 * expecting the changed row to be updated in place. The other tests check the usage text for a bad
 * argument and the error printed when the configured source database is missing. All the tests
 * share the databases and configuration files through BancoTeste.
 */
package br.pc.natusfarma.integrador.classe;

import static br.pc.natusfarma.integrador.BancoTeste.HOJE;
import static br.pc.natusfarma.integrador.BancoTeste.ITEC;
import static br.pc.natusfarma.integrador.BancoTeste.NATUS;
import static br.pc.natusfarma.integrador.BancoTeste.consultar;
import static br.pc.natusfarma.integrador.BancoTeste.executar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.pc.natusfarma.integrador.BancoTeste;

import java.io.File;
import java.nio.file.Files;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class IntegradorBarraTest {

    /**
     * ORDER BY 1, 3 sorts by authorization and then product, so the rows always come back in the
     * order of the expected lists.
     */
    private static final String VENDAS = "SELECT VEN_AUTORIZACAO, VEN_CUPOM, PRO_ID, VEN_QUANTIDADE, VEN_CAIXA, VEN_CPF, VEN_NOME, VEN_DATA_VENDA FROM VENDAS ORDER BY 1, 3";

    /**
     * Executa o main numa JVM filha, na pasta dada, e devolve a saída.
     */
    private static String integradorBarra(File pasta, String... args) throws Exception {
        // Uses the running JVM's java binary and classpath; headless mode makes Mensagem print to
        // standard output instead of opening a dialog, so the output can be captured.
        List<String> comando = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
                "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"), IntegradorBarra.class.getName()));
        comando.addAll(Arrays.asList(args));
        // The working directory decides which dbitec.xml and dbnatusfarma.xml are read, and
        // merging stderr puts exception traces into saida.
        Process p = new ProcessBuilder(comando).directory(pasta).redirectErrorStream(true).start();
        // All output is read before waitFor, so the child cannot block on a full pipe.
        String saida = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        return saida;
    }

    @Test
    public void copiaAsVendasDasDatasEAtualizaNaSegundaExecucaoDeHoje() throws Exception {
        BancoTeste.prepararBancos();
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        // The arguments are visibility false, the date mask, yesterday as the initial date and
        // today as the final date.
        String saida = integradorBarra(new File("."), "false", "dd/MM/yyyy", HOJE.minusDays(1).format(f), HOJE.format(f));
        assertTrue(saida, saida.contains("Total: 3"));
        assertFalse(saida, saida.contains("Exception"));
        // Product 10 appears only once, although it is in both orders.
        assertEquals(Arrays.asList("10|7891|", "11|7892|"), consultar(NATUS, "SELECT PRO_ID, PRO_BARRAS, PRO_DESCRICAO FROM PRODUTO ORDER BY 1"));
        // The source authorization '123.456' is expected as 123456, and coupon 101 is expected
        // with 2 in VEN_CAIXA, as in PDV_CUPOM.
        assertEquals(Arrays.asList("123456|100|10|2|1|111|ANA|" + HOJE, "123456|100|11|1|1|111|ANA|" + HOJE,
                "654321|101|10|3|2|222|BIA|" + HOJE.minusDays(1)), consultar(NATUS, VENDAS));

        // Changes only the quantity of order 1, product 10, from 2 to 5.
        executar(ITEC, "UPDATE EST_ORC_CPL SET qt = 5 WHERE cd_orc = 1 AND cd_prod = 10");
        // With no dates, the test expects Total: 2, the two items of today's coupon 100, and the
        // existing row updated to 5 with no duplicate added.
        saida = integradorBarra(new File("."), "false");
        assertTrue(saida, saida.contains("Total: 2"));
        assertFalse(saida, saida.contains("Exception"));
        assertEquals(Arrays.asList("123456|100|10|5|1|111|ANA|" + HOJE, "123456|100|11|1|1|111|ANA|" + HOJE,
                "654321|101|10|3|2|222|BIA|" + HOJE.minusDays(1)), consultar(NATUS, VENDAS));
    }

    @Test
    public void parametroInvalidoMostraOUso() throws Exception {
        // "x" is neither false nor true, so the usage line is expected.
        String saida = integradorBarra(new File("."), "x");
        assertTrue(saida, saida.contains("VISIVEL (false ou true), MASCARA(dd/MM/yyyy), DATAINICIAL, DATAFINAL"));
    }

    @Test
    public void bancoInexistenteMostraOErroETermina() throws Exception {
        // The temporary directory holds only a copy of dbitec.xml whose database name, ending the
        // url before the closing tag, is replaced by one that does not exist.
        File pasta = Files.createTempDirectory("integrador").toFile();
        Files.writeString(new File(pasta, "dbitec.xml").toPath(),
                Files.readString(ITEC.toPath()).replace("/itec<", "/naoexiste<"));
        String saida = integradorBarra(pasta, "false");
        assertTrue(saida, saida.contains("\"naoexiste\" does not exist"));
        // No "Total:" in the output shows that the run stopped at the error before counting
        // anything.
        assertFalse(saida, saida.contains("Total:"));
    }

}

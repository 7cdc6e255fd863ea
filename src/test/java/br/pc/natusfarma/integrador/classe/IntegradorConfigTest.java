/*
 * Checks that IntegradorConfig.main, given a branch argument, writes it under
 * IntegradorBarra.FILIAL in dbitec.xml and leaves every other property unchanged. The file's bytes
 * are saved first and written back in finally, so the configuration shared with the other tests is
 * restored even when an assertion fails.
 */
package br.pc.natusfarma.integrador.classe;

import static br.pc.natusfarma.integrador.BancoTeste.ITEC;
import static org.junit.Assert.assertEquals;

import br.com.pc.util.GerarArquivoProperties;

import java.nio.file.Files;
import java.util.Properties;

import org.junit.Test;

public class IntegradorConfigTest {

    @Test
    public void gravaAFilialEMantemAConexao() throws Exception {
        byte[] original = Files.readAllBytes(ITEC.toPath());
        try {
            Properties antes = new GerarArquivoProperties(ITEC).lerArquivoXML();
            IntegradorConfig.main(new String[]{"3"});
            Properties depois = new GerarArquivoProperties(ITEC).lerArquivoXML();
            assertEquals("3", depois.getProperty(IntegradorBarra.FILIAL));
            // With FILIAL removed from both sets, equality proves that the connection settings
            // were kept exactly.
            antes.remove(IntegradorBarra.FILIAL);
            depois.remove(IntegradorBarra.FILIAL);
            assertEquals(antes, depois);
        } finally {
            Files.write(ITEC.toPath(), original);
        }
    }

}

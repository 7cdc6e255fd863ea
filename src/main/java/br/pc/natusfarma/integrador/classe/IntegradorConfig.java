package br.pc.natusfarma.integrador.classe;

import br.com.pc.util.GerarArquivoProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Configuração do integrador.
 *
 * Modifica o arquivo de configuração acrescentando a tag <entry
 * key="filial">0</entry>
 */
public class IntegradorConfig {

    private File file = new File("dbitec.xml");

    /**
     * modifica o arquivo dbitec.xml acrecentando o campo filial.
     */
    private void modificaArquivoBancoAcrescentaCampoFilial(int filial) throws IOException {
        GerarArquivoProperties g = new GerarArquivoProperties(file);
        Properties p = g.lerArquivoXML();
        p.put(IntegradorBarra.FILIAL, String.valueOf(filial));
        p.storeToXML(new FileOutputStream(file, false), "");
    }

    /**
     * args[0] = código da filial.
     */
    public static void main(String[] args) throws IOException {
        // Throws if no argument is given or it is not an integer, leaving the file untouched.
        new IntegradorConfig().modificaArquivoBancoAcrescentaCampoFilial(Integer.parseInt(args[0]));
    }

}

package br.com.pc.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Lê os arquivos XML de configuração.
 */
public class GerarArquivoProperties {

    private final File file;

    public GerarArquivoProperties(File file) {
        this.file = file;
    }

    /**
     * Arquivo de configuração do banco de dados do natusFarma.
     */
    public GerarArquivoProperties() {
        // The name is relative, so the file is looked up in the working directory.
        this(new File("dbnatusfarma.xml"));
    }

    public Properties lerArquivoXML() throws IOException {
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            // Expects the Java properties XML format. A missing file throws FileNotFoundException,
            // an IOException.
            p.loadFromXML(in);
        }
        return p;
    }

}

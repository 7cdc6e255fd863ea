/*
 * Opens JDBC connections from a properties file in XML form. The url property selects the
 * database, and the whole property set, such as user and password, is passed to DriverManager.
 * Every connect call opens a new connection and records it in a static field that getConnection
 * returns. fechaConexao closes a statement and then a connection, skipping nulls.
 */
package br.com.pc.util.bd;

import br.com.pc.util.GerarArquivoProperties;
import br.com.pc.util.Mensagem;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Conexão com o banco de dados: url, user e password do arquivo XML.
 */
public class ConexaoBD {

    /**
     * Holds the last connection opened by conectar; each call replaces it, and nothing here closes
     * it.
     */
    private static Connection connection;

    /**
     * url is read from p, and the same Properties object is also passed as connection info, so its
     * other keys reach the driver too.
     */
    public static Connection conectar(Properties p) throws SQLException {
        connection = DriverManager.getConnection(p.getProperty("url"), p);
        return connection;
    }

    public static Connection autoReConectarXml(File file) throws IOException, SQLException {
        return conectar(new GerarArquivoProperties(file).lerArquivoXML());
    }

    /**
     * Conecta com o banco de dados do natusFarma.
     */
    public static Connection autoReConectarXml() throws IOException, SQLException {
        // Reads dbnatusfarma.xml from the working directory.
        return conectar(new GerarArquivoProperties().lerArquivoXML());
    }

    public static Connection getConnection() {
        return connection;
    }

    /**
     * Closes only the connection, passing no statement.
     */
    public static void fechaConexao(Connection conn) {
        fechaConexao(conn, null);
    }

    /**
     * The statement is closed before the connection, and an SQLException is shown through Mensagem
     * rather than thrown.
     */
    public static void fechaConexao(Connection conn, PreparedStatement pstmt) {
        try {
            if (pstmt != null) {
                pstmt.close();
            }
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            Mensagem.mensagem("" + e);
        }
    }

}

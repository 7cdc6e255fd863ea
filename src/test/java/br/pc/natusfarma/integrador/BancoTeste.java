/*
 * Test helper for two databases, each reached through its XML configuration file, with plain JDBC
 * helpers to run SQL on them. prepararBancos empties the tables of the natusFarma database and
 * refills the source tables of the other with a fixed data set dated from HOJE, so every test
 * starts from the same rows. executar runs statements that return no rows. consultar returns rows
 * as strings for comparison in assertions.
 */
package br.pc.natusfarma.integrador;

import br.com.pc.util.bd.ConexaoBD;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Bancos dos testes: os do dbitec.xml e do dbnatusfarma.xml.
 */
public class BancoTeste {

    public static final File ITEC = new File("dbitec.xml");

    public static final File NATUS = new File("dbnatusfarma.xml");

    /**
     * Fixed when the class loads, so the inserted rows and the dates the tests expect come from
     * the same value within one run.
     */
    public static final LocalDate HOJE = LocalDate.now();

    /**
     * Vendas PBM da filial 1 (cupom 100 de hoje com dois itens, cupom 101 de
     * ontem com um) e uma venda descartada por cada filtro.
     */
    public static void prepararBancos() throws Exception {
        // LocalDate.toString gives yyyy-MM-dd, which is wrapped in quotes for use as an SQL date
        // literal.
        String hoje = "'" + HOJE + "'";
        // Both statements are sent in one execute call, separated by a semicolon.
        executar(NATUS, "DELETE FROM VENDAS; DELETE FROM PRODUTO");
        // Orders 1 and 2 are the expected sales. Each of orders 3 to 7 differs from order 1 in one
        // value, named in its fourth column; for example, order 3 has 2 in the first column and
        // the name OUTRA FILIAL.
        executar(ITEC, "DELETE FROM EST_ORC_CPL; DELETE FROM PDV_CUPOM; DELETE FROM EST_ORC;"
                + "INSERT INTO EST_ORC VALUES"
                + " (1, 1, '111', 'ANA', 100, " + hoje + ", '123.456', 1, '1', 5),"
                + " (1, 2, '222', 'BIA', 101, '" + HOJE.minusDays(1) + "', '654.321', 1, '1', 5),"
                + " (2, 3, '333', 'OUTRA FILIAL', 102, " + hoje + ", '3', 1, '1', 5),"
                + " (1, 4, '444', 'FORA DAS DATAS', 103, '" + HOJE.minusDays(30) + "', '4', 1, '1', 5),"
                + " (1, 5, '555', 'EMPRESA 2', 104, " + hoje + ", '5', 2, '1', 5),"
                + " (1, 6, '666', 'STATUS 2', 105, " + hoje + ", '6', 1, '2', 5),"
                + " (1, 7, '777', 'OUTRO PBM', 106, " + hoje + ", '7', 1, '1', 3);"
                + "INSERT INTO EST_ORC_CPL VALUES (1, 10, '7891', 2), (1, 11, '7892', 1), (2, 10, '7891', 3),"
                + " (3, 12, '7893', 1), (4, 12, '7893', 1), (5, 12, '7893', 1), (6, 12, '7893', 1), (7, 12, '7893', 1);"
                + "INSERT INTO PDV_CUPOM VALUES (100, 1), (101, 2)");
    }

    public static void executar(File banco, String sql) throws Exception {
        // try-with-resources closes the statement first and then the connection, even when execute
        // throws.
        try (Connection c = ConexaoBD.autoReConectarXml(banco); Statement s = c.createStatement()) {
            s.execute(sql);
        }
    }

    /**
     * Linhas da consulta, colunas separadas por "|".
     */
    public static List<String> consultar(File banco, String sql) throws Exception {
        List<String> linhas = new ArrayList<>();
        try (Connection c = ConexaoBD.autoReConectarXml(banco); ResultSet rs = c.createStatement().executeQuery(sql)) {
            while (rs.next()) {
                List<String> colunas = new ArrayList<>();
                // JDBC columns are numbered from 1, and a null column appears as the text null
                // because String.join writes null elements that way.
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    colunas.add(rs.getString(i));
                }
                linhas.add(String.join("|", colunas));
            }
        }
        return linhas;
    }

}

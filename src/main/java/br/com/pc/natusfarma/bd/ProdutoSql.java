/*
 * Reads and writes rows of the product table through JDBC, using the table and column names held
 * as constants in ModeloVendas. Small helpers build the SQL text. Each public method then opens a
 * new connection from the XML configuration, binds the parameters, runs the statement, and closes
 * the statement and connection in finally. The connection and statement live in static fields that
 * both public methods assign at the start of each call. SQL and configuration-reading errors are
 * shown through Mensagem and are not rethrown.
 */
package br.com.pc.natusfarma.bd;

import br.com.pc.natusfarma.classe.ModeloVendas;
import br.com.pc.util.Mensagem;
import br.com.pc.util.bd.ConexaoBD;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Produtos do natusFarma.
 */
public class ProdutoSql {

    /**
     * Assigned by each public method before use and closed in that method's finally block,
     * together with conn.
     */
    private static PreparedStatement pstmt;

    private static Connection conn;

    /**
     * Column order is PRO_ID, PRO_BARRAS, PRO_DESCRICAO, and insertProduto binds its three
     * parameters in this same order.
     */
    private static String colunas() {
        return ModeloVendas.PRO_ID + ","
                + ModeloVendas.PRO_BARRAS + ","
                + ModeloVendas.PRO_DESCRICAO;
    }

    /**
     * campo goes into the SQL text as the column name, so only its value is bound; for PRO_BARRAS
     * this gives SELECT PRO_ID,PRO_BARRAS,PRO_DESCRICAO FROM PRODUTO WHERE PRO_BARRAS = ?.
     */
    private static String selectProduto(String campo) {
        return "SELECT " + colunas() + " FROM " + ModeloVendas.T_PRODUTO + " WHERE " + campo + " = ?";
    }

    private static String insertProduto() {
        return "INSERT INTO " + ModeloVendas.T_PRODUTO + " (" + colunas() + ") VALUES (?,?,?)";
    }

    /**
     * Valor do modelo para a coluna campo.
     */
    private static Object valorCampo(ModeloVendas mv, String campo) {
        // The match ignores case, so "pro_barras" also picks the bar code; any campo that is
        // neither bar code nor description falls through to the id.
        if (campo.equalsIgnoreCase(ModeloVendas.PRO_BARRAS)) {
            return mv.getProBarras();
        }
        if (campo.equalsIgnoreCase(ModeloVendas.PRO_DESCRICAO)) {
            return mv.getProDescricao();
        }
        return mv.getProId();
    }

    /**
     * Lista os produtos cuja coluna campo tem o valor do modelo.
     *
     * @param mv ModeloVendas produto.
     * @param campo String coluna da pesquisa.
     * @return List lista de produtos.
     */
    public static List<ModeloVendas> selectProduto(ModeloVendas mv, String campo) {
        // Stays null if connecting, preparing or querying fails, so callers get null on error and
        // an empty list when no row matches.
        List<ModeloVendas> lista = null;
        try {
            conn = ConexaoBD.autoReConectarXml();
            pstmt = conn.prepareStatement(selectProduto(campo));
            // setObject accepts either the String or the boxed int that valorCampo returns for the
            // chosen column.
            pstmt.setObject(1, valorCampo(mv, campo));
            ResultSet rs = pstmt.executeQuery();
            lista = new ArrayList<>();
            while (rs.next()) {
                ModeloVendas p = new ModeloVendas();
                p.setProId(rs.getInt(ModeloVendas.PRO_ID));
                p.setProBarras(rs.getString(ModeloVendas.PRO_BARRAS));
                p.setProDescricao(rs.getString(ModeloVendas.PRO_DESCRICAO));
                lista.add(p);
            }
        } catch (SQLException | IOException e) {
            Mensagem.mensagem("" + e);
        } finally {
            // Runs on success and on failure; fechaConexao skips whichever of the two is null.
            ConexaoBD.fechaConexao(conn, pstmt);
        }
        return lista;
    }

    /**
     * Inserts one product with id, bar code and description from the model; any SQLException is
     * only shown through Mensagem, so the caller returns normally either way.
     */
    public static void insertProduto(ModeloVendas mv) {
        try {
            conn = ConexaoBD.autoReConectarXml();
            pstmt = conn.prepareStatement(insertProduto());
            pstmt.setInt(1, mv.getProId());
            pstmt.setString(2, mv.getProBarras());
            pstmt.setString(3, mv.getProDescricao());
            pstmt.executeUpdate();
        } catch (SQLException | IOException e) {
            Mensagem.mensagem("" + e);
        } finally {
            ConexaoBD.fechaConexao(conn, pstmt);
        }
    }

}

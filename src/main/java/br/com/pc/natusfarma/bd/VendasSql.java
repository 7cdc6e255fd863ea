/*
 * Reads, inserts and updates rows of the sales table, where each sale is identified by
 * authorization, coupon and product id. The SQL strings are assembled from ModeloVendas constants.
 * Insert and update both go through gravarVendas, which binds eight values in one fixed order that
 * both statements are written to accept. Each public method opens its own connection from the XML
 * configuration and closes it, with the statement, in finally; both are kept in static fields.
 * Errors are shown through Mensagem, after which the select returns null and the writes return
 * normally.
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
 * Vendas do natusFarma.
 */
public class VendasSql {

    /**
     * Assigned at the start of every public operation and closed in its finally block, together
     * with conn.
     */
    private static PreparedStatement pstmt;

    private static Connection conn;

    /**
     * Colunas gravadas: os dados da venda seguidos da chave autorização,
     * cupom e produto.
     */
    private static String colunas() {
        // Five data columns come first and the three key columns last, so the insert placeholders
        // 1 to 8 follow exactly the order gravarVendas binds.
        return ModeloVendas.VEN_CPF + ","
                + ModeloVendas.VEN_NOME + ","
                + ModeloVendas.VEN_DATA_VENDA + ","
                + ModeloVendas.VEN_CAIXA + ","
                + ModeloVendas.VEN_QUANTIDADE + ","
                + ModeloVendas.VEN_AUTORIZACAO + ","
                + ModeloVendas.VEN_CUPOM + ","
                + ModeloVendas.PRO_ID;
    }

    /**
     * Its three placeholders are parameters 1 to 3 of the select and parameters 6 to 8 of the
     * update.
     */
    private static String whereAutCupomCodigo() {
        return " WHERE " + ModeloVendas.VEN_AUTORIZACAO + " = ? AND "
                + ModeloVendas.VEN_CUPOM + " = ? AND "
                + ModeloVendas.PRO_ID + " = ?";
    }

    /**
     * filtro is appended as SQL text after the key condition; with filtro "VEN_CAIXA = 1" the
     * query ends in PRO_ID = ? AND VEN_CAIXA = 1, and with null only the key is used.
     */
    private static String selectVendasAutCupomCodigo(String filtro) {
        return "SELECT " + colunas() + " FROM " + ModeloVendas.T_VENDAS + whereAutCupomCodigo()
                + (filtro == null ? "" : " AND " + filtro);
    }

    private static String insertVendas() {
        return "INSERT INTO " + ModeloVendas.T_VENDAS + " (" + colunas() + ") VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * The SET list has the five data columns in colunas() order, so positions 1 to 5 are the data
     * and 6 to 8 the WHERE key, the same positions gravarVendas fills for the insert.
     */
    private static String updateVendas() {
        return "UPDATE " + ModeloVendas.T_VENDAS + " SET "
                + ModeloVendas.VEN_CPF + " = ?,"
                + ModeloVendas.VEN_NOME + " = ?,"
                + ModeloVendas.VEN_DATA_VENDA + " = ?,"
                + ModeloVendas.VEN_CAIXA + " = ?,"
                + ModeloVendas.VEN_QUANTIDADE + " = ?"
                + whereAutCupomCodigo();
    }

    /**
     * Lista as vendas com a autorização, o cupom e o produto do modelo.
     *
     * @param mv ModeloVendas venda.
     * @param filtro String condição a mais do WHERE, ou null.
     * @return List lista da venda.
     */
    public static List<ModeloVendas> selectVendasAutCupomCodigo(ModeloVendas mv, String filtro) {
        // Null when an error occurs, and an empty list when no sale has this key.
        List<ModeloVendas> lista = null;
        try {
            conn = ConexaoBD.autoReConectarXml();
            pstmt = conn.prepareStatement(selectVendasAutCupomCodigo(filtro));
            // Bound in the order of whereAutCupomCodigo: authorization as long, then coupon, then
            // product.
            pstmt.setLong(1, mv.getVenAutorizacao());
            pstmt.setInt(2, mv.getVenCupom());
            pstmt.setInt(3, mv.getProId());
            ResultSet rs = pstmt.executeQuery();
            lista = new ArrayList<>();
            while (rs.next()) {
                ModeloVendas v = new ModeloVendas();
                v.setVenCpf(rs.getString(ModeloVendas.VEN_CPF));
                v.setVenNome(rs.getString(ModeloVendas.VEN_NOME));
                v.setVenDataVenda(rs.getDate(ModeloVendas.VEN_DATA_VENDA));
                v.setVenCaixa(rs.getInt(ModeloVendas.VEN_CAIXA));
                v.setVenQuantidade(rs.getInt(ModeloVendas.VEN_QUANTIDADE));
                v.setVenAutorizacao(rs.getLong(ModeloVendas.VEN_AUTORIZACAO));
                v.setVenCupom(rs.getInt(ModeloVendas.VEN_CUPOM));
                v.setProId(rs.getInt(ModeloVendas.PRO_ID));
                lista.add(v);
            }
        } catch (SQLException | IOException e) {
            Mensagem.mensagem("" + e);
        } finally {
            ConexaoBD.fechaConexao(conn, pstmt);
        }
        return lista;
    }

    /**
     * Adds a new row holding all eight values from the model.
     */
    public static void insertVendas(ModeloVendas mv) {
        gravarVendas(insertVendas(), mv);
    }

    /**
     * Atualiza os dados da venda com a autorização, o cupom e o produto do
     * modelo.
     */
    public static void updateVendas(ModeloVendas mv) {
        // If no row has the model's key, executeUpdate changes nothing and no message is shown.
        gravarVendas(updateVendas(), mv);
    }

    /**
     * Executa o INSERT ou o UPDATE, ambos com os parâmetros na ordem de
     * colunas().
     */
    private static void gravarVendas(String sql, ModeloVendas mv) {
        // The key is bound last at 6 to 8 because that fits both the insert column order and the
        // update's WHERE; reordering either SQL string without this method breaks the other
        // statement.
        try {
            conn = ConexaoBD.autoReConectarXml();
            pstmt = conn.prepareStatement(sql);
            pstmt.setString(1, mv.getVenCpf());
            pstmt.setString(2, mv.getVenNome());
            // The model already holds a java.sql.Date, so it is bound without conversion.
            pstmt.setDate(3, mv.getVenDataVenda());
            pstmt.setInt(4, mv.getVenCaixa());
            pstmt.setInt(5, mv.getVenQuantidade());
            pstmt.setLong(6, mv.getVenAutorizacao());
            pstmt.setInt(7, mv.getVenCupom());
            pstmt.setInt(8, mv.getProId());
            pstmt.executeUpdate();
        } catch (SQLException | IOException e) {
            Mensagem.mensagem("" + e);
        } finally {
            ConexaoBD.fechaConexao(conn, pstmt);
        }
    }

}

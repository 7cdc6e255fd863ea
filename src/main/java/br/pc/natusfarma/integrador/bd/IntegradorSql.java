package br.pc.natusfarma.integrador.bd;

import br.com.pc.util.Mensagem;
import br.com.pc.util.bd.ConexaoBD;
import br.pc.natusfarma.integrador.classe.ModeloIntegrador;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Lista todas as vendas onde o processo de autorização começa no sistema do
 * fiscal, e finaliza no emissor de cupom fiscal.
 */
public class IntegradorSql {

    /**
     * Shared by every call: a call started before another finishes replaces both the connection
     * and the statement.
     */
    private static PreparedStatement pstmt;

    private static Connection conn;

    /**
     * Colunas do select.
     */
    private static String colunas() {
        return "e." + ModeloIntegrador.CD_FILIAL + ","
                + "e." + ModeloIntegrador.CD_ORC + ","
                + "e." + ModeloIntegrador.CPF_CLI_PBM + ","
                + "e." + ModeloIntegrador.NM_CLI + ","
                + "e." + ModeloIntegrador.NR_COO + ","
                + "e." + ModeloIntegrador.DT_EMI + ","
                + "e." + ModeloIntegrador.NR_AUTR_PBM + ","
                + "p." + ModeloIntegrador.CD_CX + ","
                + "c." + ModeloIntegrador.CD_PROD + ","
                + "c." + ModeloIntegrador.CD_BARRA + ","
                + "c." + ModeloIntegrador.QT;
    }

    /**
     * SELECT das vendas realizadas com medicamento atraves do programa Itec.
     */
    private static String selectIntegradorItec() {
        // The LEFT JOINs give one row per item, and keep an order with no item or no receipt.
        // Missing item columns read back as 0 or null.
        return "SELECT " + colunas() + " FROM " + ModeloIntegrador.T_EST_ORC + " e "
                + "LEFT JOIN " + ModeloIntegrador.T_EST_ORC_CPL + " c "
                + " on "
                + "c." + ModeloIntegrador.CD_ORC + " = "
                + "e." + ModeloIntegrador.CD_ORC + " "
                + "left join " + ModeloIntegrador.T_PDV_CUPOM + " p "
                + " on "
                + "e." + ModeloIntegrador.NR_COO + " = "
                + "p." + ModeloIntegrador.NR_ECF;
    }

    /**
     * WHERE das pesquisas.
     */
    private static String selectIntegradorItecWhere() {
        // Placeholders, in order: start date, end date, branch. BETWEEN includes both ends. The
        // company, status and type values are written into the SQL text; only the status is
        // quoted.
        return selectIntegradorItec() + " WHERE " + "e." + ModeloIntegrador.DT_EMI + " "
                + "BETWEEN ? AND ? AND " + "e." + ModeloIntegrador.CD_FILIAL + " "
                + "= ? AND " + "e." + ModeloIntegrador.CD_EMP + " "
                + "= " + ModeloIntegrador.CD_EMP_1 + " AND " + "e." + ModeloIntegrador.STS_ORC + " "
                + "= '" + ModeloIntegrador.STS_ORC_1 + "' AND " + "e." + ModeloIntegrador.TIPO_PBM + " "
                + "= " + ModeloIntegrador.TIPO_PBM_5;
    }

    /**
     * Lista todas vendas onde o processo de autorização começa no sistema do
     * fiscal, e finaliza no emissor de cupom fiscal.
     *
     * @param mi Date intervalo de data e int cd_filial.
     * @param file file arquivo com os parâmetros de conexão com o banco de dados..
     * @return List lista da venda.
     */
    public static List<ModeloIntegrador> selectIntegradorItec(ModeloIntegrador mi, File file) {
        List<ModeloIntegrador> lista = null;
        try {
            // Asks before replacing an open connection. Declining leaves it open and skips the
            // query.
            if (ConexaoBD.getConnection() != null && !ConexaoBD.getConnection().isClosed()) {
                int n = Mensagem.pergunta("A uma conexão em aberto deseja fechar ?", "Conexão", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                if (n != JOptionPane.YES_OPTION) {
                    return null;
                }
                ConexaoBD.getConnection().close();
            }
            conn = ConexaoBD.autoReConectarXml(file);
            pstmt = conn.prepareStatement(selectIntegradorItecWhere());
            // The index order must match the placeholders built in selectIntegradorItecWhere.
            pstmt.setDate(1, mi.getDtEmiI());
            pstmt.setDate(2, mi.getDtEmiF());
            pstmt.setInt(3, mi.getCdFilial());
            lista = listaIntegradorItec(pstmt.executeQuery());
        } catch (SQLException | IOException e) {
            Mensagem.mensagem("" + e);
        } finally {
            // Runs on every path, including the early return, with whatever conn and pstmt are
            // left from the last call.
            ConexaoBD.fechaConexao(conn, pstmt);
        }
        return lista;
    }

    /**
     * Carrega todas vendas onde o processo de autorização começa no sistema do
     * fiscal, e finaliza no emissor de cupom fiscal.
     *
     * @param rs ResultSet dados retornados do banco de dados.
     * @return List lista da venda.
     * @throws SQLException erro de SQL.
     */
    private static List<ModeloIntegrador> listaIntegradorItec(ResultSet rs)
            throws SQLException {
        List<ModeloIntegrador> lista = new ArrayList<>();
        // getInt returns 0 for SQL NULL, so an order with no item yields cd_prod 0 and qt 0.
        while (rs.next()) {
            ModeloIntegrador mi = new ModeloIntegrador();
            mi.setCdFilial(rs.getInt(ModeloIntegrador.CD_FILIAL));
            mi.setCdOrc(rs.getInt(ModeloIntegrador.CD_ORC));
            mi.setCpfCliPbm(rs.getString(ModeloIntegrador.CPF_CLI_PBM));
            mi.setNmCli(rs.getString(ModeloIntegrador.NM_CLI));
            mi.setNrCoo(rs.getInt(ModeloIntegrador.NR_COO));
            mi.setCdCx(rs.getInt(ModeloIntegrador.CD_CX));
            mi.setDtEmi(rs.getDate(ModeloIntegrador.DT_EMI));
            // The string setter removes dots and parses to long, and throws on null or non-numeric
            // text.
            mi.setNrAutrPbm(rs.getString(ModeloIntegrador.NR_AUTR_PBM));
            mi.setCdProd(rs.getInt(ModeloIntegrador.CD_PROD));
            mi.setCdBarra(rs.getString(ModeloIntegrador.CD_BARRA));
            mi.setQt(rs.getInt(ModeloIntegrador.QT));
            lista.add(mi);
        }
        return lista;
    }

}

/*
 * One mutable bean serves as both a sale row and a product row, carrying values between ResultSets
 * and statements in the SQL classes. Its string constants are the column and table names those
 * classes paste into SQL and read back by name, so each one must match the database. Sale fields
 * carry the ven prefix and product fields the pro prefix. proId is shared: it is the product key
 * and also the product column of a sale.
 */
package br.com.pc.natusfarma.classe;

import java.sql.Date;

/**
 * Modelo das vendas e produtos do natusFarma.
 */
public class ModeloVendas {

    /**
     * Unset strings and the date stay null and unset numbers stay 0, and these defaults are what
     * gets bound if a setter is never called.
     */
    private String venCpf;
    private String venNome;
    private int venCupom;
    private Date venDataVenda;
    /**
     * The only long field: it is bound with setLong and read with getLong, while the other numbers
     * use int.
     */
    private long venAutorizacao;
    private int venCaixa;
    private int venQuantidade;
    private String proBarras;
    private String proDescricao;
    /**
     * Used by both tables: PRO_ID of a product and the product part of a sale's key.
     */
    private int proId;

    /**
     * These names are used both in the built SQL and with ResultSet getters by column name.
     */
    public final static String VEN_CPF = "VEN_CPF";
    public final static String VEN_NOME = "VEN_NOME";
    public final static String VEN_CUPOM = "VEN_CUPOM";
    public final static String VEN_DATA_VENDA = "VEN_DATA_VENDA";
    public final static String VEN_AUTORIZACAO = "VEN_AUTORIZACAO";
    public final static String VEN_CAIXA = "VEN_CAIXA";
    public final static String VEN_QUANTIDADE = "VEN_QUANTIDADE";
    public final static String PRO_BARRAS = "PRO_BARRAS";
    public final static String PRO_DESCRICAO = "PRO_DESCRICAO";
    public final static String PRO_ID = "PRO_ID";

    /**
     * Table names pasted after FROM, INTO and UPDATE.
     */
    public final static String T_VENDAS = "VENDAS";
    public final static String T_PRODUTO = "PRODUTO";

    public String getVenCpf() {
        return venCpf;
    }

    public void setVenCpf(String venCpf) {
        this.venCpf = venCpf;
    }

    public String getVenNome() {
        return venNome;
    }

    public void setVenNome(String venNome) {
        this.venNome = venNome;
    }

    public int getVenCupom() {
        return venCupom;
    }

    public void setVenCupom(int venCupom) {
        this.venCupom = venCupom;
    }

    public Date getVenDataVenda() {
        return venDataVenda;
    }

    public void setVenDataVenda(Date venDataVenda) {
        this.venDataVenda = venDataVenda;
    }

    public long getVenAutorizacao() {
        return venAutorizacao;
    }

    public void setVenAutorizacao(long venAutorizacao) {
        this.venAutorizacao = venAutorizacao;
    }

    public int getVenCaixa() {
        return venCaixa;
    }

    public void setVenCaixa(int venCaixa) {
        this.venCaixa = venCaixa;
    }

    public int getVenQuantidade() {
        return venQuantidade;
    }

    public void setVenQuantidade(int venQuantidade) {
        this.venQuantidade = venQuantidade;
    }

    public String getProBarras() {
        return proBarras;
    }

    public void setProBarras(String proBarras) {
        this.proBarras = proBarras;
    }

    public String getProDescricao() {
        return proDescricao;
    }

    public void setProDescricao(String proDescricao) {
        this.proDescricao = proDescricao;
    }

    public int getProId() {
        return proId;
    }

    public void setProId(int proId) {
        this.proId = proId;
    }

}

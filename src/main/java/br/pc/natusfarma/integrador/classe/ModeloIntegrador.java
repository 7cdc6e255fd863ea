/*
 * Carries one row of the sales query between IntegradorSql and Integrador, plus the start date,
 * end date and branch code bound as query parameters. Its string constants are the column and
 * table names from which IntegradorSql builds the SQL and by which it reads ResultSet columns.
 * STS_ORC_1, TIPO_PBM_5 and CD_EMP_1 are the fixed filter values.
 */
package br.pc.natusfarma.integrador.classe;

import java.sql.Date;

/**
 * Modelo do integrador.
 */
public class ModeloIntegrador {

    private int cdFilial;
    private int cdOrc;
    private String cpfCliPbm;
    private String nmCli;
    private int nrCoo;
    private int cdCx;
    private Date dtEmi;
    /**
     * dtEmiI and dtEmiF are never filled from a row; they only carry the range bound to the
     * query's BETWEEN.
     */
    private Date dtEmiI;
    private Date dtEmiF;
    private long nrAutrPbm;
    private int cdProd;
    private String cdBarra;
    private int qt;

    /**
     * Used prefixed with a table alias in the SELECT list and bare when reading the ResultSet, so
     * each must name a column the query returns.
     */
    public final static String CD_FILIAL = "cd_filial";
    public final static String CD_ORC = "cd_orc";
    public final static String CPF_CLI_PBM = "cpf_cli_pbm";
    public final static String NM_CLI = "nm_cli";
    public final static String NR_COO = "nr_coo";
    public final static String CD_CX = "cd_cx";
    public final static String DT_EMI = "dt_emi";
    public final static String NR_AUTR_PBM = "nr_autr_pbm";
    public final static String CD_PROD = "cd_prod";
    public final static String CD_BARRA = "cd_barra";
    public final static String QT = "qt";

    public final static String NR_ECF = "nr_ecf";
    public final static String CD_EMP = "cd_emp";
    public final static String STS_ORC = "sts_orc";
    public final static String TIPO_PBM = "TIPO_PBM";

    /**
     * STS_ORC_1 is a String and is quoted in the WHERE clause; TIPO_PBM_5 and CD_EMP_1 are ints
     * inlined unquoted.
     */
    public final static String STS_ORC_1 = "1";
    public final static int TIPO_PBM_5 = 5;
    public final static int CD_EMP_1 = 1;
    public final static String T_EST_ORC = "EST_ORC";
    public final static String T_EST_ORC_CPL = "EST_ORC_CPL";
    public final static String T_PDV_CUPOM = "PDV_CUPOM";

    public int getCdFilial() {
        return cdFilial;
    }

    public void setCdFilial(int cdFilial) {
        this.cdFilial = cdFilial;
    }

    public int getCdOrc() {
        return cdOrc;
    }

    public void setCdOrc(int cdOrc) {
        this.cdOrc = cdOrc;
    }

    public String getCpfCliPbm() {
        return cpfCliPbm;
    }

    public void setCpfCliPbm(String cpfCliPbm) {
        this.cpfCliPbm = cpfCliPbm;
    }

    public String getNmCli() {
        return nmCli;
    }

    public void setNmCli(String nmCli) {
        this.nmCli = nmCli;
    }

    public int getNrCoo() {
        return nrCoo;
    }

    public void setNrCoo(int nrCoo) {
        this.nrCoo = nrCoo;
    }

    public int getCdCx() {
        return cdCx;
    }

    public void setCdCx(int cdCx) {
        this.cdCx = cdCx;
    }

    public Date getDtEmi() {
        return dtEmi;
    }

    public void setDtEmi(Date dtEmi) {
        this.dtEmi = dtEmi;
    }

    public Date getDtEmiI() {
        return dtEmiI;
    }

    public void setDtEmiI(Date dtEmiI) {
        this.dtEmiI = dtEmiI;
    }

    public Date getDtEmiF() {
        return dtEmiF;
    }

    public void setDtEmiF(Date dtEmiF) {
        this.dtEmiF = dtEmiF;
    }

    public int getCdProd() {
        return cdProd;
    }

    public void setCdProd(int cdProd) {
        this.cdProd = cdProd;
    }

    public String getCdBarra() {
        return cdBarra;
    }

    public void setCdBarra(String cdBarra) {
        this.cdBarra = cdBarra;
    }

    public int getQt() {
        return qt;
    }

    public void setQt(int qt) {
        this.qt = qt;
    }

    public long getNrAutrPbm() {
        return nrAutrPbm;
    }

    public void setNrAutrPbm(long nrAutrPbm) {
        this.nrAutrPbm = nrAutrPbm;
    }

    /**
     * Used when reading rows; dots are stripped before parsing, so "123.456" becomes 123456. Null
     * throws NullPointerException and text with letters or spaces throws NumberFormatException;
     * IntegradorSql catches neither, so either ends the listing.
     */
    public void setNrAutrPbm(String nrAutrPbm) {
        this.nrAutrPbm = Long.parseLong(nrAutrPbm.replace(".", ""));
    }

}

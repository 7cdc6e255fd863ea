package br.pc.natusfarma.integrador.classe;

import br.com.pc.natusfarma.bd.ProdutoSql;
import br.com.pc.natusfarma.bd.VendasSql;
import br.com.pc.natusfarma.classe.ModeloVendas;
import br.pc.natusfarma.integrador.bd.IntegradorSql;

import java.io.File;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class Integrador {

    private final File file;

    public Integrador(File file) {
        this.file = file;
    }

    /**
     * Lista todas vendas onde o processo de autorização começa no sistema do
     * fiscal, e finaliza no emissor de cupom fiscal.
     *
     * @param dataI Date data inicial.
     * @param dataF Date data final.
     * @param filial int código da filial.
     * @return List lista da venda.
     */
    public List<ModeloIntegrador> integrador(Date dataI, Date dataF, int filial) {
        ModeloIntegrador mi = new ModeloIntegrador();
        mi.setDtEmiF(dataF);
        mi.setDtEmiI(dataI);
        mi.setCdFilial(filial);
        return IntegradorSql.selectIntegradorItec(mi, file);
    }

    /**
     * Converte o ModeloIntegrador em ModeloVendas.
     *
     * @param lista List lista da venda.
     * @return List lista da venda.
     */
    public List<ModeloVendas> converteModeloIntegradorToModeloVendas(List<ModeloIntegrador> lista) {
        List<ModeloVendas> list = new ArrayList<>();
        for (ModeloIntegrador mi : lista) {
            ModeloVendas mv = new ModeloVendas();
            mv.setVenCpf(mi.getCpfCliPbm());
            mv.setVenNome(mi.getNmCli());
            mv.setVenCupom(mi.getNrCoo());
            mv.setVenDataVenda(mi.getDtEmi());
            mv.setVenAutorizacao(mi.getNrAutrPbm());
            mv.setVenCaixa(mi.getCdCx());
            mv.setVenQuantidade(mi.getQt());
            mv.setProBarras(mi.getCdBarra());
            mv.setProDescricao("");
            mv.setProId(mi.getCdProd());
            list.add(mv);
        }
        return list;
    }

    /**
     * Atualiza a tabela de vendas e produto do programa natusFarma.
     *
     * Se o produto não estiver no programa natusFarma ele é inserido na tabela
     * de produto.
     *
     * @param mv ModeloVendas.
     */
    public void atualizaTabelaDeVendas(ModeloVendas mv) {
        if (ProdutoSql.selectProduto(mv, ModeloVendas.PRO_ID).isEmpty()) {
            ProdutoSql.insertProduto(mv);
        }
        if (VendasSql.selectVendasAutCupomCodigo(mv, null).isEmpty()) {
            VendasSql.insertVendas(mv);
        } else {
            VendasSql.updateVendas(mv);
        }
    }

}

/*
 * Lets a user pick a start and an end date on two calendars and import the sales of the branch set
 * in dbitec.xml. inicializar sets up the calendars and reads the branch code. The button captures
 * both dates, locks the controls and starts run on a new thread. run queries through Integrador,
 * converts the rows and writes each one while filling the bar. The controls are unlocked at the
 * end of run after success or an exception, so the window stays open for another run.
 */
package br.pc.natusfarma.integrador.classe;

import br.com.pc.natusfarma.classe.ModeloVendas;
import br.com.pc.util.GerarArquivoProperties;
import br.com.pc.util.Mensagem;
import br.com.pc.util.bd.ConexaoBD;
import br.pc.natusfarma.integrador.form.FormIntegradorVisual;

import datechooser.model.multiple.MultyModelBehavior;
import datechooser.view.WeekDaysStyle;
import datechooser.view.appearance.AppearancesList;
import datechooser.view.appearance.ViewAppearance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.text.DateFormat;
import java.util.List;

import javax.swing.JFrame;

/**
 * Versão 1.2
 */
public class IntegradorVisual extends FormIntegradorVisual implements Runnable {

    public static final String VERSAO = "VERSÃO 1.2";

    public static final String TITULO = "Integrador Visual";

    private String filial;

    private final String mascara = "dd/MM/yyyy";

    private String dataI;

    private String dataF;

    public IntegradorVisual() {
        inicializar();
    }

    private void inicializar() {
        textoArea.setText("");
        textoArea.setEditable(false);
        calendarioInicial.setCurrentView(new AppearancesList("Light", new ViewAppearance[0]));
        calendarioInicial.setFormat(DateFormat.MEDIUM);
        calendarioInicial.setWeekStyle(WeekDaysStyle.NORMAL);
        calendarioInicial.setBehavior(MultyModelBehavior.SELECT_SINGLE);
        calendarioFinal.setCurrentView(new AppearancesList("Light", new ViewAppearance[0]));
        calendarioFinal.setFormat(DateFormat.MEDIUM);
        calendarioFinal.setWeekStyle(WeekDaysStyle.NORMAL);
        calendarioFinal.setBehavior(MultyModelBehavior.SELECT_SINGLE);
        try {
            // On IOException the controls stay locked and filial stays null, so the label is left
            // empty and no run can be started.
            filial = new GerarArquivoProperties(IntegradorBarra.FILE).lerArquivoXML().getProperty(IntegradorBarra.FILIAL);
        } catch (IOException ex) {
            desativar(false);
            textoArea.append("Configurar a filial no arquivo " + IntegradorBarra.FILE.getName() + " " + ex);
        }
        barra.setStringPainted(true);
        btExecutar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btExecutar();
            }
        });
        lValorFilial.setText(filial);
    }

    private void btExecutar() {
        // Read on the event thread before the worker starts, so run uses the dates as they were at
        // the click.
        dataI = calendarioInicial.getText();
        dataF = calendarioFinal.getText();
        desativar(false);
        new Thread(this).start();
    }

    /**
     * True enables and false disables all three controls.
     */
    private void desativar(boolean ativar) {
        calendarioInicial.setEnabled(ativar);
        calendarioFinal.setEnabled(ativar);
        btExecutar.setEnabled(ativar);
    }

    @Override
    public void run() {
        try {
            Integrador i = new Integrador(IntegradorBarra.FILE);
            // Calendar text is parsed with the dd/MM/yyyy mask, so text in another layout throws
            // ParseException, which the catch reports.
            List<ModeloIntegrador> lista = i.integrador(IntegradorBarra.converterDataStringToDate(mascara, dataI), IntegradorBarra.converterDataStringToDate(mascara, dataF), Integer.parseInt(filial));
            List<ModeloVendas> list = i.converteModeloIntegradorToModeloVendas(lista);
            barra.setMaximum(list.size());
            lTotal.setText("" + list.size());
            // Opens and closes a connection from the default properties file before any row is
            // written, as IntegradorBarra does.
            ConexaoBD.fechaConexao(ConexaoBD.conectar(new GerarArquivoProperties().lerArquivoXML()));
            for (int j = 0; j < list.size(); j++) {
                i.atualizaTabelaDeVendas(list.get(j));
                barra.setValue(j + 1);
            }
            // Unlike IntegradorBarra, the process keeps running; only the controls are re-enabled.
            desativar(true);
        } catch (Exception e) {
            Mensagem.mensagem("" + e);
            textoArea.append("" + e);
            desativar(true);
        }
    }

    /**
     * Abre a tela como o natusFarma a abre, numa janela com o título e a
     * versão.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame(TITULO + " " + VERSAO);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(new IntegradorVisual());
        frame.pack();
        frame.setVisible(true);
    }

}

/*
 * Runs a one-shot sales import, with or without a window. main reads the arguments, builds the
 * panel and starts it on its own thread. run reads the branch code from dbitec.xml and asks
 * Integrador for that branch's sales in a date range. It converts them to ModeloVendas and writes
 * each one through Integrador.atualizaTabelaDeVendas, advancing a Swing bar and a terminal bar as
 * it goes. The range is the arguments' dates parsed with their mask, or today when none were
 * given. run ends the process with System.exit both after the loop and on any exception.
 */
package br.pc.natusfarma.integrador.classe;

import br.com.pc.natusfarma.classe.ModeloVendas;
import br.com.pc.util.GerarArquivoProperties;
import br.com.pc.util.Mensagem;
import br.com.pc.util.bd.ConexaoBD;
import br.pc.natusfarma.integrador.form.FormIntegradorBarra;

import com.progressbarterminal.ProgressBarTerminal;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Versão 1.6
 */
public class IntegradorBarra extends FormIntegradorBarra implements Runnable {

    public static final String VERSAO = "VERSÃO 1.6";

    public static final String TITULO = "Integrador Barra";

    private String mascara;

    private String dataI;

    private String dataF;

    private int filial;

    /**
     * Today's date, taken at construction; it fills the label, sets the exit code asked for on a
     * triple click and, when no dates were given, gives both ends of the range.
     */
    private Date data;

    public static final File FILE = new File("dbitec.xml");

    /**
     * Property key that holds the branch code in dbitec.xml; a missing key gives null, which
     * Integer.parseInt in run rejects with NumberFormatException, caught there.
     */
    public static final String FILIAL = "filial";

    private ProgressBarTerminal bar;

    public IntegradorBarra(String mascara, String dataI, String dataF) throws Exception {
        this.mascara = mascara;
        this.dataI = dataI;
        this.dataF = dataF;
        inicializar();
    }

    public IntegradorBarra() throws Exception {
        this("yyyy-MM-dd", null, null);
    }

    private void inicializar() throws Exception {
        bar = new ProgressBarTerminal();
        barra.setStringPainted(true);
        barra.setIndeterminate(true);
        data = new Date(System.currentTimeMillis());
        lData.setText(data.toString());
        // The exit code is today's yyyy-MM-dd text with the dashes removed, eight digits, fixed
        // when the panel is built.
        String senha = data.toString().replace("-", "");
        barra.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 3) {
                    String valor = JOptionPane.showInputDialog(null, "DIGITE A SENHA PARA SAIR: ", "SENHA", JOptionPane.INFORMATION_MESSAGE);
                    if (valor != null) {
                        if (valor.equals(senha)) {
                            System.exit(JFrame.EXIT_ON_CLOSE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void run() {
        try {
            filial = Integer.parseInt(new GerarArquivoProperties(FILE).lerArquivoXML().getProperty(FILIAL));
            Integrador i = new Integrador(FILE);
            List<ModeloIntegrador> lista;
            // dataI is null only through the no-argument constructor; then both ends are today,
            // parsed back from the yyyy-MM-dd text, which only the default mask matches.
            if (dataI == null) {
                lista = i.integrador(converterDataStringToDate(mascara, data.toString()), converterDataStringToDate(mascara, data.toString()), filial);
            } else {
                lista = i.integrador(converterDataStringToDate(mascara, dataI), converterDataStringToDate(mascara, dataF), filial);
            }
            // IntegradorSql returns null when the user declines to close an open connection or the
            // query fails; the loop in this conversion then throws NullPointerException, and the
            // catch shows it and exits.
            List<ModeloVendas> list = i.converteModeloIntegradorToModeloVendas(lista);
            int total = list.size();
            barra.setMaximum(total);
            lvalor.setText("" + total);
            // Opens a connection from the default properties file and closes it at once, before
            // any row is written.
            ConexaoBD.fechaConexao(ConexaoBD.conectar(new GerarArquivoProperties().lerArquivoXML()));
            barra.setIndeterminate(false);
            System.out.println("Total: " + total);
            // With total 3 the terminal bar gets 0, 1, 2 before each write and the Swing bar is
            // set to 1, 2, 3 after it, ending at its maximum.
            for (int j = 0; j < total; j++) {
                bar.atualiza(j, total);
                i.atualizaTabelaDeVendas(list.get(j));
                barra.setValue(j + 1);
            }
            System.exit(JFrame.EXIT_ON_CLOSE);
        } catch (Exception e) {
            Mensagem.mensagem("" + e);
            System.exit(JFrame.EXIT_ON_CLOSE);
        }
    }

    /**
     * A new SimpleDateFormat is built per call; the parsed instant becomes a java.sql.Date, and
     * text the mask can't parse throws ParseException.
     */
    protected static Date converterDataStringToDate(String mascara, String data) throws ParseException {
        SimpleDateFormat fmt = new SimpleDateFormat(mascara);
        return new Date(fmt.parse(data).getTime());
    }

    /**
     * Inicializar aplicação.
     *
     * args[0] = visivel(true ou false), args[1] = mascara, args[2] = dataI,
     * args[3] = dataF. Só args[0] para executar automaticamente com a data
     * atual.
     *
     * @param args parâmetros da execução da aplicação.
     */
    public static void main(String[] args) {
        IntegradorBarra integrador = null;
        // Stays false until args[0] is accepted, so failures before that, such as a bad first
        // argument, are printed to the console rather than shown in a dialog.
        String visivel = "false";
        String mensagem = "Versão " + IntegradorBarra.VERSAO
                + " parâmetros "
                + "- VISIVEL (false ou true), MASCARA(dd/MM/yyyy), DATAINICIAL, DATAFINAL" + System.lineSeparator()
                + "mensagem - campo " + IntegradorBarra.FILIAL + " deve conter no xml <entry key=\"" + IntegradorBarra.FILIAL + "\">0</entry> " + System.lineSeparator()
                + "parâmetro -  VISIVEL (false ou true) (para executar a aplicação com data atual " + System.lineSeparator();
        try {
            // One argument runs with today's date; four give mask, start and end. When true the
            // panel goes into an undecorated frame; when false it is built but never shown, and
            // run still does the work.
            if (args.length == 1) {
                if (args[0].equals("true") || args[0].equals("false")) {
                    visivel = args[0];
                    if (visivel.equals("true")) {
                        JFrame frame = new JFrame();
                        frame.setUndecorated(true);
                        frame.setTitle(TITULO);
                        integrador = new IntegradorBarra();
                        frame.add(integrador);
                        frame.pack();
                        frame.setVisible(Boolean.parseBoolean(visivel));
                    } else {
                        integrador = new IntegradorBarra();
                    }
                } else {
                    throw new Exception("sem parâmetros ou parâmtro inválido");
                }
            } else if (args.length == 4) {
                if (args[0].equals("true") || args[0].equals("false")) {
                    visivel = args[0];
                    if (visivel.equals("true")) {
                        JFrame frame = new JFrame();
                        frame.setUndecorated(true);
                        frame.setTitle(TITULO);
                        integrador = new IntegradorBarra(args[1], args[2], args[3]);
                        frame.add(integrador);
                        frame.pack();
                        frame.setVisible(Boolean.parseBoolean(visivel));
                    } else {
                        integrador = new IntegradorBarra(args[1], args[2], args[3]);
                    }
                } else {
                    throw new Exception("sem parâmetros ou parâmtro inválido");
                }
            }
            new Thread(integrador).start();
        } catch (Exception e) {
            if (visivel.equals("false")) {
                System.out.println(mensagem + e);
            } else {
                Mensagem.mensagem(mensagem + e);
            }
            e.printStackTrace();
            System.exit(JFrame.EXIT_ON_CLOSE);
        }
    }

}

/*
 * Swing panel with a two-column grid of labels and inputs at the top and a scrolling text area
 * below. The grid fills row by row: branch, initial date, final date and total, and then the
 * progress bar and the Executar button share the last row. The fields are protected, and
 * IntegradorVisualTest, in the same package, uses them to type dates, click the button and read
 * the results.
 */
package br.pc.natusfarma.integrador.form;

import datechooser.beans.DateChooserCombo;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Painel do IntegradorVisual: filial, datas, botão, total, barra e erros.
 */
public class FormIntegradorVisual extends JPanel {

    /**
     * Six rows by 30 columns; the test expects it to be empty after a good run and to contain
     * ParseException after a bad date.
     */
    protected JTextArea textoArea = new JTextArea(6, 30);

    protected DateChooserCombo calendarioInicial = new DateChooserCombo();

    protected DateChooserCombo calendarioFinal = new DateChooserCombo();

    protected JProgressBar barra = new JProgressBar();

    protected JButton btExecutar = new JButton("Executar");

    protected JLabel lValorFilial = new JLabel();

    protected JLabel lTotal = new JLabel();

    public FormIntegradorVisual() {
        super(new BorderLayout(5, 5));
        // Zero rows lets the grid grow as needed with two columns, so these ten components make
        // five rows.
        JPanel campos = new JPanel(new GridLayout(0, 2, 5, 5));
        campos.add(new JLabel("Filial:"));
        campos.add(lValorFilial);
        campos.add(new JLabel("Data inicial:"));
        campos.add(calendarioInicial);
        campos.add(new JLabel("Data final:"));
        campos.add(calendarioFinal);
        campos.add(new JLabel("Total:"));
        campos.add(lTotal);
        // The bar and the button form the grid's last row instead of a label and value pair.
        campos.add(barra);
        campos.add(btExecutar);
        add(campos, BorderLayout.NORTH);
        add(new JScrollPane(textoArea), BorderLayout.CENTER);
    }

}

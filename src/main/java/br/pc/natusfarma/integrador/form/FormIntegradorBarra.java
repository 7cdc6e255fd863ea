/*
 * Swing panel with a top row that holds the date label, the text "Total:" and its value label, and
 * a progress bar below it. The fields are protected, so subclasses and code in the same package
 * can set the texts and the bar value.
 */
package br.pc.natusfarma.integrador.form;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Painel do IntegradorBarra: data, total e barra de progresso.
 */
public class FormIntegradorBarra extends JPanel {

    protected JProgressBar barra = new JProgressBar();

    protected JLabel lData = new JLabel();

    protected JLabel lvalor = new JLabel();

    public FormIntegradorBarra() {
        // The 5 pixel gaps separate the top row from the bar.
        super(new BorderLayout(5, 5));
        JPanel topo = new JPanel(new FlowLayout(FlowLayout.LEFT));
        topo.add(lData);
        topo.add(new JLabel("Total:"));
        topo.add(lvalor);
        add(topo, BorderLayout.NORTH);
        // A preferred size of 300 by 25 gives the bar its size in the center region when the panel
        // is packed.
        barra.setPreferredSize(new Dimension(300, 25));
        add(barra, BorderLayout.CENTER);
    }

}

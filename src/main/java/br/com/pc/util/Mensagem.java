package br.com.pc.util;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

/**
 * Mensagens ao usuário.
 */
public class Mensagem {

    /**
     * Mostra a mensagem numa janela, ou na saída padrão quando não há tela.
     */
    public static void mensagem(String texto) {
        // Without a screen, JOptionPane would throw HeadlessException, so the text goes to
        // standard output instead.
        if (GraphicsEnvironment.isHeadless()) {
            System.out.println(texto);
        } else {
            JOptionPane.showMessageDialog(null, texto);
        }
    }

    /**
     * Unlike mensagem, this always opens a dialog.
     */
    public static int pergunta(String texto, String titulo, int opcao, int tipo) {
        return JOptionPane.showConfirmDialog(null, texto, titulo, opcao, tipo);
    }

}

// Stand-in for the outside ProgressBarTerminal library: a one-line text progress bar.
package com.progressbarterminal;

public class ProgressBarTerminal {

    private static final int LARGURA = 40;

    /**
     * Imprime a barra com a contagem, voltando ao início da linha.
     */
    public void atualiza(int atual, int total) {
        int cheio = total == 0 ? LARGURA : atual * LARGURA / total;
        System.out.print("\r[" + "#".repeat(cheio) + " ".repeat(LARGURA - cheio) + "] " + atual + "/" + total);
    }

}

// Stand-in for the DateChooser library's (jdatechooser) combo bean: an editable field holding a date.
package datechooser.beans;

import datechooser.model.multiple.MultyModelBehavior;
import datechooser.view.WeekDaysStyle;
import datechooser.view.appearance.AppearancesList;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTextField;

public class DateChooserCombo extends JTextField {

    /**
     * Formatos pelo estilo de java.text.DateFormat: FULL, LONG, MEDIUM, SHORT.
     */
    private static final String[] FORMATOS = {"EEEE, d 'de' MMMM 'de' yyyy", "d 'de' MMMM 'de' yyyy", "dd/MM/yyyy", "dd/MM/yy"};

    private final Date data = new Date();

    public DateChooserCombo() {
        super(10);
        setFormat(DateFormat.MEDIUM);
    }

    public void setFormat(int formato) {
        setText(new SimpleDateFormat(FORMATOS[formato]).format(data));
    }

    /**
     * Ignored in this stub, unlike the library, which applies the chosen appearance.
     */
    public void setCurrentView(AppearancesList aparencia) {
    }

    public void setWeekStyle(WeekDaysStyle estilo) {
    }

    public void setBehavior(MultyModelBehavior comportamento) {
    }

}

package lib.graphic.window;

import java.awt.Component;

import javax.swing.JOptionPane;

import lib.VBIMain;

/**
 * Mensagem modal ao operador
 */
public final class VBIWindowMessage {

  public static final String YES_OPTION = "Sim";

  public static final String NO_OPTION = "Não";

  /**
   * Shows the message with the options as its buttons, under the running application's title.
   * @param an_option_type - A JOptionPane option type, such as YES_NO_OPTION (0)
   * @return The option chosen, or null when the message is closed
   */
  public static final Object Show(Component ao_parent, Object ao_message, int an_option_type, Object[] ao_options, Object ao_initial) {
    int ln_option = JOptionPane.showOptionDialog(ao_parent, ao_message, VBIMain.ApplicationTitleGet(), an_option_type,
                                                 JOptionPane.QUESTION_MESSAGE, null, ao_options, ao_initial);

    return (ln_option == JOptionPane.CLOSED_OPTION ? null : ao_options[ln_option]);
  }
}

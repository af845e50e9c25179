/*
 * A JPanel under the library's own type name, adding nothing.
 */
package lib.graphic;

import javax.swing.JPanel;

public class VeSPanel extends JPanel {

   private static final long serialVersionUID = 1L;
}

package lib.graphic;

import javax.swing.JCheckBox;

/**
 * A check box without text: its titles are labels placed by VeSComponentMovement.ComponentAdd.
 */
public class VeSCheckBox extends JCheckBox {

   private static final long serialVersionUID = 1L;
}

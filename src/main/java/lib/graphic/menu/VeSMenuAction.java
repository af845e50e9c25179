package lib.graphic.menu;

import image.VBIImage;

import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/**
 * A menu entry; its action command, its label, goes to the listener.
 */
public class VeSMenuAction extends VBIMenuAbstract {

   public VeSMenuAction(int[] an_position, String as_label, char ac_mnemonic, VBIImage ao_icon,
                        ActionListener ao_listener) {
      super(an_position, new JMenuItem(as_label), ac_mnemonic, ao_icon);
      this.io_item.addActionListener(ao_listener);
   }
}

/*
 * A menu-bar entry backed by a JMenu, so other entries can go into it.
 */
package lib.graphic.menu;

import image.VBIImage;

import javax.swing.JMenu;

/**
 * A menu that holds entries.
 */
public class VeSMenuItem extends VBIMenuAbstract {

   public VeSMenuItem(int[] an_position, String as_label, char ac_mnemonic, VBIImage ao_icon) {
      super(an_position, new JMenu(as_label), ac_mnemonic, ao_icon);
   }
}

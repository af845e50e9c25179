package lib.graphic.menu;

import image.VBIImage;

import javax.swing.JMenuItem;

/**
 * An entry of the main window's menu bar and the position that VeSMenu.MenuInsert puts it at.
 */
public abstract class VBIMenuAbstract {

   /**
    * {n}: the nth menu of the bar; {n, m}: the mth entry of menu n.
    */
   public final int[] in_position;

   public final JMenuItem io_item;

   protected VBIMenuAbstract(int[] an_position, JMenuItem ao_item, char ac_mnemonic, VBIImage ao_icon) {
      this.in_position = an_position;
      this.io_item = ao_item;
      this.io_item.setMnemonic(ac_mnemonic);
      this.io_item.setIcon(ao_icon);
   }
}

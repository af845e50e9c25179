package lib.graphic;

import javax.swing.JMenuBar;

import lib.graphic.menu.VBIMenuAbstract;

/**
 * The main window's menu bar.
 */
public class VeSMenu extends JMenuBar {

   private static final long serialVersionUID = 1L;

   /**
    * Puts each entry at its position: {n} is the nth menu of the bar, {n, m} the mth entry of menu
    * n. A position past the end puts the entry last.
    */
   public final void MenuInsert(VBIMenuAbstract[] ao_menus) {
      for (int ln_1 = 0; ln_1 < ao_menus.length; ln_1++) {
         int[] ln_position = ao_menus[ln_1].in_position;

         if (ln_position.length == 1) {
            this.add(ao_menus[ln_1].io_item, Math.min(ln_position[0], this.getMenuCount()));
         } else {
            this.getMenu(ln_position[0]).insert(ao_menus[ln_1].io_item, ln_position[1]);
         }
      }
      // An application inserts its menus once the window shows.
      this.revalidate();
   }
}

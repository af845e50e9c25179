package lib.version;

import javax.swing.JOptionPane;

import lib.VBIMain;

/**
 * The application's about box.
 */
public class VBIVersionDialog {

   private final String io_version;

   public VBIVersionDialog(String ao_version) {
      this.io_version = ao_version;
   }

   /**
    * Shows the running application's title and the version, modal, until its button closes it.
    */
   public final void AboutShow() {
      JOptionPane.showMessageDialog(null, VBIMain.ApplicationTitleGet() + "\nVersão " + this.io_version, "Sobre",
                                    JOptionPane.INFORMATION_MESSAGE);
   }
}

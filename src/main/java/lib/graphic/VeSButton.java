package lib.graphic;

import image.VBIImage;

import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JButton;

public class VeSButton extends JButton {

   private static final long serialVersionUID = 1L;

   /**
    * The only one-argument constructor, so that new VeSButton(null) is not ambiguous.
    */
   public VeSButton(Action ao_action) {
      super(ao_action);
   }

   public VeSButton(int an_x, int an_y, int an_width, int an_height, Font ao_font, String as_text,
                    char ac_mnemonic, VBIImage ao_icon, ActionListener ao_listener) {
      super(as_text, ao_icon);
      this.setBounds(an_x, an_y, an_width, an_height);
      // Narrow margins, so that the text and the icon fit the bounds given.
      this.setMargin(new Insets(2, 2, 2, 2));
      this.setFont(ao_font);
      this.setMnemonic(ac_mnemonic);
      this.addActionListener(ao_listener);
   }
}

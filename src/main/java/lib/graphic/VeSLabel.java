/*
 * A JLabel built either from text alone or at fixed bounds with an icon, a font and both
 * alignments.
 */
package lib.graphic;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;

public class VeSLabel extends JLabel {

   private static final long serialVersionUID = 1L;

   public VeSLabel(String as_text) {
      super(as_text);
   }

   /**
    * The alignments are SwingConstants values: 0 is CENTER.
    */
   public VeSLabel(int an_x, int an_y, int an_width, int an_height, int an_horizontal_alignment,
                   int an_vertical_alignment, Icon ao_icon, Font ao_font, String as_text) {
      // JLabel's constructor takes only the horizontal alignment; the vertical one is set just
      // after.
      super(as_text, ao_icon, an_horizontal_alignment);
      this.setVerticalAlignment(an_vertical_alignment);
      this.setFont(ao_font);
      this.setBounds(an_x, an_y, an_width, an_height);
   }
}

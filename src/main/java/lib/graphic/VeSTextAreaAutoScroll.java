/*
 * Wraps a JTextArea in a scroll pane and forwards the text, font and focus settings to it. Callers
 * can then treat the pane as the text field itself.
 */
package lib.graphic;

import java.awt.Font;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A text area inside scroll bars that come as the text needs them.
 */
public class VeSTextAreaAutoScroll extends JScrollPane {

   private static final long serialVersionUID = 1L;

   /**
    * The viewport's view; getText and setText read and write this area, not the pane.
    */
   private final JTextArea io_txa;

   public VeSTextAreaAutoScroll(int an_x, int an_y, int an_width, int an_height, String as_text,
                                boolean ab_editable) {
      super(VERTICAL_SCROLLBAR_AS_NEEDED, HORIZONTAL_SCROLLBAR_AS_NEEDED);
      this.io_txa = new JTextArea(as_text);
      this.io_txa.setEditable(ab_editable);
      this.setViewportView(this.io_txa);
      this.setBounds(an_x, an_y, an_width, an_height);
   }

   public String getText() {
      return this.io_txa.getText();
   }

   public void setText(String as_text) {
      this.io_txa.setText(as_text);
   }

   @Override
   public void setFont(Font ao_font) {
      super.setFont(ao_font);
      // Null while the scroll pane's constructor installs its own font.
      if (this.io_txa != null) {
         this.io_txa.setFont(ao_font);
      }
   }

   /**
    * Passed on to the area too, so the pane and the area it shows follow the one setting.
    */
   @Override
   public void setFocusable(boolean ab_focusable) {
      super.setFocusable(ab_focusable);
      this.io_txa.setFocusable(ab_focusable);
   }
}

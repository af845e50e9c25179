package lib.graphic;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.UIManager;

/**
 * A check box with three states, taken in turn: not selected, selected and partly selected. The
 * partly selected box shows a filled square inside an empty box.
 */
public class VeSCheckBoxTriState extends JCheckBox {

   private static final long serialVersionUID = 1L;

   public static final int STATE_NOT_SELECTED = 0;
   public static final int STATE_SELECTED = 1;
   public static final int STATE_PARTLY = 2;

   private int in_state = STATE_NOT_SELECTED;

   public VeSCheckBoxTriState() {
      // Painted at each call with the look and feel's own box, so a theme change reaches it.
      this.setIcon(new Icon() {
         public void paintIcon(Component ao_component, Graphics ao_graphic, int an_x, int an_y) {
            UIManager.getIcon("CheckBox.icon").paintIcon(ao_component, ao_graphic, an_x, an_y);
            if (VeSCheckBoxTriState.this.in_state == STATE_PARTLY) {
               ao_graphic.setColor(ao_component.getForeground());
               ao_graphic.fillRect(an_x + this.getIconWidth() / 4, an_y + this.getIconHeight() / 4,
                                   this.getIconWidth() / 2, this.getIconHeight() / 2);
            }
         }

         public int getIconWidth() {
            return UIManager.getIcon("CheckBox.icon").getIconWidth();
         }

         public int getIconHeight() {
            return UIManager.getIcon("CheckBox.icon").getIconHeight();
         }
      });
   }

   /**
    * The state after the current one: STATE_NOT_SELECTED, STATE_SELECTED, STATE_PARTLY and round.
    */
   public int nextState() {
      return (this.in_state + 1) % 3;
   }

   public void setState(int an_state) {
      this.in_state = an_state;
      this.setSelected(an_state == STATE_SELECTED);
      this.repaint();
   }

   /**
    * A click on the box has already flipped it; it takes its next state instead, as a click on its
    * label does.
    */
   @Override
   protected void fireActionPerformed(ActionEvent ao_event) {
      this.setState(this.nextState());
      super.fireActionPerformed(ao_event);
   }
}

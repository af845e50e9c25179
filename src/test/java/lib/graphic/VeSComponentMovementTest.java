/*
 * Checks VeSComponentMovement on null-layout panels: where fields and their title labels land,
 * relative to the border or to earlier components, and how removal shrinks a dynamic container. It
 * also checks how a click on a check box's label drives the box. No window is ever shown; mouse
 * clicks are dispatched straight to the labels.
 */
package lib.graphic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Test;

public class VeSComponentMovementTest {

   /**
    * The expected size of a title label: its preferred size plus 10 in width and 5 in height, as
    * the bounds asserted below show.
    */
   private static final int ln_width = new VeSLabel("Título").getPreferredSize().width + 10;

   private static final int ln_height = new VeSLabel("Título").getPreferredSize().height + 5;

   /**
    * A text field with a fixed size, which the movement keeps while it sets the location.
    */
   private static Component Field(int an_width, int an_height) {
      JTextField lo_field = new JTextField();
      lo_field.setSize(an_width, an_height);
      return lo_field;
   }

   /**
    * Dispatches a one-click MOUSE_CLICKED at 1, 1 synchronously, so the label's listener has run
    * before the next assertion.
    */
   private static void Click(Component ao_label) {
      ao_label.dispatchEvent(new MouseEvent(ao_label, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
   }

   @Test
   public void FieldsGoUnderOrBesideTheirReferenceFromTheBorder() {
      Container lo_panel = new JPanel(null);
      VeSComponentMovement lo_movement = new VeSComponentMovement(false);
      Component lo_first = Field(100, 20), lo_second = Field(100, 20), lo_third = Field(50, 20), lo_fourth = Field(30, 20);

      // The comments' numbers: the label's width decides, the field lands at that width plus the
      // border, and the label at 7.
      assertTrue(lo_movement.ComponentAdd(lo_panel, lo_first, 40, -1, new String[] {"Título"}, new int[] {0}));
      // Worked: if ln_width is 60, that is more than 40, so the field goes to 70 and its label to
      // 70 - 60 - 3; a label 30 wide would leave the field at 40.
      int ln_x = ln_width > 40 ? ln_width + 10 : 40;
      assertEquals(new Rectangle(ln_x, 10, 100, 20), lo_first.getBounds());
      assertEquals(new Rectangle(ln_x - ln_width - 3, 10, ln_width, ln_height), lo_panel.getComponent(0).getBounds());

      lo_movement.ComponentAdd(lo_panel, lo_second, 0, -1, null, null);
      assertEquals(new Rectangle(lo_first.getX(), 35, 100, 20), lo_second.getBounds());
      lo_movement.ComponentAdd(lo_panel, lo_third, -1, 0, null, null);
      // Placed beside the last field: its x, plus its width of 100, plus 5, on the same row.
      assertEquals(new Rectangle(lo_first.getX() + 105, 35, 50, 20), lo_third.getBounds());
      // -3 takes the third from the end, the first field, for the row and the x.
      lo_movement.ComponentAdd(lo_panel, lo_fourth, -3, 0, null, null);
      assertEquals(new Rectangle(lo_first.getX() + 105, 10, 30, 20), lo_fourth.getBounds());

      assertArrayEquals(new Component[] {lo_first, lo_second, lo_third, lo_fourth}, lo_movement.getComponents());
      assertTrue(lo_movement.ComponentRemove(lo_panel));
      assertTrue(lo_movement.ComponentRemove(lo_panel));
      assertArrayEquals(new Component[] {lo_first, lo_second}, lo_movement.getComponents());
      // Five components went in, a label and four fields; after two removals 3 are left, so
      // ComponentRemove also takes the field off the panel.
      assertEquals(3, lo_panel.getComponentCount());
      // removeAll empties only the movement's own list; the panel keeps its 3 components.
      lo_movement.removeAll();
      assertEquals(0, lo_movement.getComponentsSize());
      assertEquals(3, lo_panel.getComponentCount());
   }

   @Test
   public void EachTitlePositionPlacesTheLabelAsItsCommentSays() {
      // Label x and y for a 100 by 20 field at 200, 35, under a component at 10, 10.
      int ln_font = new VeSLabel("Título").getFont().getSize();
      // Positions 0 and 7 to 9 put the label left of the field. Positions 1 to 3 put it above, at
      // left, center and right, and 4 to 6 put it below. Positions 10 to 12 put it on the right,
      // at 200 + 100 + 3. With a 12-point font, the labels above sit at 35 + 12 + 7 - 28 = 26.
      int[][] ln_expected = {
         {200 - ln_width - 3, 35}, {200, 35 + ln_font + 7 - 28}, {200 + (100 - ln_width) / 2, 35 + ln_font + 7 - 28},
         {300 - ln_width, 35 + ln_font + 7 - 28}, {200, 55}, {200 + (100 - ln_width) / 2, 55}, {300 - ln_width, 55},
         {200 - ln_width - 3, 35}, {200 - ln_width - 3, 35}, {200 - ln_width - 3, 35}, {303, 35}, {303, 35}, {303, 35}};

      for (int ln_position = 0; ln_position < 13; ln_position++) {
         Container lo_panel = new JPanel(null);
         // Added straight to the panel, outside the movement, yet the new field still goes under
         // it, at 10 + 20 + 5 = 35.
         lo_panel.add(Field(50, 20)).setLocation(10, 10);
         VeSComponentMovement lo_movement = new VeSComponentMovement(false);
         lo_movement.ComponentAdd(lo_panel, Field(100, 20), 200, -1, new String[] {"Título"}, new int[] {ln_position});
         assertEquals("posição " + ln_position, ln_expected[ln_position][0], lo_panel.getComponent(1).getX());
         assertEquals("posição " + ln_position, ln_expected[ln_position][1], lo_panel.getComponent(1).getY());
         // Labels above the field are 25 high; all the others get ln_height.
         assertEquals(ln_position >= 1 && ln_position <= 3 ? 25 : ln_height, lo_panel.getComponent(1).getHeight());
      }
   }

   @Test
   public void DynamicContainerFollowsTheFieldAndANullFieldIsRefused() {
      Container lo_panel = new JPanel(null);
      lo_panel.setBounds(0, 0, 300, 500);
      VeSComponentMovement lo_movement = new VeSComponentMovement(true);

      assertFalse(lo_movement.ComponentAdd(lo_panel, null, 10, -1, null, null));
      assertNotNull(lo_movement.is_erro);
      assertEquals(0, lo_panel.getComponentCount());

      lo_movement.ComponentAdd(lo_panel, Field(100, 20), 10, -1, null, null);
      lo_movement.ComponentAdd(lo_panel, Field(100, 30), 0, -1, null, null);
      // The dynamic panel's height follows the lowest field: y 35 plus height 30 plus 10 gives 75,
      // down from 500.
      assertEquals(35 + 30 + 10, lo_panel.getHeight());
      // Back to the bottom of the field left, plus the border spacing.
      lo_movement.ComponentRemove(lo_panel);
      assertEquals(10 + 20 + 10, lo_panel.getHeight());
      lo_movement.ComponentRemove(lo_panel);
      // With no field left, the height drops to 0, not to the border spacing.
      assertEquals(0, lo_panel.getHeight());
   }

   @Test
   public void ALabelClickMovesItsCheckBoxWhileTheBoxIsEnabled() {
      Container lo_panel = new JPanel(null);
      VeSComponentMovement lo_movement = new VeSComponentMovement(false);
      VeSCheckBox lo_box = new VeSCheckBox();
      lo_box.setSize(20, 20);
      VeSCheckBoxTriState lo_tri = new VeSCheckBoxTriState();
      lo_tri.setSize(20, 20);
      lo_movement.ComponentAdd(lo_panel, lo_box, 10, -1, new String[] {"Título"}, new int[] {VeSComponentMovement.POSITION_RIGHT_CENTER});
      lo_movement.ComponentAdd(lo_panel, lo_tri, 0, -1, new String[] {"Título"}, new int[] {VeSComponentMovement.POSITION_RIGHT_CENTER});
      // A check box's label sits 3 px higher.
      assertEquals(7, lo_panel.getComponent(0).getY());

      Click(lo_panel.getComponent(0));
      assertTrue(lo_box.isSelected());
      Click(lo_panel.getComponent(0));
      assertFalse(lo_box.isSelected());
      lo_box.setEnabled(false);
      Click(lo_panel.getComponent(0));
      assertFalse(lo_box.isSelected());

      // Not selected, selected, partly, and round, whether the label or the box is clicked.
      Click(lo_panel.getComponent(2));
      assertTrue(lo_tri.isSelected());
      Click(lo_panel.getComponent(2));
      assertFalse(lo_tri.isSelected());
      // After two label clicks the box is partly selected, which isSelected reports as false, and
      // its next state is not selected again.
      assertEquals(VeSCheckBoxTriState.STATE_NOT_SELECTED, lo_tri.nextState());
      // A click on the box itself follows the same cycle: from partly selected to not selected,
      // then to selected.
      lo_tri.doClick();
      assertFalse(lo_tri.isSelected());
      assertEquals(VeSCheckBoxTriState.STATE_SELECTED, lo_tri.nextState());
      lo_tri.doClick();
      assertTrue(lo_tri.isSelected());
      // A disabled box ignores clicks on its label and stays selected.
      lo_tri.setEnabled(false);
      Click(lo_panel.getComponent(2));
      assertTrue(lo_tri.isSelected());
   }
}

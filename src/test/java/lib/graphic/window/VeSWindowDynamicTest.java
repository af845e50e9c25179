/*
 * Checks that a resizable dynamic window sets its height from the bottom of its last field plus
 * spacing, and shrinks when that field is removed. Built with a VeSComponentMovement, the window
 * also stays centered on the screen as its height changes. A window built with false keeps its
 * given size.
 */
package lib.graphic.window;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JTextField;

import lib.graphic.VeSComponentMovement;

import org.junit.Test;

public class VeSWindowDynamicTest {

   private static JTextField Field() {
      JTextField lo_field = new JTextField();
      lo_field.setSize(100, 25);
      return lo_field;
   }

   @Test
   public void TheDialogSizesItselfToItsLastComponent() {
      VeSWindowDynamic lo_window = new VeSWindowDynamic("Dinâmica", true, 400, 300) {};
      lo_window.setLocation(30, 40);
      lo_window.ComponentAdd(Field(), 10, -1, null, null);
      lo_window.ComponentAdd(Field(), 0, -1, null, null);
      // The last field ends at 40 + 25; with the spacing, 75; the window is 25 higher.
      assertEquals(new Rectangle(30, 40, 400, 100), lo_window.getBounds());
      lo_window.ComponentRemove();
      // With the last field removed, the height fits the first field again: 70.
      assertEquals(new Rectangle(30, 40, 400, 70), lo_window.getBounds());

      Dimension lo_screen = Toolkit.getDefaultToolkit().getScreenSize();
      lo_window = new VeSWindowDynamic(new VeSComponentMovement(true), "Dinâmica", true, true, 400, 100) {};
      lo_window.ComponentAdd(Field(), 10, -1, null, null);
      // Centered for height 70, then recentered for height 100 after the second field.
      assertEquals(new Rectangle((lo_screen.width - 400) / 2, (lo_screen.height - 70) / 2, 400, 70), lo_window.getBounds());
      lo_window.ComponentAdd(Field(), 0, -1, null, null);
      assertEquals(new Rectangle((lo_screen.width - 400) / 2, (lo_screen.height - 100) / 2, 400, 100), lo_window.getBounds());

      lo_window = new VeSWindowDynamic("Fixa", false, 400, 100) {};
      lo_window.ComponentAdd(Field(), 10, -1, null, null);
      lo_window.ComponentAdd(Field(), 0, -1, null, null);
      // Built with false, the window keeps its given 400x100 whatever fields are added.
      assertEquals(new Dimension(400, 100), lo_window.getSize());
   }
}

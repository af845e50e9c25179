/*
 * Exercises the navigator window through a subclass whose four moves each write their own name as
 * the text, so every button or key shows which move it reached. The window is shown and waited on
 * until focused, and keys go to its current focus owner the way a keyboard sends them. With
 * navigation, the four north buttons, the Home, Left, Right and End keys, and Enter on a focused
 * button each reach the matching move. Without navigation there are no buttons and Right leaves
 * the text unchanged. Escape disposes the window in both cases.
 */
package lib.graphic.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import lib.Swing;
import lib.graphic.VeSButton;
import lib.graphic.VeSGui;

import org.junit.Test;

public class VBIWindowNavigatorTest {

   /**
    * Writes each call in its text.
    */
   private static final class Navigator extends VBIWindowNavigator {

      private static final long serialVersionUID = 1L;

      private Navigator(boolean ab_navigation) {
         // The window starts with the text início, and the navigation flag decides whether buttons
         // and arrow keys exist.
         super("Navegador", 300, 200, "início", ab_navigation, true);
      }

      public void First() { this.TextSet("First"); }

      public void Previous() { this.TextSet("Previous"); }

      public void Next() { this.TextSet("Next"); }

      public void Last() { this.TextSet("Last"); }
   }

   private static Navigator Shown(boolean ab_navigation) throws Exception {
      Navigator lo_navigator = new Navigator(ab_navigation);
      // The window is made visible later on the event thread, and the helper waits for focus
      // because key events are sent to its focus owner.
      SwingUtilities.invokeLater(() -> lo_navigator.setVisible(true));
      Swing.Until(lo_navigator::isFocused);
      return lo_navigator;
   }

   /**
    * Presses the key on the window's focus owner, as the keyboard does.
    */
   private static void Press(Navigator ao_navigator, int an_key) throws Exception {
      // The window can be focused before it has a focus owner, so the helper waits for one before
      // dispatching.
      Swing.Until(() -> ao_navigator.getFocusOwner() != null);
      Swing.Edt(() -> {
         Component lo_owner = ao_navigator.getFocusOwner();
         lo_owner.dispatchEvent(new KeyEvent(lo_owner, KeyEvent.KEY_PRESSED, 0, 0, an_key, KeyEvent.CHAR_UNDEFINED));
      });
   }

   @Test
   public void ButtonsAndKeysMoveThroughTheTextsAndEscapeCloses() throws Exception {
      Navigator lo_navigator = Shown(true);
      assertEquals("início", lo_navigator.TextGet());
      // The text view sits in a scroll pane in the center. It is not focusable and uses the fixed
      // font.
      JScrollPane lo_print = (JScrollPane) ((BorderLayout) lo_navigator.io_ctn.getLayout()).getLayoutComponent(BorderLayout.CENTER);
      assertFalse(lo_print.getViewport().getView().isFocusable());
      assertSame(VeSGui.FONTE_FIXA, lo_print.getViewport().getView().getFont());

      String[] ls_calls = {"First", "Previous", "Next", "Last"};
      int[] ln_keys = {KeyEvent.VK_HOME, KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_END};
      // Index i pairs the i-th north button, key and move name. The text is cleared between tries,
      // so each check sees only the latest call.
      for (int ln_1 = 0; ln_1 < 4; ln_1++) {
         VeSButton lo_button = (VeSButton) ((Container) ((BorderLayout) lo_navigator.io_ctn.getLayout())
            .getLayoutComponent(BorderLayout.NORTH)).getComponent(ln_1);
         Swing.Edt(lo_button::doClick);
         assertEquals(ls_calls[ln_1], lo_navigator.TextGet());
         lo_navigator.TextSet("");
         Press(lo_navigator, ln_keys[ln_1]);
         assertEquals(ls_calls[ln_1], lo_navigator.TextGet());
         // Enter presses the focused button.
         Swing.Focus(lo_button);
         lo_navigator.TextSet("");
         Press(lo_navigator, KeyEvent.VK_ENTER);
         assertEquals(ls_calls[ln_1], lo_navigator.TextGet());
      }

      VeSButton lo_added = new VeSButton(null);
      lo_navigator.ButtonAdd(lo_added);
      // An added button lands in the panel at the south.
      assertSame(lo_added.getParent(), ((BorderLayout) lo_navigator.io_ctn.getLayout()).getLayoutComponent(BorderLayout.SOUTH));

      Press(lo_navigator, KeyEvent.VK_ESCAPE);
      assertFalse(lo_navigator.isDisplayable());
   }

   @Test
   public void WithoutNavigationThereAreNoButtonsNorArrowKeys() throws Exception {
      Navigator lo_navigator = Shown(false);
      // Without navigation there is no north panel at all.
      assertNull(((BorderLayout) lo_navigator.io_ctn.getLayout()).getLayoutComponent(BorderLayout.NORTH));
      Press(lo_navigator, KeyEvent.VK_RIGHT);
      assertEquals("início", lo_navigator.TextGet());
      Press(lo_navigator, KeyEvent.VK_ESCAPE);
      assertFalse(lo_navigator.isDisplayable());
   }
}

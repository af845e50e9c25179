/*
 * Exercises the response dialog first without an application window, then with a main window. The
 * method order is fixed by name because the second test builds a main window that static
 * VBIWindowMain state then holds. Shown opens a dialog with a given close operation and sends it a
 * window-closing event, so each case checks what that operation did. Alone, the dialog keeps its
 * title and is application modal and centered. With a main window it takes the application name as
 * its title, adds a focus listener to the main frame that brings it to front, and removes that
 * listener on dispose.
 */
package lib.graphic.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog.ModalityType;
import java.awt.IllegalComponentStateException;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import lib.Swing;
import lib.VBIApplication;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VeSWindowResponseTest {

   private static VeSWindowResponse Shown(int an_close_operation) throws Exception {
      VeSWindowResponse lo_dialog = new VeSWindowResponse("Resposta", 300, 200);
      lo_dialog.CloseOperationSet(an_close_operation);
      // invokeLater, as setVisible on a modal dialog does not return until the dialog closes.
      SwingUtilities.invokeLater(() -> lo_dialog.setVisible(true));
      Swing.Until(lo_dialog::isShowing);
      // The closing event is sent on the event thread once the dialog shows, so the close
      // operation acts on a displayed dialog.
      Swing.Edt(() -> lo_dialog.dispatchEvent(new WindowEvent(lo_dialog, WindowEvent.WINDOW_CLOSING)));
      return lo_dialog;
   }

   @Test
   public void a_WithoutApplicationTheDialogKeepsItsTitleAndClosesAsSet() throws Exception {
      VeSWindowResponse lo_dialog = Shown(WindowConstants.DO_NOTHING_ON_CLOSE);
      assertEquals("Resposta", lo_dialog.getTitle());
      assertEquals(ModalityType.APPLICATION_MODAL, lo_dialog.getModalityType());
      // Centered: (screen width - 300) / 2 across and (screen height - 200) / 2 down.
      assertEquals((Toolkit.getDefaultToolkit().getScreenSize().width - 300) / 2, lo_dialog.getX());
      assertEquals((Toolkit.getDefaultToolkit().getScreenSize().height - 200) / 2, lo_dialog.getY());
      assertTrue(lo_dialog.isShowing());
      Swing.Edt(lo_dialog::dispose);

      // HIDE_ON_CLOSE hides the dialog but leaves it displayable, while after EXIT_ON_CLOSE the
      // closing event leaves it no longer displayable.
      lo_dialog = Shown(WindowConstants.HIDE_ON_CLOSE);
      assertFalse(lo_dialog.isVisible());
      assertTrue(lo_dialog.isDisplayable());

      lo_dialog = Shown(WindowConstants.EXIT_ON_CLOSE);
      assertFalse(lo_dialog.isDisplayable());

      // Replacing the content pane is refused with IllegalComponentStateException.
      try {
         lo_dialog.setContentPane(new JPanel());
         throw new AssertionError("setContentPane must throw");
      }
      catch (IllegalComponentStateException ao_exception) {
         // Esperado
      }
   }

   @Test
   public void b_WithAMainWindowTheDialogTakesItsTitleAndComesToFrontOnItsFocus() throws Throwable {
      // Not visible, so that no real focus reaches it while the test runs.
      new VBIWindowMain(new VBIApplication("Aplicação", "2.1"), new String[0], true, false) {};
      VBIWindowMain.VBIWindowMainInternal lo_main = VBIWindowMain.VBIWindowMainGet();
      // Counted first, so the dialog's own listener is the one at this index once added.
      int ln_listeners = lo_main.getFocusListeners().length;
      final int[] ln_to_front = {0};
      // toFront only counts its calls here, so the check does not depend on real window stacking.
      VeSWindowResponse lo_dialog = new VeSWindowResponse("Resposta", 300, 200) {
         @Override
         public void toFront() {
            ln_to_front[0]++;
         }
      };
      assertEquals("Aplicação", lo_dialog.getTitle());
      assertEquals(ln_listeners + 1, lo_main.getFocusListeners().length);

      // The dialog's listener, the last one added, as the main window's focus reaches it.
      FocusListener lo_listener = lo_main.getFocusListeners()[ln_listeners];
      // Called directly with a built event, the listener brings the dialog to front once.
      Swing.Edt(() -> lo_listener.focusGained(new FocusEvent(lo_main, FocusEvent.FOCUS_GAINED)));
      assertEquals(1, ln_to_front[0]);

      // Disposing the dialog removes its listener, and the count returns to what it was before.
      lo_dialog.dispose();
      assertEquals(ln_listeners, lo_main.getFocusListeners().length);
   }
}

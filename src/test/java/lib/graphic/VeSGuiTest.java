/*
 * Checks that a Metal theme set through VeSGuiUtil.ThemeSet becomes current and at once recolors a
 * frame that is showing. It also checks that an unshown dialog keeps its old colors until it is
 * shown.
 */
package lib.graphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

import lib.Swing;
import lib.graphic.window.VeSWindowResponse;

import org.junit.Test;

public class VeSGuiTest {

   /**
    * Sets the theme on the event thread and waits for it, then checks both the library's record
    * and Metal's record of the current theme.
    */
   private static void ThemeSet(MetalTheme ao_theme) throws Exception {
      Swing.Edt(() -> VeSGui.VeSGuiUtil.ThemeSet(ao_theme));
      assertSame(ao_theme, VeSGui.VeSGuiUtil.ThemeGet());
      assertSame(ao_theme, MetalLookAndFeel.getCurrentTheme());
   }

   @Test
   public void ThemeSetRedrawsTheOpenFramesAndADialogWhenItShows() throws Exception {
      // Holds only while no theme has been set earlier in the same JVM.
      assertNull(VeSGui.VeSGuiUtil.ThemeGet());
      JFrame lo_frame = new JFrame();
      JProgressBar lo_bar = new JProgressBar();
      lo_frame.add(lo_bar);
      VeSWindowResponse lo_dialog = new VeSWindowResponse("Diálogo", 200, 100);
      JProgressBar lo_dialog_bar = new JProgressBar();
      lo_dialog.getContentPane().add(lo_dialog_bar);
      Color lo_before = lo_dialog_bar.getForeground();
      Swing.Edt(() -> lo_frame.setVisible(true));

      ThemeSet(VeSGui.GREEN_THEME);
      assertEquals(VeSGui.GREEN_THEME.getPrimaryControlShadow(), lo_bar.getForeground());
      ThemeSet(VeSGui.RED_THEME);
      assertEquals(VeSGui.RED_THEME.getPrimaryControlShadow(), lo_bar.getForeground());
      ThemeSet(VeSGui.YELLOW_THEME);
      assertEquals(VeSGui.YELLOW_THEME.getPrimaryControlShadow(), lo_bar.getForeground());

      // The dialog is no frame: it takes the theme only when it shows.
      assertEquals(lo_before, lo_dialog_bar.getForeground());
      // Uses invokeLater, not Edt, so the test thread is free to wait for the dialog to show.
      SwingUtilities.invokeLater(() -> lo_dialog.setVisible(true));
      Swing.Until(lo_dialog::isShowing);
      assertEquals(VeSGui.YELLOW_THEME.getPrimaryControlShadow(), lo_dialog_bar.getForeground());
      Swing.Edt(lo_dialog::dispose);

      // Ends on NORMAL_THEME, so later tests in the same JVM run under it.
      ThemeSet(VeSGui.NORMAL_THEME);
      assertEquals(VeSGui.NORMAL_THEME.getPrimaryControlShadow(), lo_bar.getForeground());
   }
}

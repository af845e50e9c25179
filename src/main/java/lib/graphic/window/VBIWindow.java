package lib.graphic.window;

import java.awt.Window;

import javax.swing.SwingUtilities;

public final class VBIWindow {

  /**
   * Called just before a window shows: brings it up to the current look and feel, so that a window
   * built before a theme change shows in the new theme.
   */
  public static final void VisibleSet(Window ao_window) {
    SwingUtilities.updateComponentTreeUI(ao_window);
  }
}

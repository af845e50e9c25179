package lib.graphic.window;

import javax.swing.JInternalFrame;

/**
 * Janela filha da &aacute;rea de trabalho da janela principal
 */
public class VeSWindowChild extends JInternalFrame {

  private static final long serialVersionUID = 1L;
}

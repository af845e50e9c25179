/*
 * Exercises the main window through a subclass that inserts its own menu, then checks the frame,
 * desktop pane, toolbar, menus and about box. The frame and the desktop are read through static
 * members of VBIWindowMain, which the latest construction sets. The second test expects them null
 * after a non-graphic build, so the method order is fixed by name and each test builds its own
 * window. The first test clicks the inserted action and the window entries. The second checks the
 * refused menu and the non-graphic mode. The third prints the desktop to an image and reads its
 * pixels.
 */
package lib.graphic.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import image.VBIImage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import lib.Swing;
import lib.VBIApplication;
import lib.graphic.VeSGui;
import lib.graphic.menu.VBIMenuAbstract;
import lib.graphic.menu.VeSMenuAction;
import lib.graphic.menu.VeSMenuItem;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VBIWindowMainTest {

   /**
    * An application's main window, which adds its own menu when it is built with one.
    */
   private static final class Main extends VBIWindowMain {

      /**
       * The action command of the last action fired from the inserted menu, null until one fires.
       */
      private String is_command = null;

      /**
       * The menu flag decides whether MenuInsert is allowed: without a menu it throws
       * IllegalArgumentException. Position {3} puts Exemplo as the fourth menu of the bar, and {3,
       * 5} puts Ação under it, where it shows as its first item. The action's listener stores the
       * command in is_command.
       */
      private Main(boolean ab_graphic, boolean ab_menu, JToolBar ao_toolbar) throws Throwable {
         super(new VBIApplication("Aplicação", "2.0"), new String[0], ab_graphic, true, true, ab_menu, null, ao_toolbar);
         this.MenuInsert(new VBIMenuAbstract[] {
            new VeSMenuItem(new int[] {3}, "Exemplo", 'E', null),
            new VeSMenuAction(new int[] {3, 5}, "Ação", 'A', null, ao_event -> this.is_command = ao_event.getActionCommand())});
      }
   }

   /**
    * Writes a menu's text and mnemonic, a colon, then each item's text and mnemonic after a space.
    * Sistema with S and its item Sair with S give "SistemaS: SairS".
    */
   private static String Menu(JMenu ao_menu) {
      StringBuilder lo_text = new StringBuilder(ao_menu.getText() + (char) ao_menu.getMnemonic() + ":");
      for (int ln_1 = 0; ln_1 < ao_menu.getItemCount(); ln_1++) {
         lo_text.append(" " + ao_menu.getItem(ln_1).getText() + (char) ao_menu.getItem(ln_1).getMnemonic());
      }
      return lo_text.toString();
   }

   @Test
   public void a_TheMainWindowOpensWithItsMenusAndTheAboutBox() throws Throwable {
      JToolBar lo_toolbar = new JToolBar();
      Main lo_main = new Main(true, true, lo_toolbar);
      VBIWindowMain.VBIWindowMainInternal lo_frame = VBIWindowMain.VBIWindowMainGet();
      // The title joins the application name and version: "Aplicação [v2.0]".
      assertEquals("Aplicação [v2.0]", lo_main.TitleGet());
      assertTrue(lo_main.Visible());
      // The frame stands at 50, 50 and is 200 pixels narrower and shorter than the screen.
      assertEquals(new Rectangle(50, 50, Toolkit.getDefaultToolkit().getScreenSize().width - 200,
                                 Toolkit.getDefaultToolkit().getScreenSize().height - 200), lo_frame.getBounds());
      assertEquals(VBIImage.VBI_16x16.getIconWidth(), VBIWindowMain.ImageGet().getIconWidth());
      // The content pane uses a BorderLayout: the desktop sits in the center on the gray
      // background, and the toolbar sits in the north.
      BorderLayout lo_layout = (BorderLayout) lo_main.io_ctn.getLayout();
      assertSame(VBIWindowMain.io_dtp, lo_layout.getLayoutComponent(BorderLayout.CENTER));
      assertEquals(VeSGui.COR_CINZA, VBIWindowMain.io_dtp.getBackground());
      assertSame(lo_toolbar, lo_layout.getLayoutComponent(BorderLayout.NORTH));

      JMenuBar lo_bar = lo_frame.getJMenuBar();
      // The window's three menus come first, then the inserted one at index 3.
      assertEquals(4, lo_bar.getMenuCount());
      assertEquals("SistemaS: SairS", Menu(lo_bar.getMenu(0)));
      assertEquals("JanelaJ: HorizontalH VerticalV CamadaL CascataC MinimizadaI", Menu(lo_bar.getMenu(1)));
      assertEquals("AjudaA: SobreS", Menu(lo_bar.getMenu(2)));
      assertEquals("ExemploE: AçãoA", Menu(lo_bar.getMenu(3)));
      // Inserted once the frame shows, the menu is laid out too.
      Swing.Until(() -> lo_bar.getMenu(3).getWidth() > 0);
      // The click runs on the event thread, and the stored command is the item's text, Ação.
      Swing.Edt(lo_bar.getMenu(3).getItem(0)::doClick);
      assertEquals("Ação", lo_main.is_command);

      // The window entries do nothing, and say nothing.
      PrintStream lo_err = System.err;
      ByteArrayOutputStream lo_said = new ByteArrayOutputStream();
      // Standard error is captured so that anything the five window entries print fails the empty
      // check. The finally restores it even if a click throws.
      System.setErr(new PrintStream(lo_said, true));
      try {
         for (int ln_1 = 0; ln_1 < 5; ln_1++) {
            Swing.Edt(lo_bar.getMenu(1).getItem(ln_1)::doClick);
         }
      }
      finally {
         System.setErr(lo_err);
      }
      assertEquals("", lo_said.toString());

      // The click goes through invokeLater so the test thread stays free to find and close the
      // modal about box, which DialogShown waits for.
      SwingUtilities.invokeLater(lo_bar.getMenu(2).getItem(0)::doClick);
      JDialog lo_about = Swing.DialogShown(null);
      // The message is the application name, then a Versão line with the version.
      assertEquals("Aplicação\nVersão 2.0", Swing.Find(lo_about, JOptionPane.class, null).getMessage());
      Swing.Click(lo_about, "OK");
      assertFalse(lo_about.isShowing());
   }

   @Test
   public void b_WithoutMenuMenuInsertIsRefusedAndNotGraphicEveryCallDoesNothing() throws Throwable {
      // The AssertionError is not an IllegalArgumentException, so if the constructor does not
      // refuse, the AssertionError escapes the catch and fails the test.
      try {
         new Main(true, false, null);
         throw new AssertionError("MenuInsert must be refused");
      }
      catch (IllegalArgumentException ao_exception) {
         // Esperado
      }

      // Built non-graphic, the window has no container and no desktop. Bounds and visibility calls
      // change nothing: the title stays null and Visible stays false.
      Main lo_main = new Main(false, true, new JToolBar());
      assertNull(lo_main.io_ctn);
      assertNull(VBIWindowMain.io_dtp);
      lo_main.BoundsSet(0, 0, 10, 10);
      lo_main.Visible(true);
      assertNull(lo_main.TitleGet());
      assertFalse(lo_main.Visible());
   }

   @Test
   public void c_TheDesktopDrawsItsImageUnderItsChildWindows() throws Throwable {
      // A solid red 20x20 image, so any pixel drawn from it is red.
      BufferedImage lo_red = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
      Graphics lo_pen = lo_red.getGraphics();
      lo_pen.setColor(Color.RED);
      lo_pen.fillRect(0, 0, 20, 20);
      new VBIWindowMain(10, 20, 300, 200, new VBIApplication("Fundo", "1"), new String[0], true, true, false, false,
                        true, null, VBIImage.ImageCreate(lo_red), null) {};
      JDesktopPane lo_desktop = VBIWindowMain.io_dtp;
      // With this constructor the desktop takes the color 204, 201, 196, not the gray seen in the
      // first test.
      assertEquals(new Color(204, 201, 196), lo_desktop.getBackground());
      // With a child window on the desktop, the image is drawn in the middle, and the child where
      // it stands.
      VeSWindowChild lo_child = new VeSWindowChild();
      lo_child.getContentPane().setBackground(Color.BLUE);
      lo_child.setBounds(0, 0, 80, 60);
      lo_child.setVisible(true);
      Swing.Edt(() -> lo_desktop.add(lo_child));
      // The snapshot is sized to the desktop, so it waits until layout has given the desktop a
      // width.
      Swing.Until(() -> lo_desktop.getWidth() > 0);
      BufferedImage lo_shot = new BufferedImage(lo_desktop.getWidth(), lo_desktop.getHeight(), BufferedImage.TYPE_INT_RGB);
      // Painting asks for no further paint.
      final boolean[] lb_clean = {false};
      Swing.Edt(() -> {
         // The desktop is marked clean before printing, so any dirty region found afterwards was
         // requested while it painted.
         RepaintManager.currentManager(lo_desktop).markCompletelyClean(lo_desktop);
         lo_desktop.print(lo_shot.getGraphics());
         lb_clean[0] = RepaintManager.currentManager(lo_desktop).getDirtyRegion(lo_desktop).isEmpty();
      });
      // The center pixel is red, from the image in the middle. Point 40, 45 lies inside the
      // child's 80x60 bounds and is blue, so the child is drawn over the image.
      assertEquals(Color.RED.getRGB(), lo_shot.getRGB(lo_desktop.getWidth() / 2, lo_desktop.getHeight() / 2));
      assertEquals(Color.BLUE.getRGB(), lo_shot.getRGB(40, 45));
      assertTrue(lb_clean[0]);
   }
}

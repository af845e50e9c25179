/*
 * Gives an application its main window on top of VBIMain: when Graphic() is true the constructor
 * builds an inner JFrame, a desktop pane and an optional toolbar, and when it is false no window
 * exists and every setter does nothing. The constructors all chain into the last one, each filling
 * in defaults for the arguments it lacks. Static state is shared by all instances: the first frame
 * built stays in io_wnd_main, and io_dtp holds the desktop pane of the most recent construction.
 * When a menu is requested, the inner frame builds its entries from the label constants, and its
 * actionPerformed matches the chosen commands against those same labels.
 */
package lib.graphic.window;

import image.VBIImage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JRootPane;
import javax.swing.JToolBar;

import lib.VBIApplication;
import lib.VBIMain;
import lib.graphic.VeSGui;
import lib.graphic.VeSMenu;
import lib.graphic.VeSPanel;
import lib.graphic.menu.VBIMenuAbstract;
import lib.graphic.menu.VeSMenuAction;
import lib.graphic.menu.VeSMenuItem;
import lib.version.VBIVersionDialog;

public abstract class VBIWindowMain extends VBIMain implements VeSGui
{

   /**
    * Same value as the Swing constant WindowConstants.DO_NOTHING_ON_CLOSE, so it can be passed
    * straight to setDefaultCloseOperation.
    */
   public static final int DO_NOTHING_ON_CLOSE = 0;

   /**
    * Same value as WindowConstants.DISPOSE_ON_CLOSE.
    */
   public static final int DISPOSE_ON_CLOSE = 2;

   /**
    * Set only by the first graphic construction and never replaced afterwards, so every later
    * instance and the static ImageGet see that first frame.
    */
   private static VBIWindowMainInternal io_wnd_main = null;

   /**
    * Null in non-graphic mode; the setters below test Graphic() before they use it.
    */
   private final VBIWindowMainInternal io_wnd;

   /**
    * Returns null until a graphic instance has been built.
    */
   public final static VBIWindowMainInternal VBIWindowMainGet()
   {
      return io_wnd_main;
   }

   public static final Toolkit TOOLKIT = Toolkit.getDefaultToolkit();

   public final Container io_ctn;

   /**
    * Static, so each graphic construction replaces the pane of the one before, and a non-graphic
    * construction sets it to null.
    */
   public static JDesktopPane io_dtp;

   public final JToolBar io_tbr;

   protected static ArrayList<VeSWindowChild> io_arl_show_windows = new ArrayList<VeSWindowChild>();

   /**
    * Assigned only by the inner frame's constructor when a menu is requested; MenuInsert throws
    * while it is still null.
    */
   private VeSMenu io_mnu = null;

   /**
    * In each label constant the first character is the menu mnemonic and the rest is the text; for
    * example "SSair" gives mnemonic 'S' and text "Sair", which actionPerformed compares against.
    */
   private final static String is_sistema = "SSistema";

   private final static String is_sistema_sair = "SSair";

   private final static String is_janela = "JJanela";

   private final static String is_janela_horizontal = "HHorizontal";

   private final static String is_janela_vertical = "VVertical";

   private final static String is_janela_camada = "LCamada";

   private final static String is_janela_cascata = "CCascata";

   private final static String is_janela_minimizada = "IMinimizada";

   private final static String is_ajuda = "AAjuda";

   private final static String is_ajuda_sobre = "SSobre";

   public static String[] is_permission = null;

   /**
    * The graphic flag also decides whether the window starts visible.
    */
   public VBIWindowMain(VBIApplication ao_application, String[] as_arguments,
                        boolean ab_graphic) throws Throwable
   {
      this(ao_application, as_arguments, ab_graphic, ab_graphic);
   }

   /**
    * Defaults: not resizable, no menu, no icon and no toolbar.
    */
   public VBIWindowMain(VBIApplication ao_application, String[] as_arguments, boolean ab_graphic,
                        boolean ab_visible) throws Throwable
   {
      this(ao_application, as_arguments, ab_graphic, ab_visible, false, false, null);
   }

   public VBIWindowMain(VBIApplication ao_application, String[] as_arguments, boolean ab_graphic,
                        boolean ab_visible, boolean ab_resizable, boolean ab_menu) throws Throwable
   {
      this(ao_application, as_arguments, ab_graphic, ab_visible, ab_resizable, ab_menu, null);
   }

   public VBIWindowMain(VBIApplication ao_application, String[] as_arguments, boolean ab_graphic,
                        boolean ab_visible, boolean ab_resizable, boolean ab_menu, VBIImage ao_image)
      throws Throwable
   {
      this(ao_application, as_arguments, ab_graphic, ab_visible, ab_resizable, ab_menu, ao_image, null);
   }

   public VBIWindowMain(VBIApplication ao_application, String[] as_arguments, boolean ab_graphic,
                        boolean ab_visible, boolean ab_resizable, boolean ab_menu, VBIImage ao_image,
                        JToolBar ao_tb_toolbar) throws Throwable
   {
      // Default bounds: for a 1920x1080 screen the window sits at (50,50) and is 1720x880 in size,
      // so its right edge is at 1770 and its bottom at 930.
      this(50, 50, VBIWindowMain.TOOLKIT.getScreenSize().width - 200,
         VBIWindowMain.TOOLKIT.getScreenSize().height - 200, ao_application, as_arguments,
         ab_graphic, ab_visible, ab_resizable, ab_menu, true, ao_image, ao_tb_toolbar);
   }

   /**
    * Always asks for look-and-feel decoration and passes no background image.
    */
   public VBIWindowMain(int an_x, int an_y, int an_width, int an_heigth,
                        VBIApplication ao_application, String[] as_arguments, boolean ab_graphic,
                        boolean ab_visible, boolean ab_resizable, boolean ab_menu, VBIImage ao_image,
                        JToolBar ao_toolbar) throws Throwable
   {
      this(an_x, an_y, an_width, an_heigth, ao_application, as_arguments, ab_graphic, ab_visible,
           ab_resizable, ab_menu, true, ao_image, null, ao_toolbar);
   }

   public VBIWindowMain(int an_x, int an_y, int an_width, int an_heigth,
                        VBIApplication ao_application, String[] as_arguments, boolean ab_graphic,
                        boolean ab_visible, boolean ab_resizable, boolean ab_menu, boolean ab_decorate,
                        VBIImage ao_image, JToolBar ao_toolbar) throws Throwable
   {
      this(an_x, an_y, an_width, an_heigth, ao_application, as_arguments, ab_graphic, ab_visible,
           ab_resizable, ab_menu, ab_decorate, ao_image, null, ao_toolbar);
   }

   public VBIWindowMain(int an_x, int an_y, int an_width, int an_heigth,
                        VBIApplication ao_application, String[] as_arguments, boolean ab_graphic,
                        boolean ab_visible, boolean ab_resizable, boolean ab_menu, boolean ab_decorate,
                        VBIImage ao_image, VBIImage ao_image_background, JToolBar ao_toolbar)
      throws Throwable
   {
      // VBIMain receives the graphic flag, and Graphic() below answers from it.
      super(ao_application, as_arguments, ab_graphic);
      if (this.Graphic())
      {
         // Default decoration only affects frames and dialogs created after this call, so it has
         // to come before the frame is built.
         JFrame.setDefaultLookAndFeelDecorated(ab_decorate);
         JDialog.setDefaultLookAndFeelDecorated(ab_decorate);
         Toolkit.getDefaultToolkit().setDynamicLayout(ab_decorate);
         // The menu is built inside this constructor, so io_mnu is set by the time it returns.
         this.io_wnd = new VBIWindowMainInternal(an_x, an_y, an_width, an_heigth,
            ao_application.is_title, ab_resizable, ab_menu, ao_image);
         // Only the first instance fills the static, so the frame that ImageGet reads stays the
         // same for the life of the program.
         if (VBIWindowMain.io_wnd_main == null)
         {
            VBIWindowMain.io_wnd_main = this.io_wnd;
         }
         // A JFrame content pane uses BorderLayout by default, so the desktop added without a
         // constraint fills the center and the toolbar goes to the north edge.
         this.io_ctn = this.io_wnd.getContentPane();
         if (ao_image_background != null)
         {
            // This desktop pane draws the background image centered after the normal painting. For
            // example, with a 800x600 pane and a 200x100 image it is translated to (400,300) and
            // then by (-100,-50), so the image is drawn at (300,250); an image larger than the
            // pane gets negative offsets and is cropped evenly on both sides.
            VBIWindowMain.io_dtp = new JDesktopPane()
            {

               // The image is built once, when the pane is created, rather than on every paint.
               Image io_image = new ImageIcon(ao_image_background.getImage()).getImage();

               @Override
               public final void paintComponent(Graphics ao_graphic)
               {
                  // Painted with internal frames on the desktop too, which turn optimized drawing
                  // off.
                  super.paintComponent(ao_graphic);
                  // A copy, so that the border and the frames are painted with the context given
                  Graphics2D lo_g2d = (Graphics2D) ao_graphic.create();
                  // Set the drawing location from the center of the graphics context
                  lo_g2d.translate(this.getWidth() / 2, this.getHeight() / 2);
                  // Set the drawing location from the top-left of the image
                  lo_g2d.translate(-this.io_image.getWidth(null) / 2,
                     -this.io_image.getHeight(null) / 2);
                  // Draw the image
                  lo_g2d.drawImage(this.io_image, 0, 0, null);
                  // Dispose of the graphics context
                  lo_g2d.dispose();
               }
            };
            // This color fills the desktop area around the centered image.
            VBIWindowMain.io_dtp.setBackground(new Color(204, 201, 196));
         }
         else
         {
            VBIWindowMain.io_dtp = new JDesktopPane();
            VBIWindowMain.io_dtp.setBackground(COR_CINZA);
         }
         this.io_ctn.add(VBIWindowMain.io_dtp);
         this.io_tbr = ao_toolbar;
         if (this.io_tbr != null)
         {
            this.io_ctn.add(this.io_tbr, BorderLayout.NORTH);
         }
         // The frame is shown last, after its content is in place, through the overridden
         // setVisible.
         this.io_wnd.setVisible(ab_visible);
      }
      else
      {
         // The final fields must be assigned on this path too, so they are set to null, and the
         // shared desktop pane is cleared as well.
         this.io_wnd = null;
         this.io_tbr = null;
         this.io_ctn = null;
         VBIWindowMain.io_dtp = null;
      }
   }

   /**
    * This and the setters below do nothing in non-graphic mode, so callers don't need to test the
    * mode themselves.
    */
   public final void BoundsSet(int an_x, int an_y, int an_width, int an_height)
   {
      if (this.Graphic())
      {
         this.io_wnd.setBounds(an_x, an_y, an_width, an_height);
      }
   }

   public final void Close()
   {
      if (this.Graphic())
      {
         this.io_wnd.dispose();
      }
   }

   public final void ContentPaneSet(VeSPanel ao_content_pane)
   {
      if (this.Graphic())
      {
         this.io_wnd.setContentPane(ao_content_pane);
      }
   }

   public final void DefaultCloseOperationSet(int an_default_close_operation)
   {
      if (this.Graphic())
      {
         this.io_wnd.setDefaultCloseOperation(an_default_close_operation);
      }
   }

   public final void EnabledSet(boolean ab_enabled)
   {
      if (this.Graphic())
      {
         this.io_wnd.setEnabled(ab_enabled);
      }
   }

   /**
    * Reads the icon of the first main window, not of this instance; it returns null if no window
    * exists or the window has no icon.
    */
   public final static VBIImage ImageGet()
   {
      return VBIWindowMain.io_wnd_main == null ? null : VBIWindowMain.io_wnd_main.ImageGet();
   }

   public final void ImageSet(VBIImage ao_image)
   {
      if (this.Graphic())
      {
         this.io_wnd.ImageSet(ao_image);
      }
   }

   public final void LocationSet(int an_x, int an_y)
   {
      if (this.Graphic())
      {
         this.io_wnd.setLocation(an_x, an_y);
      }
   }

   /**
    * In graphic mode without a menu this throws, while in non-graphic mode it silently does
    * nothing.
    */
   protected final void MenuInsert(VBIMenuAbstract[] ao_mnu)
   {
      if (this.Graphic())
      {
         if (this.io_mnu == null)
         {
            throw new IllegalArgumentException("VBIWindowMain instatiated with no menu");
         }
         this.io_mnu.MenuInsert(ao_mnu);
      }
   }

   public final void PaneContentSet(Container ao_container)
   {
      if (this.Graphic())
      {
         this.io_wnd.setContentPane(ao_container);
      }
   }

   public final void SizeSet(int an_width, int an_height)
   {
      if (this.Graphic())
      {
         this.io_wnd.setSize(an_width, an_height);
      }
   }

   public final void SizeMinimumSet(int an_width, int an_height)
   {
      if (this.Graphic())
      {
         this.io_wnd.setMinimumSize(new Dimension(an_width, an_height));
      }
   }

   /**
    * Reports false in non-graphic mode instead of failing.
    */
   public final boolean Showing()
   {
      return this.Graphic() && this.io_wnd != null ? this.io_wnd.isShowing() : false;
   }

   /**
    * The title includes the " [v...]" suffix that the frame constructor adds.
    */
   public final String TitleGet()
   {
      return this.Graphic() && this.io_wnd != null ? this.io_wnd.getTitle() : null;
   }

   public final void Validate()
   {
      if (this.Graphic())
      {
         this.io_wnd.validate();
      }
   }

   public final boolean Visible()
   {
      return this.Graphic() && this.io_wnd != null ? this.io_wnd.isVisible() : false;
   }

   public final void Visible(boolean ab_visible)
   {
      if (this.Graphic())
      {
         this.io_wnd.setVisible(ab_visible);
      }
   }

   public final void WindowListenerAdd(WindowListener ao_listener)
   {
      if (this.Graphic())
      {
         this.io_wnd.addWindowListener(ao_listener);
      }
   }

   /**
    * Inner frame of the main window. It overrides the title, resizable, menu-bar and icon setters
    * and getters to throw, so these are fixed once in the constructor through super calls, and the
    * icon can then only change through the private ImageGet and ImageSet.
    */
   protected final class VBIWindowMainInternal extends JFrame implements ActionListener
   {

      private static final long serialVersionUID = 9124054101553157665L;

      private VBIWindowMainInternal(int an_x, int an_y, int an_width, int an_height,
                                    String as_application_title, boolean ab_resizable,
                                    boolean ab_menu, VBIImage ao_image)
      {
         // These are super calls, because this.setTitle, this.setResizable and this.setJMenuBar
         // would reach the throwing overrides.
         super.setBounds(an_x, an_y, an_width, an_height);
         super.setResizable(ab_resizable);
         super.setUndecorated(false);
         super.getRootPane().setWindowDecorationStyle(JRootPane.NONE);
         // For an application title T this gives a title of the form "T [v" + version + "]".
         super.setTitle(as_application_title + " [v" + VBIMain.ApplicationVersionGet() + "]");
         if (ab_menu)
         {
            // The menu must be stored in the outer field before MenuInsert runs, because
            // MenuInsert throws while io_mnu is null.
            VBIWindowMain.this.io_mnu = new VeSMenu();
            // Entries with a single index are created as VeSMenuItem with no icon, and entries
            // with two indices as VeSMenuAction with this frame as listener, so every action
            // choice arrives at actionPerformed.
            VBIWindowMain.this.MenuInsert(new VBIMenuAbstract[]
            {
               new VeSMenuItem(new int[]
               {
                  0
               }, VBIWindowMain.is_sistema.substring(1), VBIWindowMain.is_sistema.charAt(0), null),
               new VeSMenuAction(new int[]
               {
                  0, 0
               }, VBIWindowMain.is_sistema_sair.substring(1),
                  VBIWindowMain.is_sistema_sair.charAt(0), VBIImage.sair_16x16, this),
               new VeSMenuItem(new int[]
               {
                  1
               }, VBIWindowMain.is_janela.substring(1), VBIWindowMain.is_janela.charAt(0), null),
               new VeSMenuAction(new int[]
               {
                  1, 0
               }, VBIWindowMain.is_janela_horizontal.substring(1),
                  VBIWindowMain.is_janela_horizontal.charAt(0), VBIImage.icone_16x16, this),
               new VeSMenuAction(new int[]
               {
                  1, 1
               }, VBIWindowMain.is_janela_vertical.substring(1),
                  VBIWindowMain.is_janela_vertical.charAt(0), VBIImage.icone_16x16, this),
               new VeSMenuAction(new int[]
               {
                  1, 2
               }, VBIWindowMain.is_janela_camada.substring(1),
                  VBIWindowMain.is_janela_camada.charAt(0), VBIImage.icone_16x16, this),
               new VeSMenuAction(new int[]
               {
                  1, 3
               }, VBIWindowMain.is_janela_cascata.substring(1),
                  VBIWindowMain.is_janela_cascata.charAt(0), VBIImage.icone_16x16, this),
               new VeSMenuAction(new int[]
               {
                  1, 4
               }, VBIWindowMain.is_janela_minimizada.substring(1),
                  VBIWindowMain.is_janela_minimizada.charAt(0), VBIImage.icone_16x16, this),
               new VeSMenuItem(new int[]
               {
                  2
               }, VBIWindowMain.is_ajuda.substring(1), VBIWindowMain.is_ajuda.charAt(0), null),
               new VeSMenuAction(new int[]
               {
                  2, 1
               }, VBIWindowMain.is_ajuda_sobre.substring(1),
                  VBIWindowMain.is_ajuda_sobre.charAt(0), VBIImage.zoom_mais_16x16, this)
            });
            // A super call, since the overridden setJMenuBar throws.
            super.setJMenuBar(VBIWindowMain.this.io_mnu);
         }
         // Falls back to the default application icon when none is given.
         this.ImageSet(ao_image != null ? ao_image : VBIImage.VBI_16x16);
         // Closing is left to the listener below, which ends the whole program with status 0 when
         // the window is closed.
         this.setDefaultCloseOperation(VBIWindowMain.DO_NOTHING_ON_CLOSE);
         this.addWindowListener(new WindowAdapter()
         {

            public void windowClosing(WindowEvent we)
            {
               System.exit(0);
            }
         });
      }

      @Override
      public void actionPerformed(ActionEvent ae)
      {
         // The command is compared against the label constants with their mnemonic character
         // removed.
         String ls_rotulo = ae.getActionCommand();
         if (ls_rotulo.equals(VBIWindowMain.is_sistema_sair.substring(1)))
         {
            System.exit(0);
         }
         else if (ls_rotulo.equals(VBIWindowMain.is_janela_horizontal.substring(1)) ||
                  ls_rotulo.equals(VBIWindowMain.is_janela_vertical.substring(1)) ||
                  ls_rotulo.equals(VBIWindowMain.is_janela_cascata.substring(1)) ||
                  ls_rotulo.equals(VBIWindowMain.is_janela_camada.substring(1)) ||
                  ls_rotulo.equals(VBIWindowMain.is_janela_minimizada.substring(1)))
         {
            // Opções de organização de janelas não executam ação
         }
         else if (ls_rotulo.equals(VBIWindowMain.is_ajuda_sobre.substring(1)))
         {
            // Shows the about dialog for the version kept on the application object.
            new VBIVersionDialog(VBIWindowMain.this.Application.io_version).AboutShow();
         }
         else
         {
            // The class name is cut after the last '.', so for example
            // "lib.graphic.window.VBIWindowMain$VBIWindowMainInternal" prints as
            // "VBIWindowMain$VBIWindowMainInternal".
            System.err.println(this.getClass().getName()
               .substring(this.getClass().getName().lastIndexOf('.') + 1)
                               + "Selecionada opção de menu (" + ls_rotulo + ") não identificada");
         }
      }

      /**
       * The title can only be set in the constructor, through super.setTitle.
       */
      @Override
      public final void setTitle(String as_title)
      {
         throw new UnsupportedOperationException("Method unavailable");
      }

      @Override
      public final void setResizable(boolean ab_resizable)
      {
         throw new UnsupportedOperationException("Method unavailable");
      }

      @Override
      public final void setJMenuBar(JMenuBar ao_menu)
      {
         throw new UnsupportedOperationException("Method unavailable");
      }

      //
      // Image icon of application main window
      //
      @Override
      public final Image getIconImage()
      {
         throw new UnsupportedOperationException("Method unavailable");
      }

      @Override
      public final void setIconImage(Image ao_image)
      {
         throw new UnsupportedOperationException("Method unavailable");
      }

      /**
       * Showing the frame first passes it to VBIWindow.VisibleSet; hiding it goes straight to the
       * JFrame.
       */
      @Override
      public final void setVisible(boolean ab_visible)
      {
         if (ab_visible)
         {
            VBIWindow.VisibleSet(this);
         }
         super.setVisible(ab_visible);
      }

      /**
       * Wraps the current icon in a new VBIImage on each call, or returns null when no icon is
       * set.
       */
      private final VBIImage ImageGet()
      {
         return super.getIconImage() == null ? null : VBIImage.ImageCreate(super.getIconImage());
      }

      /**
       * A null image clears the icon.
       */
      private final void ImageSet(VBIImage ao_image)
      {
         super.setIconImage(ao_image != null ? ao_image.getImage() : null);
      }

   }

}

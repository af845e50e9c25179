/*
 * Holds shared look constants that components read directly: colors, logical fonts and etched
 * borders. It also switches Metal themes. VeSGuiUtil.ThemeSet records a theme, installs it as
 * Metal's current theme, then reinstalls the current look and feel and refreshes every frame so
 * open windows take on the new colors; ThemeGet returns the recorded theme. NORMAL_THEME,
 * GREEN_THEME, RED_THEME and YELLOW_THEME are ready-made arguments for ThemeSet, and the colored
 * ones replace only the three primary colors of the default Metal theme.
 */
package lib.graphic;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

public interface VeSGui {

   public final static Color COR_AMARELO = Color.YELLOW;
   public final static Color COR_AMARELO_CLARO = new Color(0xff, 0xff, 0xcc);
   public final static Color COR_AZUL = Color.BLUE;
   public final static Color COR_AZUL_CLARO = new Color(0x99, 0xcc, 0xff);
   public final static Color COR_BRANCO = Color.WHITE;
   public final static Color COR_CINZA = Color.GRAY;
   public final static Color COR_CINZA_CLARO = Color.LIGHT_GRAY;
   public final static Color COR_CINZA_ESCURO = Color.DARK_GRAY;
   public final static Color COR_PRETO = Color.BLACK;
   public final static Color COR_VERDE = Color.GREEN;
   public final static Color COR_VERDE_CLARO = new Color(0x99, 0xff, 0x99);
   public final static Color COR_VERDE_ESCURO = new Color(0x40, 0xaf, 0x1f);
   public final static Color COR_VERMELHO = Color.RED;
   public final static Color COR_VERMELHO_CLARO = new Color(0xff, 0x80, 0x80);
   public final static Color COR_SALMOM = new Color(0xff, 0xcc, 0x99);

   public final static Color COR_TEXTFIELD_OBRIGATORIO = COR_AMARELO;

   /**
    * These use Java's logical font families (SansSerif, Serif, Monospaced), which the runtime maps
    * to an installed font, so the constant names do not fix the actual typeface.
    */
   public final static Font HELVETICA_9 = new Font("SansSerif", Font.PLAIN, 9);
   public final static Font HELVETICA_10 = new Font("SansSerif", Font.PLAIN, 10);
   public final static Font HELVETICA_11 = new Font("SansSerif", Font.PLAIN, 11);
   public final static Font HELVETICA_12 = new Font("SansSerif", Font.PLAIN, 12);
   public final static Font HELVETICA_12_BOLD = new Font("SansSerif", Font.BOLD, 12);
   public final static Font HELVETICA_13 = new Font("SansSerif", Font.PLAIN, 13);
   public final static Font HELVETICA_14 = new Font("SansSerif", Font.PLAIN, 14);
   public final static Font HELVETICA_15 = new Font("SansSerif", Font.PLAIN, 15);
   public final static Font HELVETICA_16 = new Font("SansSerif", Font.PLAIN, 16);
   public final static Font HELVETICA_17 = new Font("SansSerif", Font.PLAIN, 17);
   public final static Font HELVETICA_18 = new Font("SansSerif", Font.PLAIN, 18);
   public final static Font HELVETICA_20 = new Font("SansSerif", Font.PLAIN, 20);
   public final static Font HELVETICA_22 = new Font("SansSerif", Font.PLAIN, 22);
   public final static Font HELVETICA_24 = new Font("SansSerif", Font.PLAIN, 24);
   public final static Font HELVETICA_26 = new Font("SansSerif", Font.PLAIN, 26);
   public final static Font TIMESROMAN_9 = new Font("Serif", Font.PLAIN, 9);
   public final static Font TIMESROMAN_10 = new Font("Serif", Font.PLAIN, 10);
   public final static Font TIMESROMAN_11 = new Font("Serif", Font.PLAIN, 11);
   /**
    * Its point size also fixes the 25-pixel height of labels placed above a field in
    * VeSComponentMovement.
    */
   public final static Font TIMESROMAN_12 = new Font("Serif", Font.PLAIN, 12);
   public final static Font TIMESROMAN_12_BOLD = new Font("Serif", Font.BOLD, 12);
   public final static Font TIMESROMAN_13 = new Font("Serif", Font.PLAIN, 13);
   public final static Font TIMESROMAN_14 = new Font("Serif", Font.PLAIN, 14);
   public final static Font TIMESROMAN_15 = new Font("Serif", Font.PLAIN, 15);
   public final static Font TIMESROMAN_16 = new Font("Serif", Font.PLAIN, 16);
   public final static Font TIMESROMAN_17 = new Font("Serif", Font.PLAIN, 17);
   public final static Font TIMESROMAN_18 = new Font("Serif", Font.PLAIN, 18);

   /**
    * The role fonts are the same Font objects as the sized constants they name.
    */
   public final static Font FONTE_TEXTFIELD = HELVETICA_12;
   public final static Font FONTE_TEXTFIELD_NEGRITO = TIMESROMAN_12_BOLD;
   public final static Font FONTE_LABEL = HELVETICA_12;
   public final static Font FONTE_BUTTON = HELVETICA_12;
   public final static Font FONTE_BUTTON_BOLD = HELVETICA_12_BOLD;

   public final static Font FONTE_FIXA = new Font("Monospaced", Font.PLAIN, 12);
   public final static Font FONTE_FIXA_PEQUENA = new Font("Monospaced", Font.PLAIN, 10);
   public final static Font FONTE_FIXA_GRANDE = new Font("Monospaced", Font.PLAIN, 16);

   /**
    * A null highlight makes EtchedBorder derive the highlight from the painted component's
    * background, while the shadow is black. BORDA_FIXA and CONTORNO_PLANO are separate instances
    * with equal settings, and BORDA_TEXTFIELD shares CONTORNO_PLANO.
    */
   public final static EtchedBorder BORDA_FIXA = new EtchedBorder(null, COR_PRETO);

   public final static EtchedBorder CONTORNO_PLANO = new EtchedBorder(null, COR_PRETO);

   public final static EtchedBorder BORDA_TEXTFIELD = CONTORNO_PLANO;

   public final static class VeSGuiUtil {
      /**
       * Null until ThemeSet is first called, so ThemeGet does not report the theme Metal starts
       * with.
       */
      private static MetalTheme THEME;

      public static final MetalTheme ThemeGet() {
         return THEME;
      }

      /**
       * The order matters: Metal reads its current theme when the look and feel is installed, so
       * the theme must be set before LookUpdate reinstalls it. Like other Swing changes, this
       * belongs on the event dispatch thread.
       */
      public static final void ThemeSet(final MetalTheme ao_theme) {
         THEME = ao_theme;
         MetalLookAndFeel.setCurrentTheme(ao_theme);
         LookUpdate();
      }

      public static final void RegisterComponentForLookUpdate(final Component ao_component) {
      }

      public static final void UnregisterComponentForLookUpdate(final Component ao_component) {
      }

      private static final void LookUpdate() {
         try {
            // Reinstalling the current look and feel makes UIManager rebuild its defaults from the
            // newly set theme.
            UIManager.setLookAndFeel(UIManager.getLookAndFeel());

            Frame lo_frames[] = Frame.getFrames();

            for (int ln_1 = 0; ln_1 < lo_frames.length; ln_1++) {
               // Each frame is updated under its tree lock so its hierarchy is not changed by
               // other threads meanwhile.
               synchronized (lo_frames[ln_1].getTreeLock()) {

                  // Matches frames whose undecorated flag differs from the look and feel's
                  // window-decoration support, for example an undecorated frame when decorations
                  // are not supported.
                  if ((lo_frames[ln_1].isUndecorated()
                        && !UIManager.getLookAndFeel().getSupportsWindowDecorations())
                        || (!lo_frames[ln_1].isUndecorated()
                              && UIManager.getLookAndFeel().getSupportsWindowDecorations())) {

                     // setUndecorated is accepted only while a frame is not displayable. A showing
                     // frame is therefore disposed, changed and shown again, while a displayable
                     // but hidden frame is left as it is.
                     if (lo_frames[ln_1].isShowing()) {
                        lo_frames[ln_1].dispose();
                        lo_frames[ln_1].setUndecorated(false);
                        lo_frames[ln_1].setVisible(true);
                     }
                     else if (!lo_frames[ln_1].isDisplayable()) {
                        lo_frames[ln_1].setUndecorated(false);
                     }
                  }

                  // Every frame, whether matched above or not, has the UI delegates of its whole
                  // component tree recreated from the new defaults.
                  SwingUtilities.updateComponentTreeUI(lo_frames[ln_1]);
               }
            }
         }
         catch (final Exception ao_exception) {
            ao_exception.printStackTrace();
         }
      }
   }

   /**
    * A plain DefaultMetalTheme; passing it to ThemeSet brings back Metal's standard colors.
    */
   public final static MetalTheme NORMAL_THEME = new DefaultMetalTheme();

   /**
    * Each anonymous subclass overrides only the three primary colors, so secondary colors, fonts
    * and everything else come from DefaultMetalTheme. Each constant is a single shared instance.
    */
   public final static MetalTheme GREEN_THEME = new DefaultMetalTheme() {
      final private ColorUIResource io_primary1 = new ColorUIResource(0x33, 0x66, 0x33);
      final private ColorUIResource io_primary2 = new ColorUIResource(0x66, 0x99, 0x66);
      final private ColorUIResource io_primary3 = new ColorUIResource(0x99, 0xcc, 0x99);

      protected ColorUIResource getPrimary1() {
         return this.io_primary1;
      }

      protected ColorUIResource getPrimary2() {
         return this.io_primary2;
      }

      protected ColorUIResource getPrimary3() {
         return this.io_primary3;
      }
   };

   /**
    * Same pattern as GREEN_THEME, with its own three primary colors.
    */
   public final static MetalTheme RED_THEME = new DefaultMetalTheme() {
      final private ColorUIResource io_primary1 = new ColorUIResource(0x99, 0x33, 0x33);
      final private ColorUIResource io_primary2 = new ColorUIResource(0xcc, 0x66, 0x66);
      final private ColorUIResource io_primary3 = new ColorUIResource(0xff, 0x99, 0x99);

      protected ColorUIResource getPrimary1() {
         return this.io_primary1;
      }

      protected ColorUIResource getPrimary2() {
         return this.io_primary2;
      }

      protected ColorUIResource getPrimary3() {
         return this.io_primary3;
      }
   };

   /**
    * Same pattern as GREEN_THEME, with its own three primary colors.
    */
   public final static MetalTheme YELLOW_THEME = new DefaultMetalTheme() {
      final private ColorUIResource io_primary1 = new ColorUIResource(0x99, 0x99, 0x00);
      final private ColorUIResource io_primary2 = new ColorUIResource(0xcc, 0xcc, 0x33);
      final private ColorUIResource io_primary3 = new ColorUIResource(0xff, 0xff, 0x66);

      protected ColorUIResource getPrimary1() {
         return this.io_primary1;
      }

      protected ColorUIResource getPrimary2() {
         return this.io_primary2;
      }

      protected ColorUIResource getPrimary3() {
         return this.io_primary3;
      }
   };
}

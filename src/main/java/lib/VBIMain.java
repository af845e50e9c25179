package lib;

/**
 * Base of a program of the library. The VBIMain built last tells whether the program runs with
 * windows and which application is running.
 */
public abstract class VBIMain {

   private static boolean GRAPHIC = false;

   private static VBIApplication APPLICATION = null;

   /**
    * The application handed to the constructor.
    */
   public final VBIApplication Application;

   public VBIMain(VBIApplication ao_application, String[] as_arguments, boolean ab_graphic) {
      this.Application = ao_application;
      VBIMain.APPLICATION = ao_application;
      VBIMain.GRAPHIC = ab_graphic;
   }

   /**
    * False until a VBIMain is built.
    */
   public static final boolean Graphic() {
      return VBIMain.GRAPHIC;
   }

   public static final String ApplicationTitleGet() {
      return VBIMain.APPLICATION == null ? null : VBIMain.APPLICATION.is_title;
   }

   public static final String ApplicationVersionGet() {
      return VBIMain.APPLICATION == null ? null : VBIMain.APPLICATION.io_version;
   }
}

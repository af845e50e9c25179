package lib;

/**
 * Title and version of an application.
 */
public class VBIApplication {

   public final String is_title;

   public final String io_version;

   public VBIApplication(String as_title, String as_version) {
      this.is_title = as_title;
      this.io_version = as_version;
   }
}

package lib;

public final class VBI {

   /**
    * Writes the message as one line to standard output.
    */
   public static final void Trace(String as_message) {
      System.out.println(as_message);
   }
}

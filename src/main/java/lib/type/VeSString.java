package lib.type;

public final class VeSString {

   /**
    * Fills the text with as_fill up to an_length characters. An alignment of 2 puts the text on
    * the right, any other on the left; a text already that long is returned as it is.
    */
   public static final String Align(String as_text, int an_length, int an_alignment, String as_fill) {
      StringBuilder lo_text = new StringBuilder(as_text);

      while (lo_text.length() < an_length) {
         if (an_alignment == 2) {
            lo_text.insert(0, as_fill);
         } else {
            lo_text.append(as_fill);
         }
      }

      return lo_text.toString();
   }
}

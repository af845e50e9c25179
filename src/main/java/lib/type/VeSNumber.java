package lib.type;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class VeSNumber {

   /**
    * Formats the number by a DecimalFormat mask, with a comma for decimals and a dot for thousands:
    * 1234.56 by "#,##0.00" is "1.234,56".
    */
   public static final String format(Number ao_value, String as_mask) {
      DecimalFormatSymbols lo_symbols = new DecimalFormatSymbols();
      lo_symbols.setDecimalSeparator(',');
      lo_symbols.setGroupingSeparator('.');

      return new DecimalFormat(as_mask, lo_symbols).format(ao_value);
   }
}

package lib.type;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public class VeSDecimal extends BigDecimal {

   private static final long serialVersionUID = 1L;

   /**
    * @param as_value     - Text of the number
    * @param ab_separator - The text has its decimal point, as in "1234.56"; without it the text is
    *                       the digits alone, and "123456" with 2 places is 1234.56
    * @param an_places    - Decimal places
    */
   public VeSDecimal(String as_value, boolean ab_separator, int an_places) {
      super(ab_separator ? new BigDecimal(as_value).setScale(an_places, RoundingMode.HALF_UP).unscaledValue()
                         : new BigInteger(as_value), an_places);
   }
}

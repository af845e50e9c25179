/*
 * Drives the money field through real key events after showing it in a frame and giving it focus,
 * then reads back its text, caret and decimal value. Digits enter from the right behind two places
 * by default. A backspace drops the last digit. Focus coming back selects the whole value, so the
 * next digit starts a new one. The second test checks the length stop and values set with their
 * own places, including null.
 */
package lib.graphic.field;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.math.BigDecimal;

import javax.swing.JFrame;
import javax.swing.JTextField;

import lib.Swing;
import lib.type.VeSDecimal;

import org.junit.Test;

public class VeSFieldMoneyTest {

   /**
    * Sends each character as its own event on the event thread: a backspace as a key press of
    * VK_BACK_SPACE, anything else as a KEY_TYPED event carrying the character.
    */
   private static void Type(VeSFieldMoney ao_field, String as_keys) throws Exception {
      for (char lc_key : as_keys.toCharArray()) {
         Swing.Edt(() -> ao_field.dispatchEvent(lc_key == '\b'
            ? new KeyEvent(ao_field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_BACK_SPACE, lc_key)
            : new KeyEvent(ao_field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, lc_key)));
      }
   }

   /**
    * Shows the field in a frame beside another one and gives it the focus, as key events go to the
    * focus owner.
    */
   private static JTextField Focused(VeSFieldMoney ao_field) throws Exception {
      JTextField lo_other = new JTextField();
      lo_other.setBounds(10, 50, 150, 25);
      JFrame lo_frame = new JFrame();
      // A null layout keeps the bounds given to the money field and to the second field, which
      // exists so focus can leave and come back.
      lo_frame.setLayout(null);
      lo_frame.add(ao_field);
      lo_frame.add(lo_other);
      lo_frame.setSize(300, 200);
      Swing.Edt(() -> lo_frame.setVisible(true));
      Swing.Focus(ao_field);
      return lo_other;
   }

   @Test
   public void DigitsEnterFromTheRightAndFocusStartsANewValue() throws Exception {
      VeSFieldMoney lo_field = new VeSFieldMoney(10, 10, 150, 25);
      assertEquals("0,00", lo_field.getText());
      JTextField lo_other = Focused(lo_field);

      // Six digits fill from the right: 123456 reads 1.234,56, the last two as places, and the
      // caret stays at the end, 8.
      Type(lo_field, "123456");
      assertEquals("1.234,56", lo_field.getText());
      assertEquals(8, lo_field.getCaretPosition());
      // Backspace drops the last digit and shifts the rest right: 12345 reads 123,45, and the
      // decimal is 123.45.
      Type(lo_field, "\b");
      assertEquals("123,45", lo_field.getText());
      assertEquals(new BigDecimal("123.45"), lo_field.getVeSDecimal());

      // Coming back selects the whole text, so 7 replaces the value and reads 0,07 with the caret
      // at 4.
      Swing.Focus(lo_other);
      Swing.Focus(lo_field);
      assertEquals("123,45", lo_field.getSelectedText());
      Type(lo_field, "7");
      assertEquals("0,07", lo_field.getText());
      assertEquals(4, lo_field.getCaretPosition());
   }

   @Test
   public void TheFieldStopsAtSixteenCharactersAndReadsItsOwnPlaces() throws Exception {
      VeSFieldMoney lo_field = new VeSFieldMoney(10, 10, 150, 25);
      Focused(lo_field);
      Type(lo_field, "12345678901234567");
      assertEquals("1.234.567.890,12", lo_field.getText());

      lo_field.setVeSDecimal(new VeSDecimal("987654", false, 2));
      assertEquals("9.876,54", lo_field.getText());
      lo_field.setVeSDecimal(null);
      assertEquals("0,00", lo_field.getText());

      // The last constructor argument sets the places: with 3, zero reads 0,000 and 1234 with
      // three places reads 1,234.
      VeSFieldMoney lo_three = new VeSFieldMoney(10, 10, 150, 25, 3);
      assertEquals("0,000", lo_three.getText());
      lo_three.setVeSDecimal(new VeSDecimal("1234", false, 3));
      assertEquals("1,234", lo_three.getText());
      assertEquals(new BigDecimal("1.234"), lo_three.getVeSDecimal());
   }
}

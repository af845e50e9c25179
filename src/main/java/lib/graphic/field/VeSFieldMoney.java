package lib.graphic.field;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JFormattedTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.text.SimpleAttributeSet;

import lib.type.VeSDecimal;
import lib.type.VeSNumber;
import lib.type.VeSString;

public class VeSFieldMoney extends JFormattedTextField
{

   /**
    * Sentinel compared by identity in insertString. Passing it asks for the default text when the
    * field is empty, instead of a reformat.
    */
   private static final SimpleAttributeSet NULL_ATTRIBUTE = new SimpleAttributeSet();

   private String is_default_mask = "#,##0.00";

   private String is_default_value = VeSNumber.format(0L, is_default_mask);

   public static final int DEFAULT_DECIMAL_PLACES = 2;

   public VeSFieldMoney(int an_x, int an_y, int an_width, int an_height)
   {
      this(an_x, an_y, an_width, an_height, VeSFieldMoney.DEFAULT_DECIMAL_PLACES);
   }

   public VeSFieldMoney(int an_x, int an_y, int an_width, int an_height, int an_decimal_places)
   {

      // Ajustando o alinhamento do campo
      this.setHorizontalAlignment(JFormattedTextField.RIGHT);

      // Ajustando documento
      this.setDocument(new VeSMoneyDocument(an_decimal_places));

      // Ajustando mask com formato de moeda
      this.MaskChange(an_decimal_places);

      // Ajustando texto inicial
      this.setText(this.is_default_value);

      // Ajustando posição/tamanho
      this.setBounds(an_x, an_y, an_width, an_height);

      this.addFocusListener(new MoneyFieldFocusListener());

      // Mantém o cursor sempre no final do texto
      this.addCaretListener(new CaretListener()
      {

         public void caretUpdate(CaretEvent e)
         {
            // Every caret move snaps back to the end, so typed digits always enter from the right,
            // cents first. A selection, as the one made on focus, is left alone.
            if (e.getDot() == e.getMark() && e.getDot() != VeSFieldMoney.this.getText().length())
            {
               VeSFieldMoney.this.getCaret().setDot(VeSFieldMoney.this.getText().length());
            }
         }
      });

   }

   public void setVeSDecimal(VeSDecimal ao_value)
   {
      // A null value shows the default zero text rather than an empty field.
      this.setText(ao_value != null ? VeSNumber.format(ao_value, this.is_default_mask) : this.is_default_value);
   }

   public VeSDecimal getVeSDecimal()
   {
      // Only digits are kept, so "1.234,56" reaches VeSDecimal as "123456" with no separator, and
      // the field's own decimal places are the third argument.
      return new VeSDecimal(this.getText().replaceAll("[^0-9]", ""), false, ((VeSMoneyDocument) this.getDocument()).in_decimal_places);
   }

   public String getMask()
   {
      return this.is_default_mask;
   }

   private final class MoneyFieldFocusListener extends FocusAdapter
   {

      public void focusGained(FocusEvent evt)
      {
         // Seleciona o valor do campo (inteiro), do fim para o início: selectAll passaria o cursor
         // pelo início, e o CaretListener o levaria de volta ao fim sem seleção
         VeSFieldMoney.this.setCaretPosition(VeSFieldMoney.this.getText().length());
         VeSFieldMoney.this.moveCaretPosition(0);
      }
   }

   /**
    * The default value is rebuilt from the new mask so both stay consistent. The constructor needs
    * this before its setText call.
    */
   private final void MaskChange(int an_decimal_places)
   {
      // @formatter:off
      this.is_default_mask = "#" + "," + VeSString.Align("#", an_decimal_places, 2, "#") + "0" + "."
                             + VeSString.Align("0", an_decimal_places, 2, "0");
      // @formatter:on
      this.is_default_value = VeSNumber.format(0L, this.is_default_mask);
   }

   private class VeSMoneyDocument extends PlainDocument
   {

      private final int in_decimal_places;

      public VeSMoneyDocument(int an_decimal_places)
      {
         this.in_decimal_places = an_decimal_places;
      }

      @Override
      public void insertString(int an_deslocamento_inicial, String as_proximo_valor,
                               AttributeSet ao_attribute) throws BadLocationException
      {

         // Obtem o conteudo original do campo
         String ls_valor_original = this.getText(0, this.getLength());

         // Testando se o número máximo de digitos foi ultrapassado
         if (!VeSFieldMoney.this.MaximoDigitosPermitido(ls_valor_original))
         {
            return;
         }

         // The insert offset is ignored: new digits are always appended after the existing ones.
         StringBuffer ls_mascara = new StringBuffer();

         // Houve uma edição válida (inserção de digito ou remoção)
         if (ao_attribute != VeSFieldMoney.NULL_ATTRIBUTE)
         {

            // Remoção total de todo o conteudo do campo
            this.remove(-1, this.getLength());

            ls_mascara.append((ls_valor_original + as_proximo_valor).replaceAll("[^0-9]", ""));

            // Remove caracteres não numéricos
            for (int ln = 0; ln < ls_mascara.length(); ln++)
            {
               if (!Character.isDigit(ls_mascara.charAt(ln)))
               {
                  ls_mascara.deleteCharAt(ln);
               }
            }

            // Removendo zeros a esquerda
            Long ln_number = Long.valueOf(ls_mascara.toString());
            ls_mascara.replace(0, ls_mascara.length(), ln_number.toString());

            // Formatando as casas decimais
            if (ls_mascara.length() < this.in_decimal_places + 1)
            {

               // Formatando casas decimais como 0
               for (int ln_place = ls_mascara.length(); ln_place < this.in_decimal_places; ln_place++)
               {
                  ls_mascara.insert(0, "0");
               }

               ls_mascara.insert(0, ",").insert(0, "0");

            }
            else
            {

               // Colocando separador decimal
               ls_mascara.insert(ls_mascara.length() - this.in_decimal_places, ",");

               // Formatando o tamanho acima de 3 com o separador de milhar (.)
               if (ls_mascara.length() > 4 + this.in_decimal_places)
               {
                  ls_mascara.insert(ls_mascara.length() - (4 + this.in_decimal_places), '.');
                  if (ls_mascara.length() > 8 + this.in_decimal_places)
                  {
                     ls_mascara.insert(ls_mascara.length() - (8 + this.in_decimal_places), '.');
                     if (ls_mascara.length() > 12 + this.in_decimal_places)
                     {
                        ls_mascara.insert(ls_mascara.length() - (12 + this.in_decimal_places), '.');
                     }
                  }
               }
            }

            super.insertString(0, ls_mascara.toString(), ao_attribute);
         }
         else
         {
            // Conteúdo vazio, mostrar como default
            if (ls_valor_original.length() == 0)
            {
               super.insertString(0, VeSFieldMoney.this.is_default_value, ao_attribute);
            }
         }
      }

      @Override
      public void remove(int an_deslocamento_inicial, int an_tamanho) throws BadLocationException
      {
         // A full-length removal, as when setText replaces everything, puts the default back. The
         // next insert's digits are then appended to its zeros, which the parse drops.
         if (an_tamanho == this.getLength())
         {
            super.remove(0, an_tamanho);
            if (an_deslocamento_inicial != -1)
            {
               this.insertString(0, "", NULL_ATTRIBUTE);
            }
         }
         else
         {
            // A partial removal rebuilds the remaining text and reinserts it, so separators are
            // recomputed from the digits left.
            String ls_conteudo_original = (this.getText(0, this.getLength())).substring(0, an_deslocamento_inicial)
                                          + (this.getText(0, this.getLength()))
                                             .substring(an_deslocamento_inicial + an_tamanho);

            super.remove(0, this.getLength());
            this.insertString(0, ls_conteudo_original, null);
         }
      }

   }

   protected boolean MaximoDigitosPermitido(String as_valor_original)
   {
      return as_valor_original.length() < 16;
   }

}

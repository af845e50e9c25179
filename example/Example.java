/*
 * Demo program: it opens the library's main window and inserts a menu, Exemplo, at position 3. All
 * four entries of that menu send their clicks to actionPerformed. Each entry's label is also its
 * action command, so the switch must match the labels exactly. Formulário builds a form with a
 * money field and two check boxes, and Navegador pages through three fixed texts. Progresso runs
 * Count by reflection inside a progress window and traces the result, and Tema steps through four
 * Metal themes.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.plaf.metal.MetalTheme;

import lib.VBI;
import lib.VBIApplication;
import lib.graphic.VeSCheckBox;
import lib.graphic.VeSCheckBoxTriState;
import lib.graphic.VeSComponentMovement;
import lib.graphic.VeSGui;
import lib.graphic.field.VeSFieldMoney;
import lib.graphic.menu.VBIMenuAbstract;
import lib.graphic.menu.VeSMenuAction;
import lib.graphic.menu.VeSMenuItem;
import lib.graphic.window.VBIWindowMain;
import lib.graphic.window.VBIWindowNavigator;
import lib.graphic.window.VeSWindowDynamic;
import lib.graphic.window.VeSWindowProgress;
import lib.type.VeSMethod;

/**
 * Exemplo da biblioteca: a janela principal com o menu "Exemplo", cujas opções abrem um
 * formulário, um navegador, uma janela de progresso e trocam o tema.
 */
public class Example extends VBIWindowMain implements ActionListener {

   /**
    * Texts the navigator pages through; Show keeps the index between 0 and length - 1.
    */
   private static final String[] is_texts = {"Primeiro texto", "Segundo texto", "Terceiro texto"};

   private static final MetalTheme[] io_themes = {GREEN_THEME, RED_THEME, YELLOW_THEME, NORMAL_THEME};

   /**
    * Counts Tema clicks; taken modulo the theme count, 5 % 4 = 1 picks RED_THEME.
    */
   private int in_theme = 0;

   public Example(String[] as_arguments) throws Throwable {
      super(new VBIApplication("Exemplo", "1.0"), as_arguments, true, true, true, true);
      // Position {3} is the menu itself and {3, m} is its mth entry; each VeSMenuAction's label is
      // the command that actionPerformed receives.
      this.MenuInsert(new VBIMenuAbstract[] {
         new VeSMenuItem(new int[] {3}, "Exemplo", 'E', null),
         new VeSMenuAction(new int[] {3, 0}, "Formulário", 'F', null, this),
         new VeSMenuAction(new int[] {3, 1}, "Navegador", 'N', null, this),
         new VeSMenuAction(new int[] {3, 2}, "Progresso", 'P', null, this),
         new VeSMenuAction(new int[] {3, 3}, "Tema", 'T', null, this)});
   }

   public static void main(String[] as_arguments) throws Throwable {
      new Example(as_arguments);
   }

   public void actionPerformed(ActionEvent ao_event) {
      switch (ao_event.getActionCommand()) {
         case "Formulário":
            VeSWindowDynamic lo_form = new VeSWindowDynamic("Formulário", true, 320, 0) {};
            VeSCheckBox lo_chk = new VeSCheckBox();
            lo_chk.setSize(20, 20);
            VeSCheckBoxTriState lo_chk_tri = new VeSCheckBoxTriState();
            lo_chk_tri.setSize(20, 20);
            lo_form.ComponentAdd(new VeSFieldMoney(0, 0, 150, 25), 10, -1, new String[] {"Valor"},
                                 new int[] {VeSComponentMovement.POSITION_DEFAULT});
            lo_form.ComponentAdd(lo_chk, 0, -1, new String[] {"Ativo"},
                                 new int[] {VeSComponentMovement.POSITION_RIGHT_CENTER});
            lo_form.ComponentAdd(lo_chk_tri, 0, -1, new String[] {"Parcial"},
                                 new int[] {VeSComponentMovement.POSITION_RIGHT_CENTER});
            lo_form.ToCenter();
            lo_form.setVisible(true);
            break;

         case "Navegador":
            new VBIWindowNavigator("Navegador", 300, 200) {
               private int in_text = 0;

               { this.TextSet(is_texts[0]); }

               private void Show(int an_text) {
                  // Clamps the index so the ends stay put: Previous on the first text calls
                  // Show(-1), and max(0, min(2, -1)) = 0; Next on the last calls Show(3), and
                  // min(2, 3) = 2.
                  this.in_text = Math.max(0, Math.min(is_texts.length - 1, an_text));
                  this.TextSet(is_texts[this.in_text]);
               }

               public void First() { this.Show(0); }

               public void Previous() { this.Show(this.in_text - 1); }

               public void Next() { this.Show(this.in_text + 1); }

               public void Last() { this.Show(is_texts.length - 1); }
            }.setVisible(true);
            break;

         case "Progresso":
            VeSWindowProgress lo_progress = new VeSWindowProgress("Progresso", "Contando, aguarde ...", "", true, 10);
            lo_progress.CloseQuestionSet("Cancelar a contagem?");
            try {
               // VeSMethod looks Count up with getMethod, so Count must stay public and take
               // exactly a VeSWindowProgress. A failed lookup throws NoSuchMethodException, which
               // the catch below traces.
               VBI.Trace("Contagem: " + lo_progress.MethodExecute(new VeSMethod(this, "Count", VeSWindowProgress.class),
                                                                 new Object[] {lo_progress}));
            }
            catch (Exception ao_exception) {
               VBI.Trace("Contagem: " + ao_exception.getMessage());
            }
            break;

         case "Tema":
            // The post-increment uses the old count: clicks 0, 1, 2 and 3 pick green, red, yellow
            // and normal, and the next click picks green again.
            VeSGui.VeSGuiUtil.ThemeSet(io_themes[this.in_theme++ % io_themes.length]);
            break;
      }
   }

   /**
    * Conta até 10, um passo a cada 500 ms, até ser interrompida.
    */
   public Integer Count(VeSWindowProgress ao_progress) {
      // Counts the steps done, which is also the result: an interruption during the fourth sleep
      // returns 3.
      int ln_step = 0;
      try {
         while (ln_step < 10) {
            Thread.sleep(500);
            ln_step++;
            ao_progress.ProgressValueIncrement();
            ao_progress.ProgressMessageSet("Passo " + ln_step + " de 10");
         }
      }
      catch (InterruptedException ao_exception) {
         // Cancelada
      }
      return ln_step;
   }
}

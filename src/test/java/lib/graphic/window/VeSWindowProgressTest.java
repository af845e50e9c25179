package lib.graphic.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import lib.Swing;
import lib.VBIApplication;
import lib.VBIMain;
import lib.type.VeSMethod;

import org.junit.BeforeClass;
import org.junit.Test;

public class VeSWindowProgressTest {

   @BeforeClass
   public static void ApplicationGraphic() {
      new VBIMain(new VBIApplication("Aplicação", "1.0"), new String[0], true) {};
   }

   public Integer Twice(Integer an_value) {
      return an_value * 2;
   }

   public void Fail() {
      throw new IllegalStateException("falhou");
   }

   /**
    * Runs the task in another thread, as ThreadExecute holds its caller while the window shows.
    */
   private static Thread Run(VeSWindowProgress ao_progress, Runnable ao_task, AtomicReference<Exception> ao_error) {
      Thread lo_runner = new Thread(() -> {
         try {
            ao_progress.ThreadExecute(ao_task);
         }
         catch (Exception ao_exception) {
            ao_error.set(ao_exception);
         }
      });
      lo_runner.start();
      return lo_runner;
   }

   @Test
   public void ALoopRunsToItsEndWithItsBarAndMessages() throws Exception {
      VeSWindowProgress lo_progress = new VeSWindowProgress("Progresso", "Processo", "", true, 10);
      IWindowProgress lo_window = lo_progress.getWindow();
      assertTrue(lo_window.getProgressBar().isStringPainted());
      final boolean[] lb_showing = {true};
      lo_progress.ThreadExecute(() -> {
         for (int ln_1 = 1; ln_1 <= 10; ln_1++) {
            lb_showing[0] &= lo_window.isShowing() && lo_window.getButtonCancel().isVisible();
            lo_progress.ProgressValueIncrement();
            lo_progress.ProgressMessageSet("Passo " + ln_1);
         }
         lo_progress.ProcessMessageSet("Fim");
      });
      assertTrue(lb_showing[0]);
      assertFalse(lo_window.isVisible());
      assertEquals(10, lo_window.getProgressBar().getValue());
      assertEquals("Fim", lo_window.getLabelMessageProgress().getText());
      lo_progress.ProgressValueSet(3);
      assertEquals(3, lo_window.getProgressBar().getValue());

      assertEquals(42, lo_progress.MethodExecute(new VeSMethod(this, "Twice", Integer.class), new Object[] {21}));
      try {
         lo_progress.MethodExecute(new VeSMethod(this, "Fail"));
         throw new AssertionError("the method's exception must come out");
      }
      catch (IllegalStateException ao_exception) {
         assertEquals("falhou", ao_exception.getMessage());
      }
   }

   @Test
   public void CancelAsksTheQuestionAndNaoKeepsItRunning() throws Exception {
      VeSWindowProgress lo_progress = new VeSWindowProgress("Progresso", "Processo", "", true, 0);
      lo_progress.CloseQuestionSet("Cancelar?");
      IWindowProgress lo_window = lo_progress.getWindow();
      assertTrue(lo_window.getProgressBar().isIndeterminate());
      AtomicReference<Exception> lo_error = new AtomicReference<Exception>();
      Thread lo_runner = Run(lo_progress, () -> {
         try {
            Thread.sleep(60000);
         }
         catch (InterruptedException ao_exception) {
            // Cancelado
         }
      }, lo_error);
      Swing.Until(lo_window::isShowing);

      SwingUtilities.invokeLater(() -> lo_window.getButtonCancel().doClick());
      Swing.Click(Swing.DialogShown((Window) lo_window), VBIWindowMessage.NO_OPTION);
      Swing.Edt(() -> {});
      assertTrue(lo_window.isShowing() && lo_progress.Running() && !lo_progress.Canceled());

      SwingUtilities.invokeLater(() -> lo_window.getButtonCancel().doClick());
      Swing.Click(Swing.DialogShown((Window) lo_window), VBIWindowMessage.YES_OPTION);
      lo_runner.join(5000);
      assertFalse(lo_runner.isAlive());
      assertTrue(lo_error.get() instanceof VeSWindowProgress.VeSWindowProgressException);
      assertTrue(lo_progress.Canceled());
   }

   @Test
   public void WithoutCancelThereIsNoCancelarAndTheWindowOnlyGrows() throws Exception {
      VeSWindowProgress lo_progress = new VeSWindowProgress("Progresso", "Processo", "", false, -1);
      IWindowProgress lo_window = lo_progress.getWindow();
      assertFalse(lo_window.getProgressBar().isVisible());
      lo_progress.TitleSet("Outro");
      assertEquals("Outro", lo_progress.TitleGet());
      JButton lo_button = new JButton("Botão");
      lo_progress.ComponentAdd(lo_button);
      assertSame(lo_window.getContainer(), lo_button.getParent());

      final boolean[] lb_cancel = {true};
      lo_progress.ThreadExecute(() -> lb_cancel[0] = lo_window.getButtonCancel().isVisible());
      assertFalse(lb_cancel[0]);

      lo_progress.Resize(700, 250);
      assertEquals(700, lo_window.getWidth());
      try {
         lo_progress.Resize(500, 300);
         throw new AssertionError("a smaller window must be refused");
      }
      catch (IllegalArgumentException ao_exception) {
         assertEquals(700, lo_window.getWidth());
      }
   }
}

/*
 * Drives the progress window from the event thread, the way a program's action calls it. Each call
 * is wrapped in a FutureTask, whose get waits for the run and rethrows its failure wrapped in
 * ExecutionException. A graphic main program is built once before all tests, so the windows are
 * real. The tests cover a counted loop with its bar and messages, methods run through VeSMethod
 * with their result or exception, runs that end at once from another thread, cancelling through a
 * yes or no question, and a window without cancel that only grows.
 */
package lib.graphic.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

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

   /**
    * Reached by name through VeSMethod below, so renaming it or changing its parameter type breaks
    * that lookup.
    */
   public Integer Twice(Integer an_value) {
      return an_value * 2;
   }

   public void Fail() {
      throw new IllegalStateException("falhou");
   }

   /**
    * Runs the call on the event thread, as a program's action does.
    */
   private static FutureTask<Object> Run(Callable<Object> ao_call) {
      // The test thread blocks in get until the event thread has run the call.
      FutureTask<Object> lo_task = new FutureTask<Object>(ao_call);
      SwingUtilities.invokeLater(lo_task);
      return lo_task;
   }

   @Test
   public void ALoopRunsToItsEndWithItsBarAndMessages() throws Exception {
      // The last argument 10 gives a counted bar that ten increments fill. Later tests show 0
      // giving an indeterminate bar and -1 a hidden one.
      VeSWindowProgress lo_progress = new VeSWindowProgress("Progresso", "Processo", "", true, 10);
      IWindowProgress lo_window = lo_progress.getWindow();
      assertTrue(lo_window.getProgressBar().isStringPainted());
      // An array, so the lambda can update it. It ANDs each step's check that the window and its
      // cancel button are showing while the task runs.
      final boolean[] lb_showing = {true};
      Run(() -> {
         lo_progress.ThreadExecute(() -> {
            for (int ln_1 = 1; ln_1 <= 10; ln_1++) {
               lb_showing[0] &= lo_window.isShowing() && lo_window.getButtonCancel().isVisible();
               lo_progress.ProgressValueIncrement();
               lo_progress.ProgressMessageSet("Passo " + ln_1);
            }
            lo_progress.ProcessMessageSet("Fim");
         });
         return null;
      }).get(10, TimeUnit.SECONDS);
      assertTrue(lb_showing[0]);
      // Once ThreadExecute returns the window is hidden, while the bar and both labels keep their
      // last values.
      assertFalse(lo_window.isVisible());
      assertEquals(10, lo_window.getProgressBar().getValue());
      assertEquals("Passo 10", lo_window.getLabelMessageProgress().getText());
      assertEquals("Fim", lo_window.getLabelMessageProcess().getText());
      lo_progress.ProgressValueSet(3);
      assertEquals(3, lo_window.getProgressBar().getValue());

      VeSMethod lo_twice = new VeSMethod(this, "Twice", Integer.class), lo_fail = new VeSMethod(this, "Fail");
      // MethodExecute returns the method's result: Twice of 21 gives 42.
      assertEquals(42, Run(() -> lo_progress.MethodExecute(lo_twice, new Object[] {21})).get(10, TimeUnit.SECONDS));
      try {
         // The method's exception comes out of MethodExecute, and the FutureTask wraps it, so its
         // message is the cause's.
         Run(() -> lo_progress.MethodExecute(lo_fail)).get(10, TimeUnit.SECONDS);
         throw new AssertionError("the method's exception must come out");
      }
      catch (ExecutionException ao_exception) {
         assertEquals("falhou", ao_exception.getCause().getMessage());
      }
   }

   @Test
   public void ARunFromAnotherThreadReturnsWhenItsTaskEndsAtOnce() throws Exception {
      // Repeated forty times because the task ends at once, so each run starts from another thread
      // and must return with the window hidden within five seconds.
      for (int ln_1 = 0; ln_1 < 40; ln_1++) {
         VeSWindowProgress lo_progress = new VeSWindowProgress("Progresso", "Processo", "", true, 1);
         FutureTask<Object> lo_run = new FutureTask<Object>(() -> {
            lo_progress.ThreadExecute(() -> {});
            return null;
         });
         new Thread(lo_run).start();
         lo_run.get(5, TimeUnit.SECONDS);
         assertFalse(lo_progress.getWindow().isVisible());
      }
   }

   @Test
   public void CancelAsksTheQuestionAndNaoKeepsItRunning() throws Exception {
      // The task sleeps up to a minute, so it is still running when cancel is pressed, and it ends
      // quietly if interrupted.
      VeSWindowProgress lo_progress = new VeSWindowProgress("Progresso", "Processo", "", true, 0);
      lo_progress.CloseQuestionSet("Cancelar?");
      IWindowProgress lo_window = lo_progress.getWindow();
      assertTrue(lo_window.getProgressBar().isIndeterminate());
      FutureTask<Object> lo_run = Run(() -> {
         lo_progress.ThreadExecute(() -> {
            try {
               Thread.sleep(60000);
            }
            catch (InterruptedException ao_exception) {
               // Cancelado
            }
         });
         return null;
      });
      Swing.Until(lo_window::isShowing);

      // The click goes through invokeLater because it opens a modal question, which DialogShown
      // finds over the progress window.
      SwingUtilities.invokeLater(() -> lo_window.getButtonCancel().doClick());
      Swing.Click(Swing.DialogShown((Window) lo_window), VBIWindowMessage.NO_OPTION);
      // An empty call on the event thread waits out the handling of No before the checks.
      Swing.Edt(() -> {});
      assertTrue(lo_window.isShowing() && lo_progress.Running() && !lo_progress.Canceled());

      SwingUtilities.invokeLater(() -> lo_window.getButtonCancel().doClick());
      // Yes ends the run: get fails with the progress exception as its cause, and Canceled reports
      // true.
      Swing.Click(Swing.DialogShown((Window) lo_window), VBIWindowMessage.YES_OPTION);
      try {
         lo_run.get(5, TimeUnit.SECONDS);
         throw new AssertionError("the cancelled run must throw");
      }
      catch (ExecutionException ao_exception) {
         assertTrue(ao_exception.getCause() instanceof VeSWindowProgress.VeSWindowProgressException);
      }
      assertTrue(lo_progress.Canceled());
   }

   @Test
   public void WithoutCancelThereIsNoCancelarAndTheWindowOnlyGrows() throws Exception {
      // false leaves out the cancel button, and -1 hides the bar.
      VeSWindowProgress lo_progress = new VeSWindowProgress("Progresso", "Processo", "", false, -1);
      IWindowProgress lo_window = lo_progress.getWindow();
      assertFalse(lo_window.getProgressBar().isVisible());
      lo_progress.TitleSet("Outro");
      assertEquals("Outro", lo_progress.TitleGet());
      JButton lo_button = new JButton("Botão");
      lo_progress.ComponentAdd(lo_button);
      assertSame(lo_window.getContainer(), lo_button.getParent());

      final boolean[] lb_cancel = {true};
      Run(() -> {
         lo_progress.ThreadExecute(() -> lb_cancel[0] = lo_window.getButtonCancel().isVisible());
         return null;
      }).get(10, TimeUnit.SECONDS);
      assertFalse(lb_cancel[0]);

      // Resize accepts 700 wide. Then 500 is refused with IllegalArgumentException even though its
      // height is larger, and the width stays 700.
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

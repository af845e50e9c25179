/*
 * Checks that without a progress window the task runs on the calling thread and each process and
 * progress message is printed as a line on standard output. Traced swaps System.out for a UTF-8
 * buffer around one run, restores it in a finally, and checks that the task ran on the caller. Two
 * cases are covered: the window-less constructor in a graphic program, and the windowed
 * constructor in a non-graphic one.
 */
package lib.graphic.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import lib.VBIApplication;
import lib.VBIMain;

import org.junit.Test;

public class VeSWindowProgressTraceTest {

   /**
    * Runs a loop of two steps on the progress and returns what it wrote on standard output.
    */
   private static String Traced(VeSWindowProgress ao_progress) throws Exception {
      PrintStream lo_out = System.out;
      ByteArrayOutputStream lo_trace = new ByteArrayOutputStream();
      Thread lo_caller = Thread.currentThread();
      final Thread[] lo_runner = {null};
      // The same charset for writing and reading, so the captured text decodes exactly as printed.
      System.setOut(new PrintStream(lo_trace, true, "UTF-8"));
      try {
         ao_progress.ThreadExecute(() -> {
            lo_runner[0] = Thread.currentThread();
            ao_progress.ProcessMessageSet("Processo");
            for (int ln_1 = 1; ln_1 <= 2; ln_1++) {
               ao_progress.ProgressValueIncrement();
               ao_progress.ProgressMessageSet("Passo " + ln_1);
            }
         });
      }
      finally {
         System.setOut(lo_out);
      }
      // The task saw the caller's thread, so no worker thread ran it.
      assertSame(lo_caller, lo_runner[0]);
      return lo_trace.toString("UTF-8");
   }

   @Test
   public void WithoutAWindowTheTaskRunsOnTheCallerAndItsMessagesAreTraced() throws Exception {
      // %n is the platform line separator, matching a line ending printed on standard output.
      String ls_expected = String.format("Processo%nPasso 1%nPasso 2%n");

      // The constructor without a window, in a graphic program.
      new VBIMain(new VBIApplication("Aplicação", "1.0"), new String[0], true) {};
      assertEquals(ls_expected, Traced(new VeSWindowProgress("", true, true, 10)));

      new VBIMain(new VBIApplication("Aplicação", "1.0"), new String[0], false) {};
      VeSWindowProgress lo_progress = new VeSWindowProgress("Progresso", "Processo", "", true, 10);
      // In a non-graphic program no window is made, so there is no title.
      assertNull(lo_progress.TitleGet());
      assertEquals(ls_expected, Traced(lo_progress));
   }
}

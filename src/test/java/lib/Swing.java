package lib;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Test helpers: waiting for a condition, running on the event thread, finding components.
 */
public final class Swing {

   public static void Until(BooleanSupplier ao_condition) throws InterruptedException {
      for (int ln_1 = 0; ln_1 < 500 && !ao_condition.getAsBoolean(); ln_1++) {
         Thread.sleep(10);
      }
      if (!ao_condition.getAsBoolean()) {
         throw new AssertionError("condition not met in 5 s");
      }
   }

   public static void Edt(Runnable ao_runnable) throws Exception {
      SwingUtilities.invokeAndWait(ao_runnable);
   }

   /**
    * Gives the component the focus, and waits until its focus listeners have run.
    */
   public static void Focus(Component ao_component) throws Exception {
      Edt(ao_component::requestFocusInWindow);
      Until(ao_component::isFocusOwner);
      Edt(() -> {});
   }

   /**
    * The first component of the class under the container, in depth-first order, or null.
    */
   public static <T> T Find(Container ao_container, Class<T> ao_class, String as_text) {
      for (Component lo_component : ao_container.getComponents()) {
         if (ao_class.isInstance(lo_component) && (as_text == null
               || as_text.equals(((AbstractButton) lo_component).getText()))) {
            return ao_class.cast(lo_component);
         }
         if (lo_component instanceof Container) {
            T lo_found = Find((Container) lo_component, ao_class, as_text);
            if (lo_found != null) {
               return lo_found;
            }
         }
      }
      return null;
   }

   /**
    * Waits for a showing dialog other than the one given, as an option pane opened by the code.
    */
   public static JDialog DialogShown(Window ao_other) throws InterruptedException {
      final JDialog[] lo_dialog = {null};
      Until(() -> {
         for (Window lo_window : Window.getWindows()) {
            if (lo_window instanceof JDialog && lo_window != ao_other && lo_window.isShowing()) {
               lo_dialog[0] = (JDialog) lo_window;
            }
         }
         return lo_dialog[0] != null;
      });
      return lo_dialog[0];
   }

   /**
    * Clicks the button of the text in the window, on the event thread.
    */
   public static void Click(Container ao_container, String as_text) throws Exception {
      Edt(() -> Find(ao_container, AbstractButton.class, as_text).doClick());
   }
}

/*
 * Places a Swing component in a container at absolute coordinates and adds one label per title
 * around it. The coordinates are either given outright or derived from a component already in the
 * container. ComponentAdd works out the field position, creates and places the labels, then adds
 * the field last, so after each call the new field is the container's last child and the default
 * reference for the next call. Each call records its field and labels as one group in
 * io_vt_components, and ComponentRemove undoes the latest group by removing that many trailing
 * children. When built dynamic, both calls set the container's height to end below the last field.
 */
package lib.graphic;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;

import lib.VeSVector;

public class VeSComponentMovement {
   /**
    * Error message of the last ComponentAdd, null after a successful one; the return values of
    * both ComponentAdd and ComponentRemove are derived from it.
    */
   public String is_erro = null;
   protected int in_field_espacamento;
   protected int in_title_espacamento;
   protected int in_window_espacamento_bordas;
   /**
    * Container index of the reference component the new field's position is derived from;
    * reassigned on every ComponentAdd and ComponentRemove call.
    */
   protected int in_element_at;
   protected int in_field_x;
   protected int in_field_y;
   protected int in_label_x;
   protected int in_label_y;
   /**
    * When true, each add or remove sets the container's height to end the border spacing below the
    * last recorded field.
    */
   protected boolean ib_dynamic;

   private static final int SPACING_FIELD_DEFAULT = 5;
   private static final int SPACING_TITLE_DEFAULT = 3;
   private static final int SPACING_WINDOW_BORDER_DEFAULT = 10;
   public static final int POSITION_DEFAULT = 0;
   public static final int POSITION_UP_LEFT = 1;
   public static final int POSITION_UP_CENTER = 2;
   public static final int POSITION_UP_RIGHT = 3;
   public static final int POSITION_DOWN_LEFT = 4;
   public static final int POSITION_DOWN_CENTER = 5;
   public static final int POSITION_DOWN_RIGHT = 6;
   public static final int POSITION_LEFT_UP = 7;
   public static final int POSITION_LEFT_CENTER = 8;
   public static final int POSITION_LEFT_DOWN = 9;
   public static final int POSITION_RIGHT_UP = 10;
   public static final int POSITION_RIGHT_CENTER = 11;
   public static final int POSITION_RIGHT_DOWN = 12;

   /**
    * One entry per successful ComponentAdd: a Component array with the field at index 0 and its
    * labels at 1..n in title order.
    */
   protected final VeSVector io_vt_components = new VeSVector();

   /**
    * Scratch array shared by ComponentAdd, ComponentRemove and getComponents; each call replaces
    * it, so an array returned by getComponents is this same object until the next call.
    */
   protected Component[] io_components;

   public VeSComponentMovement(boolean ab_dynamic){
      in_field_espacamento = SPACING_FIELD_DEFAULT;
      in_title_espacamento = SPACING_TITLE_DEFAULT;
      in_window_espacamento_bordas = SPACING_WINDOW_BORDER_DEFAULT;
      ib_dynamic = ab_dynamic;
   }

   public VeSComponentMovement(boolean ab_dynamic
                              ,int an_field_espacamento
                              ,int an_title_espacamento
                              ,int an_window_espacamento_bordas){
      in_field_espacamento = an_field_espacamento;
      in_title_espacamento = an_title_espacamento;
      in_window_espacamento_bordas = an_window_espacamento_bordas;
      ib_dynamic = ab_dynamic;
   }

   public void setFieldSpacing(int an_espacamento){
      in_field_espacamento = an_espacamento;
   }

   public int getFieldSpacing(){
      return in_field_espacamento;
   }

   public void setTitleSpacing(int an_espacamento){
      in_title_espacamento = an_espacamento;
   }

   public int getTitleSpacing(){
      return in_title_espacamento;
   }

   public void setWindowSpacing(int an_espacamento){
      in_window_espacamento_bordas = an_espacamento;
   }

   public int getWindowSpacing(){
      return in_window_espacamento_bordas;
   }

   /**
    * Coordinates follow a sign convention: a positive value is used as is; a negative value -n
    * takes the n-th child from the end as reference and places the field just past it, below it
    * for y and to its right for x, separated by the field spacing; zero aligns with the
    * reference's own coordinate. an_title_position needs an entry for each title, and ao_gh should
    * already be sized, since label placement reads its width and height. Returns false only for a
    * null component.
    */
   public boolean ComponentAdd(Container ao_container, Component ao_gh, int an_x, int an_y, String[] as_title, int[] an_title_position){
      io_components = new Component[1];
      // The default reference is the last child, which after a previous call is the field that
      // call added.
      in_element_at = ao_container.getComponentCount() -1;

      if (ao_gh != null){
         in_field_x = an_x;
         in_field_y = an_y;

         // Example: with 4 children and an_y = -1 the reference is index 3, and the field starts 5
         // pixels (the default field spacing) below its bottom edge; in an empty container the
         // border spacing is used instead.
         if (in_field_y < 0){
            in_element_at = ao_container.getComponentCount() - (-an_y);
            if (ao_container.getComponentCount() == 0){
               in_field_y = in_window_espacamento_bordas;
            } else {
               in_field_y = ao_container.getComponent(in_element_at).getY() +
                        ao_container.getComponent(in_element_at).getHeight() + in_field_espacamento ;
            }
         } else if (in_field_y == 0) {
            // With y = 0, an x below -1 picks the same-row reference, so an_x = -2 with 5 children
            // aligns the field with the top of index 3; an_x = -1 keeps the default last child.
            if (an_x < -1)
               in_element_at = ao_container.getComponentCount() - (-an_x);
            in_field_y = ao_container.getComponentCount() == 0 ? in_window_espacamento_bordas : ao_container.getComponent(in_element_at).getY();
         }

         // The x reference overrides the one chosen for y. Example: an_x = -1 and an_y = 0 with 3
         // children put the field on the row of index 2, starting 5 pixels after its right edge.
         if (in_field_x < 0){
            in_element_at = ao_container.getComponentCount() - (-an_x);
            if (ao_container.getComponentCount() == 0){
               in_field_x = in_window_espacamento_bordas;
            } else {
               in_field_x = ao_container.getComponent(in_element_at).getX() +
                        ao_container.getComponent(in_element_at).getWidth() + in_field_espacamento ;
            }
         } else if (in_field_x == 0) {
            // A zero x reuses the reference selected while resolving y, so an_x = 0 with an_y = -1
            // stacks the field directly under the last child, left-aligned with it.
            in_field_x = ao_container.getComponentCount() == 0 ? in_window_espacamento_bordas : ao_container.getComponent(in_element_at).getX();
         }

         // Label coordinates restart from the field position for every title, and cases that move
         // the field leave it moved for the titles that follow.
         if (as_title != null){
            io_components = new Component[as_title.length + 1];

            VeSLabel lo_label;

            for (int i = 0; i < as_title.length; i++) {
               in_label_x = in_field_x;
               in_label_y = in_field_y;
               lo_label = new VeSLabel(as_title[i]);
               Dimension d = lo_label.getPreferredSize();
               // The label gets 10 pixels of extra width and 5 of extra height over its preferred
               // size.
               int ln_label_width = d.width + 10;
               int ln_label_height = d.height + 5;

               switch (an_title_position[i]) {
               case VeSComponentMovement.POSITION_DEFAULT:
                  // If the label does not fit left of the field, the field is moved to label width
                  // plus border spacing. Example: x = 10 and label width 60 give field x 70 and
                  // label x 70 - 60 - 3 = 7.
                  in_field_x = ln_label_width > in_field_x ? in_field_x + (ln_label_width - in_field_x) + in_window_espacamento_bordas : in_field_x;

                  in_label_x = in_field_x - ln_label_width - in_title_espacamento;
                  lo_label.setHorizontalAlignment(SwingConstants.LEFT);
                  lo_label.setVerticalAlignment(SwingConstants.CENTER);
                  break;

               case VeSComponentMovement.POSITION_UP_LEFT:
                  // The field is pushed down only when it starts a new row, meaning its y differs
                  // from the reference's. It then moves by the label font size plus border spacing
                  // minus 3, leaving room for the label above; a field on the reference's row
                  // keeps its y.
                  if (ao_container.getComponentCount() > 0){
                     if (in_field_y != ao_container.getComponent(in_element_at).getY())
                        in_field_y += lo_label.getFont().getSize() + in_window_espacamento_bordas -3;
                  }

                  // Labels above a field get a fixed height of 12 + 13 = 25 and end the title
                  // spacing above the field.
                  ln_label_height = VeSGui.TIMESROMAN_12.getSize() + 13;
                  in_label_y = in_field_y - ln_label_height - in_title_espacamento;
                  lo_label.setHorizontalAlignment(SwingConstants.LEFT);
                  lo_label.setVerticalAlignment(SwingConstants.BOTTOM);
                  break;

               case VeSComponentMovement.POSITION_UP_CENTER:
                  if (ao_container.getComponentCount() > 0){
                     if (in_field_y != ao_container.getComponent(in_element_at).getY())
                        in_field_y += lo_label.getFont().getSize() + in_window_espacamento_bordas -3;
                  }

                  ln_label_height = VeSGui.TIMESROMAN_12.getSize() + 13;
                  in_label_y = in_field_y - ln_label_height - in_title_espacamento;
                  // Centers the label over the field: field width 100 and label width 60 put the
                  // label 20 pixels right of the field's x.
                  in_label_x = ao_gh.getWidth() > ln_label_width ? in_field_x + (ao_gh.getWidth() - ln_label_width) / 2 :
                                                           in_field_x - (ln_label_width - ao_gh.getWidth()) / 2;
                  lo_label.setHorizontalAlignment(SwingConstants.CENTER);
                  lo_label.setVerticalAlignment(SwingConstants.BOTTOM);
                  break;

               case VeSComponentMovement.POSITION_UP_RIGHT:
                  if (ao_container.getComponentCount() > 0){
                     if (in_field_y != ao_container.getComponent(in_element_at).getY())
                        in_field_y += lo_label.getFont().getSize() + in_window_espacamento_bordas -3;
                  }

                  ln_label_height = VeSGui.TIMESROMAN_12.getSize() + 13;
                  in_label_y = in_field_y - ln_label_height - in_title_espacamento;
                  // Aligns the right edges: label x = field x + field width - label width.
                  in_label_x = ao_gh.getWidth() > ln_label_width ? in_field_x + (ao_gh.getWidth() - ln_label_width) :
                                                           in_field_x - (ln_label_width - ao_gh.getWidth());
                  lo_label.setHorizontalAlignment(SwingConstants.RIGHT);
                  lo_label.setVerticalAlignment(SwingConstants.BOTTOM);
                  break;

               case VeSComponentMovement.POSITION_DOWN_LEFT:
                  // Labels below a field start under its bottom edge at the title spacing minus 3,
                  // which is 0 pixels with the default spacing of 3.
                  in_label_y = in_field_y + ao_gh.getHeight() + in_title_espacamento -3;
                  lo_label.setHorizontalAlignment(SwingConstants.LEFT);
                  lo_label.setVerticalAlignment(SwingConstants.TOP);
                  break;

               case VeSComponentMovement.POSITION_DOWN_CENTER:
                  in_label_y = in_field_y + ao_gh.getHeight() + in_title_espacamento -3;
                  in_label_x = ao_gh.getWidth() > ln_label_width ? in_field_x + (ao_gh.getWidth() - ln_label_width) / 2 :
                                                           in_field_x - (ln_label_width - ao_gh.getWidth()) / 2;
                  lo_label.setHorizontalAlignment(SwingConstants.CENTER);
                  lo_label.setVerticalAlignment(SwingConstants.TOP);
                  break;

               case VeSComponentMovement.POSITION_DOWN_RIGHT:
                  in_label_y = in_field_y + ao_gh.getHeight() + in_title_espacamento -3;
                  in_label_x = ao_gh.getWidth() > ln_label_width ? in_field_x + (ao_gh.getWidth() - ln_label_width) :
                                                           in_field_x - (ln_label_width - ao_gh.getWidth());
                  lo_label.setHorizontalAlignment(SwingConstants.RIGHT);
                  lo_label.setVerticalAlignment(SwingConstants.TOP);
                  break;

               case VeSComponentMovement.POSITION_LEFT_UP:
                  // Unlike the default case, the field only moves right until its x equals the
                  // label width, with no border spacing added; x = 100 with label width 60 leaves
                  // the field in place and puts the label at 37.
                  in_field_x = ln_label_width > in_field_x ? in_field_x + (ln_label_width - in_field_x) : in_field_x;
                  in_label_x = in_field_x - ln_label_width - in_title_espacamento;
                  lo_label.setHorizontalAlignment(SwingConstants.RIGHT);
                  lo_label.setVerticalAlignment(SwingConstants.TOP);
                  break;

               case VeSComponentMovement.POSITION_LEFT_CENTER:
                  in_field_x = ln_label_width > in_field_x ? in_field_x + (ln_label_width - in_field_x) : in_field_x;
                  in_label_x = in_field_x - ln_label_width - in_title_espacamento;
                  lo_label.setHorizontalAlignment(SwingConstants.RIGHT);
                  lo_label.setVerticalAlignment(SwingConstants.CENTER);
                  break;

               case VeSComponentMovement.POSITION_LEFT_DOWN:
                  in_field_x = ln_label_width > in_field_x ? in_field_x + (ln_label_width - in_field_x) : in_field_x;
                  in_label_x = in_field_x - ln_label_width - in_title_espacamento;
                  lo_label.setHorizontalAlignment(SwingConstants.RIGHT);
                  lo_label.setVerticalAlignment(SwingConstants.BOTTOM);
                  break;

               case VeSComponentMovement.POSITION_RIGHT_UP:
                  // Labels on the right start the title spacing after the field's right edge and
                  // do not move the field.
                  in_label_x = in_field_x + ao_gh.getWidth() + in_title_espacamento;
                  lo_label.setHorizontalAlignment(SwingConstants.LEFT);
                  lo_label.setVerticalAlignment(SwingConstants.TOP);
                  break;

               case VeSComponentMovement.POSITION_RIGHT_CENTER:
                  in_label_x = in_field_x + ao_gh.getWidth() + in_title_espacamento;
                  lo_label.setHorizontalAlignment(SwingConstants.LEFT);
                  lo_label.setVerticalAlignment(SwingConstants.CENTER);
                  break;

               case VeSComponentMovement.POSITION_RIGHT_DOWN:
                  in_label_x = in_field_x + ao_gh.getWidth() + in_title_espacamento;
                  lo_label.setHorizontalAlignment(SwingConstants.LEFT);
                  lo_label.setVerticalAlignment(SwingConstants.BOTTOM);
                  break;

               // An unknown position code leaves the label at the field's own position.
               default:
                  break;
               }

               lo_label.setSize(ln_label_width, ln_label_height);
               // Check box labels sit 3 pixels higher. Clicking the label of an enabled check box
               // flips its selection, so the title acts as part of the control.
               if (ao_gh instanceof VeSCheckBox){
                  lo_label.setLocation(in_label_x, in_label_y -3);
                  lo_label.addMouseListener(new MouseAdapter() {
                     public void mouseClicked(MouseEvent e) {
                        if (((VeSCheckBox)ao_gh).isEnabled()){
                           if (((VeSCheckBox)ao_gh).isSelected()){
                              ((VeSCheckBox)ao_gh).setSelected(false);
                           } else {
                              ((VeSCheckBox)ao_gh).setSelected(true);
                           }
                        }
                     }
                  });
               } else if (ao_gh instanceof VeSCheckBoxTriState) {
                  // For the tri-state box, a click on the label advances it to its next state.
                  lo_label.setLocation(in_label_x, in_label_y -3);
                  lo_label.addMouseListener(new MouseAdapter() {
                     public void mouseClicked(MouseEvent e) {
                        if (((VeSCheckBoxTriState)ao_gh).isEnabled())
                           ((VeSCheckBoxTriState)ao_gh).setState(((VeSCheckBoxTriState)ao_gh).nextState());
                     }
                  });
               } else {
                  lo_label.setLocation(in_label_x, in_label_y);
               }

               // Labels are added before the field so the field ends up as the last child; both
               // the default reference and ComponentRemove rely on this.
               ao_container.add(lo_label);
               io_components[i + 1] = lo_label;
            }
         }
         ao_gh.setLocation(in_field_x,in_field_y);
         ao_container.add(ao_gh);

         io_components[0] = ao_gh;

         // The group is recorded after all its components are in the container, in the order
         // ComponentRemove expects.
         io_vt_components.add(io_components);
         if (ib_dynamic){
            // The new height is the field's bottom plus the border spacing, so a field at y 40
            // with height 20 and spacing 10 gives 70. reshape is the deprecated form of setBounds.
            ao_container.reshape(ao_container.getX(), ao_container.getY(), ao_container.getWidth(), in_field_y + ao_gh.getHeight() + in_window_espacamento_bordas);
            ao_container.validate();
         }
         is_erro = null;
      } else {
         is_erro = "Component é nulo.";
      }

      return is_erro == null;
   }

   public boolean ComponentRemove(Container ao_container){
      in_element_at = ao_container.getComponentCount() -1;

      io_components = (Component[])io_vt_components.lastElement();
      // Removes backward from the last index, one child per member of the latest group, so that
      // group's components must be the container's final children. A field with two labels removes
      // indices count-1, count-2 and count-3.
      for (int ln_1 = 0; ln_1 < io_components.length; ln_1++)
         ao_container.remove(in_element_at -ln_1);

      io_vt_components.remove(io_components);
      if (ib_dynamic){
         // Shrinks the container back to the bottom of the field now last plus the border spacing,
         // as ComponentAdd left it. With no field left, it ends just above the removed one.
         Component lo_last = io_vt_components.isEmpty() ? null : ((Component[])io_vt_components.lastElement())[0];
         ao_container.reshape(ao_container.getX(), ao_container.getY(), ao_container.getWidth(), lo_last == null ? io_components[0].getY() - in_window_espacamento_bordas :
                              lo_last.getY() + lo_last.getHeight() + in_window_espacamento_bordas);
         ao_container.validate();
      }

      // is_erro is not changed here, so the result reflects the last ComponentAdd.
      return is_erro == null;
   }

   public int getComponentsSize(){
      return io_vt_components.size();
   }

   /**
    * Returns only the field of each group, in the order the fields were added; labels are left
    * out.
    */
   public Component[] getComponents(){
      io_components = new Component[io_vt_components.size()];

      for (int i = 0; i < io_components.length; i++)
         io_components[i] = ((Component[])io_vt_components.elementAt(i))[0];

      return io_components;
   }

   /**
    * Forgets the recorded groups without touching the container, so its components stay and later
    * removals work only on groups added afterwards.
    */
   public void removeAll(){
      io_vt_components.clear();
   }
}

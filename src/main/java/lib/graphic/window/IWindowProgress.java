/*
 * Declares the contract of a progress window: labels for progress and process messages, a cancel
 * button that can be allowed or not, a progress bar whose value is set directly, and the calls to
 * show, size, center, title and dispose it. Note that the height accessors are spelled "Heigth"
 * and the dimension getter "Dimention".
 */
package lib.graphic.window;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JProgressBar;

import lib.graphic.VeSButton;
import lib.graphic.VeSLabel;

public interface IWindowProgress
{

   // Alocação
   public VeSLabel getLabelMessageProgress();

   public VeSLabel getLabelMessageProcess();

   // Acesso

   public VeSButton getButtonCancel();

   public void setVisible(boolean b);

   // Alteração

   public void CancelAllowSet(boolean ab_cancel);

   public void CloseOperationSet(int an_operation);

   public void toFront();

   // General

   public boolean isShowing();

   public boolean isVisible();

   public void dispose();

   public String getTitle();

   public void setTitle(String s);

   public JProgressBar getProgressBar();

   public Container getContainer();

   public int getWidth();

   public int getHeigth();

   public void setWidth(int an_width);

   public void setHeigth(int an_heigth);

   public void setBounds(int x, int y, int an_width, int an_heigth);

   public Dimension getDimention();

   // Métodos de Negócio

   public void toCenter();

   public void ProgressBarSet(int an_value);

}

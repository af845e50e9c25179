package lib.graphic.window;

import image.VBIImage;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import lib.VBI;
import lib.VBIMain;
import lib.device.DeviceProgressCallback;
import lib.graphic.VeSButton;
import lib.graphic.VeSGui;
import lib.graphic.VeSLabel;
import lib.type.VeSMethod;

/**
 * Realiza &uacute;nico processamento, indicando a barra de progresso
 */

public class VeSWindowProgress {
	public static class VeSWindowProgressException extends DeviceProgressCallback.ProgressException {

    private static final long serialVersionUID = 3452125913737053675L;

    /**
     * Construtor da exce&ccedil;&atilde;o
     */
    public VeSWindowProgressException() {
      super("Closed by operator");
    }

    /**
     * Construtor da exce&ccedil;&atilde;o
     * @param as_message- Descri&ccedil;&atilde;o do erro
     */
    public VeSWindowProgressException(String as_message) {
      super(as_message);
    }
  }

  /**
   * Janela de progresso
   */
  private IWindowProgress  io_window;

  /**
   * Thread do processo
   */
  protected Thread io_thread = null;

  /**
   * Erro apurado na "Thread"
   */
  private Exception io_exception = null;

  /**
   * Permite cancelar o processo
   */
  private final boolean ib_cancel_allow;

  /**
   * Controla visualiza&ccedil;&atilde;o
   */
  private boolean       ib_visible;

  /**
   * Cancela opera&ccedil;&atilde;o
   */
  protected boolean ib_cancel = false;
  
  /**
   * Mensagem de confirma&ccedil;&atilde;o do fechamento
   */
  private String is_close_question = null;
  
  /**
   * Atribui a mensagem de confirma&ccedil;&atilde;o do fechamento
   */
  public final void CloseQuestionSet(String ao_message) {
  	this.is_close_question = ao_message;
  }

  /**
   * Do nothing when the close button is clicked
   */
  public static final int DO_NOTHING_ON_CLOSE = 0;

  /**
   * Janela de progresso
   */
  private final class Window extends VeSWindowResponse implements VeSGui, IWindowProgress {

    private static final long serialVersionUID = 5815633701493040296L;

    /**
     * Conteiner principal
     */
    private final Container       io_ctn;
    
    /**
     * Comprimento da janela
     */
    private       int             in_width  = 600;
    
    /**
     * Altura da janela
     */
    private       int             in_height = 200;
    
    /**
     * Dimens&atilde;o da tela
     */
    private final Dimension       io_dms_screen_size = Toolkit.getDefaultToolkit().getScreenSize();

    /**
     * Label de mensagem de informa&ccedil;&atilde;o do processo
     */
    private final VeSLabel         io_lbl_message_process  = new VeSLabel(20, 10, 560, 30, SwingConstants.CENTER, SwingConstants.CENTER, null, VeSGui.HELVETICA_22, "Processo em andamento, aguarde ...");
    
    /**
     * Label de mensagem de progresso
     */
    private final VeSLabel         io_lbl_message_progress = new VeSLabel(20, 50, 560, 25, SwingConstants.CENTER, SwingConstants.CENTER, null, VeSGui.TIMESROMAN_18, "");

    /**
     * Bot&atilde;o 'Cancelar'
     */
    private final VeSButton        io_btn_cancelar         = new VeSButton(250, 130, 100, 30, VeSGui.FONTE_BUTTON_BOLD, "Cancelar", 'C', VBIImage.cancelar_22x22, new ActionListener() {public void actionPerformed(ActionEvent ae) {
    		                                                   Window.this.setUnvisible();
    			                                                 }
    	                                                                               });

    /**
     * Barra de progresso
     */
    private       JProgressBar    io_pgb_progress = null;

    /**
     * Construtor da classe
     * @param as_title       - T&iacute;tulo da janela
     * @param as_process     - Mensagem de informa&ccedil;&atilde;o
     */
    private Window(String as_title, String as_process) {
      this(as_title, as_process, null);
    }
    
    /**
     * Construtor da classe
     * @param as_title       - T&iacute;tulo da janela
     * @param as_process     - Mensagem de informa&ccedil;&atilde;o
     * @param as_progress    - Mensagem de progresso
     */
    private Window(String as_title, String as_process, String as_progress) {
      this(as_title, as_process, as_progress, 0);
    }

    /**
     * Construtor da classe
     * @param as_title          - T&iacute;tulo da janela
     * @param as_process        - Mensagem de informa&ccedil;&atilde;o
     * @param as_progress       - 'TextField' de progresso de processos
     * @param an_pgb_maximum    - Valor m&aacute;ximo do "barRogress"
     */
    private Window(String as_title, String as_process, String as_progress, int an_pgb_maximum) {
      // This 600 by 230 size is replaced by the bounds set in ProgressBarSet and CancelAllowSet.
      super(as_title, 600, 230);
      VeSGui.VeSGuiUtil.RegisterComponentForLookUpdate(this);
      
      this.io_ctn = this.getContentPane();
      
      // No title means no title bar, and so no close button.
      if (as_title == null) {
        this.setUndecorated(true);
      }

      this.setResizable(false);

      // Absolute positioning: every child needs its own bounds.
      this.io_ctn.setLayout(null);

      if (as_process != null) {
      	this.io_lbl_message_process.setText(as_process);
      }

      if (as_progress != null) {
      	this.io_lbl_message_progress.setText(as_progress);
      }

      // Its maximum is applied later by ProgressBarSet, which createWindow calls.
      this.io_pgb_progress = new JProgressBar();
      this.io_pgb_progress.setBounds(150, 90, 300, 30);

      this.io_ctn.add(this.io_lbl_message_process);
      this.io_ctn.add(this.io_lbl_message_progress);
      this.io_ctn.add(this.io_pgb_progress);
      this.io_ctn.add(this.io_btn_cancelar);

      this.requestFocus();
    }
    
    /**
     * Torna janela invis&iacute;vel
     */
    private final void setUnvisible() {
    	// Without a close question the window closes at once; with one, only a YES answer closes
    	// it. ib_cancel is set before closing so ThreadExecute throws VeSWindowProgressException
    	// once the worker ends.
    	if (VeSWindowProgress.this.is_close_question == null || VeSWindowProgress.this.operatorQuestion() == VBIWindowMessage.YES_OPTION) {
	        VeSWindowProgress.this.ib_cancel = true;
	        VeSWindowProgress.this.WindowClose();
	        
	        if (VeSWindowProgress.this.io_thread != null) {
	        	// Interruption only signals the worker; the task stops early only if it checks for
	        	// interruption or blocks in an interruptible call.
	        	VeSWindowProgress.this.io_thread.interrupt();
	        }
      }
    }

    /*
     * (non-Javadoc)
     * @see VeSWindowResponse#Close()
     */
    @Override 
    protected final void Close() {
      // Hide and do-nothing operations go to the superclass; any other operation goes through
      // setUnvisible, so it may ask the close question and marks the run as cancelled.
      switch (this.CloseOperationGet()) {
        case WindowConstants.DO_NOTHING_ON_CLOSE : 
        	case WindowConstants.HIDE_ON_CLOSE    : super.Close();
                                          break;

        default                   : this.setUnvisible();
      }
    }

    /*
     * (non-Javadoc)
     * @see IWindowProgress#ProgressBarSet(int)
     */
    public final void ProgressBarSet(int an_bar_value) {
    	// -1 hides the bar, a positive value becomes its maximum with percentage text, and 0 or
    	// any other negative value makes it indeterminate.
    	this.io_pgb_progress.setVisible(an_bar_value != -1);
    	if (this.io_pgb_progress.isVisible()) {
      	if (an_bar_value > 0) {
      		this.io_pgb_progress.setMaximum(an_bar_value);
            this.io_pgb_progress.setStringPainted(true);
      	}
      	else {
      		this.io_pgb_progress.setIndeterminate(true);
      	}
    	}
    	else {
        // With the bar hidden the window loses the bar height plus 10, so 200 becomes 160. The
        // Cancel button moves up to the bar's row and the window is centered again: on a 1920 by
        // 1080 screen that is 660, 460 with size 600 by 160.
        this.in_height -= (this.io_pgb_progress.getHeight()+10);
        this.io_btn_cancelar.setLocation(this.io_btn_cancelar.getX(), this.io_pgb_progress.getY());
    		this.setBounds((this.io_dms_screen_size.width-this.in_width)/2, (this.io_dms_screen_size.height-this.in_height)/2, this.in_width, this.in_height);
    	}
    }
    
    /*
     * (non-Javadoc)
     * @see IWindowProgress#getButtonCancel()
     */
    public VeSButton getButtonCancel() {
    	return this.io_btn_cancelar;
    }

    /**
     * Permite cancelar o processo
     * @param: ab_cancel_allow- Permitir cancelar o processo
     */
    public final void CancelAllowSet(boolean ab_cancel_allow) {
    	this.io_btn_cancelar.setVisible(ab_cancel_allow);

    	int ln_height = this.in_height;

      //-- Bot&atilde;o
      if (this.io_btn_cancelar.isVisible()) {
        // Cancel becomes the default button, so Enter cancels; the close button only hides the
        // window.
        this.getRootPane().setDefaultButton(this.io_btn_cancelar);

        this.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
      }
      else {
        // A button outside the window replaces Cancel as default button, and the close button is
        // ignored.
        this.getRootPane().setDefaultButton(new VeSButton(null));

        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        // The shorter height is not stored in in_height, so every call starts again from the
        // stored height: 200 gives 170 without the button.
        ln_height = this.in_height-this.io_btn_cancelar.getHeight();
      }
      
      this.setBounds((this.io_dms_screen_size.width-this.in_width)/2, (this.io_dms_screen_size.height-ln_height)/2, this.in_width, ln_height);
    }

    /*
     * (non-Javadoc)
     * @see IWindowProgress#getLabelMessageProgress()
     */
    public VeSLabel getLabelMessageProgress() {
      return this.io_lbl_message_progress;
    }

    /*
     * (non-Javadoc)
     * @see IWindowProgress#getLabelMessageProcess()
     */
    public VeSLabel getLabelMessageProcess() {
      return this.io_lbl_message_process;
    }
    
    /*
     * (non-Javadoc)
     * @see IWindowProgress#getProgressBar()
     */
    public JProgressBar getProgressBar() {
      return this.io_pgb_progress;
    }
    
    /*
     * (non-Javadoc)
     * @see IWindowProgress#getHeigth()
     */
    public int getHeigth() {
    	return this.in_height;
    }
    
    /*
     * (non-Javadoc)
     * @see IWindowProgress#setWidth(int)
     */
    public void setWidth(int width) {
    	this.in_width = width;
    }
    
    /*
     * (non-Javadoc)
     * @see IWindowProgress#setHeigth(int)
     */
    public void setHeigth(int heigth) {
    	this.in_height = heigth;
    }
    

    /* (non-Javadoc)
     * @see IWindowProgress#getDimention()
     */
    public Dimension getDimention(){
    	return this.io_dms_screen_size;
    }
    
    /* (non-Javadoc)
     * @see IWindowProgress#toCenter()
     */
    public void toCenter(){
    	this.ToCenter();
    }

    /* (non-Javadoc)
     * @see IWindowProgress#getContainer()
     */
    public Container getContainer(){
    	return this.io_ctn;
    }
    
  }
  
  /**
   * Adiciona bot&otilde;es Sim e N&atilde;o para confirma&ccedil;&atilde;o de fechamento
   */
  protected Object operatorQuestion() {
  	// NO is the preselected option; setUnvisible compares the answer with YES_OPTION.
  	return VBIWindowMessage.Show(null, this.is_close_question, JOptionPane.YES_NO_OPTION, 
    new Object[] {VBIWindowMessage.YES_OPTION, VBIWindowMessage.NO_OPTION}, VBIWindowMessage.NO_OPTION);
  }
  
  /**
   * Construtor "default"
   */
  private VeSWindowProgress() {
    this.io_window       = null;
    this.ib_visible     = true;
    this.ib_cancel_allow = false;
  }

  /**
   * Construtor padr&atilde;o -- exe&ccedil;&atilde;o prendendo tela
   * @param as_title       - T&iacute;tulo da janela
   * @param as_process     - Mensagem de informa&ccedil;&atilde;o 
   */
  public VeSWindowProgress(String as_title, String as_process) {
    this(as_title, as_process, null, true);
  }

  /**
   * Construtor padr&atilde;o -- exe&ccedil;&atilde;o prendendo tela
   * @param as_title       - T&iacute;tulo da janela
   * @param as_process     - Mensagem de informa&ccedil;&atilde;o
   * @param ab_cancel_allow- Permitir cancelar o processo
   */
  public VeSWindowProgress(String as_title, String as_process, boolean ab_cancel_allow) {
    this(as_title, as_process, null, ab_cancel_allow);
  }
  
  /**
   * Construtor padr&atilde;o
   * @param as_title       - T&iacute;tulo da janela
   * @param as_process     - Mensagem de informa&ccedil;&atilde;o
   * @param ab_cancel_allow- Permitir cancelar o processo
   * @param ab_visible     - Controla visualiza&ccedil;&atilde;o
   */
  public VeSWindowProgress(String as_title, String as_process, boolean ab_cancel_allow, boolean ab_visible) {
    this(as_title, as_process, null, ab_cancel_allow, ab_visible);
  }

  /**
   * Construtor da classe
   * @param as_title        - T&iacute;tulo da janela
   * @param as_process      - Mensagem de informa&ccedil;&atilde;o
   * @param as_progress     - Mensagem de progresso
   */
  public VeSWindowProgress(String as_title, String as_process, String as_progress) {
    this(as_title, as_process, as_progress, true);
  }
  
  /**
   * Construtor da classe
   * @param as_title        - T&iacute;tulo da janela
   * @param as_process      - Mensagem de informa&ccedil;&atilde;o
   * @param as_progress     - Mensagem de progresso
   * @param an_bar_maximum  - Valor m&aacute;ximo do "barRogress"
   */
  public VeSWindowProgress(String as_title, String as_process, String as_progress, int an_bar_maximum) {
    this(as_title, as_process, as_progress, true, an_bar_maximum);
  }

  /**
   * Construtor da classe
   * @param as_title        - T&iacute;tulo da janela
   * @param as_process      - Mensagem de informa&ccedil;&atilde;o
   * @param as_progress     - 'TextField' de progresso de processos
   * @param ab_cancel_allow - Permitir cancelar o processo
   */
  public VeSWindowProgress(String as_title, String as_process, String as_progress, boolean ab_cancel_allow) {
    // A maximum of -1 hides the progress bar.
    this(as_title, as_process, as_progress, ab_cancel_allow, -1);
  }

  /**
   * Construtor da classe
   * @param as_title- T&iacute;tulo da janela
   * @param as_process - Mensagem de informa&ccedil;&atilde;o
   * @param as_progress - 'TextField' de progresso de processos
   * @param ab_cancel_allow - Permitir cancelar o processo
   * @param an_bar_maximum - Valor m&aacute;ximo do "barRogress"
   */
  public VeSWindowProgress(String as_title, String as_process, String as_progress, boolean ab_cancel_allow, int an_bar_maximum) {
    this(as_title, as_process, as_progress, ab_cancel_allow, true, an_bar_maximum);
  }
  
  /**
   * Contrutor da classe
   * @param as_title- T&iacute;tulo da janela
   * @param as_process - Mensagem de informa&ccedil;&atilde;o
   * @param as_progress - 'TextField' de progresso de processos
   * @param ab_cancel_allow - Permitir cancelar o processo
   * @param ab_visible - Controla visualiza&ccedil;&atilde;o
   */
  public VeSWindowProgress(String as_title, String as_process, String as_progress, boolean ab_cancel_allow, boolean ab_visible) {
    this(as_title, as_process, as_progress, ab_cancel_allow, ab_visible, -1);
  }

  /**
   * Construtor da classe
   * @param as_title             - T&iacute;tulo da janela
   * @param as_process           - Mensagem de informa&ccedil;&atilde;o
   * @param as_progress          - 'TextField' de progresso de processos
   * @param ab_cancel_allow      - Permitir cancelar o processo
   * @param ab_visible           - Controla visualiza&ccedil;&atilde;o
   * @param an_bar_maximum       - Valor m&aacute;ximo do "barRogress"
   */
  public VeSWindowProgress(String as_title, String as_process, String as_progress, boolean ab_cancel_allow, boolean ab_visible, int an_bar_maximum) {
    // Only graphic mode gets a window; otherwise io_window stays null and messages go to the
    // trace.
    if (VBIMain.Graphic()) {
    	this.io_window = createWindow(as_title, as_process, as_progress, ab_cancel_allow, ab_visible, an_bar_maximum);
    }
    else {
      this.io_window       = null;
    }

    this.ib_cancel_allow = ab_cancel_allow;
    this.ib_visible     = ab_visible;
  }

  /**
   * Construtor da classe sem janela
   * @param as_progress          - Mensagem de progresso
   * @param ab_cancel_allow      - Permitir cancelar o processo
   * @param ab_visible           - Controla visualiza&ccedil;&atilde;o
   * @param an_bar_maximum       - Valor m&aacute;ximo do "barRogress"
   */
  public VeSWindowProgress(String as_progress, boolean ab_cancel_allow, boolean ab_visible, int an_bar_maximum) {
    // No window is created here; io_window stays null, so the calls that check for a null window
    // do nothing.
    this.ib_cancel_allow = ab_cancel_allow;
    this.ib_visible     = ab_visible;
  }
  
  /**
   * Cria um novo objeto de Window
   * 
   * @param as_title
   * @param as_process
   * @param as_progress
   * @param ab_cancel_allow
   * @param ab_visible
   * @param an_bar_maximum
   * @return
   */
  protected IWindowProgress createWindow(final String as_title,
                                                        final String as_process,
                                                        final String as_progress,
                                                        final boolean ab_cancel_allow,
                                                        final boolean ab_visible,
                                                        final int an_bar_maximum){
    // Overridable so a subclass can supply another IWindowProgress; the field is assigned here as
    // well as by the constructor.
    this.io_window = new Window(as_title, as_process, as_progress, an_bar_maximum);
    io_window.ProgressBarSet(an_bar_maximum);  
    return this.io_window;
  }


  /**
   * Executa um "Method" dentro de uma "Thread"
   * @param ao_method       - Processo a executar
   * @return Valor de retorno da chamada do "Method"
   */
  public final Object MethodExecute(VeSMethod ao_method) throws VeSWindowProgressException, Exception {
    return this.MethodExecute(ao_method, null, this.ib_cancel_allow);
  }
  
  /**
   * Executa um "Method" dentro de uma "Thread"
   * @param ao_method- Processo a executar
   * @param ab_cancel_allow- Permitir cancelar o processo
   * @return Valor de retorno da chamada do "Method"
   */
  public final Object MethodExecute(VeSMethod ao_method, boolean ab_cancel_allow) throws VeSWindowProgressException, Exception {
    return this.MethodExecute(ao_method, null, ab_cancel_allow);
  }
  
  /**
   * Executa um "Method" dentro de uma "Thread"
   * @param ao_method       - Processo a executar
   * @param ao_arguments    - Argumentos para execu&ccedil;&atilde;o do "ao_method"
   * @return Valor de retorno da chamada do "Method"
   */
  public final Object MethodExecute(VeSMethod ao_method, Object[] ao_arguments) throws VeSWindowProgressException, Exception {
    return this.MethodExecute(ao_method, ao_arguments, this.ib_cancel_allow);
  }
  
  /**
   * Executa um "Method" dentro de uma "Thread"
   * @param ao_method       - Processo a executar
   * @param ao_arguments    - Argumentos para execu&ccedil;&atilde;o do "ao_method"
   * @param ab_cancel_allow - Permitir cancelar o processo
   * @return Valor de retorno da chamada do "Method"
   */
  public final Object MethodExecute(VeSMethod ao_method, Object[]  ao_arguments, boolean ab_cancel_allow) throws VeSWindowProgressException, Exception {

    if (ao_method != null) {
      // Captured locals must be final, so a one-element array carries the result out of the
      // Runnable.
      final Object[] lo_return    = new Object[] {null};
      
      this.ThreadExecute(new Runnable() {
                           public void run() {
                             try {
                               lo_return[0] = ao_method.Invoke(ao_arguments);
                             }
                             catch (InvocationTargetException ex) {
                               // A ThreadDeath cause is dropped, an Exception cause is kept as it
                               // is, and any other throwable is wrapped with its message.
                               if (!(ex.getCause() instanceof ThreadDeath)) {
                                 if (ex.getCause() instanceof Exception) {
                                   VeSWindowProgress.this.io_exception = (Exception) ex.getCause();
                                 }
                                 else { 				
                                	 VeSWindowProgress.this.io_exception = new VeSWindowProgressException("Exceção da \"Thread\" não identificada: "+ex.getCause().getMessage());
                                 }
                               }
                             }
                             catch (Exception ex) {
                            	 ex.printStackTrace(); 
                            	 VeSWindowProgress.this.io_exception = ex;
                             }
                             finally {
                               // When shown, the window is disposed at the end of the task;
                               // WindowClose also interrupts io_thread, which is the worker
                               // running this code.
                               if (VeSWindowProgress.this.ib_visible) {
                            	   VeSWindowProgress.this.CloseOperationSet(WindowConstants.DISPOSE_ON_CLOSE);
                            	   VeSWindowProgress.this.WindowClose();
                               }
                             }
                           }
                         }, ab_cancel_allow);
      
      // Reached only when ThreadExecute did not throw; the value is also null when the method
      // itself returned null.
      return lo_return[0];
    }
    else {
      throw new IllegalArgumentException("Method to execute must be specified");	
    }
  }

  /**
   * Executa um "Runnable" dentro de uma "Thread"
   * @param ao_thread- Processo a executar
   */
  public final void ThreadExecute(Runnable ao_thread) throws VeSWindowProgressException, Exception {
    this.ThreadExecute(ao_thread, this.ib_cancel_allow);
  }
 
  /**
   * Executa um "Runnable" dentro de uma "Thread"
   * @param ao_thread- Processo a executar
   * @param ab_cancel_allow- Permitir cancelar o processo
   */
  public final void ThreadExecute(Runnable ao_thread, boolean ab_cancel_allow) throws VeSWindowProgressException, Exception {
    if (ao_thread != null) {
      // Reset so a cancel or error from a previous run does not carry over into this one.
      this.ib_cancel    = false;
      this.io_exception = null;

      //-- Cria "Thread" que executa o processo
      this.io_thread = new Thread("VBIWindowProgress.Process") {
        public void run() {
          if (VeSWindowProgress.this.io_window != null) {
            //-- Aguarda tela ser visualizada
            while (VeSWindowProgress.this.ib_visible && !VeSWindowProgress.this.io_window.isShowing()) {
              Thread.yield();
            }
            VeSWindowProgress.this.io_window.getButtonCancel().requestFocus();
          }

          //-- Chama o processo
          try {
          	ao_thread.run();
          }
          catch(Exception ex) {
          	VeSWindowProgress.this.io_exception = ex;
          }
          finally {
            if (VeSWindowProgress.this.ib_visible && VeSWindowProgress.this.io_window != null) {
            	VeSWindowProgress.this.io_window.setVisible(false);
            }
          }
        }
      };

      //-- Aguarda processo finalizar
      if (this.ib_visible && this.io_window != null) {
      	// The cancel setting and bounds are fixed before the window shows; the worker is started
      	// from the event queue, which the event thread serves only inside the modal window, so
      	// that the worker cannot hide the window before its modal loop runs. It then waits on its
      	// own until the window is showing. A caller on another thread has the event thread do
      	// both, and waits until the window is closed.
      	this.io_window.CancelAllowSet(ab_cancel_allow);
        Runnable lo_show = () -> {
          SwingUtilities.invokeLater(this.io_thread::start);
          this.io_window.setVisible(true);
        };
        try {
        	// An interrupt of the calling thread ends the wait early, and the checks below then
        	// run while the worker may still be going.
        	if (SwingUtilities.isEventDispatchThread()) {
        	  lo_show.run();
        	}
        	else {
        	  SwingUtilities.invokeAndWait(lo_show);
        	}
        	this.io_thread.join();
        }
        catch(InterruptedException ex) {
          //-- Interrompido
        }
      }
      else {
      	// Without a window on screen, the task runs synchronously on the calling thread and
      	// io_thread is never started.
      	this.io_thread.run();
      }
      
      // Cancellation takes precedence over an exception raised by the task.
      if (this.ib_cancel) {
  		  throw new VeSWindowProgressException();
      }
      else if (this.io_exception != null) {
        throw this.io_exception;
      }
    }
    else {
      throw new IllegalArgumentException("Thread to execute must be specified");	
    }
  }

  /**
   * Atribui mensagem de informa&ccedil;&atilde;o
   * @param as_process_message- Mensagem de informa&ccedil;&atilde;o
   */
  public final void ProcessMessageSet(String as_process_message) {
    if (this.io_window != null) {
    	// Brought to the front so the new text is seen.
    	this.io_window.toFront();

    	this.io_window.getLabelMessageProcess().setText(as_process_message);
    }
    else {
    	VBI.Trace(as_process_message);
    }
  }

  /**
   * Atribui mensagem de progresso do processo
   * @param as_progress_message- Mensagem de progresso
   */
  public void ProgressMessageSet(String as_progress_message) {
    if (this.io_window != null) {
    	this.io_window.toFront();

    	this.io_window.getLabelMessageProgress().setText(as_progress_message);
    }
    else {
    	VBI.Trace(as_progress_message);
    }
  }

  /**
   * Atribui mensagem de progresso do processo
   * @param as_progress_message - Mensagem de progresso
   * @param ab_enable - Permitido cancelar o processo
   */
  public void ProgressMessageSet(String as_progress_message, boolean ab_enable) {
    // Outside graphic mode this does nothing, not even a trace.
    if (this.io_window != null) {
      this.io_window.toFront();

      this.io_window.getLabelMessageProgress().setText(as_progress_message);
      this.io_window.CancelAllowSet(ab_enable);
    }
  }

  /**
   * Fecha tela
   */
  public final void WindowClose() {
    // Disposes only a visible window, but interrupts the worker in every case.
    if (this.io_window != null && this.io_window.isVisible()) {
      this.io_window.dispose();
    }


    if (this.io_thread != null) {
    	this.io_thread.interrupt();
    }
  }

  /**
   * Cancela processo artificialmente
   */
  public final boolean Cancel() {
  	// The click goes through setUnvisible, so the close question can still refuse the cancel.
  	if (this.io_window != null) {
	  	// Executa comando do bot&atilde;o
	  	this.io_window.getButtonCancel().doClick();
  	}
  	// io_thread is set only by ThreadExecute, so this needs a run started first.
  	return this.io_thread.isInterrupted();
  }

  /**
   * Cancelou o processo
   * @return Verdadeiro -> A Thread foi interrompida
   */
  public final boolean Canceled() {
    // True after the operator confirmed cancelling, until the next ThreadExecute resets it.
    return this.ib_cancel;
  }
  
  /**
   * Verifica se a "Thread" ainda permanence em execu&ccedil;&atilde;o
   * @return Verdadeiro -> Executando
   */
  public final boolean Running() {
  	// Same precondition as Cancel; after a run without a window on screen the thread was never
  	// started and this reports false.
  	return this.io_thread.isAlive();
  }

  /**
   * Devolve o t&iacute;tulo
   * @return T&iacute;tulo da janela
   */
  public final String TitleGet() {
    return (this.io_window != null ? this.io_window.getTitle() : null);
  }

  /**
   * Atribui o t&iacute;tulo da janela
   * @param as_title- T&iacute;tulo da janela
   */
  public final void TitleSet(String as_title) {
  	if (this.io_window != null) {
    	this.io_window.setTitle(as_title);
  	}
  }
  
  public final void CloseOperationSet(int an_close_operation){
    if(this.io_window != null){
      this.io_window.CloseOperationSet(an_close_operation);
    }
  }
  
  /**
   * Seta um valor na barra de progresso
   * @param an_value - Valor a ser inserido
   */
  public final void ProgressValueSet(int an_value){
    if(this.io_window != null){
      this.io_window.getProgressBar().setValue(an_value);
    }
  }
  
  /**
   * Adiciona um ao valor da barra de progresso
   */
  public final void ProgressValueIncrement(){
    if(this.io_window != null){
      // JProgressBar keeps the value within its maximum, so increments past it have no effect: at
      // maximum 10, a value of 10 stays 10.
      this.io_window.getProgressBar().setValue(this.io_window.getProgressBar().getValue()+1);
    }
  }

  /**
   * Atribui visibilidade
   * @param ab_visible - Atribui ou n&atilde;o visibilidade
   */
  public final void VisibleSet(boolean ab_visible) {
    // Takes effect on the next ThreadExecute; the window is neither shown nor hidden here.
    this.ib_visible = ab_visible;
  }
  
  /**
   * Adiciona um componente na janela
   * @param ao_component - Componente
   */
  public final void ComponentAdd(Component ao_component){
    if(this.io_window != null){
      // The container uses no layout manager, so the component must already have its bounds set.
      this.io_window.getContainer().add(ao_component);
    }
  }
  
  /**
   * Redimenciona uma janela
   * @param an_width - Largura da janela
   * @param an_height- Altura da janela
   */
  public void Resize(int an_width, int an_height){
    if (this.io_window != null) {
      // The width is checked against the actual window width and the height against the stored
      // height; both may only grow or stay the same. From 600 by 200, 700 by 200 is accepted and
      // 500 by 300 throws. The window is then centered, so 700 by 250 on a 1920 by 1080 screen
      // goes to 610, 415.
      if (this.io_window.getWidth() <= an_width && this.io_window.getHeigth() <= an_height) {
        this.io_window.setWidth(an_width);
        this.io_window.setHeigth(an_height);
        this.io_window.setBounds((this.io_window.getDimention().width-an_width)/2,
                                (this.io_window.getDimention().height-an_height)/2,
                                 an_width,
                                 an_height);
      }
      else {
        throw new IllegalArgumentException("Window width and height can't be reduced");
      }
    }
  }
  
  /** 
   * Retorna a mensagem para confirma&ccedil;&atilde;o do fechamento
   */
  public String getMessageCloseOperator() {
  	return this.is_close_question;
  }

  /**
   * @return the io_window
   */
  protected IWindowProgress getWindow() {
    return this.io_window;
  }

  /**
   * @param window the io_window to set
   */
  protected void setWindow(IWindowProgress window) {
    this.io_window = window;
  }

  /**
   * @return the ib_visible
   */
  public boolean getVisible() {
    return this.ib_visible;
  }
}

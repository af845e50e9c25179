/*
 * An application-modal dialog with no owner that sizes itself, centers on the screen and uses the
 * application title when one is set. Closing the window goes through Close, which acts on the
 * stored close mode rather than Swing's own handling. While a main window exists, a focus listener
 * on it raises this dialog and replays the event as the dialog's own, and dispose removes that
 * listener. Showing first passes the dialog to VBIWindow.VisibleSet, then calls the overridable
 * SetVisible.
 */
package lib.graphic.window;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.IllegalComponentStateException;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JRootPane;

import lib.graphic.VeSGui;

public class VeSWindowResponse extends JDialog implements VeSGui, ActionListener
{
	/**
	 * Listener added to the main window, or null when no main window existed at construction;
	 * dispose needs it to unregister.
	 */
	private final FocusAdapter io_focus_manager;

    protected final Container io_ctn;
	
	/**
	 * Read by Close: DO_NOTHING_ON_CLOSE and HIDE_ON_CLOSE are handled, and any other value
	 * disposes the dialog.
	 */
	public int in_close_operation=DISPOSE_ON_CLOSE;

    public VeSWindowResponse(final String as_title, final int an_width, final int an_heigth) { this(as_title,an_width,an_heigth,null); }

    public VeSWindowResponse(final String as_title, final int an_width, final int an_heigth, final Container ao_container)
    {
		// With a null owner, APPLICATION_MODAL blocks input to every other window of the
		// application while this one is shown.
		super(null,ModalityType.APPLICATION_MODAL);

		this.setModal(true);
        this.setTitle(TitleFormat(as_title));

        if(ao_container!=null)
        {
            // Goes through super because this class's own setContentPane always throws.
            super.setContentPane(ao_container);

            io_ctn=ao_container;
        }
        else
        {
            io_ctn=this.getContentPane();
            // With no layout manager, anything added to io_ctn needs explicit bounds to appear.
            io_ctn.setLayout(null);
        }

        this.setIconImage((VBIWindowMain.ImageGet()==null ? null : VBIWindowMain.ImageGet().getImage()));
		this.setSize(an_width,an_heigth);
		this.setResizable(true);
		// Must follow setSize, since it centers using the current width and height: on a 1920x1080
		// screen a 400x300 dialog lands at (760, 390).
		this.ToCenter();
		this.setUndecorated(false);
        this.getRootPane().setWindowDecorationStyle(JRootPane.NONE);

		this.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(final WindowEvent wevt) { Close(); }
		});

		// Brings this dialog to the front whenever the main window gains focus
		if(VBIWindowMain.VBIWindowMainGet()!=null)
		{
			VBIWindowMain.VBIWindowMainGet().addFocusListener(io_focus_manager=new FocusAdapter()
			{
				public void focusGained(final FocusEvent e)
				{
					toFront();

					// Retargeting the source lets this dialog's focus listeners receive the main
					// window's event as if it were their own.
					e.setSource(VeSWindowResponse.this);

					processFocusEvent(e);
				}
			});
		}
		else io_focus_manager=null;

		this.requestFocus();
    }

    /**
     * Walks the window list from the end, returning the last visible JDialog found, else the main
     * window.
     */
    private static final Window WindowOwnerGet()
    {
        final Window[] lo_owner_windows=Window.getWindows();

        for(int ln_1=lo_owner_windows.length-1;ln_1>=0;ln_1--)
        {
            if(lo_owner_windows[ln_1] instanceof JDialog)
                if(lo_owner_windows[ln_1].isVisible())
                    return(lo_owner_windows[ln_1]);
        }

        return(VBIWindowMain.VBIWindowMainGet());
    }

    @Override
    public void dispose()
    {
        // Without this, the main window would keep the disposed dialog reachable and keep calling
        // toFront on it.
        if(io_focus_manager!=null) VBIWindowMain.VBIWindowMainGet().removeFocusListener(io_focus_manager);

        super.dispose();
    }

    @Override
    public void actionPerformed(final ActionEvent e) {}

	public final void setContentPane(final Container ao_container) { throw new IllegalComponentStateException("Container can't be changed"); }

    @Override
    public final void setVisible(final boolean ab_visible)
    {
        if(ab_visible)
            VBIWindow.VisibleSet(this);

		SetVisible(ab_visible);
    }

    protected void SetVisible(final boolean ab_visible) { super.setVisible(ab_visible); }

    protected String TitleFormat(final String as_title) { return (VBIWindowMain.ApplicationTitleGet()!=null ? VBIWindowMain.ApplicationTitleGet() : as_title); }

    public final void ToCenter()
    {
        final Dimension lo_dm_screen_size=Toolkit.getDefaultToolkit().getScreenSize();

        this.setBounds((lo_dm_screen_size.width-getWidth())/2,(lo_dm_screen_size.height-getHeight())/2,getWidth(),getHeight());
    }

    protected void Close()
    {
		switch(in_close_operation)
        {
            case DO_NOTHING_ON_CLOSE:
                // The dialog stays open and the close request has no other effect.
                this.setDefaultCloseOperation(in_close_operation);
			break;

            case HIDE_ON_CLOSE:
                // Goes through the overridden setVisible, so subclass SetVisible overrides still
                // run.
                this.setVisible(false);
            break;

            default:
                this.dispose();
            break;

        }
    }

	public final void CloseOperationSet(final int an_close_operation)
	{
		this.in_close_operation=an_close_operation;
	}

	public final int CloseOperationGet() { return(this.in_close_operation); }
}

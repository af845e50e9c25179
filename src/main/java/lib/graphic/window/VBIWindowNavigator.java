package lib.graphic.window;

import image.VBIImage;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import lib.graphic.VeSButton;
import lib.graphic.VeSGui;
import lib.graphic.VeSTextAreaAutoScroll;

/**
 * Trata de navega&ccedil;&otilde;es em uma lista de informa&ccedil;&otilde;es
 */
public abstract class VBIWindowNavigator extends VeSWindowDynamic {
  
  /**
   * &Aacute;rea de texto da janela
   */
  private final VeSTextAreaAutoScroll  io_txa_print;

  /**
   * "Panel" auxiliar para bot&otilde;es customizados
   */
  private       JPanel                 io_pnl_auxiliary;
  
  /**
   * Cria janela
   * @param as_title T&iacute;tulo da janela
   */
  @SuppressWarnings("serial")
  public VBIWindowNavigator(String as_title) {
    // Defaults to 450 by 570, with no initial text, with navigation buttons and with dynamic
    // sizing.
    this(as_title, 450, 570);
  }

  /**
   * Cria janela customiz&aacute;vel
   * @param as_title     T&iacute;tulo da janela
   * @param an_width     Comprimento da janela
   * @param an_heigth    Altura da janela
   */
  public VBIWindowNavigator(final String as_title, int an_width, int an_heigth) {
    this(as_title, an_width, an_heigth, null, true, true);
  }

  /**
   * Cria janela customiz&aacute;vel
   * @param as_title     - T&iacute;tulo da janela
   * @param an_width     - Comprimento da janela
   * @param an_heigth    - Altura da janela
   * @param as_text      - Texto inicial
   * @param ab_navigation- Confirma a esistencia de bot&otilde;es de navega&ccedil;&atilde;o
   * @param ab_dynamic   - Janela dinamica
   */
  @SuppressWarnings("serial")
  public VBIWindowNavigator(final String as_title, int an_width, int an_heigth, String as_text, boolean ab_navigation, boolean ab_dynamic) {
    super(as_title, ab_dynamic, an_width, an_heigth);

    // The text area goes in the center, navigation buttons in the north and auxiliary buttons in
    // the south.
    this.io_ctn.setLayout(new BorderLayout());

    // The bounds given here are replaced by BorderLayout, which stretches the text area over the
    // center region.
    this.io_txa_print = new VeSTextAreaAutoScroll(0, 0, 400, 450, as_text, false);
    // Kept out of focus so the arrow, Home and End keys reach the root pane bindings instead of
    // moving a caret inside the text area.
    this.io_txa_print.setFocusable(false);
    // Set on the window, which hands it to the text area: a window without a font gets the
    // default one when it first shows, and that would reach the text area too.
    this.setFont(VeSGui.FONTE_FIXA);
    this.io_ctn.add(this.io_txa_print, BorderLayout.CENTER);

    if (ab_navigation) {
      JPanel lo_pnl_button = new JPanel();
      this.io_ctn.add(lo_pnl_button, BorderLayout.NORTH);

      // Built with no text, so each button shows only its icon.
      lo_pnl_button.add(new VeSButton(new AbstractAction(null) {
                                       public void actionPerformed(ActionEvent ao_event) { 
                                         VBIWindowNavigator.this.First(); }}) {{
                                           // Enter is bound in the button's own map, so it fires
                                           // only the button that holds focus or contains the
                                           // focused component.
                                           this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke('\n', 0), "action");
                                           this.getActionMap().put("action", this.getAction());
                                           this.setIcon(VBIImage.voltar_primeiro_22x22); }});
      lo_pnl_button.add(new VeSButton(new AbstractAction(null) {
                                       public void actionPerformed(ActionEvent ao_event) { 
                                         VBIWindowNavigator.this.Previous(); }}) {{
                                           this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke('\n', 0), "action");
                                           this.getActionMap().put("action", this.getAction());
                                           this.setIcon(VBIImage.voltar_22x22); }});
      lo_pnl_button.add(new VeSButton(new AbstractAction(null) {
                                       public void actionPerformed(ActionEvent ao_event) { 
                                         VBIWindowNavigator.this.Next(); }}) {{
                                           this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke('\n', 0), "action");
                                           this.getActionMap().put("action", this.getAction());
                                           this.setIcon(VBIImage.avancar_22x22); }});
      lo_pnl_button.add(new VeSButton(new AbstractAction(null) {
                                       public void actionPerformed(ActionEvent ao_event) { 
                                         VBIWindowNavigator.this.Last(); }}) {{
                                           this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke('\n', 0), "action");
                                           this.getActionMap().put("action", this.getAction());
                                           this.setIcon(VBIImage.avancar_ultimo_22x22); }});
      
      // Keyboard navigation is bound only when the buttons exist; Escape below is bound in both
      // cases.
      GenericEventKey();
    }
    
    // Escape disposes the window whatever the navigation setting. Bound for the whole window, as
    // without navigation no component in it takes the focus.
    this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "lo_act_esc");
    this.getRootPane().getActionMap().put("lo_act_esc", new AbstractAction() {
                                            public void actionPerformed(ActionEvent ao_evt) {
                                              VBIWindowNavigator.this.dispose(); }});
  }

  /**
   * Devolve texto
   * @return Texto
   */
  public final String TextGet() {
    return this.io_txa_print.getText();
  }

  /**
   * Atribui texto
   * @param as_text Texto
   */
  public final void TextSet(String as_text) {
    this.io_txa_print.setText(as_text);
  }

  /**
   * Adiciona um bot&atilde;o auxiliar
   * @param ao_button Bot&atilde;o
   */
  public final void ButtonAdd(VeSButton ao_button) {
    // The auxiliary panel is created with the first added button and placed in the south region;
    // until then nothing occupies that region.
    if (this.io_pnl_auxiliary == null) {
      this.io_pnl_auxiliary = new JPanel();
      this.io_ctn.add(this.io_pnl_auxiliary, BorderLayout.SOUTH);
    }

    this.io_pnl_auxiliary.add(ao_button);
  }

  /**
   * Atribui os eventos gen&eacute;rico do teclado
   */
  @SuppressWarnings("serial")
  private final void GenericEventKey() {
    // Bound on the root pane, so the keys work from any component in the window unless a focused
    // component consumes them first.
    this.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_HOME, 0), "lo_act_home");
    this.getRootPane().getActionMap().put("lo_act_home", new AbstractAction() {
                                            public void actionPerformed(ActionEvent ao_evt) {
                                              VBIWindowNavigator.this.First(); }});

    this.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), "lo_act_previous");
    this.getRootPane().getActionMap().put("lo_act_previous", new AbstractAction() {
                                            public void actionPerformed(ActionEvent ao_evt) {
                                              VBIWindowNavigator.this.Previous(); }});
    
    this.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), "lo_act_rigth");
    this.getRootPane().getActionMap().put("lo_act_rigth", new AbstractAction() {
                                            public void actionPerformed(ActionEvent ao_evt) {
                                              VBIWindowNavigator.this.Next(); }});
    
    this.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_END, 0), "lo_act_end");
    this.getRootPane().getActionMap().put("lo_act_end", new AbstractAction() {
                                            public void actionPerformed(ActionEvent ao_evt) {
                                              VBIWindowNavigator.this.Last(); }});
  }

  /**
   * Atribui o primeiro texto
   */
  abstract public void First();

  /**
   * Atribui o texto anterior
   */
  abstract public void Previous();

  /**
   * Atribui o pr&oacute;ximo texto
   */
  abstract public void Next();

  /**
   * Atribui o &uacute;ltimo texto
   */
  abstract public void Last();

  /*
   * (non-Javadoc)
   * @see java.awt.Component#setFont(java.awt.Font)
   */
  @Override
  public void setFont(Font ao_font) {
    super.setFont(ao_font);
    // The field is still null when this runs from a superclass constructor, before the text area
    // is created.
    if (this.io_txa_print != null) {
      this.io_txa_print.setFont(ao_font);
    }
  }
}

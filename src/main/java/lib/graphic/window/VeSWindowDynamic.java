package lib.graphic.window;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;

import lib.graphic.VeSComponentMovement;

/**
 * Janela que se adequa ao tamanho de seus componentes
 */
public abstract class VeSWindowDynamic extends VeSWindowResponse {

  //-- Propriedade -----------------------------------------------------------------------

  /**
   * Componentes
   */
  protected VeSComponentMovement io_components;

  /**
   * Indica se a janela é dinâmica
   */
  private final boolean ib_dynamic;

  /**
   * Indica que sempre terá que centrar a tela antes de mostra-la, ou ela fica na mesma posição que estava
   */
  private final boolean ib_always_centered;

  //-- Método ----------------------------------------------------------------------------

  /**
   * Construtor da "class"
   * @param as_title     - Título da janela
   * @param ab_dynamic   - Indica que a janela é dinâmica
   */
  public VeSWindowDynamic(String as_title, boolean ab_dynamic) {
    this(new VeSComponentMovement(ab_dynamic), as_title, ab_dynamic, false, 0, 0);
  }

  /**
   * Construtor da "class"
   * @param as_title           - Título da janela
   * @param ab_dynamic         - Indica que a janela é dinâmica
   * @param ab_always_centered - Indica que sempre terá que centrar a tela antes de mostra-la
   */
  public VeSWindowDynamic(String as_title, boolean ab_dynamic, boolean ab_always_centered) {
    this(new VeSComponentMovement(ab_dynamic), as_title, ab_dynamic, ab_always_centered, 0, 0);
  }
  
  /**
   * Construtor da "class"
   * @param as_title     - Título da janela
   * @param ab_dynamic   - Indica que a janela é dinâmica
   * @param an_width     - Largura da janela
   * @param an_height    - Altura da janela
   */
  public VeSWindowDynamic(String as_title, boolean ab_dynamic, int an_width, int an_height) {
    this(new VeSComponentMovement(ab_dynamic), as_title, ab_dynamic, false, an_width, an_height);
  }

  /**
   * Construtor da "class"
   * @param ao_components      - Componentes a redimensionar
   * @param as_title           - Título da janela
   * @param ab_dynamic         - Indica que a janela é dinâmica
   * @param ab_always_centered - Indica que sempre terá que centrar a tela antes de mostra-la
   * @param an_width           - Largura da janela
   * @param an_heigth          - Altura da janela
   */
  public VeSWindowDynamic(VeSComponentMovement ao_components, String as_title, boolean ab_dynamic, boolean ab_always_centered, int an_width, int an_heigth) {
    super(as_title, an_width, an_heigth);

    this.ib_dynamic        = ab_dynamic;
    this.ib_always_centered = ab_always_centered;
    this.io_components       = ao_components;
  }

  /**
   * Adiciona o componente no 'content pane'
   * @param ao_gh         - Componente a ser adicionado
   * @param an_x          - Posição 'X' do componente
   * @param an_y          - Posição 'Y' do componente
   * @param as_title      - Títulos dos 'labels'
   * @param an_title_position- Posição do 'label' (VeSComponentMovement.POSITION_...)
   * @return Verdadeiro -> Componente adicionado com sucesso
   */
  public final boolean ComponentAdd(Component ao_gh, int an_x, int an_y, String[] as_title, int[] an_title_position) {
    return this.ComponentAdd(this.getContentPane(), ao_gh, an_x, an_y, as_title, an_title_position);
  }

  /**
   * Adiciona o componente no 'content pane'
   * @param ao_container   - Recipiente
   * @param ao_gh          - Componente a ser adicionado
   * @param an_x           - Posição 'X' do componente
   * @param an_y           - Posição 'Y' do componente
   * @param as_title       - Títulos dos 'labels'
   * @param an_title_position - Posição do 'label' (VeSComponentMovement.POSITION_...)
   * @return Verdadeiro -> Componente adicionado com sucesso
   */
  public final boolean ComponentAdd(Container ao_container, Component ao_gh, int an_x, int an_y, String[] as_title, int[] an_title_position) {
    this.io_components.ComponentAdd(ao_container, ao_gh, an_x, an_y, as_title, an_title_position);

    this.WindowAdjustment();

    // Errors come back through is_erro rather than as exceptions; true only when it is null after
    // the call.
    return this.io_components.is_erro == null;
  }

  /**
   * Remove componentes do 'content pane'
   * @return Verdadeiro -> Sem erro
   */
  public final boolean ComponentRemove() {
    this.io_components.ComponentRemove(this.getContentPane());
    
    this.WindowAdjustment();

    return this.io_components.is_erro == null;
  }

  /**
   * Ajusta tamanho da janela
   */
  private void WindowAdjustment() {
    // Windows built as not dynamic never change size here.
    if (this.ib_dynamic) {
      int ln_element_at = this.getContentPane().getComponentCount() - 1;

      // An empty content pane leaves the window size untouched.
      if (ln_element_at >= 0) {
        int ln_width  = this.getWidth();
        // The last component in the content pane is taken as the lowest one; its bottom edge plus
        // the spacing gives the content height. A component at y 300 with height 25 and spacing 10
        // gives 335.
        int ln_height = this.getContentPane().getComponent(ln_element_at).getY()+this.getContentPane().getComponent(ln_element_at).getHeight()+this.io_components.getWindowSpacing();

        if (this.ib_always_centered) {
          Dimension lo_dm_screen_size = Toolkit.getDefaultToolkit().getScreenSize();
          
          // Keeps the width and, as below, gets the height plus 25, centred at that size. On a
          // 1280 by 1024 screen with width 400 and height 335, the window goes to 440, 332 with
          // size 400 by 360.
          this.reshape((lo_dm_screen_size.width-ln_width)/2,
                       (lo_dm_screen_size.height-(ln_height+25))/2,
                       ln_width,
                       ln_height+25);
        }
        else {
          // Keeps the current position and width; only the height changes, 335 becoming 360.
          this.reshape(this.getX(), this.getY(), ln_width, ln_height+25);
        }

        // Lays the components out again at the new size.
        this.validate();
      }
    }
  }
}

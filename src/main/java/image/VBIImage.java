/*
 * Holds the library's icons, each loaded once when the class initializes, from the PNG resource
 * beside this class named by its name plus ".png". Both constructors are private, so ImageCreate
 * is the way to wrap any other Image in this type.
 */
package image;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * The library's icons, loaded from the PNG files beside this class.
 */
public class VBIImage extends ImageIcon {

   private static final long serialVersionUID = 1L;

   public static final VBIImage sair_16x16 = new VBIImage("sair_16x16");
   public static final VBIImage icone_16x16 = new VBIImage("icone_16x16");
   public static final VBIImage zoom_mais_16x16 = new VBIImage("zoom_mais_16x16");
   public static final VBIImage VBI_16x16 = new VBIImage("VBI_16x16");
   public static final VBIImage voltar_primeiro_22x22 = new VBIImage("voltar_primeiro_22x22");
   public static final VBIImage voltar_22x22 = new VBIImage("voltar_22x22");
   public static final VBIImage avancar_22x22 = new VBIImage("avancar_22x22");
   public static final VBIImage avancar_ultimo_22x22 = new VBIImage("avancar_ultimo_22x22");
   public static final VBIImage cancelar_22x22 = new VBIImage("cancelar_22x22");

   private VBIImage(String as_name) {
      super(VBIImage.class.getResource(as_name + ".png"));
   }

   private VBIImage(Image ao_image) {
      super(ao_image);
   }

   /**
    * The only way outside this class to make a VBIImage, here from an image already in memory.
    */
   public static final VBIImage ImageCreate(Image ao_image) {
      return new VBIImage(ao_image);
   }
}

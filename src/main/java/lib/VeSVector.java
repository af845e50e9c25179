/*
 * A Vector of Object under the library's own type name.
 */
package lib;

import java.util.Vector;

public class VeSVector extends Vector<Object> {

   private static final long serialVersionUID = 1L;
}

package lib.type;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A public method of an object, called later by reflection.
 */
public class VeSMethod {

   private final Object io_object;

   private final Method io_method;

   public VeSMethod(Object ao_object, String as_method, Class<?>... ao_parameter_types) throws NoSuchMethodException {
      this.io_object = ao_object;
      this.io_method = ao_object.getClass().getMethod(as_method, ao_parameter_types);
   }

   /**
    * @return The method's result
    * @throws InvocationTargetException holding what the method threw
    */
   public Object Invoke(Object[] ao_arguments) throws InvocationTargetException, IllegalAccessException {
      return this.io_method.invoke(this.io_object, ao_arguments);
   }
}

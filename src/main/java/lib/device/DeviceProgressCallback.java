package lib.device;

public interface DeviceProgressCallback {

   /**
    * A run that reports its progress ended before its end.
    */
   public static class ProgressException extends Exception {

      private static final long serialVersionUID = 1L;

      public ProgressException(String as_message) {
         super(as_message);
      }
   }
}

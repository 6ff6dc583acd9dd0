/*
 * A Fuel response handler that discards the Result, whether it holds bytes or a FuelError, and
 * returns Unit. The shared instance serves as a no-op callback for any request.
 */
package app.utils;

public final class IgnoreResultCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<com.github.kittinunf.result.Result<byte[], com.github.kittinunf.fuel.core.FuelError>, kotlin.Unit> {
   public static final IgnoreResultCallback instance = new IgnoreResultCallback();

   public IgnoreResultCallback() {
      super(1);
   }

   @Override
   public kotlin.Unit invoke(com.github.kittinunf.result.Result<byte[], com.github.kittinunf.fuel.core.FuelError> result) {
      return kotlin.Unit.INSTANCE;
   }
}

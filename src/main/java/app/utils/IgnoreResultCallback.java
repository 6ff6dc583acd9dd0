package app.utils;

/**
 * Callback that discards its result; one shared instance is used because it holds no state.
 */
public final class IgnoreResultCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1<e.c.a.b.a<? extends byte[], ? extends e.c.a.a.a.x>, r0.l> {
   public static final IgnoreResultCallback instance = new IgnoreResultCallback();

   public IgnoreResultCallback() {
      super(1);
   }

   @Override
   public kotlin.Unit invoke(e.c.a.b.a<? extends byte[], ? extends e.c.a.a.a.x> result) {
      return kotlin.Unit.INSTANCE;
   }
}

package app.utils;

/**
 * Callback that discards its result; one shared instance is used because it holds no state.
 */
public final class IgnoreResultCallback extends r0.q.c.k implements r0.q.b.l<e.c.a.b.a<? extends byte[], ? extends e.c.a.a.a.x>, r0.l> {
   public static final IgnoreResultCallback instance = new IgnoreResultCallback();

   public IgnoreResultCallback() {
      super(1);
   }

   @Override
   public r0.l invoke(e.c.a.b.a<? extends byte[], ? extends e.c.a.a.a.x> result) {
      return r0.l.a;
   }
}

/*
 * Callback that takes a Boolean result and ignores it; the unboxing throws on null or on a
 * non-Boolean argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanCallback extends Lambda implements Function1 {
  public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback();

  public NoOpBooleanCallback() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    ((Boolean) obj).booleanValue();
    return Unit.INSTANCE;
  }
}

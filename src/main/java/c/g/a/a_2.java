/*
 * Declares an abstract d that returns a set of classes, and an e that returns null unless a
 * subclass overrides it.
 */
package c.g.a;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c.g.a.l.k;

import java.util.Set;

public abstract class a_2 extends c.g.a.m.a_2 {
  @NonNull
  public abstract Set<Class<?>> d();

  @Nullable
  public k.b_2 e() {
    return null;
  }
}

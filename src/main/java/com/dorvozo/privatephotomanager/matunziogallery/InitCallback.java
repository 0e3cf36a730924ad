/*
 * Stateless singleton implementing c_2 whose a callback ignores its argument; App passes INSTANCE
 * to q.b.
 */
package com.dorvozo.privatephotomanager.matunziogallery;

import com.google.android.gms.ads.c0.c_2;

final class InitCallback implements c_2 {
  public static final InitCallback INSTANCE = new InitCallback();

  @Override
  public final void a(com.google.android.gms.ads.c0.b_2 it) {
  }
}

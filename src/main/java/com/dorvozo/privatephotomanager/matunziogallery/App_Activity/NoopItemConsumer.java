package com.dorvozo.privatephotomanager.matunziogallery.App_Activity;

import g.p.b.l;
import g.p.c.i_2;
import g.p.c.j_2;

/**
 * Shared, stateless callback that does nothing with the item it receives.
 */
final class NoopItemConsumer extends j_2 implements l<Object, g.j_2> {
    public static final NoopItemConsumer INSTANCE = new NoopItemConsumer();

    NoopItemConsumer() {
        super(1);
    }

    @Override
    public Object d(Object o) {
        onItemSelected(o);
        return g.j_2.a;
    }

    public final void onItemSelected(Object it) {
        i_2.c(it,
               "it");
    }
}

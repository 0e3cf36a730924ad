/*
 * Shared Kotlin one-argument function that accepts any item and does nothing with it except reject
 * null, always returning Unit. ExcludedFoldersActivity hands INSTANCE to its adapter.
 */
package com.dorvozo.privatephotomanager.matunziogallery.App_Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoopItemConsumer extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final NoopItemConsumer INSTANCE = new NoopItemConsumer();

    NoopItemConsumer() {
        super(1);
    }

    @Override
    public Unit invoke(Object o) {
        onItemSelected(o);
        return Unit.INSTANCE;
    }

    public final void onItemSelected(Object it) {
        Intrinsics.checkParameterIsNotNull(it,
               "it");
    }
}

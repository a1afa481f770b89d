/*
 * Singleton RxJava function that casts its input to a List, passes it to
 * OfflineAttachmentStore.asIterable and returns that same list.
 */
package com.zennetec.sdk.offline;

import io.reactivex.functions.Function;

import java.util.List;

public final class ListMapper implements Function {
    public static final ListMapper INSTANCE = new ListMapper();

    private ListMapper() {
    }

    @Override
    public final Object apply(Object value) throws Exception {
        List response = (List) value;
        OfflineAttachmentStore.asIterable(response);
        return response;
    }
}

package com.valtalix.presenter.object_reference;

/**
 * A screen that can run its last recorded step again (retry after an error).
 */
public interface ObjectReference {

    void reExecuteMethod();
}

package com.ralrovex.turkishhome.BackEnd;

import java.util.List;

/**
 * ApiSelect uses this raw, so T is never checked against the delivered list.
 */
public interface RequestListenerList<T> {
    public void onSuccess(List<T> returned);
}

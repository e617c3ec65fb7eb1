package com.ralrovex.turkishhome.BackEnd;

import java.util.List;

/**
 * The element type is never checked against the delivered list: each listener casts it.
 */
public interface RequestListenerList {
    public void onSuccess(List<?> returned);
}

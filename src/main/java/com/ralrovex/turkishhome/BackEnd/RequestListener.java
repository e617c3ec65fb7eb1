/*
 * Generic callback that receives one successfully parsed response body.
 */
package com.ralrovex.turkishhome.BackEnd;

public interface RequestListener<T> {
    public void onSuccess(T returned);
}

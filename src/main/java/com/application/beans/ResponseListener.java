/*
 * A pair of callbacks for a server request, each taking the response text as a String.
 */
package com.application.beans;

/**
 * Receives a server response on the main thread.
 */
public interface ResponseListener {
    void onSuccessResponse(String response);

    void onFailureResponse(String response);
}

/*
 * Parses the JSON error body of a failed HTTP call into an ErrorResponse with the injected Gson.
 * Only a bounded prefix of the body is read, so oversized bodies are rejected rather than
 * buffered. Any failure, whether reading, parsing or an oversized body, surfaces as the checked
 * MissingErrorResponseBodyException.
 */
package com.melvobex.common;

import com.google.gson.Gson;
import com.melvobex.scanning.api.model.ErrorResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.HttpException;

public class RetrofitUtils {

    private final Gson gson;

    public RetrofitUtils(Gson gson) {
        this.gson = gson;
    }

    public ErrorResponse getErrorResponse(HttpException e) throws MissingErrorResponseBodyException {
        return this.getErrorResponse(e.response().errorBody());
    }

    public ErrorResponse getErrorResponse(ResponseBody body) throws MissingErrorResponseBodyException {
        try {
            return gson.fromJson(copy(body, 1024).string(), ErrorResponse.class);
        } catch(Exception e) {
            throw new MissingErrorResponseBodyException(e);
        }
    }

    private ResponseBody copy(ResponseBody responseBody, long maxBytes) throws IOException {
        BufferedSource source = responseBody.source();
        // request returns true once 1024 bytes are buffered, so any body of 1024 bytes or more is
        // rejected, and shorter bodies are fully buffered by this call.
        if(source.request(maxBytes)) throw new IOException("body too long!");
        // Cloning leaves the original body's buffer unconsumed, so it can still be read elsewhere.
        Buffer buffer = source.buffer().clone();

        return ResponseBody.create(responseBody.contentType(), responseBody.contentLength(), buffer);
    }

    public static class MissingErrorResponseBodyException extends Exception {
        public MissingErrorResponseBodyException(Exception e) {
            super(e);
        }
    }
}

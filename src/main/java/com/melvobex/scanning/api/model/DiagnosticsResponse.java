package com.melvobex.scanning.api.model;

/**
 * The model for a diagnostics response
 */
@SuppressWarnings({"unused"})
public class DiagnosticsResponse {
}

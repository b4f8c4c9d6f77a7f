// Stand-in for the hardware scanner SDK's DecodeResult (com.belnozo.decode), which no registry
// serves: one barcode read by the device's scan engine, as raw bytes.
package com.belnozo.decode;

public class DecodeResult {
    private final byte[] rawData;

    public DecodeResult(byte[] rawData) {
        this.rawData = rawData;
    }

    public byte[] getRawData() {
        return rawData;
    }
}

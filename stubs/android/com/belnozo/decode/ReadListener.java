// Stand-in for the hardware scanner SDK's ReadListener (com.belnozo.decode), which no registry
// serves: the callback the decode service calls with each barcode read.
package com.belnozo.decode;

public interface ReadListener {
    void onRead(DecodeResult decodeResult);
}

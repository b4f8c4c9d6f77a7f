package unnamed;

/**
 * Represents some type of metadata about the result of decoding.
 */
public enum ResultMetadataKey {

  /**
   * Constant order sets ordinals; append new keys to keep existing ordinals.
   */
  OTHER,

  ORIENTATION,

  BYTE_SEGMENTS,

  ERROR_CORRECTION_LEVEL,

  ISSUE_NUMBER,

  SUGGESTED_PRICE,

  POSSIBLE_COUNTRY,

  UPC_EAN_EXTENSION,

  PDF417_EXTRA_METADATA,

  STRUCTURED_APPEND_SEQUENCE,

  STRUCTURED_APPEND_PARITY,
}

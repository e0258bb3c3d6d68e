package com.selvanor.doctor.zxing.android;

/** The source of an Intent to the app. */
public enum IntentSource {

  NATIVE_APP_INTENT,
  PRODUCT_SEARCH_LINK,
  ZXING_LINK,
  /**
   * NONE covers intents that match none of the sources above.
   */
  NONE

}

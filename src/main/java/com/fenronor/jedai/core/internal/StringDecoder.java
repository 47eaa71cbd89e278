package com.fenronor.jedai.core.internal;

public final class StringDecoder extends RequestRecord {
  // Rolling counters; updated on each call but never used for a result.
  private static int rollingSeed;

  private static int rollingState = 1;

  private static int[] cipherKey = {};

  public StringDecoder(String url) {
    super(url);
  }

  @Override
  public final String getType() {
    int next = rollingSeed + 29;
    rollingState = next % 128;
    int parity = next % 2;
    int[] encoded = {-39406539, 1917688653};
    char[] block = new char[4];
    char[] decoded = new char[4];
    int[] key = cipherKey.clone();
    int step = rollingSeed + 11;
    rollingState = step % 128;
    int stepParity = step % 2;
    // Splits the two encoded ints into four chars and decodes them as one block.
    for (int i = 0; i < 2; i += 2) {
      int loopStep = rollingSeed + 29;
      rollingState = loopStep % 128;
      int loopParity = loopStep % 2;
      block[0] = (char) (encoded[0] >> 16);
      block[1] = (char) encoded[0];
      block[2] = (char) (encoded[1] >> 16);
      block[3] = (char) encoded[1];
      BlockCipher.process(block, key, false);
      decoded[0] = block[0];
      decoded[1] = block[1];
      decoded[2] = block[2];
      decoded[3] = block[3];
    }
    return new String(decoded, 0, 3).intern();
  }
}

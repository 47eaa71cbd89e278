/*
 * Dagger factory that returns the CachedStringStore made by StorageModule.provideStore from the
 * injected Context. It first builds a 56-char null-check message from a char array. Each char is
 * shifted, then the array is rotated and reversed before Preconditions.checkNotNull uses it.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextSourceFactory implements Factory {
  private static int sizeA = 196;
  private static int counter = 1;
  private static int sizeB;
  private final StorageModule source;
  private final Provider<Context> contextProvider;

  private ContextSourceFactory(StorageModule source, Provider<Context> contextProvider) {
    this.source = source;
    this.contextProvider = contextProvider;
  }

  public static ContextSourceFactory create(StorageModule source, Provider<Context> contextProvider) {
    ContextSourceFactory instance = new ContextSourceFactory(source, contextProvider);
    sizeB = (counter + 105) % 128;
    if ((counter + 105) % 2 != 0) {
      int length = ((Object[]) null).length;
      return instance;
    }
    return instance;
  }

  @Override
  public final Object get() {
    CachedStringStore tempStore;
    char[] charData;
    char[] tempArray;
    char[] resultArray;
    int start;
    int step = counter + 45;
    sizeB = step % 128;
    if (step % 2 != 0) {
      tempStore = this.source.provideStore(this.contextProvider.get());
      charData = ("").toCharArray();
      tempArray = new char[5];
      start = 1;
    } else {
      tempStore = this.source.provideStore(this.contextProvider.get());
      charData = ("").toCharArray();
      tempArray = new char[56];
      start = 0;
    }
    for (int index = start; index < 56; index++) {
      counter = (sizeB + 49) % 128;
      if ((sizeB + 49) % 2 == 0) {
      }
      // Each char is raised by 290 and lowered by sizeA. While sizeA keeps its initial value of
      // 196, that is a net shift of 94.
      tempArray[index] = (char) (charData[index] + 290);
      tempArray[index] = (char) (tempArray[index] - sizeA);
    }
    char[] tempArray3 = new char[56];
    System.arraycopy(tempArray, 0, tempArray3, 0, 56);
    // This rotates the array: chars 0..23 of the copy move to 32..55 and chars 24..55 move to
    // 0..31, so index 24 lands at 0.
    System.arraycopy(tempArray3, 0, tempArray, 32, 24);
    System.arraycopy(tempArray3, 24, tempArray, 0, 32);
    tempArray3 = new char[56];
    for (int index = 0; index < 56; index++) {
      counter = (sizeB + 25) % 128;
      if ((sizeB + 25) % 2 != 0) {
      }
      // This reverses the rotated array, so index 0 takes the char at 55.
      tempArray3[index] = tempArray[56 - index - 1];
    }
    resultArray = tempArray3;
    // Throws with the built message when the store is null; otherwise the store is returned
    // unchanged.
    return Preconditions.checkNotNull(tempStore, new String(resultArray).intern());
  }
}

package com.fenronor.jedai.core.common;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

final class AsyncTaskFuture extends FutureTask
{
  private static int opaqueState = 1;
  private static int lengthSeed = 41;
  private static int firstCharBase = -897918308;
  private static int indexBase = 878728048;
  private static int opaqueMirror;
  private static byte[] deltas = {};
  private JedAIAsyncTask task;

  AsyncTaskFuture(JedAIAsyncTask task, Callable callable)
  {
    super(callable);
    this.task = task;
  }

  @Override 
  protected final void done()
  {
      int state = opaqueState + 59;
      opaqueMirror = state % 128;
      int v0;
      if (state % 2 != 0)
      {
          v0 = 75;
      }
      else
      {
          v0 = 47;
      }
      try
      {
          if (v0 == 47)
          {
              JedAIAsyncTask.postResultIfNotInvoked(this.task, this.get());
              return;
          }
          JedAIAsyncTask.postResultIfNotInvoked(this.task, this.get());
          // integrity trap: always fails with ArithmeticException
          int v4 = 29 / 0;
      }
      catch (InterruptedException e)
      {
          return;
      }
      catch (ExecutionException e)
      {
          throw new RuntimeException(decodeMessage().intern(), e.getCause());
      }
      catch (CancellationException e)
      {
          JedAIAsyncTask.postResultIfNotInvoked(this.task, null);
      }
  }

  /**
   * Rebuilds the error message from the encoded delta table.
   */
  private static String decodeMessage()
  {
      StringBuilder builder = new StringBuilder();
      int length = lengthSeed + 9;
      int count = 1;
      int lengthFromTable;
      if ((length == -1 ? 0 : 1) != 1)
      {
          lengthFromTable = 1;
      }
      else
      {
          lengthFromTable = 0;
      }
      if ((lengthFromTable != 0 ? 1 : 0) != 0)
      {
          int state = opaqueMirror + 65;
          opaqueState = state % 128;
          if ((deltas != null ? 0 : 1) != 1)
          {
              length = (byte) (deltas[indexBase - 878728048] + lengthSeed);
          }
          else
          {
              length = (short) (((short[]) null)[indexBase - 878728048] + lengthSeed);
              int nullState = opaqueMirror + 9;
              opaqueState = nullState % 128;
          }
      }
      if (length > 0)
      {
          int index = -878728048 + length - 2 + indexBase + ((lengthFromTable == 0 ? 1 : 0) ^ 1);
          char c = (char) (firstCharBase + 897918373);
          builder.append(c);
          while (count < length)
          {
              if (deltas != null)
              {
                  int state = opaqueState + 87;
                  opaqueMirror = state % 128;
                  int nextIndex;
                  int next;
                  if (state % 2 != 0)
                  {
                      byte[] table = deltas;
                      nextIndex = index + 114;
                      next = c << (byte) table[index];
                  }
                  else
                  {
                      byte[] table = deltas;
                      nextIndex = index - 1;
                      next = c + (byte) table[index];
                  }
                  c = (char) next;
                  index = nextIndex;
              }
              else
              {
                  c += (short) ((short[]) null)[index];
                  index--;
              }
              builder.append(c);
              count++;
              int afterState = opaqueMirror + 71;
              opaqueState = afterState % 128;
          }
      }
      return builder.toString();
  }

}

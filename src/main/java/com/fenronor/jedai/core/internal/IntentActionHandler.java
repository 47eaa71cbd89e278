/*
 * Handles a broadcast intent on the main thread by turning its action into a small index and
 * dispatching to the activity source. Two actions switch sensing on or off, one passes a connected
 * Bluetooth device's class to onAccuracy, one starts the source, and one stops it when the
 * Bluetooth adapter reports it is off. Action and extra names are rebuilt at run time by
 * decodeString, which runs BlockCipher over packed int data.
 */
package com.fenronor.jedai.core.internal;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

final class IntentActionHandler implements Runnable {

    private static int[] keyData = {};

    private TransitionReceiver outer;
    private Intent intent;

    IntentActionHandler(TransitionReceiver outer, Intent intent) {
        this.outer = outer;
        this.intent = intent;
    }

    @Override
    public void run() {

        // A null intent or action is ignored, and so is any action that matches none of the five
        // cases.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            int actionIndex;
            // The hash only narrows the choice; equals then confirms it, because different strings
            // can share a hash code, and a mismatch gives -1.
            switch (action.hashCode()) {
                case -1886648615:
                    actionIndex = action.equals(decodeString(new int[]{}, 47).intern()) ? 1 : -1;
                    break;
                case -1530327060:
                    actionIndex = action.equals(decodeString(new int[]{}, 46).intern()) ? 4 : -1;
                    break;
                case -301431627:
                    actionIndex = action.equals(decodeString(new int[]{}, 45).intern()) ? 2 : -1;
                    break;
                case 1019184907:
                    actionIndex = action.equals(decodeString(new int[]{}, 44).intern()) ? 0 : -1;
                    break;
                case 1821585647:
                    actionIndex = action.equals(decodeString(new int[]{}, 48).intern()) ? 3 : -1;
                    break;
                default:
                    actionIndex = -1;
                    break;
            }
            switch (actionIndex) {
                case 0:
                    outer.transitionHandler.activitySource.setSensing(true);
                    break;
                case 1:
                    outer.transitionHandler.activitySource.setSensing(false);
                    break;
                case 2:
                    // A missing device extra yields null, and the accuracy update is then skipped.
                    BluetoothDevice device = intent.getParcelableExtra(decodeString(new int[]{}, 37).intern());
                    if (device != null) {
                        int deviceClass = device.getBluetoothClass().getDeviceClass();
                        outer.transitionHandler.activitySource.onAccuracy(deviceClass);
                    }
                    break;
                case 3:
                    outer.transitionHandler.activitySource.start();
                    break;
                case 4:
                    // BluetoothAdapter.ERROR is the fallback when the extra is absent, so only an
                    // explicit STATE_OFF stops the source.
                    int state = intent.getIntExtra(decodeString(new int[]{}, 37).intern(), BluetoothAdapter.ERROR);

                    if (state == BluetoothAdapter.STATE_OFF) {
                        outer.transitionHandler.activitySource.stop();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each pair of ints unpacks into four 16-bit chars, high half then low half, so 0x00410042
     * becomes 0x0041 and 0x0042 before BlockCipher.process runs on them with false as its flag.
     * The result is cut to length chars.
     */
    private static String decodeString(int[] encoded, int length) {
        char[] charBuffer = new char[encoded.length << 1];

        // A fresh copy per call means any change process makes to the key never reaches keyData.
        int[] key = keyData.clone();

        // The loop steps two ints at a time and writes four chars at i << 1, so the buffer holds
        // twice as many chars as there are ints.
        for (int i = 0; i < encoded.length; i += 2) {

            int i2 = i + 1;

            char[] data = new char[] {
                    (char) (encoded[i] >> 16),
                    (char) encoded[i],
                    (char) (encoded[i2] >> 16),
                    (char) encoded[i2]
            };

            BlockCipher.process(data, key, false);

            int i3 = i << 1;

            charBuffer[i3] = data[0];
            charBuffer[i3 + 1] = data[1];
            charBuffer[i3 + 2] = data[2];
            charBuffer[i3 + 3] = data[3];
        }

        // Length must not exceed the buffer size, which is twice the int count; trailing chars
        // beyond it are dropped.
        return new String(charBuffer, 0, length);
    }
}

// A stand-in for the HID library and the keyboard, built by -Pstubs where no keyboard is attached.
package com.codeminders.hidapi;

import java.io.IOException;

/** The keyboard: prints each feature report it gets on one line of standard output. */
public class HIDDevice {

  /**
   * Never throws IOException and always reports data.length bytes sent; the library sends the
   * report to the device and can fail.
   */
  public int sendFeatureReport(byte[] data) throws IOException {
    StringBuilder line = new StringBuilder("feature report:");
    for (byte b : data) {
      line.append(String.format(" %02x", b));
    }
    System.out.println(line);
    return data.length;
  }
}

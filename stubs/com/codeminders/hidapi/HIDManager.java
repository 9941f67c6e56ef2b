// A stand-in for the HID library and the keyboard, built by -Pstubs where no keyboard is attached.
package com.codeminders.hidapi;

import java.io.IOException;

/** One keyboard, 0x1770:0xff00, is attached unless the system property unplugged is true. */
public class HIDManager {

  public static HIDManager getInstance() throws IOException {
    // Each call builds a new manager, unlike the library, which keeps one shared instance.
    return new HIDManager();
  }

  /** The attached device with this vendor and product, or null when none matches. */
  public HIDDevice openById(int vendor, int product, String serial) throws IOException {
    // The serial argument is ignored here; the library also matches a serial that is not null.
    if (vendor == 0x1770 && product == 0xff00 && !Boolean.getBoolean("unplugged")) {
      return new HIDDevice();
    }
    return null;
  }
}

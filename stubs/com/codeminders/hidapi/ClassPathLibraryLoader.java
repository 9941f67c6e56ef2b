// A stand-in for the HID library and the keyboard, built by -Pstubs where no keyboard is attached.
package com.codeminders.hidapi;

public class ClassPathLibraryLoader {

  /** Nothing native to load. */
  public static boolean loadNativeHIDLibrary() {
    // Returns true without loading anything; the library's loader returns false when loading
    // fails.
    return true;
  }
}

/*
 * Drives one USB HID keyboard, opened through hidapi by vendor ID 0x1770 and product ID 0xff00, by
 * sending 8-byte feature reports. A color report sets the color and intensity of one region. A
 * commit report carries the current mode. Every public setter ends with a commit, and I/O failures
 * are rethrown as UncheckedIOException.
 */
package org.galneto.open_klm.drivers;

import com.codeminders.hidapi.ClassPathLibraryLoader;
import com.codeminders.hidapi.HIDDevice;
import com.codeminders.hidapi.HIDManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;

import org.javatuples.Pair;

public class Device_1770_ff00 implements DriverTypeA {

  HIDDevice device;
  private HashMap<Region, Pair<Color, Intensity>> keyboardColor = new HashMap<>();
  /**
   * Each commit reads this field. It stays NORMAL until setMode is called, so color changes made
   * before then commit the NORMAL mode.
   */
  private Mode mode = Mode.NORMAL;

  public Device_1770_ff00() throws InstantiationException {
    ClassPathLibraryLoader.loadNativeHIDLibrary();
    try {
      HIDManager man = HIDManager.getInstance();
      // TODO maybe it would be better to find a way to auto discover Devices
      device = man.openById(0x1770, 0xff00, null);
      if (device == null) {
        throw new Exception();
      }
    } catch (Exception e) {
      // Any failure, including openById returning null, becomes this exception with a fixed
      // message, and the original cause is not attached.
      throw new InstantiationException(
          "Failed to instanciate driver. Device not found or permission denied (try as root)");
    }
  }

  private byte[] getReport(int byte0, int byte1, int byte2, int byte3, int byte4, int byte5,
      int byte6, int byte7) {
    // Each int keeps only its low 8 bits. For example, 0xec is stored as the signed byte -20,
    // whose bits are still 0xec.
    byte[] message = new byte[8];
    message[0] = (byte) byte0;
    message[1] = (byte) byte1;
    message[2] = (byte) byte2;
    message[3] = (byte) byte3;
    message[4] = (byte) byte4;
    message[5] = (byte) byte5;
    message[6] = (byte) byte6;
    message[7] = (byte) byte7;
    return message;
  }

  private void commit() {
    try {
      // Byte 2 is 0x41 here and 0x42 in color reports, and byte 3 carries the mode.
      device.sendFeatureReport(getReport(0x01, 0x02, 0x41, mode.intValue(), 0x00, 0x00, 0x00, 0xec));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  @Override
  public void setRegionColor(Region region, Color color, Intensity intensity) {
    try {
      device.sendFeatureReport(getReport(0x01, 0x02, 0x42, region.intValue(), color.intValue(),
          intensity.intValue(), 0x00, 0xec));
      commit();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  @Override
  public void setColor(Color color, Intensity intensity) {
    try {
      // An IOException on any region skips the remaining regions and the commit and is thrown.
      device.sendFeatureReport(getReport(0x01, 0x02, 0x42, Region.LEFT.intValue(), color.intValue(),
          intensity.intValue(), 0x00, 0xec));
      device.sendFeatureReport(getReport(0x01, 0x02, 0x42, Region.MIDDLE.intValue(), color.intValue(),
          intensity.intValue(), 0x00, 0xec));
      device.sendFeatureReport(getReport(0x01, 0x02, 0x42, Region.RIGHT.intValue(), color.intValue(),
          intensity.intValue(), 0x00, 0xec));
      commit();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  @Override
  public void setMode(Mode mode) {
    this.mode = mode;
    commit();
  }
}

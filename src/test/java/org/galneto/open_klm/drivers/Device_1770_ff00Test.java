/*
 * Tests Device_1770_ff00 by capturing the feature reports HIDDevice prints and comparing them byte
 * by byte; HIDManager finds no keyboard when the unplugged property is true.
 */
package org.galneto.open_klm.drivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.galneto.open_klm.drivers.DriverTypeA.Color;
import org.galneto.open_klm.drivers.DriverTypeA.Intensity;
import org.galneto.open_klm.drivers.DriverTypeA.Mode;
import org.galneto.open_klm.drivers.DriverTypeA.Region;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Device_1770_ff00Test {

  /**
   * Read before capture() replaces System.out, so restore() puts back the real stream.
   */
  private PrintStream out = System.out;
  private ByteArrayOutputStream sent = new ByteArrayOutputStream();

  @Before
  public void capture() {
    System.setOut(new PrintStream(sent, true));
  }

  @After
  public void restore() {
    System.setOut(out);
    // Cleared so a later test's constructor still finds the keyboard.
    System.clearProperty("unplugged");
  }

  @Test
  public void setColorSendsTheThreeRegionsThenOneCommit() throws Exception {
    new Device_1770_ff00().setColor(Color.GREEN, Intensity.LOW);
    // The fourth byte is the region, the fifth the color (GREEN is 4) and the sixth the intensity
    // (LOW is 2); one commit follows all three regions.
    assertEquals("feature report: 01 02 42 01 04 02 00 ec\n"
        + "feature report: 01 02 42 02 04 02 00 ec\n"
        + "feature report: 01 02 42 03 04 02 00 ec\n"
        + "feature report: 01 02 41 01 00 00 00 ec\n", sent.toString());
  }

  @Test
  public void setModeIsCarriedByEveryLaterCommit() throws Exception {
    Device_1770_ff00 keyboard = new Device_1770_ff00();
    keyboard.setMode(Mode.WAVE);
    keyboard.setRegionColor(Region.MIDDLE, Color.BLUE, Intensity.MEDIUM);
    // setMode sends a commit at once with 05, and the later commit still carries 05, so the driver
    // keeps the mode between calls.
    assertEquals("feature report: 01 02 41 05 00 00 00 ec\n"
        + "feature report: 01 02 42 02 06 01 00 ec\n"
        + "feature report: 01 02 41 05 00 00 00 ec\n", sent.toString());
  }

  @Test
  public void noKeyboardIsRefused() {
    System.setProperty("unplugged", "true");
    try {
      new Device_1770_ff00();
      fail();
    } catch (InstantiationException e) {
      assertEquals(
          "Failed to instanciate driver. Device not found or permission denied (try as root)",
          e.getMessage());
    }
  }
}

/*
 * Declares the driver contract for a keyboard backlight split into three regions: callers choose
 * values from the four enums below, and an implementation writes their intValue() bytes into the
 * reports it sends to the keyboard.
 */
package org.galneto.open_klm.drivers;

/**
 * A keyboard backlight with three regions. Each enum value's intValue() is the byte that the
 * keyboard expects.
 */
public interface DriverTypeA {

  enum Region {
    LEFT(1), MIDDLE(2), RIGHT(3);

    private final int value;

    Region(int value) {
      this.value = value;
    }

    public int intValue() {
      return value;
    }
  }

  enum Color {
    OFF(0), RED(1), ORANGE(2), YELLOW(3), GREEN(4), SKY(5), BLUE(6), PURPLE(7), WHITE(8);

    private final int value;

    Color(int value) {
      this.value = value;
    }

    public int intValue() {
      return value;
    }
  }

  enum Intensity {
    /**
     * Brightness falls as the value rises, so HIGH is 0 and LIGHT is 3.
     */
    HIGH(0), MEDIUM(1), LOW(2), LIGHT(3);

    private final int value;

    Intensity(int value) {
      this.value = value;
    }

    public int intValue() {
      return value;
    }
  }

  enum Mode {
    /**
     * Values start at 1, so no mode maps to 0.
     */
    NORMAL(1), GAMING(2), BREATHE(3), DEMO(4), WAVE(5);

    private final int value;

    Mode(int value) {
      this.value = value;
    }

    public int intValue() {
      return value;
    }
  }

  void setRegionColor(Region region, Color color, Intensity intensity);

  void setColor(Color color, Intensity intensity);

  void setMode(Mode mode);
}

/*
 * Builds a Swing test window with one color picker per keyboard region and an Apply button that
 * sends the chosen colors to the keyboard driver. The constructor sets up the frame, opens the
 * driver, fills the three boxes from the Color values, wires the button, stacks everything
 * vertically and shows the frame. If the driver cannot open the device it throws
 * InstantiationException, and main prints that message and exits with status 1.
 */
package org.galneto.open_klm.client;

import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.galneto.open_klm.drivers.Device_1770_ff00;
import org.galneto.open_klm.drivers.DriverTypeA;
import org.galneto.open_klm.drivers.DriverTypeA.Color;
import org.galneto.open_klm.drivers.DriverTypeA.Intensity;
import org.galneto.open_klm.drivers.DriverTypeA.Region;

public class MainWindow extends JFrame {

  /**
   * Each box lists every Color constant in declaration order, so the first constant starts out
   * selected.
   */
  private JComboBox<Color> left, middle, right;
  private JButton apply = new JButton("Apply");
  private DriverTypeA keyboard;

  public MainWindow() throws InstantiationException {
    initUI();

    // Setup keyboard driver and combo boxes
    keyboard = new Device_1770_ff00();
    left = new JComboBox<DriverTypeA.Color>(DriverTypeA.Color.values());
    middle = new JComboBox<DriverTypeA.Color>(DriverTypeA.Color.values());
    right = new JComboBox<DriverTypeA.Color>(DriverTypeA.Color.values());

    // Setup button
    apply.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // The casts hold because each box is built only from Color values. Each setRegionColor
        // call sends its own report followed by a commit, so one click sends three pairs, all at
        // HIGH intensity.
        Color leftColor = (Color) left.getSelectedItem();
        Color middleColor = (Color) middle.getSelectedItem();
        Color rightColor = (Color) right.getSelectedItem();
        keyboard.setRegionColor(Region.LEFT, leftColor, Intensity.HIGH);
        keyboard.setRegionColor(Region.MIDDLE, middleColor, Intensity.HIGH);
        keyboard.setRegionColor(Region.RIGHT, rightColor, Intensity.HIGH);
      }
    });

    // Adding components
    JPanel container = new JPanel();
    BoxLayout vertical = new BoxLayout(container, BoxLayout.Y_AXIS);
    container.setLayout(vertical);
    container.add(new Label("Test interface"));
    container.add(left);
    container.add(middle);
    container.add(right);
    container.add(apply);
    add(container);

    setVisible(true);
  }

  public static void main(String[] args) {
    try {
      new MainWindow();
    } catch (InstantiationException e) {
      System.err.println(e.getMessage());
      System.exit(1);
    }
  }

  private void initUI() {
    setTitle("Open KLM");
    setSize(700, 500);
    setLocationRelativeTo(null);
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  }
}

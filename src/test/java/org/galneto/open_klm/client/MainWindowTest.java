/*
 * Checks MainWindow's apply path: it sets the three region color boxes, clicks apply and compares
 * the reports HIDDevice prints to standard output.
 */
package org.galneto.open_klm.client;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import org.galneto.open_klm.drivers.DriverTypeA.Color;
import org.junit.Test;

public class MainWindowTest {

  @Test
  public void applySendsEachRegionWithACommit() throws Exception {
    MainWindow window = new MainWindow();
    // Relies on the panel's layout: components 1 to 3 pick colors for regions 1 to 3, and
    // component 4 is apply.
    JPanel container = (JPanel) window.getContentPane().getComponent(0);
    ((JComboBox<?>) container.getComponent(1)).setSelectedItem(Color.RED);
    ((JComboBox<?>) container.getComponent(2)).setSelectedItem(Color.PURPLE);
    ((JComboBox<?>) container.getComponent(3)).setSelectedItem(Color.SKY);
    PrintStream out = System.out;
    ByteArrayOutputStream sent = new ByteArrayOutputStream();
    System.setOut(new PrintStream(sent, true));
    try {
      ((JButton) container.getComponent(4)).doClick();
    } finally {
      System.setOut(out);
      window.dispose();
    }
    String commit = "feature report: 01 02 41 01 00 00 00 ec\n";
    // Each region report is followed by its own commit, and the intensity byte 00 is HIGH; for
    // example, PURPLE in region 2 gives 42 02 07 00.
    assertEquals("feature report: 01 02 42 01 01 00 00 ec\n" + commit
        + "feature report: 01 02 42 02 07 00 00 ec\n" + commit
        + "feature report: 01 02 42 03 05 00 00 ec\n" + commit, sent.toString());
  }
}

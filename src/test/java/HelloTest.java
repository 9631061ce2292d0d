/*
 * JUnit tests that launch the Hello MIDlet in a headless MicroEmulator and check its canvas,
 * commands, painting and lifecycle. Setup starts the MIDlet and waits for a displayable, which
 * each test then reaches through DisplayAccess and MIDletBridge.
 */
import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

public class HelloTest {
  DisplayAccess display;
  Displayable canvas;

  @Before
  public void startHello() throws Exception {
    Headless.main(new String[] {"Hello"});
    display = MIDletBridge.getMIDletAccess().getDisplayAccess();
    // The displayable can appear after main returns, so setup polls for it.
    waitUntil(() -> display.getCurrent() != null);
    canvas = display.getCurrent();
  }

  boolean waitUntil(BooleanSupplier done) throws Exception {
    // Polls at most 100 times, 50 ms apart (about five seconds), then re-checks once so a late
    // success still counts.
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++)
      Thread.sleep(50);
    return done.getAsBoolean();
  }

  Command command(int index) {
    // Each lookup also asserts that the current screen carries exactly two commands.
    assertEquals(2, display.getCurrentUI().getCommandsUI().size());
    return ((CommandUI) display.getCurrentUI().getCommandsUI().elementAt(index)).getCommand();
  }

  @Test
  public void showsHelloWorldCentred() {
    assertEquals("HelloCanvas", canvas.getClass().getName());
    assertEquals("Exit hello world", command(0).getLabel());
    assertEquals("Again, again ...", command(1).getLabel());
    int w = canvas.getWidth(), h = canvas.getHeight(), left = w, right = -1, bottom = -1;
    Image image = Image.createImage(w, h);
    display.paint(image.getGraphics());
    int[] rgb = new int[w * h];
    image.getRGB(rgb, 0, w, 0, 0, w, h);
    // Pixels with zero RGB bits, whatever their alpha, count as text; scanning is row-major, so
    // bottom ends on the last such row. For w=100, i=250 gives column 50, row 2.
    for (int i = 0; i < rgb.length; i++)
      if ((rgb[i] & 0xffffff) == 0) {
        left = Math.min(left, i % w);
        right = Math.max(right, i % w);
        bottom = i / w;
      }
    // Allows two pixels of error either way.
    assertEquals(w / 2, (left + right) / 2, 2);
    assertEquals(h / 2, bottom, 2);
  }

  @Test
  public void againKeepsCanvasAndExitEndsHello() throws Exception {
    display.commandAction(command(1), canvas);
    assertSame(canvas, display.getCurrent());
    assertEquals("Hello", MIDletBridge.getCurrentMIDlet().getClass().getName());
    display.commandAction(command(0), canvas);
    assertTrue(
        waitUntil(() -> !MIDletBridge.getCurrentMIDlet().getClass().getName().equals("Hello")));
  }

  @Test
  public void resumeShowsNewCanvas() throws Exception {
    MIDletBridge.getMIDletAccess().pauseApp();
    MIDletBridge.getMIDletAccess().startApp();
    // Pause then start must install a new canvas; command(0) checks that it has two commands.
    assertTrue(waitUntil(() -> display.getCurrent() != canvas));
    command(0);
  }
}

// vim: set ts=2 sw=2 sts=2 expandtab:

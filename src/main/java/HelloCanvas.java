/*
 * Draws a full white background, then black large bold text.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

class HelloCanvas extends Canvas {
  public HelloCanvas() {}
 
  public void paint(Graphics g) {
    g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,
                           Font.SIZE_LARGE));
    g.setColor(255, 255, 255);
    g.fillRect(0, 0, this.getWidth(), this.getHeight());
    g.setColor(0, 0, 0);
    // The anchor puts the text's baseline and horizontal center at the canvas midpoint.
    g.drawString("Hello World !", this.getWidth() / 2, this.getHeight() / 2, 
      Graphics.BASELINE | Graphics.HCENTER);
  }
}

// vim: set ts=2 sw=2 sts=2 expandtab:

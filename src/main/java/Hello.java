/*
 * A MIDlet that shows a HelloCanvas with two screen commands, exit and again, and listens for them
 * itself. startApp builds the canvas, attaches both commands and makes it current; commandAction
 * ends the app only when the exit label is chosen.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class Hello extends MIDlet implements CommandListener {
  final static String EXIT_COMMAND_LABEL = "Exit hello world";
  final static String AGAIN_COMMAND_LABEL = "Again, again ...";
  
  Display display;
  
  static Hello hello;
  
  protected void destroyApp(boolean unconditional) {
    // display is set in startApp, so this relies on startApp having run; the screen is cleared
    // before the platform is told the app is destroyed.
    display.setCurrent(null);
    notifyDestroyed();
  }
  
  protected void pauseApp() {}
  
  protected void startApp() {
    Displayable helloCanvas = new HelloCanvas();
    display = Display.getDisplay(this);
    Command exitCommand = new Command(EXIT_COMMAND_LABEL, Command.SCREEN, 0);
    Command againCommand = new Command(AGAIN_COMMAND_LABEL, Command.SCREEN, 1);
    helloCanvas.addCommand(exitCommand);
    helloCanvas.addCommand(againCommand);
    helloCanvas.setCommandListener(this);
    display.setCurrent(helloCanvas);
  }
  
  public void commandAction(Command cmd, Displayable disp) {
    if(cmd.getLabel() == EXIT_COMMAND_LABEL)
      destroyApp(false);
  }
}

// vim: set ts=2 sw=2 sts=2 expandtab:

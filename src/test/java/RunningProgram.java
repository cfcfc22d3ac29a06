/*
 * start runs the program inside the test's own JVM with fromwhereLoader 7 and a usr given by each
 * test class, so each class has its own history file under Files/IData4b, deleted before and after
 * each test. Presses and clicks run on the event dispatch thread and wait for it to finish, digits
 * are typed through the on-screen buttons, and waitFor polls for states the program reaches later.
 */
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.After;

// Starts the program as the EnLoader does, under a usr of the test's own with sound turned off,
// and clicks it as a pupil does.
abstract class RunningProgram {

  NewFrame frame;
  File historyFile;

  void start(int usr) throws Exception {
    historyFile = new File("Files/IData4b/history" + usr + ".txt");
    historyFile.delete();
    // Set before main runs, so that the program reads these values on starting.
    System.setProperty("fromwhereLoader", "7");
    System.setProperty("usr", Integer.toString(usr));
    Iprostheto_afero4b.main(new String[0]);
    // Frames disposed by earlier tests are no longer displayable, so only the new one is taken.
    for (Frame f : Frame.getFrames()) if (f instanceof NewFrame && f.isDisplayable()) frame = (NewFrame) f;
    // A click on the second circle turns sound off.
    click(frame.circle2Label);
  }

  @After
  public void close() throws Exception {
    SwingUtilities.invokeAndWait(frame::dispose);
    historyFile.delete();
  }

  void press(AbstractButton button) throws Exception {
    SwingUtilities.invokeAndWait(button::doClick);
  }

  void click(JComponent label) throws Exception {
    SwingUtilities.invokeAndWait(() -> label.dispatchEvent(
      new MouseEvent(label, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)));
  }

  void type(String digits) throws Exception {
    // Each character picks button[0] to button[9] by its offset from '0'; button[10] submits and
    // is pressed on its own.
    for (char digit : digits.toCharArray()) press(frame.button[digit - '0']);
  }

  void waitFor(BooleanSupplier done) throws Exception {
    // Polls every 50 ms for up to 400 rounds, about 20 seconds, then asserts once more so that a
    // timeout fails the test.
    for (int i = 0; i < 400 && !done.getAsBoolean(); i++) Thread.sleep(50);
    assertTrue(done.getAsBoolean());
  }

  void play() throws Exception {
    press(frame.playb);
    waitFor(() -> !frame.wait && frame.teacherb.isEnabled());
  }

  boolean borrowing() {
    // A borrow is needed when the first number has the smaller units digit, as in 52 - 27, where 2
    // < 7.
    return frame.number1ofOp % 10 < frame.number2ofOp % 10;
  }

  void answerRight() throws Exception {
    type(Integer.toString(frame.theRezult));
    press(frame.button[10]);
    waitFor(() -> frame.playb.isEnabled());
  }

  void playWithBorrowing() throws Exception {
    play();
    while (!borrowing()) {
      answerRight();
      play();
    }
  }

  void writeHistory(String... records) throws Exception {
    historyFile.getParentFile().mkdirs();
    Files.write(historyFile.toPath(), Arrays.asList(records));
  }

  List<String> history() throws Exception {
    return Files.readAllLines(historyFile.toPath());
  }

  // The record of one subtraction case, or "" while the file is not there or not whole.
  String record(int c) {
    try {
      return history().get(c - 1);
    } catch (Exception e) {
      return "";
    }
  }
}

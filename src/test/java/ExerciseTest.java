/*
 * Plays exercises as a pupil and checks the numbers drawn, the counting of wrong and right answers
 * in the history file, that a playing instruction holds the other buttons, that home brings back
 * the choice screen, and that draws lean towards the case with fewer successes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;

import org.junit.Before;
import org.junit.Test;

public class ExerciseTest extends RunningProgram {

  @Before
  public void setUp() throws Exception {
    start(9102);
  }

  @Test
  public void playSetsASubtractionAndAnswersAreCounted() throws Exception {
    play();
    assertEquals(frame.number1ofOp - frame.number2ofOp, frame.theRezult);
    // The second number has two digits and the difference stays positive.
    assertTrue(frame.number2ofOp >= 10 && frame.number1ofOp <= 99 && frame.theRezult > 0);
    int c = borrowing() ? 3 : 4;
    String right = Integer.toString(frame.theRezult);
    // A one-digit wrong answer: "1", or "2" when the result itself is 1.
    type(right.equals("1") ? "2" : "1");
    press(frame.button[10]);
    // A wrong answer adds a try without a success and marks the box, and a click on it then
    // removes the digit typed.
    waitFor(() -> record(c).equals("1,0"));
    assertSame(frame.numberRIcon, frame.answerOfAddLabel.getIcon());
    click(frame.answerOfAddLabel);
    assertEquals("", frame.textanswerOfAddLabel.getText());
    type(right);
    press(frame.button[10]);
    // The right answer brings the case to 2 tries and 1 success, the other case stays at 0,0, and
    // the answer box moves to a negative x as play is enabled again.
    waitFor(() -> record(c).equals("2,1"));
    assertEquals("0,0", record(7 - c));
    assertTrue(frame.answerOfAddLabel.getX() < 0 && frame.playb.isEnabled());
  }

  @Test
  public void clickOnTheAnswerBoxRemovesItsLastDigit() throws Exception {
    play();
    type("12");
    assertEquals("12", frame.textanswerOfAddLabel.getText());
    click(frame.answerOfAddLabel);
    assertEquals("1", frame.textanswerOfAddLabel.getText());
    type("3");
    assertEquals("13", frame.textanswerOfAddLabel.getText());
  }

  @Test
  public void instructionHoldsTheOtherButtonsWhileItPlays() throws Exception {
    play();
    press(frame.instructions3b);
    waitFor(() -> !frame.towriteb.isEnabled());
    JButton[] others = {frame.button[0], frame.button[10], frame.instructions1b, frame.instructions2b,
      frame.instructions4b, frame.teacherb, frame.towriteb};
    for (JButton b : others) assertFalse(b.isEnabled());
    waitFor(() -> !frame.wait);
    for (JButton b : others) assertTrue(b.isEnabled());
  }

  @Test
  public void homeAfterAnExerciseBringsBackTheChoiceScreen() throws Exception {
    play();
    answerRight();
    press(frame.homeb);
    assertTrue(frame.playb.isEnabled() && frame.historyb.getX() > 0 && frame.backgroundPanel.getX() == 0);
  }

  @Test
  public void playDrawsTheWeakerCaseMoreOften() throws Exception {
    play();
    // With 10 tries in each case and none right in the borrowing case, more than 140 of 200 draws
    // must borrow; with the cases swapped, fewer than 60.
    writeHistory("0,0", "0,0", "10,0", "10,10");
    assertTrue(borrowingDraws() > 140);
    writeHistory("0,0", "0,0", "10,10", "10,0");
    assertTrue(borrowingDraws() < 60);
  }

  private int borrowingDraws() {
    int n = 0;
    for (int i = 0; i < 200; i++) {
      // Draws a new pair straight away, without pressing any button.
      frame.thenumbersToAdd();
      if (borrowing()) n++;
    }
    return n;
  }
}
